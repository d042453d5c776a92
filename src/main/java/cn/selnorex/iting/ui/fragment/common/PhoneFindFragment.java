/*
 * Shows a prompt while the phone-finding alert runs. initView shapes the host window into a dialog
 * three quarters of the screen wide, and getBackgroundDrawable makes the fragment's own background
 * transparent. Both the OK button and onDestroy send GlobalNewService an intent to stop finding
 * the phone. The button sends the flag as true, and onDestroy sends it as false whenever the
 * fragment is destroyed.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.service.GlobalNewService;
import cn.selnorex.iting.utils.DeviceUtils;

/**
 * 手机寻物提示
 */
public class PhoneFindFragment extends AppBaseFragment {

    @BindView(R.id.tv_ok)
    TextView mTvOK;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_phone_find;
    }

    /**
     * The empty body gives back presses no action here.
     */
    @Override
    protected void onBackPressed() {
    }

    @Override
    public void initView() {
        Activity activity = getActivity();
        if (null == activity) return;
        Window window = activity.getWindow();
        if (null != window) {
            window.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.dialog_bg_common_tip));
            int screenWidth = DeviceUtils.getScreenWidth();
            // Example: a screen width of 1080 gives a window 810 wide; the height wraps its
            // content.
            window.setLayout((screenWidth * 3) / 4, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void initEvent() {
        setOnclickListener(mTvOK);
    }

    @Override
    public void clickView(View v) {
        if (v.getId() == R.id.tv_ok) {
            stopFindPhone(true);
            finishActivity();
        }
    }

    @Override
    public Drawable getBackgroundDrawable() {
        // Fully transparent, so the dialog background set on the window shows through.
        return new ColorDrawable(0x00000000);
    }

    @Override
    public void onDestroy() {
        // The stop request is sent before the base class tears down.
        stopFindPhone(false);
        super.onDestroy();
    }

    /**
     * 关闭寻物功能
     */
    private void stopFindPhone(boolean isCloseByBtn) {
        Activity activity = getActivity();
        // Without an Activity no stop request is sent.
        if (null == activity) return;
        Intent intent = new Intent(activity, GlobalNewService.class);
        intent.putExtra("is_close_find_phone", isCloseByBtn);
        activity.startService(intent);
    }
}
