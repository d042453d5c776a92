/*
 * Receives commands that RemoteControlSend decodes from a connected wearable and hands each one to
 * whichever listener has registered for that kind of command; if none has, the command is dropped
 * without any reply. init must run first: it registers the command callback and takes the
 * application context, and only when that context exists does it build the quick-reply repository
 * and register the two SMS result receivers. A reply request passes from the device to
 * QuickReplyRepository, which yields a number and a body, then to sendSMS. The sent-result
 * broadcast later reports back to the device through PBluetooth, using the reply type held in
 * sendType. unregister removes the receivers once.
 */
package cn.selnorex.presenter.remotecontrol;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.bluetooth.implement.RemoteControlSend;
import cn.selnorex.bluetooth.interfaces.IRemoteControlCommand;
import cn.selnorex.messagepush.model.MPBluetoothDevice;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.CalibrationCallback;
import cn.selnorex.presenter.interfaces.IRemoteBrightnessChangeControl;
import cn.selnorex.presenter.interfaces.IRemoteFindPhotoControl;
import cn.selnorex.presenter.interfaces.IRemoteTakePhotoControl;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.interfaces.RequestWeatherCallback;
import cn.selnorex.presenter.mode.SMSMode;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.repository.QuickReplyRepository;
import cn.selnorex.presenter.util.DeviceUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.workout.model.bt.WorkoutBluetoothDevice;

import org.greenrobot.eventbus.EventBus;

/**
 * The single enum constant gives one shared instance. Each register or set method overwrites its
 * listener field, so a later registration replaces the earlier one rather than adding a second
 * listener.
 */
public enum RemoteControlManager {
    INSTANCE;
    private final static String TAG = RemoteControlManager.class.getSimpleName();
    /**
     * Serves as both the action of the sent PendingIntent and the action of the receiver filter,
     * so the two must stay identical for results to arrive.
     */
    private static final String SENT_SMS_ACTION = "SENT_SMS_ACTION";
    /**
     * Matched in the same way by the delivery PendingIntent and the mSMSDeliver filter.
     */
    String SMS_DELIVERED = "SMS_DELIVERED";

    /**
     * Sends answers back to the device: reply results, failure codes and OTA heartbeats.
     */
    private PVBluetoothCall pvBluetoothCall = PBluetooth.INSTANCE;
    private IRemoteTakePhotoControl iRemoteTakePhotoControl;
    private IRemoteFindPhotoControl iRemoteFindPhotoControl;
    private MPBluetoothDevice.IRemoteMusicControl iRemoteMusicControl;
    private WorkoutBluetoothDevice.IRemoteWorkoutLocationControl workoutLocationListener;
    private MPBluetoothDevice.IRemotePhoneControl iRemotePhoneControl;
    private IRemoteBrightnessChangeControl iRemoteBrightnessChangeControl;
    private Context context;
    private RequestWeatherCallback mWeatherCallback;
    private CalibrationCallback mCalibrationCallback;
    /**
     * Ensures unregister removes the receivers at most once; init sets it back to false.
     */
    private boolean startUnRegister;
    private PVSPCall pvspCall = PSP.INSTANCE;
    private QuickReplyRepository quickReplyRepository;
    /**
     * Holds the type of the latest sendReply request and is read later by both receivers. A newer
     * request overwrites it before the earlier SMS reports, so overlapping replies are both
     * reported with the newer type; before any request it is 0.
     */
    private int sendType;

