package cn.selnorex.iting.view.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * Object a page reaches from JavaScript to leave the screen it is shown in.
 */
public class JsInterface {

    private final Activity mActivity;

    public JsInterface(Activity activity) {
        mActivity = activity;
    }

    /**
     * Called from the page (on a WebView thread); closes the hosting activity on the UI thread.
     */
    @JavascriptInterface
    public void goBack() {
        if (mActivity != null) {
            // finish must run on the UI thread, not the JavaScript bridge thread.
            mActivity.runOnUiThread(mActivity::finish);
        }
    }
}
