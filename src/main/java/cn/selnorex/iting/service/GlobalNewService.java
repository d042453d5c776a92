/*
 * Runs as a long-lived foreground service that ties the phone app to a bound watch: it starts the
 * Bluetooth layer, listens for adapter, locale and clock broadcasts, and reacts to find-phone and
 * brightness commands coming from the device. Work arrives as system broadcasts, EventBus messages
 * and presenter callbacks, and much of it is routed through a main-looper Handler using the
 * message codes 17, 19 and 23. Weather requests go to the server and come back through
 * mServerCallBack, whose success path converts the response and pushes it to the watch;
 * mBluetoothCallback then stamps the sync time. The find-phone alarm shares mediaPlayer, vibrator
 * and the flags isPlayRingFlag and mIsShocking, and only stopVibratorAlarm resets those flags.
 * onCreate must run before onStartCommand because it sets the static application context that the
 * notification, receiver and media code use.
 */
package cn.selnorex.iting.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.selnorex.baselib.bean.HealthReportInfo;
import cn.selnorex.baselib.bean.WeatherInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.mode.WeatherBT;
import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.data.PublicConstant;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.messagepush.NotificationPushService;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.PhoneFindActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.NetWorkUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.PBluetoothScan;
import cn.selnorex.presenter.implement.POta;
import cn.selnorex.presenter.implement.POther;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.implement.PServer;
import cn.selnorex.presenter.interfaces.IRemoteBrightnessChangeControl;
import cn.selnorex.presenter.interfaces.IRemoteFindPhotoControl;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVBluetoothScanCall;
import cn.selnorex.presenter.interfaces.PVOtaCall;
import cn.selnorex.presenter.interfaces.PVOtherCall;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.interfaces.PVServerCall;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.interfaces.RequestWeatherCallback;
import cn.selnorex.presenter.location.WeatherLocationGather;
import cn.selnorex.presenter.logic.NetOTA;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.mode.Weather;
import cn.selnorex.presenter.remotecontrol.RemoteControlManager;
import cn.selnorex.presenter.util.CommonUtil;
import cn.selnorex.presenter.util.DeviceUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.ModeConvertUtil;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.mode.device.GetWeatherNet;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GlobalNewService extends Service implements WeatherLocationGather.CallBack {
    private static final String TAG = "GlobalNewService";
    /**
     * Notification id handed to startForeground; the stopForeground(true) call in onDestroy
     * removes that same notification.
     */
    private int FOREGROUND_ID = 0x01;
    private PVBluetoothCall pvBluetoothCall;
    private PVOtaCall pvOtaCall;
    private PVBluetoothScanCall pvBluetoothScanCall;
    private PVOtherCall pvOtherCall;
    private PVSPCall pvSpCall;
    private PVServerCall pvServerCall;
    /**
     * Application context captured in onCreate and shared statically; it is null until the first
     * onCreate, and registerBluetoothState, startForegroundNotify and initMedia all depend on it
     * being set.
     */
    private static Context context;

    {
        // Runs at construction, before onCreate, so the presenter singletons are already bound
        // when init() and the anonymous callbacks below use them.
        pvBluetoothCall = PBluetooth.INSTANCE;
        pvOtaCall = POta.INSTANCE;
        pvBluetoothScanCall = PBluetoothScan.INSTANCE;
        pvOtherCall = POther.INSTANCE;
        pvSpCall = PSP.INSTANCE;
        pvServerCall = PServer.INSTANCE;
    }

    //铃声类型，4 为查找手机
    private int alarmType = -1;
    //标记一下，是否正在播放
    private boolean isPlayRingFlag = false;
    //铃声播放器
    private MediaPlayer mediaPlayer = null;
    //震动
    private Vibrator vibrator = null;
    /**
     * Guards startForegroundNotify so the notification is built once per service instance even
     * though onStartCommand runs on every startService call; onCreate and onDestroy reset it.
     */
    private boolean isServiceStarted = false;
    //音量管理
    private AudioManager audioMgr = null;
    /**
     * True while the looping vibration runs, so a repeated find-phone command does not restart the
     * pattern; cleared only by stopVibratorAlarm.
     */
    private boolean mIsShocking;
    private PendingIntent pendingIntentYes = null;
    /**
     * Handles the notification click and stop broadcasts; registered for those actions in onCreate
     * and unregistered in onDestroy.
     */
    private NotificationReceiver mNotificationReceiver = new NotificationReceiver();
    private NotificationPushService mNotificationPushService = null;
    /**
     * Wall-clock time of the last stop of the find-phone alarm, set by endFindPhone and by every
     * onStartCommand; startFindPhone ignores requests within 3 seconds of it.
     */
    private long mLastStopFindPhoneTime = 0;

    /**
     * Month key in yyyy-MM form computed by checkHealthReport and read back in mServerCallBack
     * when the report query returns, so the saved record carries whichever month was computed
     * last.
     */
    private String mHealthReportMonth;

    //接收遥控器的查找手机
    private IRemoteFindPhotoControl iRemoteFindPhotoControl = new IRemoteFindPhotoControl() {
        // Starts the find-phone alarm: raises music volume to maximum, starts looping vibration,
        // plays the ringtone, answers the watch if its type requires it, and opens
        // PhoneFindActivity. Any exception inside the try is caught and printed, so a failure
        // partway leaves the earlier steps such as volume and vibration in effect.
        @Override
        public void startFindPhone() {
            LogUtil.i(TAG, "startFindPhone");
            if (!AppUtils.hasBindDevice()) {//如果没有绑定设备的话
                return;
            }
            // Example: if the alarm was stopped at time T, a command arriving at T+2000 ms is
            // dropped and one at T+3000 ms proceeds; because of Math.abs, a clock moved back by
            // less than 3 seconds also drops it.
            if (Math.abs(System.currentTimeMillis() - mLastStopFindPhoneTime) < 3000) {//3秒之内终止过了查找手机服务，则不够再查
                return;
            }

            try {
                // Service handles are fetched lazily and kept, so stopVibratorAlarm later cancels
                // the same Vibrator instance.
                if (audioMgr == null) {
                    audioMgr = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                }

                if (vibrator == null) {
                    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                }

                // The music stream is raised to its maximum because initMedia plays the ringtone
                // on STREAM_MUSIC; FLAG_PLAY_SOUND plays the system feedback tone for the change.
                audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC), AudioManager.FLAG_PLAY_SOUND);
                if (!mIsShocking) {
                    mIsShocking = true;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        //新建一个VibrationEffect，并设置震动时长和间歇时长，-1表示只震动一次,0表示一直循环震动
                        VibrationEffect vibrationEffect = VibrationEffect.createWaveform(new long[]{1000, 1500}, 0);
                        vibrator.vibrate(vibrationEffect);
                    } else {
                        // Same pattern as the API 26 branch: the array means wait 1000 ms, then
                        // vibrate 1500 ms, and repeat index 0 loops from the start until cancel()
                        // is called.
                        vibrator.vibrate(new long[]{1000, 1500}, 0);
                    }
                }

                // Type 4 must be set before playAlarm, which does nothing while alarmType is -1
                // and falls back to type 1 only when playback under type 4 throws.
                alarmType = 4;
                playAlarm();

                // The device comes from the stored bound-device type; a null device skips the
                // response to the watch, but the activity is still launched.
                IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                if (device != null) {
                    // 查找手机需要返回应答
                    if (device.isNeedResponseStartFindPhone() && BluetoothUtils.checkBluetoothConnectState(false)) {
                        pvBluetoothCall.sendFindPhoneResponse(0);
                    }
                }

                Intent intent = new Intent(GlobalNewService.this, PhoneFindActivity.class);
                // NEW_TASK is needed because the activity is started from a Service context rather
                // than from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtils.startActivity(GlobalNewService.this, intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Stops the alarm on the device's command and closes the find-phone screen if it is still
        // the top activity; the timestamp is set first so a duplicate start arriving right after
        // is dropped by the 3-second window.
        @Override
        public void endFindPhone() {
            LogUtil.i(TAG, "endFindPhone");
            mLastStopFindPhoneTime = System.currentTimeMillis();
            stopVibratorAlarm();
            Activity activity = ActivityUtils.getTopActivity();
            if (activity != null && (activity instanceof PhoneFindActivity)) {
                if (!activity.isFinishing() && !activity.isDestroyed()) {//没有结束,所以需要给手机结束
                    ActivityUtils.removeActivity(activity);
                    activity.finish();
                }
            }
        }
    };

    //接收遥控器的调节屏幕亮度操作
    private IRemoteBrightnessChangeControl iRemoteBrightnessChangeControl = new IRemoteBrightnessChangeControl() {
        // Stores the value received from the device through pvSpCall, then posts a
        // MSG_TYPE_REMOTE_BRIGHTNESS_CHANGE event that any subscribed screen can react to.
        @Override
        public void deviceBrightnessChange(int value) {
            pvSpCall.setScreenBrightness(value);
            //通过消息去刷新，而不是接口！
            EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_REMOTE_BRIGHTNESS_CHANGE"));
        }
    };

    /**
     * Notification builder kept after startForegroundNotify creates it; null until the first
     * onStartCommand.
     */
    private NotificationCompat.Builder builder = null;

    //检查服务是否存活，未存活则启动
    public static void checkNotificationSwitch(Activity activity) {
        // Looks for this service among the running services by comparing the component and
        // requiring the same process id, so an entry from another process does not count; if none
        // matches it calls startService. A null ActivityManager or a null service list returns
        // without starting anything.
        ComponentName cn = new ComponentName(activity, GlobalNewService.class);
        ActivityManager mActivityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (mActivityManager == null) {
            return;
        }
        List<ActivityManager.RunningServiceInfo> services = mActivityManager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return;
        }
        boolean isStart = false;
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.equals(cn) && info.pid == android.os.Process.myPid()) {
                isStart = true;
            }
        }
        if (!isStart) {
            activity.startService(new Intent(activity, GlobalNewService.class));
        }
        LogUtil.i(TAG, "通知是否存活 : " + isStart);
    }

    /**
     * Order matters here: mHandler is created first because the receivers and callbacks registered
     * below post to it, and context is assigned before init(), whose registerBluetoothState
     * registers on that static context.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message codes: 17 re-checks the notification listener, 19 runs the device init
                // check after a connection, and 23 shows the unsupported-device toast; any other
                // code is ignored.
                switch (msg.what) {
                    case 17:
                        //检查通知
                        checkNotificationListenerService();
                        break;
                    case 19:
                        //蓝牙已经连接上
                        if (BluetoothUtils.checkBluetoothConnectState(false)) {
                            pvBluetoothCall.checkInit(mBluetoothCallback);
                        }
                        break;

                    case 23:
                        ViewUtils.showToast(R.string.s_can_not_support_device);
                        break;
                    default:
                        break;
                }
            }
        };

        LogUtil.i(TAG, "431--Service: onCreate  执行了 isServiceStarted: " + isServiceStarted);
        weatherLocationGather = new WeatherLocationGather(this);
        GoogleFitnessService.init(this);
        // Reset so the first onStartCommand of this instance posts the foreground notification.
        isServiceStarted = false;
        // The first two actions match the broadcasts sent by the foreground notification's content
        // intent and its stop action; all three actions go to mNotificationReceiver.
        IntentFilter intentFilter = new IntentFilter("click_global_service_notification");
        intentFilter.addAction("close_forground_service_lemovt");
        intentFilter.addAction("click_follow_friend_notification");
        registerReceiver(mNotificationReceiver, intentFilter);
        //注册 eventBus
        setEventBus(true);
        //获取全局使用的上下文
        context = getApplicationContext();
        //初始化OTA的监听
        NetOTA.INSTANCE.init();
        RemoteControlManager.INSTANCE.init();
        //服务的调用
        init();
        //遥控器请求天气的回调
        RemoteControlManager.INSTANCE.setRequestWeatherCallback(new RequestWeatherCallback() {
            @Override
            public void onRequestWeather() {
                LogUtil.i(TAG, "收到天气回调");
                //遥控器触发,需要强制更新天气
                GlobalValue.isForceUpdateWeather = true;
                requestWeather();
            }
        });
        // First listener check, 5 seconds after creation; checkNotificationListenerService then
        // reschedules itself every 60 seconds while the permission is missing or the listener
        // service is not running.
        mHandler.sendEmptyMessageDelayed(17, 5000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start request stops any ringing alarm and stamps mLastStopFindPhoneTime, whether
        // or not it carries the close flag, so a find-phone command within the next 3 seconds is
        // ignored. The intent can be null when the system restarts the sticky service, hence the
        // null check before reading the extra.
        LogUtil.i(TAG, "431--Service: onStartCommand  执行了 isServiceStarted: " + isServiceStarted);
        if (!isServiceStarted) {
            isServiceStarted = true;
            startForegroundNotify();
        }
        //用于接收外面情况是否是关闭查找手机
        boolean isCloseFindPhone = intent != null && intent.getBooleanExtra("is_close_find_phone", false);
        mLastStopFindPhoneTime = System.currentTimeMillis();
        stopVibratorAlarm();

        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (BluetoothUtils.checkBluetoothConnectState(false)) {
            // Control command 16 goes to the watch only when Bluetooth is connected, the device
            // type asks for an explicit end message, and the intent carried is_close_find_phone
            // set to true.
            if (device != null && device.isNeedSendEndFindPhone() && isCloseFindPhone) {// 结束查找手机需要发送指令
                pvBluetoothCall.controlDevice(mBluetoothCallback, 16);
            }
        }
        checkDingDingUpdate();
        // START_STICKY asks the system to recreate the service after it is killed, delivering a
        // null intent to onStartCommand.
        return START_STICKY;
    }

    private void startForegroundNotify() {
        // Creates a high-importance channel on API 26 and later, where a builder with that channel
        // id needs it to exist, then builds an ongoing notification with a click broadcast and a
        // stop-action broadcast and promotes the service to the foreground. A failure in build or
        // startForeground is caught and printed, and the service keeps running without foreground
        // status.
        LogUtil.i(TAG, "startForegroundNotify");
        //创建NotificationChannel
        //判断是否是8.0Android.os.Build.VERSION_CODES.O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "com.kjtech.app.N1";
            String channelName = "Channel One";
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            //根据自己的需求添加配置，如震动/灯光提示
            notificationChannel.enableLights(true);//开启指示灯
            notificationChannel.setLightColor(Color.RED);//设置指示灯颜色
            notificationChannel.setShowBadge(true);//显示角标
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//设置锁屏可见
            //创建NotificationManager
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

        }
        Intent serviceTemp1 = new Intent("click_global_service_notification");
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 0, serviceTemp1, 0);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("broadcast_key", 1);
        Intent intent = new Intent();
        intent.setAction("close_forground_service_lemovt");
        intent.putExtras(bundle1);
        // The stop action carries broadcast_key=1 in its extras; FLAG_UPDATE_CURRENT replaces the
        // extras of an existing matching PendingIntent with these.
        pendingIntentYes = PendingIntent.getBroadcast(context, 12345, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //新建notifaction
        builder = new NotificationCompat.Builder(context, "com.kjtech.app.N1")
                .setContentTitle(getString(R.string.launcher_name))
                .setTicker(getString(R.string.launcher_name))
                .setContentText(AppUtils.updateAppName(R.string.app_is_running, this))
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.iting_pro_logo))
                .setSmallIcon(R.mipmap.foreground_apk_new)
                .setContentIntent(pendingIntent1)
                .addAction(R.mipmap.foreground_apk_64, AppUtils.updateAppName(R.string.stop_app_capital, this), pendingIntentYes)
                .setOngoing(true)
                .setWhen(0);
        try {
            Notification notification = builder.build();
            //设置前台进程
            startForeground(FOREGROUND_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //停止闹钟
    private void stopVibratorAlarm() {
        // Resets both flags first so the next startFindPhone can vibrate and play again; the
        // player is released and nulled so initMedia creates a fresh one. When nothing is playing,
        // the call only resets the flags and cancels the vibrator if one was fetched.
        isPlayRingFlag = false;
        mIsShocking = false;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(false);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    private void checkDingDingUpdate() {
        // A stored user id below 1 or no pending update means nothing is started; this check runs
        // on every onStartCommand and on EventBusMsg type 22.
        if (SharedPreferenceService.getUserId() < 1) {
            return;
        }

        if (!PresenterAppContext.INSTANCE.getAppContext().getDingDingManager().isNeedUpdate()) {
            return;
        }

        updateDingDing();
    }

    private void updateDingDing() {
        PresenterAppContext.INSTANCE.getAppContext().getDingDingManager().startUpdate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    //服务销毁
    @Override
    public void onDestroy() {
        // The Bluetooth receiver was registered on the static application context, so it is
        // unregistered there; any exception, such as when it was never registered, is swallowed.
        // Pending handler messages and the delayed reconnect runnable are removed before mHandler
        // is nulled, so none of them run afterwards.
        LogUtil.i(TAG, "----停止服务...");
        DataSyncService.getInstance().destroy();
        weatherLocationGather.stopLocation();
        PresenterAppContext.INSTANCE.onExitPush();
        setEventBus(false);
        try {
            context.unregisterReceiver(mGattUpdateReceiver);
        } catch (Exception e) {

        }
        unregisterReceiver(mNotificationReceiver);
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        isServiceStarted = false;
        stopForeground(true);
        stopVibratorAlarm();
        super.onDestroy();
    }


    /**
     * @desc (程序被手动关闭或者系统回收时)
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogUtil.i(TAG, "onTaskRemoved执行了...");
    }

    //检测通知监听权是否打开
    private void checkNotificationListenerService() {
        //检测通知的打开或者关闭
        if (!AppUtils.checkNotificationPermission(this, NotificationPushService.class)) {//未获取到权限
            // Without listener permission the check is simply repeated in 60 seconds; removing
            // message 17 first keeps only one copy pending.
            LogUtil.i(TAG, "通知监听器没有打开");
            mHandler.removeMessages(17);
            mHandler.sendEmptyMessageDelayed(17, 60000);
        } else {
            //监听权限已打开但服务未运行时，重置监听服务
            if (!NotificationPushService.isRunning()) {
                // The component is toggled disabled then enabled, with DONT_KILL_APP so this
                // process is not killed by the change; the next check in 60 seconds sees whether
                // the listener now runs, and rescheduling stops once it does.
                LogUtil.i(TAG, "通知监听打开了，但是服务没有启动，现在重置监听服务");
                //先禁用再启用组件，重新刷新服务
                PackageManager pm = getPackageManager();
                pm.setComponentEnabledSetting(new ComponentName(this, NotificationPushService.class),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                pm.setComponentEnabledSetting(new ComponentName(this, NotificationPushService.class),
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                mHandler.removeMessages(17);
                mHandler.sendEmptyMessageDelayed(17, 60000);
            } else {
                LogUtil.i(TAG, "推送服务启动成功");
            }
        }
    }

    private void setEventBus(boolean isregister) {
        // Registers or unregisters this service with EventBus through CommonUtil; the @Subscribe
        // methods below receive events only while registered.
        CommonUtil.setEventBus(isregister, this);
    }

    //天气信息更新
    private WeatherLocationGather weatherLocationGather;
    /**
     * Main-looper handler created in onCreate and nulled in onDestroy; all delayed work in this
     * class posts through it.
     */
    private Handler mHandler;

    //服务的初始化
    private void init() {
        // Starts the Bluetooth service, registers the adapter, locale and time broadcasts, and
        // hands the two remote-control listeners to pvOtherCall; called once from onCreate.
        LogUtil.i(TAG, "准备开启服务...");
        //蓝牙的搜索初始化
        PBluetooth.INSTANCE.startService();
        //蓝牙的连接监听
        registerBluetoothState();
        //注册远程控制的接口
        pvOtherCall.registerRemoteFindPhone(iRemoteFindPhotoControl);
        //设备屏幕亮度调节的接口
        pvOtherCall.registerRemoteBrightnessChange(iRemoteBrightnessChangeControl);
    }

    //请求天气的位置或者是地址
    private void requestWeather() {
        // Sends nothing unless a bound device exists, supports weather, the network is up, an hour
        // has passed or the force flag is set, and the Bluetooth checks pass. Auto-tracked weather
        // then asks for a location, answered in onLocationUpdate or onTimeOutLocate; otherwise the
        // stored place id is queried directly. Both paths end in mServerCallBack.
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (device == null) {
            return;
        }
        //不支持天气的处理
        if (!device.isSupportWeather()) {
            return;
        }
        if (!NetWorkUtils.checkNetWork(this)) {
            return;
        }
        long lastSyncTime = SharedPreferenceService.getLastSyncWeatherTime();
        //至少1小时之间做更新时间
        boolean isTransferWeather = GlobalValue.isForceUpdateWeather || Math.abs(System.currentTimeMillis() - lastSyncTime) >= 3600000L;
        LogUtil.i(TAG, "是否强制更新天气： " + isTransferWeather);
        if (!isTransferWeather) {
            LogUtil.i(TAG, "没有到时间点，不更新天气");
            return;
        }
        //校验蓝牙的连接
        if (!BluetoothUtils.checkAllBluetoothState(this, false, false)) {
            LogUtil.i(TAG, "蓝牙未连接，不更新天气");
            return;
        }
        WeatherInfo weatherInfo = SharedPreferenceService.getWeatherInfo();
        // With no stored settings a default WeatherInfo is used, so its isAutoTrack value and
        // place id decide which path runs.
        if (weatherInfo == null) {
            weatherInfo = new WeatherInfo();
        }
        LogUtil.i(TAG, "是否是自定定位天气： " + weatherInfo.isAutoTrack());
        //这里需要刷新天气了
        if (weatherInfo.isAutoTrack()) {
            weatherLocationGather.startRequestLocation(this);
        } else {
            PServer.INSTANCE.getWeatherByPlaceId(PublicConstant.Companion.getWEATHER_LIST_KEY(),
                    weatherInfo.getPlaceId(), false, mServerCallBack);
        }
    }

    /**
     * @desc (注册广播)
     */
    private void registerBluetoothState() {
        // Registers on the static application context, which is where onDestroy unregisters it;
        // SYSTEM_HIGH_PRIORITY only affects ordered broadcasts.
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//蓝牙打开或者关闭广播
        filter.addAction(Intent.ACTION_LOCALE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);       // 日期改变
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);    // 设置了系统时区
        filter.addAction(Intent.ACTION_TIME_CHANGED);    // 设置了系统时间
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);//提高最高优先级
        context.registerReceiver(mGattUpdateReceiver, filter);
    }

    //蓝牙的状态广播
    private BroadcastReceiver mGattUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Adapter OFF clears queued commands, stops scanning and OTA, disconnects, ends the
            // Bluetooth service and clears the sync flag before telling the UI; ON tells the UI
            // and restarts the service. A locale change kills the process, and any clock, date or
            // time-zone change posts EventBusMsg type 3. Exceptions are caught and printed.
            try {
                final String action = intent.getAction();
                //蓝牙状态改变
                if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_OFF) {
                        LogUtil.i(TAG, "蓝牙断开了");
                        PBluetooth.INSTANCE.clearSendCommand();
                        pvBluetoothScanCall.stopScan();
                        pvOtaCall.onBluetoothClose();
                        pvBluetoothCall.disConnect();
                        pvBluetoothCall.endService();
                        GlobalValue.isSyncBluetoothData = false;
                        EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_BLUETOOTH_OFF"));
                    } else if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1) == BluetoothAdapter.STATE_ON) {
                        EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_BLUETOOTH_ON"));
                        LogUtil.i(TAG, "蓝牙开启了");
                        pvBluetoothCall.startService();
                        // A reconnect by scan is attempted only with location permission granted
                        // and location switched on; otherwise the Bluetooth service restarts
                        // without reconnecting.
                        if (DeviceUtil.checkGPSPermission(GlobalNewService.this) && DeviceUtil.checkGPSStatus(context)){
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Stops any running scan before connectByScan starts its own;
                                    // the bound device type decides the flag passed to it.
                                    pvBluetoothScanCall.stopScan();
                                    IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                                    if (device != null) {
                                        pvBluetoothCall.connectByScan(device.isNeedSend03ToDevice());
                                    }
                                }
                            }, 1000);
                        }
                    }
                } else if (Intent.ACTION_LOCALE_CHANGED.equals(action)) {//系统语言切换
                    LogUtil.i(TAG, "语言切换了");
                    AppUtils.killProcess();
                } else if (Intent.ACTION_TIMEZONE_CHANGED.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action) || Intent.ACTION_DATE_CHANGED.equals(action)) {
                    LogUtil.i(TAG, "时间改变了");
                    EventBus.getDefault().post(new EventBusMsg(3));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    //接受服务通知的订阅消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBackHandle(UIModuleCallBackInfo ui) {
        // Receives UI-module events on the main thread; a null event or an empty type is ignored.
        if (ui == null || TextUtils.isEmpty(ui.msgType)) {
            return;
        }
        switch (ui.msgType) {
            case "MSG_TYPE_CLOSE_FOREGROUND_SERVER":
                AppUtils.killProcess();
                break;

            case "MSG_TYPE_TOKEN_EXPIRED":
                LogUtil.i(TAG, "Token有问题，重新登录");
                // tokenErrorFilterStart returning true marks a repeated trigger, which is dropped
                // so the login screen opens once; otherwise Bluetooth is reset, auto-login is
                // disabled and data sync is stopped before LoginActivity opens with is_token_error
                // and the other activities are finished.
                if (ActivityUtils.tokenErrorFilterStart()) {//重复触发则拦截
                    return;
                }
                BluetoothUtils.resetBluetooth();
                SharedPreferenceService.setAutoLogin(false);//自动登录为false
                DataSyncService.getInstance().stop();
                Intent intent = new Intent(GlobalNewService.this, LoginActivity.class);
                intent.putExtra("is_token_error", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtils.startActivity(GlobalNewService.this, intent);
                ActivityUtils.finishOtherActivities(LoginActivity.class);
                break;

            case "MSG_TYPE_GOOGLE_EXPERIENCE":
                LogUtil.i(TAG, "谷歌商店评分");
                break;
            default:
                break;
        }
    }

    //接收系统的订阅消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMsg(String msg) {
        // On the connected string the scan is stopped, and if the bound device type asks for an
        // init check and a device is bound, message 19 is scheduled one second out; removing
        // earlier 19s first merges rapid repeated connects into one check.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (msg.equals("cn.selnorex.bluetooth.connected")) {
            pvBluetoothScanCall.stopScan();
            LogUtil.i(TAG, "蓝牙已经连接上，开始检查是否需要解绑");
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if (device == null) {
                return;
            }
            //如果支持才需要去检查初始化
            if (device.isNeedCheckInit() && AppUtils.hasBindDevice()) {
                mHandler.removeMessages(19);
                mHandler.sendEmptyMessageDelayed(19, 1000L);
            }

        }
    }

    //接收系统的订阅消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMsg(EventBusMsg eventBusMsg) {
        // Dispatches on message type: 0 syncs data and then weather, 4 weather only, 6 push
        // registration, 19 schedules the unsupported-device toast one second later, 20 the health
        // report check, 21 server binding and 22 the update check; 9 only logs and other types are
        // ignored.
        if (eventBusMsg == null) {
            return;
        }
        switch (eventBusMsg.getMsgType()) {
            case 0:
                LogUtil.i(TAG, "收到同步消息，开始同步数据");
                DataSyncService.getInstance().syncData();
                requestWeather();
                break;

            //天气的更新
            case 4:
                LogUtil.i(TAG, "收到同步天气信息，开始同步天气");
                requestWeather();
                break;

            case 6:
                LogUtil.i(TAG, "收到推送注册消息，开始注册推送");
                registerPush();
                break;

            case 9:
                LogUtil.i(TAG, "用户授予手动");
                break;

            case 19:
                mHandler.sendEmptyMessageDelayed(23, 1000L);
                break;
            case 20:
                LogUtil.e(TAG, "ConstData.EventBusMsgType.CHECK_HEALTH_REPORT");
                checkHealthReport();
                break;

            case 21:
                LogUtil.i(TAG, "网络绑定设备");
                netWorkBind();
                break;

            case 22:
                checkDingDingUpdate();
                break;
            default:
                break;
        }
    }

    private void registerPush() {
        // Needs a push register id, an account id and a network; when any is missing it logs and
        // returns. The result arrives in mServerCallBack as PUSH_REGISTER, which only logs.
        String registerId = SharedPreferenceService.getPushRegisterId();
        String accountId = SharedPreferenceService.getAccountId();
        if (TextUtils.isEmpty(registerId)) {
            LogUtil.i(TAG, "推送注册ID为空");
            return;
        }

        if (TextUtils.isEmpty(accountId)) {
            LogUtil.i(TAG, "账户为空");
            return;
        }

        if (!NetWorkUtils.checkNetWork(this)) {
            LogUtil.i(TAG, "网络异常");
            return;
        }
        PServer.INSTANCE.pushRegister(accountId, registerId, "LeMovt", mServerCallBack);
    }

    private void checkHealthReport() {
        if (!NetWorkUtils.checkNetWork(this)) {
            return;
        }
        // Queries the previous calendar month: Calendar.add with MONTH -1 rolls January back to
        // December of the prior year, so the year part changes too. The fixed locale keeps the
        // key's digits independent of the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        mHealthReportMonth = simpleDateFormat.format(calendar.getTimeInMillis());
        LogUtil.i(TAG, "checkHealthReport->mHealthReportMonth:" + mHealthReportMonth);

        HealthReportInfo healthReportInfo = SharedPreferenceService.getHealthReportInfo(String.valueOf(SharedPreferenceService.getUserId()));
        // The server is asked only when this user has no cached record, the cached month differs,
        // or the report was not created yet; a created report for the same month is not queried
        // again.
        if (healthReportInfo == null || !mHealthReportMonth.equals(healthReportInfo.getMonth()) || !healthReportInfo.isCreated()) {//不是同一个月的信息 或者 服务器没有生成月报
            PServer.INSTANCE.queryHealthReport(mHealthReportMonth, mServerCallBack);
        }
    }

    private void netWorkBind() {
        // Records whether the device is bound on the server: true on a success that carries a
        // response, false on failure or without network; the success without a response leaves the
        // flag as it was.
        if (NetWorkUtils.checkNetWork(GlobalNewService.getContext())) {
            PServer.INSTANCE.pair( new PVServerCallback() {
                @Override
                public void onSuccess(BaseResponse response, RequestType type) {
                    SharedPreferenceService.setDeviceIsServerBind(true);
                }

                @Override
                public void onSuccess(RequestType type) {
                }

                @Override
                public void onFail(RequestType type, int flag, String msg) {
                    SharedPreferenceService.setDeviceIsServerBind(false);
                }
            });
        } else {
            SharedPreferenceService.setDeviceIsServerBind(false);
        }
    }

    /**
     * Shared by the weather sends, checkInit and the end-find-phone control command; only
     * SEND_WEATHER and CHECK_INIT successes act and failures are ignored, so a failed weather send
     * leaves the force flag and sync time unchanged and the next request tries again.
     */
    private PVBluetoothCallback mBluetoothCallback = new PVBluetoothCallback() {
        @Override
        public void onSuccess(Object[] objs, int ackMode, int mainCmd, String deviceAddress, BluetoothCommandType type) {
            if (type == BluetoothCommandType.SEND_WEATHER) {
                GlobalValue.isForceUpdateWeather = false;
                SharedPreferenceService.setLastSyncWeatherTime(System.currentTimeMillis());
            } else if (type == BluetoothCommandType.CHECK_INIT) {
                // CHECK_INIT delivers its result as a Boolean in objs[0]; false means the watch is
                // not initialised, so the binding is removed on the server with no callback and
                // then locally.
                boolean result = (boolean) objs[0];
                if (!result) {//设备未初始化，需要手机解绑
                    LogUtil.i(TAG, "设备初始化未完成，跳转至未绑定");
                    pvServerCall.unPair(null);
                    AppUtils.unPairDevice(GlobalNewService.this);
                } else {
                    LogUtil.i(TAG, "设备初始化完成");
                }
            }
        }

        @Override
        public void onFail(String deviceAddress, BluetoothCommandType type) {

        }
    };

    //服务的网络返回回调
    private PVServerCallback mServerCallBack = new PVServerCallback() {

        @Override
        public void onSuccess(RequestType type) {
            // Forwards with a null response; among the handled types, only the PUSH_REGISTER
            // branch leaves the response unread.
            onSuccess(null, type);
        }

        @Override
        public void onSuccess(BaseResponse response, RequestType type) {
            // Weather settings are read for every success type, though only the weather branch
            // uses them; a missing record falls back to defaults.
            WeatherInfo weatherInfo = SharedPreferenceService.getWeatherInfo();
            if (weatherInfo == null) {//如果天气的设置没有信息，使用默认设置
                weatherInfo = new WeatherInfo();
            }
            if (type == RequestType.GET_WEATHER_BY_PLACE_ID
                    || type == RequestType.GET_WEATHER_BY_LOCATION) {
                LogUtil.i(TAG, "获取天气信息成功");
                IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                //是否支持扩展天气
                boolean isWeatherEx = false;
                if (device != null) {
                    isWeatherEx = device.isSupportPerfectWeather();
                }
                // Devices with extended weather get one combined record built from the raw
                // response; the others get a list built from weatherInfos. Both conversions pass 4
                // as given, and the temperature flag is tempType == 0.
                GetWeatherNet weatherNet = (GetWeatherNet) response;
                Weather weatherInfos = new Weather();
                weatherInfos.forecastList.clear();
                weatherInfos.setForecastList(weatherNet.forecast, isWeatherEx);
                weatherInfos.setCondition(weatherNet.condition, isWeatherEx);
                weatherInfos.location = weatherNet.location;
                weatherInfos.city = weatherInfo.getManualCity();
                // City choice: a place-id result uses the manual city, while a location result, or
                // an empty manual city, takes the city from the response's location.
                if (TextUtils.isEmpty(weatherInfos.city) || type == RequestType.GET_WEATHER_BY_LOCATION) {
                    weatherInfos.city = weatherNet.location.city;
                }
                //同步天气到设备
                if (BluetoothUtils.checkBluetoothConnectState(false)) {
                    // Only a response matching the current mode is sent, so a place-id reply
                    // arriving after a switch to auto-tracking, or the reverse, is dropped instead
                    // of reaching the watch.
                    if ((weatherInfo.isAutoTrack() && type == RequestType.GET_WEATHER_BY_LOCATION) //自动追踪且为获取经纬度
                            || (!weatherInfo.isAutoTrack() && type == RequestType.GET_WEATHER_BY_PLACE_ID)) {//不是自动追踪且为获取城市id
                        if (isWeatherEx) {
                            //获取单个的天气扩展信息
                            WeatherBT weatherBT = ModeConvertUtil.getWeatherNetToWeatherExBT(weatherNet, weatherInfos.city, 4);
                            if (weatherBT != null) {
                                PBluetooth.INSTANCE.sendWeatherEx(mBluetoothCallback, weatherBT);
                            }
                        } else {
                            //获取多天的天气信息
                            List<WeatherBT> weatherBTList = ModeConvertUtil.getWeatherNetToWeatherBTList(weatherInfos, weatherInfo.getTempType() == 0, 4);
                            if (weatherBTList != null && weatherBTList.size() > 0) {
                                PBluetooth.INSTANCE.sendWeather(mBluetoothCallback, weatherInfos.city, weatherInfo.getTempType() == 0, weatherBTList);
                            }
                        }
                    }
                }
            } else if (type == RequestType.PUSH_REGISTER) {
                LogUtil.i(TAG, "推送注册成功");
            } else if (type == RequestType.QUERY_HEALTH_REPORT) {
                LogUtil.i(TAG, "查询健康报告成功");
                HealthReportInfo healthReportInfo = new HealthReportInfo();
                // The record is saved under the current user id with read set to false, and
                // screens are told only when the server reports the report as created.
                healthReportInfo.setCreated(response.resMap.reportCreatedStatus);
                healthReportInfo.setMonth(mHealthReportMonth);
                healthReportInfo.setRead(false);
                SharedPreferenceService.saveHealthReportInfo(healthReportInfo, String.valueOf(SharedPreferenceService.getUserId()));
                if (healthReportInfo.isCreated()) {
                    EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_HEALTH_REPORT"));
                }
            }
        }

        @Override
        public void onFail(RequestType type, int flag, String msg) {
            if (type == RequestType.PUSH_REGISTER) {
                LogUtil.i(TAG, "推送注册失败");
            } else if (type == RequestType.QUERY_HEALTH_REPORT) {
                LogUtil.i(TAG, "查询健康周报失败");
            }
        }
    };

    /**
     * Returns the application context set in onCreate, or null before any instance has been
     * created.
     */
    public static Context getContext() {
        return context;
    }

    //播放查找手机的铃声，播放失败时换一种类型重试
    private void playAlarm() {
        // Starts looping playback only when nothing is playing and a type is set. If anything
        // throws under type 4, the type becomes 1 and the method calls itself once more; a failure
        // under type 1 is printed, so the retry never recurses further.
        try {
            if (!isPlayRingFlag && alarmType != -1) {
                LogUtil.i(TAG, "准备播放铃声");
                initMedia();
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                isPlayRingFlag = true;
            }
        } catch (Exception e) {
            LogUtil.i(TAG, "播放音乐异常...");
            if (alarmType == 4) {
                alarmType = 1;
                playAlarm();
            } else {
                e.printStackTrace();
            }
        }
    }

    private void initMedia() {
        // The player is created once and reused until stopVibratorAlarm releases it; the resource
        // is the same whatever alarmType holds, and the stream type is set on every call.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.beep);
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    //实现天气定位
    @Override
    public void onLocationUpdate(LocationMode locationMode) {
        // Called by WeatherLocationGather with a fresh fix; the response lands in mServerCallBack
        // as GET_WEATHER_BY_LOCATION.
        PServer.INSTANCE.getWeatherByLocation(locationMode.getLatitude(), locationMode.getLongitude(), CommonUtil.returnLanguage(), mServerCallBack);
    }

    @Override
    public void onTimeOutLocate() {
        // On timeout the last known location is used if one exists; with none, nothing is
        // requested, so a forced update stays pending for the next attempt.
        if (weatherLocationGather.getLastLocation() != null) {
            LocationMode lastLocation = weatherLocationGather.getLastLocation();
            //定位超时，使用上次的定位获取天气
            PServer.INSTANCE.getWeatherByLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), CommonUtil.returnLanguage(), mServerCallBack);
        }
    }
}
