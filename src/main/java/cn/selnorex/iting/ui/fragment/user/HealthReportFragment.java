/*
 * Shows the user's monthly health report in a WebView and connects the page to native sharing and
 * storage. loadWebPage builds the report URL from the stored report month, user id and access
 * token, and keeps links on the report host inside the WebView. It also registers a "Health"
 * JavaScript object whose Call_Android handles page messages. Share messages decode a Base64 image
 * into a PNG on a worker thread, have the media scanner index it, then start the chosen app's
 * share intent on the UI thread. setBackground and getBackground write and read a per-account
 * Base64 text file, and the result goes back to the page through Call_Android_JS. healthUrl is
 * shared state set by loadWebPage and read by the link filter and error handler, and initView must
 * create chromeClient before loadWebPage installs it.
 */
package cn.selnorex.iting.ui.fragment.user;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selnorex.baselib.bean.HealthReportInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.share.ShareManager;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.PaxWebChromeClient;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.util.LogUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName HealthReportFragment
 * @Description 健康报告
 */
public class HealthReportFragment extends AppBaseFragment {

    /**
     * Report page host, assigned by HealthReportFragment_ViewBinding from R.id.wv_content and
     * cleared again on unbind.
     */
    @BindView(R.id.wv_content)
    WebView mWebViewContent;

    /**
     * Error panel made visible, with the WebView hidden, when a request to the report host fails.
     */
    @BindView(R.id.ll_error)
    LinearLayout llError;

    /**
     * Button on the error panel; initView makes it finish the activity.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;

    private static final int FILECHOOSER_RESULTCODE = 101;
    private static final String TAG = HealthReportFragment.class.getSimpleName();
    /**
     * Created in initView, installed on the WebView in loadWebPage, and handed every
     * onActivityResult call this fragment receives.
     */
    private PaxWebChromeClient chromeClient;
    /**
     * Full report URL, null until loadWebPage finds stored report info with a month;
     * isHealthReportUrl and onReceivedError compare hosts against it.
     */
    private String healthUrl;
    /**
     * Time in milliseconds of the last accepted share message; a share arriving less than 1000 ms
     * later is dropped.
     */
    private long clickShareTempTime = 0;

    /**
     * 分享到指定的app
     *
     * @param appType  见{@link ShareManager}
     * @param filePath 文件路径
     */
    private void shareToApp(String appType, String filePath) {
        // Stay null and -1 for any appType not matched below, and are passed on unchanged to the
        // install check and ShareManager.
        String pkg = null;
        int type = -1;
        // share type values as understood by ShareManager.getShareImageIntent
        if ("Facebook".equals(appType)) {
            type = 3;
            pkg = "com.facebook.katana";
        } else if ("twitter".equals(appType)) {
            type = 4;
            pkg = "com.twitter.android";
        } else if ("WeChat".equals(appType)) {
            type = 0;
            pkg = "com.tencent.mm";
        } else if ("moments".equals(appType)) {
            type = 5;
            pkg = "com.tencent.mm";
        } else if ("QQ".equals(appType)) {
            type = 1;
            pkg = "com.tencent.mobileqq";
        } else if ("Qzone".equals(appType)) {
            type = 2;
            pkg = "com.qzone";
        }
        // Nothing is saved to the gallery or shared unless the install check for pkg returns true.
        boolean isInstalledAndShowFailTip = ShareManager.getInstance().checkIsInstalledAndShowFailTip(getActivity(), pkg);
        if (!isInstalledAndShowFailTip) return;
        showLoadingDialog(false);
        // Copied into a final local so the anonymous listener below can read it.
        final int shareType = type;
        // Scanning the saved file yields the content Uri handed to the share intent; the
        // completion listener is not called on the UI thread, hence runOnUiThread.
        MediaScannerConnection.scanFile(getActivity(), new String[]{filePath}, null
                , new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String s, Uri uri) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                closeLoadingDialog();
                                Intent shareTypeImageIntent = ShareManager.getShareImageIntent(getActivity(), uri, shareType);
                                try {
                                    // A null intent or one no activity can resolve shows a failure
                                    // toast instead of being started, and any exception from
                                    // starting it does the same.
                                    if (shareTypeImageIntent == null || getActivity().getPackageManager().resolveActivity(shareTypeImageIntent, 0) == null) {
                                        ViewUtils.showToastFailed();
                                    } else {
                                        ActivityUtils.startActivity(getActivity(), shareTypeImageIntent);
                                    }
                                } catch (Exception e) {
                                    ViewUtils.showToastFailed();
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Configures the WebView client, Chrome client and settings, then queues the report URL if a
     * report month is stored; with no month, healthUrl stays null and nothing loads.
     */
    private void loadWebPage() {
        mWebViewContent.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        mWebViewContent.setFocusable(true);
        mWebViewContent.setFocusableInTouchMode(true);
        mWebViewContent.requestFocus();
        mWebViewContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.i(TAG, "shouldOverrideUrlLoading->url:" + url);
                // Links whose host matches the report host load in place; other links become
                // ACTION_VIEW intents and are silently dropped when no app can handle them.
                if (isHealthReportUrl(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        if (getActivity().getPackageManager().resolveActivity(intent, 0) != null) {
                            ActivityUtils.startActivity(getActivity(), intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Always true, because report pages are loaded explicitly above and other links
                // are handed off, so the WebView never navigates by itself.
                return true;
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Log.e(TAG, "onReceivedHttpError");
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handler cancels the load, so pages with certificate errors do not
                // show; only a log line is added.
                super.onReceivedSslError(view, handler, error);
                Log.e(TAG, "onReceivedSslError");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Log.e(TAG, "onReceivedError" + request.getUrl());
                // The view fields are nulled on unbind, so a late callback after the view is gone
                // does nothing.
                if (llError == null) {
                    return;
                }
                // Only failures whose host occurs in healthUrl replace the page with the error
                // panel; failing resources from other hosts leave the page as it is.
                if (healthUrl != null && healthUrl.contains(request.getUrl().getHost())) {
                    llError.setVisibility(View.VISIBLE);
                    mWebViewContent.setVisibility(View.GONE);
                }
            }
        });
        // chromeClient must already exist here, which is why initView creates it first.
        mWebViewContent.setWebChromeClient(chromeClient);

        WebSettings settings = mWebViewContent.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        // Report info is looked up by the user id as a string.
        HealthReportInfo healthReportInfo = SharedPreferenceService.getHealthReportInfo(String.valueOf(SharedPreferenceService.getUserId()));
        if (null != healthReportInfo && healthReportInfo.getMonth() != null) {
            // Hyphens are removed from the stored month before it is put into the URL with the
            // user id and access token.
            healthUrl = ConfigUtils.getHealthReportUrl(healthReportInfo.getMonth().replace("-", ""), SharedPreferenceService.getUserId(), SharedPreferenceService.getAccessToken());
            LogUtil.i(TAG, "healthUrl" + healthUrl);
            // Posted to the UI thread rather than loaded inline.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebViewContent.loadUrl(healthUrl);
                }
            });
        }
        // Pages reach JSCall.Call_Android as window.Health.Call_Android.
        mWebViewContent.addJavascriptInterface(new JSCall(), "Health");
    }

