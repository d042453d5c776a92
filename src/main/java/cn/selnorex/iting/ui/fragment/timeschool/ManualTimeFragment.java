/*
 * Runs manual calibration of the bound watch's hands. The user sets the minute hand first, then
 * the hour hand, then the second hand on devices that support it, and the phone's current date and
 * time are then sent to the watch. mPointerMode holds the current step, and the tap buttons, the
 * regulator view's rotation callbacks and back handling all read it, so every move command targets
 * that step's hand. Rotation events are counted before a continuous move starts, and stop() ends
 * the move. When the date/time command succeeds, endManualTime routes to the next screen based on
 * the calibration_type intent extra. onResume and onPause register and clear the remote
 * calibration callback and send watchMoveKeep commands to the watch.
 */
package cn.selnorex.iting.ui.fragment.timeschool;

import android.app.Activity;
import android.content.Intent;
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
import cn.selnorex.iting.ui.activity.CameraTimeFailedActivity;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.ui.activity.ManualTimeActivity;
import cn.selnorex.iting.ui.activity.UserGuideActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.OtherUtils;
import cn.selnorex.iting.view.ManualCalibrationRegulatorView;
import cn.selnorex.presenter.interfaces.CalibrationCallback;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.remotecontrol.RemoteControlManager;
import cn.selnorex.presenter.util.TimeUtil;

import java.util.Calendar;

/**
 * Implements PVBluetoothCallback so that commands passed `this` (speed, resume and exit moves)
 * report back here. Tap, rotation and date/time commands report to pvBluetoothCallback instead.
 */
