/*
 * Notification listener service that wires the message-push managers together and drives them from
 * the system listener lifecycle and bluetooth connection events. onCreate builds one repository,
 * push manager and contact manager and shares them with the notification, music, call, SMS and
 * calendar managers. Posted and removed notifications are forwarded to the notification manager.
 * Subclasses supply the context and receive connect and disconnect callbacks. A connected flag
 * keeps setup and release paired across listener connects, disconnects and destroy.
 */
package cn.selnorex.messagepush;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import cn.selnorex.architecture.model.IBluetoothDevice;
import cn.selnorex.commonmodel.event.BaseEvent;
import cn.selnorex.messagepush.manager.AppCalendarManager;
import cn.selnorex.messagepush.manager.AppCallManager;
import cn.selnorex.messagepush.manager.AppMusicManager;
import cn.selnorex.messagepush.manager.AppNotificationManager;
import cn.selnorex.messagepush.manager.AppSmsManager;
import cn.selnorex.messagepush.manager.ContactManager;
import cn.selnorex.messagepush.repository.MessagePushRepository;
import cn.selnorex.messagepushnew.MessagePushManager;
import cn.selnorex.messagepushnew.log.LogConfig;
import cn.selnorex.messagepushnew.log.MessagePushLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Listens for bluetooth device connection from onCreate until onDestroy.
 */
public abstract class MessagePushService extends NotificationListenerService implements IBluetoothDevice.OnDeviceConnectedListener {

    private MessagePushManager mMessagePushManager;
    private AppNotificationManager mNotificationManager;
    private AppMusicManager mAppMusicManager;
    private ContactManager mContactManager;
    private AppCallManager mAppCallManager;
    private AppSmsManager mSmsManager;
    private AppCalendarManager mAppCalendarManager;
    private MessagePushRepository mPresenter;
    /**
     * True from a handled onListenerConnected until the next release, so repeated connect
     * callbacks do not set up twice and disconnect and destroy do not release twice.
     */
    private boolean mIsConnected = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("message_push PushService onCreate");
        // getPresenterContext is called from here, so a subclass must be able to return its
        // context as soon as super.onCreate runs.
        getPresenterContext().getBlueToothDevice().addConnectListener(this);
        // The repository and push manager must exist before the init methods below, which hand
        // them to the call, SMS and calendar managers.
        mPresenter = new MessagePushRepository(getPresenterContext());
        mMessagePushManager = new MessagePushManager();
        mContactManager = new ContactManager();
        // The notification manager is created before the music manager because initMusicManager
        // attaches the music update listener to it.
        initNotificationManager();
        initMusicManager();
        initCallManager();
        initSmsManager();
        initCalendarManager();
        initLogger();
        // Registering last means onEvent cannot arrive before the notification manager exists.
        EventBus.getDefault().register(this);
    }

    private void initLogger() {
        mMessagePushManager.setLogConfig(new LogConfig.Builder()
                .setDebug(false)
                .setMessagePushLogger(new MessagePushLogger() {
                    @Override
                    public void e(String tag) {
                        Log.e("message_push",tag);
                        Timber.e(tag);
                    }

                    @Override
                    public void d(String tag) {
                        Log.d("message_push",tag);
                        Timber.d(tag);
                    }
                }).build()
        );
    }

    private void initNotificationManager() {
        // Passes getActiveNotifications as a callback so the manager can read the system's current
        // notifications when it needs them.
        mNotificationManager = new AppNotificationManager(getPresenterContext(), this::getActiveNotifications);
    }

    protected abstract MPContext getPresenterContext();

    private void initMusicManager() {
        mAppMusicManager = new AppMusicManager(getPresenterContext(), this);
        mNotificationManager.setOnMusicNotificationUpdateListener(mAppMusicManager.getMusicUpdateListener());
        getPresenterContext().getBlueToothDevice().registerMusicControlListener(mAppMusicManager);
    }

    private void initCallManager() {
        mAppCallManager = new AppCallManager(getPresenterContext());
        // Call, SMS and calendar managers are set up at creation, whereas the notification and
        // music managers wait for onListenerConnected.
        mAppCallManager.setUp(mMessagePushManager, mPresenter);
        mAppCallManager.setContactManager(mContactManager);
        getPresenterContext().getBlueToothDevice().registerPhoneListener(mAppCallManager);
    }

    private void initSmsManager() {
        mSmsManager = new AppSmsManager(getPresenterContext());
        mSmsManager.setup(mMessagePushManager, mPresenter);
        mSmsManager.setContactManager(mContactManager);
    }
    private void initCalendarManager() {
        mAppCalendarManager = new AppCalendarManager(getPresenterContext());
        mAppCalendarManager.setUp(mMessagePushManager, mPresenter);
    }

    protected void addPhoneEventListener(AppCallManager.OnAppCallEventListener onAppCallEventListener) {
        mAppCallManager.addOnAppCallEventListener(onAppCallEventListener);
    }

    @Override
    public final void onListenerConnected() {
        super.onListenerConnected();
        // The subclass hook runs before the notification and music managers are set up with the
        // shared push manager and repository.
        if (!mIsConnected) {
            Timber.d("message_push onListenerConnected");
            mIsConnected = true;
            onPushServiceConnected();
            mNotificationManager.setup(mMessagePushManager, mPresenter);
            mAppMusicManager.setUp(mMessagePushManager, mPresenter);
        }
    }

    @Override
    public final void onListenerDisconnected() {
        super.onListenerDisconnected();
        // Only releases if a connect was handled, so a disconnect without a prior connect does
        // nothing.
        if (mIsConnected) {
            Timber.d("message_push onListenerDisconnected");
            release();
        }
    }


    @Override
    public void onDestroy() {
        Timber.d("message_push onDestroy");
        super.onDestroy();
        // Releases only if a listener disconnect has not already done so, then detaches from the
        // bluetooth device and EventBus in every case.
        if (mIsConnected) {
            release();
        }
        getPresenterContext().getBlueToothDevice().removeConnectListener(this);
        EventBus.getDefault().unregister(this);
    }

    private void release() {
        // The subclass hook runs before the flag is cleared and the push, music, call and SMS
        // managers are released.
        onPushServiceDisConnected();
        mIsConnected = false;
        mMessagePushManager.release();
        mAppMusicManager.release();
        mAppCallManager.release();
        mSmsManager.release();
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        mNotificationManager.onNotificationPosted(this, sbn);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
        mNotificationManager.onNotificationRemoved(this, sbn);
    }

    @Override
    public void onDeviceConnect(boolean b) {
        // Only a connect (true) restarts pushing, rechecks music state and pushes calendar data if
        // needed; a disconnect (false) is ignored here.
        if (b) {
            mMessagePushManager.restartPush();
            mAppMusicManager.checkMusicStatus();

            mAppCalendarManager.pushCalendarIfNeed();

        }
    }

    protected abstract void onPushServiceConnected();

    protected abstract void onPushServiceDisConnected();

    protected ContactManager getContactManager() {
        return mContactManager;
    }
    /**
     * Delivered on the main thread, passing the event's SocialMediaCache payload to the
     * notification manager to update its package type data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent<SocialMediaCache> event) {
        mNotificationManager.onUpdatePackageTypeData(event.getData());
    }

}
