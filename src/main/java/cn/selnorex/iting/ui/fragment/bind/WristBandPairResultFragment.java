/*
 * Shows the outcome of a wristband pairing and decides where the user goes next. The outcome comes
 * from the hosting activity's "bind_result" intent extra. On success it also asks the server to
 * record the pairing and stores in shared preferences whether that worked; with no network the
 * flag is set false at once. The next button leads a successful pairing to the main screen or to a
 * time-calibration screen, depending on the bound device's abilities, and leads a failed one back
 * to device binding.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.CameraTimeActivity;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.ManualTimeActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.base.BaseResponse;

public class WristBandPairResultFragment extends AppBaseFragment {

    @BindView(R.id.btn_next)
    Button mBtnNext;

    @BindView(R.id.tv_result)
    TextView mTvResult;

    @BindView(R.id.tv_des)
    TextView mTvDes;

    @BindView(R.id.iv_result)
    ImageView mIvResult;

    /**
     * Copied from the intent extra in loadDataToView; stays false when the activity is gone or the
     * extra is absent, so both cases show the failure state.
     */
    private boolean mBindResult;

    final String TAG = "ConnectPairResultFragment";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_connect_pair_result;
    }

    @Override
    public void initView() {
        setTitle(R.string.binding, false);
        loadDataToView();
    }

    @Override
    public void initEvent() {
        // netWorkBind reads mBindResult, so it only contacts the server if loadDataToView has
        // already set the flag to true.
        netWorkBind();
        setOnclickListener(mBtnNext);
    }

    private void loadDataToView() {
        Activity activity = getActivity();
        // Detached fragment: returns without touching any view and leaves mBindResult false.
        if (activity == null) {
            return;
        }
        // A missing extra defaults to false, which selects the failure image, the failure texts
        // and the try-again button label.
        mBindResult = activity.getIntent().getBooleanExtra("bind_result", false);
        if (mBindResult) {
            mIvResult.setImageResource(R.mipmap.pic_linkdivice_success);
            mTvResult.setText(R.string.band_pair_success);
            mTvDes.setText(R.string.band_pair_success_tip);
            mBtnNext.setText(R.string.done);
        } else {
            mIvResult.setImageResource(R.mipmap.pic_linkdivice_failed);
            mTvResult.setText(R.string.band_pair_failed);
            mTvDes.setText(R.string.band_pair_failed_tip);
            mBtnNext.setText(R.string.try_again);
        }
    }

    /**
     * Empty override replaces the base back handling with no action, so the button is the way off
     * this screen.
     */
    @Override
    protected void onBackPressed() {

    }

    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                if (mBindResult) {
                    // Both Bluetooth checks must pass; if either returns false the click does
                    // nothing and the user stays here.
                    if (!BluetoothUtils.checkBluetoothStatus(getActivity())) {
                        return;
                    }

                    if(!BluetoothUtils.checkBluetoothConnectState()){
                        return;
                    }

                    // The device is looked up from the device type stored in preferences, not from
                    // any value on this screen.
                    IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                    // Each branch below starts one screen and then calls finishOtherActivities
                    // with that same class.
                    if (!watchDevice.isSupportCalibrationTime()) {
                        ActivityUtils.startActivity(this, MainActivity.class);
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        return;
                    }

                    // Only the camera branch sets the first-calibration flag; the manual branch
                    // leaves it unchanged.
                    if (watchDevice.isSupportCameraTime()) {
                        SharedPreferenceService.setFirstCalibration(true);
                        ActivityUtils.startActivity(this, CameraTimeActivity.class);
                        ActivityUtils.finishOtherActivities(CameraTimeActivity.class);
                    } else {
                        ActivityUtils.startActivity(this, ManualTimeActivity.class);
                        ActivityUtils.finishOtherActivities(ManualTimeActivity.class);
                    }
                } else {
                    geToPairActivity();
                }
                break;
            default:
                break;
        }
    }

    private void geToPairActivity() {
        // If checkCanBindDevice refuses, the user stays on this result screen.
        if (!AppUtils.checkCanBindDevice(getActivity())) {
            return;
        }
        ActivityUtils.startActivity(this, DeviceBindActivity.class);
        ActivityUtils.finishOtherActivities(DeviceBindActivity.class);
    }

    /**
     * 只进行手表端的操作绑定成功，向服务器请求绑定,成功则更改绑定结果为是否服务器绑定
     */
    private void netWorkBind() {
        // Only a successful watch-side bind is reported; a failed result sends no request and
        // leaves the server-bind flag unchanged.
        if (mBindResult) {
            if (NetWorkUtils.checkNetWork(getContext())) {
                // The request is asynchronous; its outcome sets the server-bind flag in
                // onServerSuccess or onServerFail.
                this.mServerCall.pair(this);
            } else if (!NetWorkUtils.checkNetWork(getContext())) {
                // Offline: the pairing is marked as not bound on the server straight away, with no
                // later retry from this fragment.
                SharedPreferenceService.setDeviceIsServerBind(false);
            }
        }
    }


    @Override
    public void onServerSuccess(PVServerCallback.RequestType type, BaseResponse baseResponse) {
        super.onServerSuccess(type, baseResponse);
        // Only PAIR responses change state here; other request types get only the base handling.
        switch (type) {
            case PAIR:
                LogUtil.i(TAG, "网络绑定成功");
                SharedPreferenceService.setDeviceIsServerBind(true);
                break;
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType type, int errorCode, String errorMessage, int serverState) {
        // The base handler runs first, then a failed PAIR request marks the device as not bound on
        // the server.
        super.onServerFail(type, errorCode, errorMessage, serverState);

        switch (type) {
            case PAIR:
                LogUtil.i(TAG, "网络绑定失败");
                SharedPreferenceService.setDeviceIsServerBind(false);
                break;
        }
    }
}
