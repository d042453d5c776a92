/*
 * Shows one menstrual-period knowledge item by treating the text in its content field as a URL and
 * loading it into a WebView. initView prepares the WebView: a progress bar follows the page load,
 * JavaScript is turned on, and a JsInterface built on the host activity is exposed to the page.
 * initData then reads the item from the host activity's intent under the key "menstrual_knowledge"
 * and loads it. The views used here are filled in through the matching view binding.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.view.CustomTextView;
import cn.selnorex.iting.view.TabTitleView;
import cn.selnorex.iting.view.web.JsInterface;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodKnowledge;

import java.util.Objects;

public class MenstrualKnowledgeDetailFragment extends AppBaseFragment {
    public static final String CHINA_PATH = "http://test.example/bloodOxygen/index.html#/menstrualPeriod";
    public static final String CHINA_HELP_PATH = "http://test.example/bloodOxygen/index.html#/menstrualPeriodHelp";
    public static final String OTHER_PATH = "http://test.example/bloodOxygen/index.html#/menstrualPeriodEn";
    public static final String OTHER_HELP_PATH = "http://test.example/bloodOxygen/index.html#/menstrualPeriodHelpEn";
    /**
     * Set in initData from the intent extra, and stays null when that extra is absent.
     */
    private MenstrualPeriodKnowledge knowledge;
    @BindView(R.id.title_view)
    TabTitleView mTabTitleView;
    @BindView(R.id.tv_content)
    CustomTextView mTvContent;
    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.progressBar)
    ProgressBar mPageLoadingProgressBar;

    public MenstrualKnowledgeDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        this.initWebView();
    }

    private void initWebView() {
        //设置背景透明
        mWebView.setBackgroundColor(0);
        // Each callback checks the progress bar for null because unbinding sets that field to
        // null, so the callbacks work whether or not the view is still bound.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mPageLoadingProgressBar != null) {
                    // newProgress runs from 0 to 100, which matches a ProgressBar's default
                    // maximum of 100.
                    mPageLoadingProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        //webview加载web资源
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mPageLoadingProgressBar != null) {
                    mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mPageLoadingProgressBar != null) {
                    mPageLoadingProgressBar.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }
        });
        //支持javascript
        mWebView.getSettings().setJavaScriptEnabled(true);
        JsInterface jsInterface = new JsInterface(getActivity());
        //把JsInterface实例添加到js的全局对象window中,这样就可以使用window.goBack来调用
        mWebView.addJavascriptInterface(jsInterface, "goBack");
    }

    @Override
    public void initData() {
        // requireNonNull throws NullPointerException when the fragment has no host activity. A
        // missing or differently keyed extra yields null instead, and a Serializable of another
        // type fails the cast with ClassCastException.
        MenstrualPeriodKnowledge knowledge = (MenstrualPeriodKnowledge) Objects.requireNonNull(this.getActivity()).getIntent().getSerializableExtra("menstrual_knowledge");
        this.knowledge = knowledge;
        if (knowledge != null) {
            // With no item, nothing is loaded and the WebView stays blank.
            mWebView.loadUrl(knowledge.content);
        }

    }

    @Override
    public void clickView(View view) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_menstrual_knowledge_detail;
    }
}