    /**
     * True only when both URLs are non-null, the link uses http or https in any case, and its host
     * equals the report host ignoring case; before healthUrl is set every link counts as external.
     */
    private boolean isHealthReportUrl(String url) {
        if (healthUrl == null || url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(healthUrl);
        String scheme = target.getScheme();
        if (scheme == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) {
            return false;
        }
        return base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost());
    }

    /**
     * Its methods run on the WebView's JavaScript bridge thread, not the main thread, so UI work
     * is posted back and file work goes to new threads.
     */
    class JSCall {

        /**
         * Expects a JSON string with "type", "appType" and "data"; "type" selects share, back,
         * setBackground or getBackground, and any other or missing type is ignored.
         */
        @JavascriptInterface
        public void Call_Android(final String value) {
            String type = null;
            String appType = null;
            String data = null;
            // getString throws on the first missing key, so {"type":"back"} still sets type but
            // leaves appType and data null; invalid JSON leaves all three null.
            try {
                JSONObject jsonObject = new JSONObject(value);
                type = jsonObject.getString("type");
                appType = jsonObject.getString("appType");
                data = jsonObject.getString("data");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if ("share".equals(type)) {
                LogUtil.i(TAG, "分享模式");
                if (System.currentTimeMillis() - clickShareTempTime < 1000l) {
                    return;
                }
                // The timestamp is updated before the data check, so a share with no data still
                // blocks the next second of shares.
                clickShareTempTime = System.currentTimeMillis();
                if (data == null) return;
                final String finalAppType = appType;
                saveFileAndShare(data, new OnFileSaveListener() {
                    @Override
                    public void onSuccess(final File file) {
                        // onSuccess is called on the saving thread, so sharing is moved to the UI
                        // thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shareToApp(finalAppType, file.getAbsolutePath());
                            }
                        });
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else if ("back".equals(type)) {
                LogUtil.i(TAG, "退出页面");
                finishActivity();
            } else if ("setBackground".equals(type)) {
                // A null data value is ignored by saveDefaultFile; the write happens on the bridge
                // thread.
                saveDefaultFile(data);
            } else if ("getBackground".equals(type)) {
                // The key "user|" plus account id matches the file name saveDefaultFile writes.
                findDefaultFile("user|" + PSP.INSTANCE.getAccountID(), new OnReadFileListener() {
                    @Override
                    public void onSuccess(final String result) {
                        try {
                            // result is an empty string when no background has been saved, and is
                            // still sent to the page.
                            createFileBase64ToWeb(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }


    /**
     * Sends {"type":"background","data":data} to the page by calling its Call_Android_JS function
     * with the JSON text as an object literal.
     */
    private void createFileBase64ToWeb(String data) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "background");
        jsonObject.put("data", data);
        LogUtil.e(TAG, jsonObject.toString());
        // evaluateJavascript must run on the UI thread, and this is called from the reading
        // thread.
        mWebViewContent.post(new Runnable() {
            @Override
            public void run() {
                mWebViewContent.evaluateJavascript("javascript:" + "Call_Android_JS(" + jsonObject.toString() + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.v(TAG, "结果：" + value);
                    }
                });
            }
        });
    }

    /**
     * Walks back through the WebView history first and finishes the activity only when there is
     * none.
     */
    @Override
    protected void onBackPressed() {
        if (mWebViewContent.canGoBack()) {
            mWebViewContent.goBack();
        } else {
            finishActivity();
        }
    }

    /**
     * The Chrome client sees every result before the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (chromeClient != null) {
            chromeClient.onActivityResult(requestCode, resultCode, intent);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    @Override
    public int getStatusBarColor() {
        return ContextCompat.getColor(getActivity(), R.color.color_health_bar);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_health_report;
    }

    @Override
    public void initView() {
        setTitle(R.string.check_health_report);
        // Must precede loadWebPage, which installs this client on the WebView.
        chromeClient = new PaxWebChromeClient(getActivity());
        showBackIcon();
        loadWebPage();

        //错误界面
        tvBack.setOnClickListener(view -> finishActivity());
    }

    @Override
    public void clickView(View v) {
    }

    /**
     * 保存文件
     */
    private void saveDefaultFile(String base64Str) {
        // A null value writes nothing and leaves any earlier background file in place.
        if (base64Str == null) {
            return;
        }
        // Same directory getDefaultFile reads from; it is created on first use, and the save is
        // abandoned if that fails.
        String defaultPath = ITINGApplication.getPowerContext().getAppFileSystem().getSharePhotoDir("HealthReport" + File.separator + "Photo");
        File file = new File(defaultPath);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            if (!mkdirs) {
                return;
            }
        }
        // One file per account named "user|" plus the account id, overwritten on every save.
        File text = new File(file, "user" + "|" + PSP.INSTANCE.getAccountID());
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(text);
            OutputStreamWriter out = new OutputStreamWriter(fos);
            BufferedWriter bw = new BufferedWriter(out);
            bw.write(base64Str);
            // Closing the outermost writer flushes and closes the whole stream chain; on an
            // exception the partial file stays.
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Decodes and writes on a new thread, and calls the listener on that same thread: onFail if
     * the directory cannot be made or writing fails, otherwise onSuccess with the file.
     */
    private void saveFileAndShare(final String data, final OnFileSaveListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String defaultPath = ITINGApplication.getPowerContext().getAppFileSystem().getSharePhotoDir("SharePhoto");
                File fileD = new File(defaultPath);
                if (!fileD.exists()) {
                    boolean mkdirs = fileD.mkdirs();
                    if (!mkdirs) {
                        if (listener != null) {
                            listener.onFail();
                        }
                        return;
                    }
                }
                // A random UUID name keeps repeated shares from overwriting each other's image.
                File file = new File(fileD, UUID.randomUUID().toString() + ".png");
                BufferedOutputStream bos;
                try {
                    bos = new BufferedOutputStream(new FileOutputStream(file));
                    // Invalid Base64 makes decode throw, which ends in onFail below.
                    byte[] decode = Base64.decode(data, Base64.DEFAULT);
                    bos.write(decode);
                    bos.flush();
                    bos.close();
                    if (listener != null) {
                        listener.onSuccess(file);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            }
        }).start();
    }

    /**
     * Both callbacks run on the thread that saved the file, not the UI thread.
     */
    public interface OnFileSaveListener {
        void onSuccess(File file);

        void onFail();
    }

    public interface OnReadFileListener {
        void onSuccess(String result);
    }

    /**
     * Reads the file on a new thread and passes the text to the listener on that thread; the
     * listener is always called, with an empty string when nothing could be read.
     */
    private void findDefaultFile(final String accountId, final OnReadFileListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String s = getDefaultFile(accountId);
                if (listener != null) {
                    listener.onSuccess(s);
                }
            }
        }).start();
    }

    /**
     * Joins the lines of the named file in the background photo directory without line breaks; a
     * missing file or a read error gives whatever was read so far, an empty string for a missing
     * file.
     */
    private String getDefaultFile(String filePath) {

        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            String databaseFilename = ITINGApplication.getPowerContext().getAppFileSystem().getSharePhotoDir("HealthReport" + File.separator + "Photo");

            FileInputStream fis = new FileInputStream(databaseFilename + File.separator + filePath);
            reader = new BufferedReader(new InputStreamReader(fis));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            // The finally block closes the reader again, which has no effect on an already closed
            // reader.
            reader.close();

        } catch (FileNotFoundException e) {
            // no background saved yet, an empty string is returned
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();

    }
}
