/*
 * Shows the screen after a camera time calibration fails and decides where to go next. initData
 * reads the calibration_type extra from the host activity's intent, with 0 if it is absent. Both
 * the try-again button and back navigation branch on this value. For type 1, try-again restarts
 * calibration and back returns to MainActivity. For any other type, both restart calibration. A
 * restart only happens after the Bluetooth state check passes, and the host activity is finished
 * after the next screen is launched.
 */
package cn.selnorex.iting.ui.fragment.timeschool;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.CameraTimeActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.ManualTimeActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;

public class CameraTimeFailedFragment extends AppBaseFragment
{

    @BindView(R.id.btn_try_again)
    Button mBtnTryAgain;

    /**
     * Stays 0 until initData runs, and is passed on to the next calibration screen so that screen
     * keeps the same type.
     */
    private int mCalibrationType = 0;

    @Override
    public void initView()
    {
        showBackIcon();
        setTitle(R.string.calibration,false);
    }

    @Override
    public void initEvent()
    {
        super.initEvent();
        setOnclickListener(mBtnTryAgain);
    }

    @Override
    public void initData()
    {
        mCalibrationType = getActivity().getIntent().getIntExtra("calibration_type", 0);
    }

    private void openCameraOrManualTime(){
        // The bound device type stored in preferences selects the device implementation, and its
        // camera-time support decides between the camera and manual time screens.
        IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        Intent intent = new Intent();
        if(iWatchDevice.isSupportCameraTime()){
            intent.setClass(getActivity(), CameraTimeActivity.class);
        }else {
            intent.setClass(getActivity(), ManualTimeActivity.class);
        }
        intent.putExtra("calibration_type", mCalibrationType);
        ActivityUtils.startActivity(getActivity(), intent);
    }

    @Override
    public void clickView(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_try_again:
                if (BluetoothUtils.checkAllBluetoothState(getActivity()))
                {
                    // calibration type 1 restarts the time calibration flow
                    if(mCalibrationType == 1){
                        openCameraOrManualTime();
                        getActivity().finish();
                    }else {
                        // For types other than 1, onBackPressed checks Bluetooth again and then
                        // restarts calibration, so try-again and back behave the same.
                        onBackPressed();
                    }
                }
                break;
        }
    }

    @Override
    protected void onBackPressed() {
        if(mCalibrationType == 1){
            ActivityUtils.startActivity(this, MainActivity.class);
            ActivityUtils.finishOtherActivities(MainActivity.class);
        }else {
            // If the check fails, the method returns and the fragment stays on screen.
            if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                return;
            }
            openCameraOrManualTime();
            getActivity().finish();
        }
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_camera_time_failed;
    }

}
