package cn.selnorex.iting.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.selnorex.iting.base.AppBaseActivity;
import cn.selnorex.iting.view.web.JsInterface;

/**
 * Shows one web page full screen: the "url" extra, or the blood-oxygen explanation that ships
 * with the app. The page can close the screen through window.goBack.goBack().
 */
public class BrowserActivity extends AppBaseActivity {

    private static final String DEFAULT_URL = "file:///android_asset/blood_oxygen_faq.html";

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView = new WebView(this);
        setContentView(mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Page script reaches this interface as window.goBack, which needs the JavaScript setting
        // above.
        mWebView.addJavascriptInterface(new JsInterface(this), "goBack");
        // Links open inside this screen rather than in another browser.
        mWebView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // A missing or empty "url" extra falls back to the bundled FAQ page.
        mWebView.loadUrl(TextUtils.isEmpty(url) ? DEFAULT_URL : url);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the screen only when none is left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
