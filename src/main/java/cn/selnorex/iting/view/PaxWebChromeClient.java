package cn.selnorex.iting.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that lets a page's file input pick a file: the chooser is started from the
 * activity and its result must be handed back through onActivityResult.
 */
public class PaxWebChromeClient extends WebChromeClient {

    /**
     * The hosting activity must forward results with this code to onActivityResult.
     */
    public static final int REQUEST_FILE_CHOOSER = 2001;

    private final Activity mActivity;
    private ValueCallback<Uri[]> mFilePathCallback;

    public PaxWebChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser still open is answered with nothing before the new one takes its place.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        try {
            mActivity.startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE_CHOOSER);
        } catch (Exception e) {
            // Returning false tells WebView this callback will not be invoked, so it must not be
            // kept either.
            mFilePathCallback = null;
            return false;
        }
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_FILE_CHOOSER || mFilePathCallback == null) {
            return;
        }
        // parseResult gives null when the pick is cancelled; that is still delivered, so the
        // page's request completes.
        mFilePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, intent));
        // Cleared so that a repeated or late result with the same code is ignored.
        mFilePathCallback = null;
    }
}
