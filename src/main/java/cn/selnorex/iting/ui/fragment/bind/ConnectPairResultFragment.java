/*
 * Shows the result of pairing a watch, announces a successful pairing over EventBus, records the
 * server pairing result and routes the next step. initView reads the bind_result flag into
 * mBindResult and fills the image, texts and button. initEvent then uses that flag to post the
 * event, and clickView and onBackPressed also branch on it. Success leads to the main screen or to
 * camera or manual time calibration, depending on the bound device, and failure leads back to
 * device binding. Server callbacks for PAIR set whether the device counts as bound on the server.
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
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.CameraTimeActivity;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.ManualTimeActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.base.BaseResponse;

import org.greenrobot.eventbus.EventBus;

public class ConnectPairResultFragment extends AppBaseFragment
{
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_des)
    TextView mTvDes;
    @BindView(R.id.iv_result)
    ImageView mIvResult;

    final String TAG = "ConnectPairResultFragment";
    /**
     * Read once in loadDataToView and then shared by netWorkBind, clickView and onBackPressed; it
     * stays false if the activity was missing.
     */
    private boolean mBindResult;

    @Override
    public void initView()
    {
        setTitle(R.string.binding, false);
        loadDataToView();
    }

    @Override
    public void initEvent()
    {
        // Depends on loadDataToView having set mBindResult; if this ran before initView, the flag
        // would still be false and no event would be posted.
        netWorkBind();
        setOnclickListener(mBtnNext);
    }

    @Override
    public void initData()
    {

    }

    @Override
    protected void onBackPressed()
    {
        // After a failed pairing, back closes the activity; after a success this override does
        // nothing.
        if (!mBindResult) {
            finishActivity();
        }
    }

    private void loadDataToView()
    {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        mBindResult = activity.getIntent().getBooleanExtra("bind_result", false);
        if (mBindResult) {
            mIvResult.setImageResource(R.mipmap.bind_smart_pointer_success);
            mTvResult.setText(R.string.congratulations);
            mTvDes.setText(R.string.smart_pointer_bind_success_tip);
            IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            boolean calibrationTime = watchDevice.isSupportCalibrationTime();
            // Without calibration support the tip is hidden entirely and the button just reads
            // done.
            mTvDes.setVisibility(calibrationTime ? View.VISIBLE : View.GONE);
            mBtnNext.setText(calibrationTime ? R.string.done_next_calibration : R.string.done);
        }
        else {
            mIvResult.setImageResource(R.mipmap.bind_smart_pointer_failed);
            mTvResult.setText(R.string.failed);
            mTvDes.setText(R.string.smart_pointer_bind_fail_tip);
            mBtnNext.setText(R.string.try_again);
        }
    }

    @Override
    public void clickView(View view)
    {
        if (view.getId() == R.id.btn_next) {
            if (mBindResult) {
                // A false Bluetooth check drops the click, so the user has to press again once
                // Bluetooth is ready.
                if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    return;
                }
                IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                boolean calibrationTime = watchDevice.isSupportCalibrationTime();
                if (!calibrationTime) {
                    // Closes any existing main activity before starting a new one, then asks
                    // finishOtherActivities to close the others.
                    ActivityUtils.finishActivity(MainActivity.class);
                    ActivityUtils.startActivity(this, MainActivity.class);
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                    return;
                }
                if (watchDevice.isSupportCameraTime()) {
                    // Only the camera path sets the first-calibration flag.
                    SharedPreferenceService.setFirstCalibration(true);
                    ActivityUtils.startActivity(this, CameraTimeActivity.class);
                    ActivityUtils.finishOtherActivities(CameraTimeActivity.class);
                }
                else {
                    ActivityUtils.startActivity(this, ManualTimeActivity.class);
                    ActivityUtils.finishOtherActivities(ManualTimeActivity.class);
                }
            }
            else {
                goToPairActivity();
            }
        }
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_connect_pair_result;
    }

    private void goToPairActivity()
    {
        if (!AppUtils.checkCanBindDevice(getActivity())) {
            return;
        }
        ActivityUtils.startActivity(this, DeviceBindActivity.class);
        ActivityUtils.finishOtherActivities(DeviceBindActivity.class);
    }

    private void netWorkBind()
    {
        // Posts only after a successful pairing; on failure nothing is sent.
        if (mBindResult) {
            EventBus.getDefault().post(new EventBusMsg(21));
        }
    }

    @Override
    public void onServerSuccess(PVServerCallback.RequestType requestType, BaseResponse response)
    {
        super.onServerSuccess(requestType, response);
        // Only PAIR responses are handled here, and other request types get only the base class
        // handling above.
        switch (requestType) {
            case PAIR:
                LogUtil.i(TAG, "网络绑定成功");
                SharedPreferenceService.setDeviceIsServerBind(true);
                break;
        }
    }

    @Override
    public void onServerFail(PVServerCallback.RequestType requestType, int statusCode, String errorMsg, int code)
    {
        super.onServerFail(requestType, statusCode, errorMsg, code);
        switch (requestType) {
            case PAIR:
                LogUtil.i(TAG, "网络绑定失败");
                // A failed server pair clears the stored flag, so the flag follows the latest PAIR
                // response.
                SharedPreferenceService.setDeviceIsServerBind(false);
                break;
        }
    }
}
