/*
 * Shows the outcome of a firmware update and offers the next step. initData reads the success flag
 * and the AGPSInfo from the host activity's intent and closes OTAUpdatingActivity. After 300 ms it
 * fills in the GIF, the text and the button through updateViewFromResult. clickView then branches
 * on the same flag: success opens MainActivity, and failure reruns the update with the same
 * AGPSInfo after a Bluetooth check. Both paths finish the current activity.
 */
package cn.selnorex.iting.ui.fragment.ota;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.OTAUpdatingActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.presenter.mode.AGPSInfo;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class OTAResultFragment extends AppBaseFragment {

    @BindView(R.id.iv_title_left)
    ImageView mIvTitleLeft;
    @BindView(R.id.giv_ota_result)
    GifImageView mGivOtaResult;
    @BindView(R.id.tv_ota_result)
    TextView mTvOtaResult;
    @BindView(R.id.btn_ota_result)
    Button mBtnOtaResult;

    /**
     * False when the "OTA_RESULT" extra is absent, so a missing flag shows the failure screen and
     * offers a retry.
     */
    private boolean mIsResultSuccess;
    /**
     * Kept only to be handed back to OTAUpdatingActivity when the user retries.
     */
    private AGPSInfo mAgpsInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_ota_result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContentView.setBackground(getBackgroundDrawable());
        return mContentView;
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return ContextCompat.getDrawable(getActivity(), R.color.fragment_bg);
    }

    @Override
    public int getStatusBarColor() {
        FragmentActivity activity = getActivity();
        if (activity == null) return Color.BLACK;
        return ContextCompat.getColor(activity, R.color.fragment_bg);
    }

    @Override
    public void initView() {
        showBackIcon();
    }


    @Override
    public void initData() {
        super.initData();
        mIsResultSuccess = getActivity().getIntent().getBooleanExtra("OTA_RESULT", false);
        mAgpsInfo = (AGPSInfo) getActivity().getIntent().getSerializableExtra("a_gps_info");
        // The view update is deferred by 300 ms on mAppBaseHandler. If loading the GIF throws an
        // IOException, the error is printed and the views keep their layout defaults.
        mAppBaseHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    updateViewFromResult(mIsResultSuccess);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, 300);
        // Finishes OTAUpdatingActivity through ActivityUtils; a retry from clickView starts a new
        // one.
        ActivityUtils.finishActivity(OTAUpdatingActivity.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        setOnclickListener(mIvTitleLeft, mBtnOtaResult);
    }

    @Override
    public void clickView(View view) {
        if (view.getId() == R.id.btn_ota_result) {
            if (mIsResultSuccess) {
                ActivityUtils.startActivity(getContext(), MainActivity.class);
                finishActivity();
            } else {
                // On retry, stays on this screen when the Bluetooth state check fails.
                if (!BluetoothUtils.checkAllBluetoothState(getActivity())) return;
                OTAUpdatingActivity.start(getContext(), mAgpsInfo);
                finishActivity();
            }

        }
    }

    /**
     * Chooses the GIF resource and the two strings by isSuccess, and setLoopCount(1) plays the
     * animation once instead of looping. The GifDrawable constructor reads the resource, which is
     * where the IOException can come from.
     */
    private void updateViewFromResult(boolean isSuccess) throws IOException {
        if (isSuccess) {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.upgrade_success);
            gifDrawable.setLoopCount(1);
            mGivOtaResult.setImageDrawable(gifDrawable);
            mTvOtaResult.setText(R.string.upgrade_succeeded);
            mBtnOtaResult.setText(R.string.done);
        } else {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.mipmap.upgrade_failed);
            gifDrawable.setLoopCount(1);
            mGivOtaResult.setImageDrawable(gifDrawable);
            mTvOtaResult.setText(R.string.upgrade_failed);
            mBtnOtaResult.setText(R.string.try_again);
        }
    }
}
