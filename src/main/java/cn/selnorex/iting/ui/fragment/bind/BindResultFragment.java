/*
 * Shows the outcome of a device bind and routes the next step. loadDataToView reads the
 * bind_result flag from the host activity's Intent into mBindResult and chooses the image, texts
 * and button label, and clickView later branches on that same field. On success, the bound device
 * type stored in shared preferences selects the device, and its calibration support decides
 * between the main screen, camera time calibration and manual time calibration. On failure the
 * user is sent back to device binding.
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

public class BindResultFragment extends AppBaseFragment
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
     * Defaults to false, so if the activity was gone when loadDataToView ran, clicks take the
     * retry path.
     */
    private boolean mBindResult;

    @Override
    public void initView()
    {
        setTitle(R.string.add_your_device, false);
        loadDataToView();
    }

    @Override
    public void initEvent()
    {
        setOnclickListener(mBtnNext);
    }

    @Override
    public void initData()
    {

    }

    /**
     * Empty override, so the base class's back handling is not run from this fragment.
     */
    @Override
    protected void onBackPressed()
    {
    }

    private void loadDataToView()
    {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A missing extra counts as a failed bind.
        mBindResult = activity.getIntent().getBooleanExtra("bind_result", false);
        if (mBindResult) {
            mIvResult.setImageResource(R.mipmap.bind_smart_pointer_success);
            mTvResult.setText(R.string.congratulations);
            mTvDes.setText(R.string.smart_pointer_bind_success_tip);
            IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            boolean calibrationTime = watchDevice.isSupportCalibrationTime();
            // The label mentions calibration only when the device supports it, which matches the
            // branch clickView takes.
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
                // If the Bluetooth check returns false, the click is dropped and nothing else
                // happens.
                if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    return;
                }
                IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                boolean calibrationTime = watchDevice.isSupportCalibrationTime();
                if (!calibrationTime) {
                    // Closes any existing main activity so that a fresh one starts, then asks
                    // finishOtherActivities to close the rest.
                    ActivityUtils.finishActivity(MainActivity.class);
                    ActivityUtils.startActivity(this, MainActivity.class);
                    ActivityUtils.finishOtherActivities(MainActivity.class);
                    return;
                }
                if (watchDevice.isSupportCameraTime()) {
                    // Marks this as the first calibration before camera calibration opens; the
                    // manual path leaves the flag untouched.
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
        return R.layout.fragment_bind_result;
    }

    private void goToPairActivity()
    {
        if (!AppUtils.checkCanBindDevice(getActivity())) {
            return;
        }
        ActivityUtils.startActivity(this, DeviceBindActivity.class);
        ActivityUtils.finishOtherActivities(DeviceBindActivity.class);
    }
}