    /**
     * Each method maps one device command to a registered listener or presenter call. The null
     * checks mean commands that arrive before registration do nothing. Several commands have empty
     * bodies and are accepted without any effect.
     */
    private IRemoteControlCommand iRemoteControlCommand = new IRemoteControlCommand() {
        private String lastSMSNumber = "";
        private int crcValueKey;

        @Override
        public void setPhoneNextSong() {
            LogUtil.i(TAG, "音乐管理者:设置手机下一曲");
            if (null != iRemoteMusicControl) {
                iRemoteMusicControl.setPhoneNextSong();
            }
        }

        @Override
        public void setPhonePreSong() {
            LogUtil.i(TAG, "音乐管理者:设置手机上一曲");
            if (null != iRemoteMusicControl) {
                iRemoteMusicControl.setPhonePreSong();
            }
        }

        @Override
        public void setPhonePlay() {
            LogUtil.i(TAG, "音乐管理者:设置手机播放");
            if (null != iRemoteMusicControl) {
                iRemoteMusicControl.setPhonePlay();
            }
        }

        @Override
        public void setPhonePause() {
            LogUtil.i(TAG, "音乐管理者:设置手机暂停");
            if (null != iRemoteMusicControl) {
                iRemoteMusicControl.setPhonePause();
            }
        }

        @Override
        public void setPhoneVolumes(int volumes) {
            if (null != iRemoteMusicControl) {
                iRemoteMusicControl.setPhoneVolumes(volumes);
            }
        }

        @Override
        public void setPhoneVolumesIncrease() {
            LogUtil.i(TAG, "setPhoneVolumesIncrease");
            if (null != iRemoteMusicControl) {
                iRemoteMusicControl.setPhoneVolumesIncrease();
            }
        }

        @Override
        public void setPhoneVolumesReduce() {
            LogUtil.i(TAG, "setPhoneVolumesReduce");
            if (null != iRemoteMusicControl) {
                iRemoteMusicControl.setPhoneVolumesReduce();
            }
        }

        @Override
        public void startTakePhoto() {
            if (null != iRemoteTakePhotoControl) {
                LogUtil.i(TAG, "回调开始拍照");
                iRemoteTakePhotoControl.startTakePhoto();
            }
        }

        @Override
        public void startFindPhone() {
            if (null != iRemoteFindPhotoControl) {
                iRemoteFindPhotoControl.startFindPhone();
            }
        }

        @Override
        public void endFindPhone() {
            if (null != iRemoteFindPhotoControl) {
                iRemoteFindPhotoControl.endFindPhone();
            }
        }

        @Override
        public void endTakePhoto() {
            if (null != iRemoteTakePhotoControl) {
                LogUtil.i(TAG, "回调结束拍照");
                iRemoteTakePhotoControl.endTakePhoto();
            }
        }

        @Override
        public void setIncomeCallResponse(int type) {
            // Without phone permission the command is dropped. A type of 0 accepts the incoming
            // call, and any other value, such as 1 or -1, rejects it.
            if (DeviceUtil.checkPhonePermission(context)) {
                if (type == 0) {
                    acceptCall();
                } else {
                    rejectCall();
                }
            }
        }

        @Override
        public void endRectify() {
            LogUtil.i(TAG, "结束调整机型");
            if (mCalibrationCallback != null) {
                mCalibrationCallback.onEnd();
            }
        }

        @Override
        public void getSOSSignal(long time) {
            // The time is stored before the event is posted, so handlers of MSG_TYPE_SEND_SOS can
            // already read it when they react.
            pvspCall.setSosTime(time);
            EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_SEND_SOS"));
        }

        @Override
        public void sendReply(int type, String content, int crcValueLen, byte crc8Value, int crc32Value, Object smsListData) {
            // Set before the repository call, so the sent receiver reports the result under this
            // request's type.
            sendType = type;
            // The payload, its check values and the list data all go to the repository. Only an
            // SMSMode that reports itself legal reaches sendSMS. An error is only logged and
            // nothing is sent back to the device from here.
            quickReplyRepository.sendReply(type, content, crcValueLen, crc8Value, crc32Value, smsListData, new BaseDataListener<SMSMode>() {
                @Override
                public void onNext(SMSMode data) {
                    if (data.isLegal()) {
                        sendSMS(data.getPhoneNum(), data.getSmsBody());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i(TAG, "短信发送失败，发送失败指令");
                }
            });
        }

        @Override
        public void getThreeAxesSensorData(byte[] data) {
        }

        @Override
        public void checkMusicStatus() {
            LogUtil.i(TAG, "音乐管理者:查询音乐状态");
            if (null != iRemoteMusicControl) {
                iRemoteMusicControl.checkMusicStatus();
            }
        }

        @Override
        public void uploadNFCData(byte[] param) {
        }

        @Override
        public void requestSyncWeather() {
            LogUtil.i(TAG, "请求天气");
            if (mWeatherCallback != null) {
                mWeatherCallback.onRequestWeather();
            }
        }

        @Override
        public void requestAGPSData() {
            LogUtil.i(TAG, "请求AGPS数据");
            // The field is declared near the end of the enum and stays null until
            // registerAGPSControlListener is called.
            if (agpsControl != null) {
                agpsControl.requestAGPS();
            }
        }

        @Override
        public void requestSyncData() {
        }

        @Override
        public void controlAVI(boolean open) {
            // Only open == true does anything. The activity is launched in a new task because the
            // context is not an Activity. Any failure, such as the target app not being installed,
            // is swallowed.
            if (open) {
                try {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName comp = new ComponentName("allview.allviewassistant", "allview.allviewassistant.LoaderActivity");
                    intent.setComponent(comp);
                    context.startActivity(intent);
                } catch (Exception e) {
                }
            }
        }

        @Override
        public void responseOTAHeartBeat() {
            pvBluetoothCall.responseOTAHeartBeat();
        }

        @Override
        public void workoutGetGPS(int operation, long taskStamp, long value1, long value2, long value3) {
            if (workoutLocationListener == null) {
                return;
            }
            // 0 start, 1 pause, 2 resume, 3 stop, 4 current distance, 5 prepare, 6 current position
            switch (operation) {
                // Each operation uses a different set of arguments. Pause uses value1, resume and
                // distance use value1 and value2, and stop uses only value3. Prepare and current
                // position take no timestamp. Any operation outside 0–6 falls through to default
                // and is ignored.
                case 0:
                    workoutLocationListener.start(taskStamp);
                    break;
                case 1:
                    workoutLocationListener.pause(taskStamp, value1);
                    break;
                case 2:
                    workoutLocationListener.resume(taskStamp, value1, value2);
                    break;
                case 3:
                    workoutLocationListener.stop(taskStamp, value3);
                    break;
                case 4:
                    workoutLocationListener.getDistance(taskStamp, value1, value2);
                    break;
                case 5:
                    workoutLocationListener.prepare();
                    break;
                case 6:
                    workoutLocationListener.getCurrentLocation();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void sendReplyContent(int i, int type, String msg) {
            LogUtil.i(TAG, "社交/短信回复内容 : " + msg + ",index: " + type + ",crcValueKey" + crcValueKey + ",lastSMSNumber: " + lastSMSNumber);
            quickReplyRepository.sendReplyContent(i, type, msg, new BaseDataListener<SMSMode>() {
                @Override
                public void onNext(SMSMode data) {
                    if (data.isLegal()) {
                        sendSMS(data.getPhoneNum(), data.getSmsBody());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.i(TAG, "短信发送失败，发送失败指令");
                }
            });
        }

        @Override
        public void deviceActiveResponse(int param1, int param2) {
        }

        @Override
        public void deviceBrightnessChange(int param) {
            if(null != iRemoteBrightnessChangeControl){
                iRemoteBrightnessChangeControl.deviceBrightnessChange(param);
            }
        }

        @Override
        public void measureRealHeartRateFail() {
        }

        @Override
        public void rectifyHour() {
        }

        @Override
        public void rectifyMin() {
        }
    };

    public void init() {
        // Registration happens before the context check, so commands are routed even when the
        // context is null. In that case the repository and the SMS receivers are not set up.
        RemoteControlSend.INSTANCE.registerRemoteControl(iRemoteControlCommand);
        context = PresenterAppContext.INSTANCE.getContext();
        if (context == null) {
            return;
        }
        quickReplyRepository = new QuickReplyRepository(PresenterAppContext.INSTANCE.getPowerContext());
        // Resetting the flag lets unregister work again after a later init.
        startUnRegister = false;
        registerSMSReceiver();
    }

    private void registerSMSReceiver() {
        IntentFilter sendFilter = new IntentFilter();
        sendFilter.addAction(SENT_SMS_ACTION);
        context.registerReceiver(mSMSReceiver, sendFilter);
        IntentFilter deliverFilter = new IntentFilter(SMS_DELIVERED);
        context.registerReceiver(mSMSDeliver, deliverFilter);
    }

    /**
     * getResultCode carries the outcome of the send. RESULT_OK reports success to the device with
     * the current sendType. Any other code sends sendResponse(1, -24) instead. Exceptions are
     * printed so that the receiver does not crash.
     */
    private final BroadcastReceiver mSMSReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Reads the extra that sendSMS attached and is used only in the log lines.
                String number = intent.getStringExtra("KEY_PHONENUM");
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        LogUtil.e(TAG, "回复: Send Message to " + number + " success!");
                        pvBluetoothCall.sendReplyResponse(sendType, true);
                        break;
                    default:
                        LogUtil.e(TAG, "回复: Send Message to " + number + " fail!");
                        pvBluetoothCall.sendResponse(1, -24);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only logs the delivery outcome. Result codes other than RESULT_OK and RESULT_CANCELED are
     * ignored, and nothing is reported to the device.
     */
    private final BroadcastReceiver mSMSDeliver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context _context, Intent _intent) {
            switch (getResultCode()) {
                case Activity.RESULT_OK:
                    LogUtil.i(TAG, "短信回复送达成功---sendType: " + sendType);
                    break;
                case Activity.RESULT_CANCELED:
                    LogUtil.i(TAG, "短信回复送达不成功---sendType: " + sendType);
                    break;
            }
        }
    };

    public void registerRemoteTakePhoto(IRemoteTakePhotoControl iRemoteTakePhotoControl) {
        this.iRemoteTakePhotoControl = iRemoteTakePhotoControl;
    }

    public void registerRemoteFindPhone(IRemoteFindPhotoControl iRemoteFindPhotoControl) {
        this.iRemoteFindPhotoControl = iRemoteFindPhotoControl;
    }

    public void registerWorkoutLocationListener(WorkoutBluetoothDevice.IRemoteWorkoutLocationControl listener) {
        this.workoutLocationListener = listener;
    }

    public void setRequestWeatherCallback(RequestWeatherCallback callback) {
        mWeatherCallback = callback;
    }

    public void setCalibrationCallback(CalibrationCallback callback) {
        mCalibrationCallback = callback;
    }

    /**
     * The flag turns a second call into a no-op. Exceptions, such as IllegalArgumentException from
     * unregistering a receiver that was never registered, are caught and printed.
     */
    public void unregister() {
        try {
            LogUtil.i(TAG, "MainActivity 执行 unregister()");
            if (!startUnRegister) {
                startUnRegister = true;
                context.unregisterReceiver(mSMSReceiver);
                context.unregisterReceiver(mSMSDeliver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without SMS permission only a log line is written and nothing is reported to the device.
     */
    private void sendSMS(String number, String text) {
        if (DeviceUtil.checkSMSPermission(context)) {
            try {
                // The number rides on the sent intent as an extra so the receiver can log it. Its
                // action has to equal SENT_SMS_ACTION to reach mSMSReceiver.
                Intent smsIntent = new Intent(SENT_SMS_ACTION);
                smsIntent.putExtra("KEY_PHONENUM", number);
                // Request code 100 with FLAG_ONE_SHOT is used for the sent result, and request
                // code 0 with no flags for delivery. Both are broadcasts to this app's own
                // receivers.
                final PendingIntent sentIntent = PendingIntent.getBroadcast(context, 100, smsIntent, PendingIntent.FLAG_ONE_SHOT);
                final PendingIntent deliverIntent = PendingIntent.getBroadcast(context, 0, new Intent(SMS_DELIVERED), 0);
                SmsManager sms = SmsManager.getDefault();
                LogUtil.i(TAG, "回复--------num : " + number + " body : " + text);
                // Exceptions thrown here, for example IllegalArgumentException for an empty
                // number, are caught below. They are only logged and produce no failure response
                // to the device.
                sms.sendTextMessage(number, null, text, sentIntent, deliverIntent);
            } catch (Exception e) {
                LogUtil.i(TAG, "短信回复有异常...");
            }
        } else {
            LogUtil.i(TAG, "短信回复没有权限...");
        }
    }

    /**
     * Public so callers outside the command callback can also reject a call. It does nothing until
     * registerRemotePhoneControl has run.
     */
    public void rejectCall() {
        if (iRemotePhoneControl != null) {
            iRemotePhoneControl.rejectCall();
        }
    }

    /**
     * Like rejectCall, it does nothing when no phone control has been registered.
     */
    public void acceptCall() {
        if (iRemotePhoneControl != null) {
            iRemotePhoneControl.acceptCall();
        }
    }
    public void registerRemoteBrightnessChange(IRemoteBrightnessChangeControl iRemoteBrightnessChangeControl){
        this.iRemoteBrightnessChangeControl = iRemoteBrightnessChangeControl;
    }

    public void registerRemoteMusicControl(MPBluetoothDevice.IRemoteMusicControl remoteMusicControl) {
        this.iRemoteMusicControl = remoteMusicControl;
    }

    /**
     * Read by requestAGPSData in the command callback. It is declared here rather than with the
     * other listener fields.
     */
    private MPBluetoothDevice.AGPSControl agpsControl;

    public void registerAGPSControlListener(MPBluetoothDevice.AGPSControl listener) {
        this.agpsControl = listener;
    }
    /**
     * Supplies the target for acceptCall and rejectCall, which setIncomeCallResponse uses once
     * phone permission is granted.
     */
    public void registerRemotePhoneControl(MPBluetoothDevice.IRemotePhoneControl iRemotePhoneControl){
        this.iRemotePhoneControl = iRemotePhoneControl;
    }
}