public class ManualTimeFragment extends AppBaseFragment implements ManualCalibrationRegulatorView.RotateCallBack,
        PVBluetoothCallback {
    /**
     * These values are passed unchanged both to the regulator view and as the hand argument of
     * watch move commands.
     */
    private static final int POINTER_HOUR_MODE = 0;         //时针模式
    private static final int POINTER_MINUTE_MODE = 1;       //分针模式
    private static final int POINTER_SECOND_MODE = 2;       //秒针模式
    @BindView(R.id.iv_title_right_first)
    ImageView mIvCameraTime;
    @BindView(R.id.mrv_manualCalibrationRegulatorView)
    ManualCalibrationRegulatorView regulator;
    @BindView(R.id.iv_decrease)
    ImageView iv_decrease;
    @BindView(R.id.iv_increase)
    ImageView iv_increase;
    @BindView(R.id.btn_next)
    Button bt_next;
    @BindView(R.id.tv_view_tip)
    TextView mTvViewTip;
    //当前针的模式，分针，时针，默认分针
    private int mPointerMode;
    /**
     * Possible values of currentRotate, which records which continuous move, if any, the watch was
     * last told to start.
     */
    private final int ROTATE_STOP = 0;
    private final int ROTATE_CLOCKWISE = 1;
    private final int ROTATE_COUNTERCLOCKWISE = 2;
    private int currentRotate = 0;          //是否在自转的标志符，默认停止
    /**
     * Each counter is reset whenever an event arrives in the other direction, so only consecutive
     * same-direction events reach the threshold of 10.
     */
    private int clockwiseCount = 0;         //顺时针转的次数
    private int counterClockwiseCount = 0;  //逆时针转的次数
    private int mCalibrationType = 0;    //连接完手表后需要校准时间还是摄像头模式进来校准时间
    /**
     * Cleared on every resume and checked in onPause; while set, onPause skips the exit command.
     */
    private boolean mIsStartCameraActivity = false;
    /**
     * Set whenever the screen is being left on purpose, so that the onPause that follows does not
     * also send an exit command.
     */
    private boolean mIsFinishActivity = false;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_manual_time;
    }

    @Override
    public void initData() {
        // A missing extra gives 0, which takes the same path as an explicit 0 everywhere below.
        mCalibrationType = getActivity().getIntent().getIntExtra("calibration_type", 0);
    }

    @Override
    public void initView() {
        setTitle(R.string.manual_calibration);
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        // Otherwise the back icon stays hidden on the minute step. This matches onBackPressed,
        // which ignores back in that state.
        if (mCalibrationType == 1 || device.isSupportCameraTime()) {
            showBackIcon();
        }
        if (device.isSupportCameraTime()) {
            showRightFirstIcon(R.mipmap.icon_camera_time);
        }

        mTvViewTip.setText(device.getManualCalibrationMinuteTip());

        regulator.setRotateCallBack(this);
        regulator.setPointerMode(POINTER_MINUTE_MODE);
        mPointerMode = POINTER_MINUTE_MODE;
        // Sent only if the Bluetooth checks pass and the device reports support. The result comes
        // back to this fragment.
        if (BluetoothUtils.checkAllBluetoothState(getActivity()) && device.isSupportSetTranspeed()) {
            mBluetoothCall.setTranSpeed(this, 3);
        }
        postCountEventStart("ManualCalibrate_minute_duration");
    }

    @Override
    public void initEvent() {
        super.initEvent();
        setOnclickListener(mIvCameraTime);
        setOnclickListener(iv_decrease);
        setOnclickListener(iv_increase);
        setOnclickListener(bt_next);
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsStartCameraActivity = false;
        // Registered again on every resume because onPause may clear it. A remote end event
        // finishes calibration through endManualTime(false).
        RemoteControlManager.INSTANCE.setCalibrationCallback(new CalibrationCallback() {
            @Override
            public void onEnd() {
                if (checkIsActivite()) {
                    endManualTime(false);
                }
            }
        });
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            // Delayed by 1000 ms after resume, and only if the Bluetooth state checks pass at
            // resume time.
            mAppBaseHandler.postDelayed(() -> mBluetoothCall.watchMoveKeep(
                    ManualTimeFragment.this, 1, true, 2), 1000);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBluetoothFail(String msg, BluetoothCommandType bluetoothCommandType) {
        super.onBluetoothFail(msg, bluetoothCommandType);
        // Only a failed WATCH_MOVE_UNLOCK in calibration type 1 closes the screen. Every other
        // failure is left to the base class.
        switch (bluetoothCommandType) {
            case WATCH_MOVE_UNLOCK:
                if (mCalibrationType == 1) {
                    finishActivity();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        Activity topActivity = ActivityUtils.getTopActivity();
        // The exit command is sent only when the watch is connected, this activity is still on
        // top, and the screen is neither finishing nor opening the camera screen. Devices without
        // calibration support get code 3; the rest get the device's own exit code.
        if (BluetoothUtils.checkBluetoothConnectState(false) && topActivity != null && topActivity.getClass() == ManualTimeActivity.class && !mIsFinishActivity && !mIsStartCameraActivity) {
            RemoteControlManager.INSTANCE.setCalibrationCallback(null);
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if (!device.isSupportCalibrationTime()) {
                mBluetoothCall.watchMoveKeep(ManualTimeFragment.this, 1, true, 3);
            } else {
                mBluetoothCall.watchMoveKeep(ManualTimeFragment.this, 1, true, device.getExitCameraTimeCode());
            }
        }
    }

    @Override
    public void finishActivity() {
        // The flag must be set before the base call so the pause caused by finishing sees it.
        mIsFinishActivity = true;
        super.finishActivity();
    }

    @Override
    public void clickView(View view) {
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        switch (view.getId()) {
            case R.id.iv_title_right_first:
                // Passing true makes goToNext skip stepping back a hand and leave the screen.
                goToNext(true);
                break;
            case R.id.iv_increase:
                postCountEvent("ManualToCalibrate_click_plus");
                // A tap is dropped while checkContainPageCommand reports true. Otherwise it moves
                // the current hand one step of the device's move angle; true selects the increase
                // direction.
                if (!mBluetoothCall.checkContainPageCommand()) {
                    mBluetoothCall.watchMoveOne(pvBluetoothCallback, mPointerMode, true, device.getManualTimeMoveAngle());
                }
                break;
            case R.id.iv_decrease:
                postCountEvent("ManualToCalibrate_click_minus");
                if (!mBluetoothCall.checkContainPageCommand()) {
                    mBluetoothCall.watchMoveOne(pvBluetoothCallback, mPointerMode, false, device.getManualTimeMoveAngle());
                }
                break;
            case R.id.btn_next:
                postCountEventEnd("ManualCalibrate_minute_duration");
                // Next advances minute → hour → second (only if supported) → completion. Example:
                // without second-hand support, Next on minute switches to hour and relabels the
                // button done, and the next press completes.
                if (mPointerMode == POINTER_MINUTE_MODE) {
                    mPointerMode = POINTER_HOUR_MODE;
                    regulator.setPointerMode(POINTER_HOUR_MODE);
                    mTvViewTip.setText(device.getManualCalibrationHourTip());
                    bt_next.setText(OtherUtils.getString(getContext(), device.isSupportSecondCalibrationTime() ? R.string.next : R.string.s_done));
                    showBackIcon();
                    postCountEventStart("ManualCalibrate_minute_duration");
                } else if (mPointerMode == POINTER_HOUR_MODE) {
                    if (!device.isSupportSecondCalibrationTime()) {
                        completeCalibration(device);
                        return;
                    }
                    mPointerMode = POINTER_SECOND_MODE;
                    regulator.setPointerMode(POINTER_SECOND_MODE);
                    mTvViewTip.setText(device.getManualCalibrationSecondTip());
                    bt_next.setText(OtherUtils.getString(getContext(), R.string.s_done));
                    showBackIcon();
                    postCountEventStart("ManualCalibrate_hour_duration");
                } else {
                    completeCalibration(device);
                }
                break;
            default:
                break;

        }
    }

    /**
     * Returns early when the Bluetooth checks fail, so no loading dialog is left open.
     * pvBluetoothCallback closes the dialog, and a SET_DATE_TIME success continues to
     * endManualTime(true).
     */
    private void completeCalibration(IWatchDevice device) {
        postCountEventEnd("ManualCalibrate_hour_duration");
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        showLoadingDialog(false);
        // Only the first three entries of the array are read, so it must hold at least three.
        int[] timeZone = TimeUtil.getTimeZone4City();
        // Calendar months start at 0, hence the +1; March is 2 and is sent as 3. Each field comes
        // from its own Calendar.getInstance() call.
        mBluetoothCall.setDateTime(pvBluetoothCallback, Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE),
                Calendar.getInstance().get(Calendar.SECOND), 0, 1, timeZone[0], timeZone[1],
                timeZone[2]);
        // Devices without camera time also get watchMoveKeep code 3 on the current hand.
        if (!device.isSupportCameraTime()) {
            mBluetoothCall.watchMoveKeep(
                    ManualTimeFragment.this, mPointerMode, true, 3);
        }
    }

    @Override
    public void clockwise() {
        // Example: ten clockwise events in a row start one continuous clockwise move. Later
        // clockwise events send nothing while currentRotate stays clockwise. If
        // checkContainPageCommand blocks the start, the count keeps rising, so the first event
        // after it clears starts the move.
        clockwiseCount++;
        counterClockwiseCount = 0;
        if (!mBluetoothCall.checkContainPageCommand() && currentRotate != ROTATE_CLOCKWISE && clockwiseCount >= 10) {
            currentRotate = ROTATE_CLOCKWISE;
            clockwiseCount = 0;
            mBluetoothCall.watchMoveKeep(pvBluetoothCallback, mPointerMode, true, 1);
        }
    }

    @Override
    public void counterClockwise() {
        counterClockwiseCount++;
        clockwiseCount = 0;
        if (!mBluetoothCall.checkContainPageCommand() && currentRotate != ROTATE_COUNTERCLOCKWISE && counterClockwiseCount >= 10) {
            currentRotate = ROTATE_COUNTERCLOCKWISE;
            counterClockwiseCount = 0;
            mBluetoothCall.watchMoveKeep(pvBluetoothCallback, mPointerMode, false, 1);
        }
    }

    @Override
    public void stop() {
        // Code 0 is sent with the direction of the current move, or false when nothing is moving.
        // The counters and state are then reset, so a new move again needs ten consecutive events.
        mBluetoothCall.watchMoveKeep(pvBluetoothCallback, mPointerMode, currentRotate == ROTATE_CLOCKWISE, 0);
        clockwiseCount = 0;
        counterClockwiseCount = 0;
        currentRotate = ROTATE_STOP;
    }

    @Override
    protected void onBackPressed() {
        // In the binding flow, a device without camera time ignores back on the minute step, so
        // that first step cannot be left this way.
        if (!WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).isSupportCameraTime() && mPointerMode == POINTER_MINUTE_MODE && mCalibrationType == 0) {
            return;
        }
        if (mCalibrationType == 0) {
            postCountEvent("binding_ScanToCalibrate");
        }
        goToNext(false);
    }

    private void goToNext(boolean isCameraTime) {
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        // Back from the hour or second step goes to the previous hand instead of leaving. Other
        // cases leave the screen: devices without camera time first get code 3 if still connected,
        // and camera devices must pass the Bluetooth checks first.
        if (mPointerMode != POINTER_MINUTE_MODE && !isCameraTime) {
            if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                return;
            }
            mPointerMode = getBackPointerMode(device);
            regulator.setPointerMode(mPointerMode);
            // A later step always follows the one returned to, so the button reads next again.
            bt_next.setText(OtherUtils.getString(getContext(), R.string.next));
            mTvViewTip.setText(mPointerMode == POINTER_MINUTE_MODE ? device.getManualCalibrationMinuteTip() : device.getManualCalibrationHourTip());
            if (!device.isSupportCameraTime() && mCalibrationType == 0 && mPointerMode == POINTER_MINUTE_MODE) {
                hideBackIcon();
            }
        } else if (!device.isSupportCameraTime()) {
            if (BluetoothUtils.checkBluetoothConnectState(false)) {
                mBluetoothCall.watchMoveKeep(ManualTimeFragment.this, mPointerMode, true, 3);
            }
            finishActivity();
        } else {
            if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
                return;
            }
            finishActivity();
        }
    }

    private int getBackPointerMode(IWatchDevice device) {
        // Example: second mode with second-hand support returns hour; hour mode returns minute.
        // Without that support, second mode also returns minute.
        return device.isSupportSecondCalibrationTime() && mPointerMode == POINTER_SECOND_MODE ? POINTER_HOUR_MODE : POINTER_MINUTE_MODE;
    }

    private void endManualTime(boolean isPressBack) {
        Class mClass;
        // This is recorded for every type. Types other than 0 and 1 only get this flag and do not
        // navigate.
        SharedPreferenceService.setFinishCalibrationTime(true);
        if (mCalibrationType == 0) {
            // Called with true from the date/time success, which stores false; the remote end
            // event passes false, which stores true.
            SharedPreferenceService.setFirstCalibration(!isPressBack);
            mIsFinishActivity = true;
            // The user guide opens only when the device supports it and it is still needed. In
            // either case all other activities are finished, leaving only the target.
            if (WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).isSupportUserGuide() && SharedPreferenceService.isNeedUserGuide()) {
                mClass = UserGuideActivity.class;
            } else {
                mClass = MainActivity.class;
            }
            ActivityUtils.startActivity(this, mClass);
            ActivityUtils.finishOtherActivities(mClass);
        } else if (mCalibrationType == 1) {
            SharedPreferenceService.setFirstCalibration(false);
            // Calibration type 1 closes this activity and returns to MainActivity, clearing the
            // rest of the stack.
            getActivity().finish();
            mIsFinishActivity = true;
            ActivityUtils.startActivity(this, MainActivity.class);
            ActivityUtils.finishOtherActivities(MainActivity.class);
        }
    }


    /**
     * Handles results of tap, rotation and date/time commands. Results are ignored once the
     * fragment is inactive; any success or failure closes the loading dialog, and only a
     * SET_DATE_TIME success moves on.
     */
    private PVBluetoothCallback pvBluetoothCallback = new PVBluetoothCallback() {
        @Override
        public void onSuccess(Object[] objects, int ackMode, int mainCmd, String deviceAddress, BluetoothCommandType type) {
            if (!checkIsActivite()) {
                return;
            }
            closeLoadingDialog();
            switch (type) {
                case SET_DATE_TIME:
                    endManualTime(true);
                    break;
            }
        }

        @Override
        public void onFail(String error, BluetoothCommandType callbackTag) {
            if (!checkIsActivite()) {
                return;
            }
            closeLoadingDialog();
        }
    };


    @Override
    public void onBluetoothDisconnect(boolean active) {
        if (checkIsActivite()) {
            Intent intent = new Intent(getActivity(), CameraTimeFailedActivity.class);
            intent.putExtra("calibration_type", mCalibrationType);
            ActivityUtils.startActivity(getActivity(), intent);
            finishActivity();
        }
    }
}
