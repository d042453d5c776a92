/*
 * Base activity that sets the status bar color when created and forwards new intents and window
 * focus changes to every AppBaseFragment attached to its fragment manager. It also holds a single
 * loading dialog reference. The showLoadingDialog overloads all end in the two-argument version,
 * which returns early while a dialog is already visible. onPause closes any open dialog, so a
 * loading dialog does not stay over a paused screen.
 */
package cn.selnorex.iting.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.List;

import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.dialog.LoadingDialog;
import cn.selnorex.iting.utils.DialogUtils;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.util.LogUtil;

public abstract class AppBaseActivity extends AppCompatActivity{

    final String TAG = "AppBaseActivity";
    /**
     * Resolved through getClass() on the instance, so it holds the simple name of the concrete
     * subclass, not of this base class.
     */
    protected String SingleNameTag = getClass().getSimpleName();
    public static Intent startIntent;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateStatusBarColor();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent() calls return this newest intent instead of the one that first
        // launched the activity, before the fragments see it.
        setIntent(intent);
        LogUtil.i(TAG, "onNewIntent");
        // getFragments lists only fragments added directly to this manager, so nested child
        // fragments are not reached here.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof AppBaseFragment) {
                AppBaseFragment appBaseFragment = (AppBaseFragment) fragment;
                appBaseFragment.onNewIntent(intent);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeLoadingDialog();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof AppBaseFragment) {
                AppBaseFragment appBaseFragment = (AppBaseFragment) fragment;
                appBaseFragment.onWindowFocusChanged(hasFocus);
            }
        }

    }

    private void updateStatusBarColor() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // setStatusBarColor exists only from API 21, so older devices keep the theme's default
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getStatusBarColor());
        }
    }

    @ColorInt
    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.colorPrimaryDark);
    }

    /***************************************************loading progress**/
    private LoadingDialog mLoadingDialog;

    public void showLoadingDialog() {
        showLoadingDialog(R.string.s_loading);

    }

    public void showLoadingDialog(int dec) {
        showLoadingDialog(dec, false);
    }

    public void showLoadingDialog(boolean canceledOnTouchOutside) {
        showLoadingDialog(R.string.s_loading, canceledOnTouchOutside);
    }

    /**
     * A second request while a dialog is visible keeps the first message rather than replacing it.
     * The one flag controls both outside-touch and back-key cancelling, so they are always enabled
     * or disabled together.
     */
    public void showLoadingDialog(final int dec, final boolean canceledOnTouchOutside) {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            return;
        }
        // Clears a dialog that still exists but is no longer showing before a new one is built.
        closeLoadingDialog();
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mLoadingDialog.setCancelable(canceledOnTouchOutside);
        mLoadingDialog.setDesMessage(dec);
        mLoadingDialog.show();
    }

    public void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            DialogUtils.closeDialog(mLoadingDialog);
            // Clearing the field lets the next show call build a fresh dialog.
            mLoadingDialog = null;
        }
    }

    public AppContext getAppContext(){
        ITINGApplication  application = (ITINGApplication)getApplication();
        return ITINGApplication.getAppContext();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
