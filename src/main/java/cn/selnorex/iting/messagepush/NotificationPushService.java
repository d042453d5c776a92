/*
 * Push service that, on creation, hands the app's contact-query listener from the presenter
 * context to the push contact manager. It also tracks connection state in a static flag. The
 * connected and disconnected callbacks set that flag, so isRunning reflects the last callback
 * received and is false before any connection.
 */
package cn.selnorex.iting.messagepush;

import cn.selnorex.messagepush.MessagePushService;
import cn.selnorex.messagepush.manager.ContactManager;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.PresenterAppContext;

public class NotificationPushService extends MessagePushService {

    private static boolean isRunning;
    public static boolean isRunning(){
        return isRunning;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ContactManager.OnContactQueryListener contactQueryListener = getPresenterContext().getDingDingManager().getContactQueryListener();
        getContactManager().setOnContactQueryListener(contactQueryListener);

    }

    @Override
    protected AppContext getPresenterContext() {
        return PresenterAppContext.INSTANCE.getAppContext();
    }

    @Override
    protected void onPushServiceConnected() {
        isRunning = true;
    }

    @Override
    protected void onPushServiceDisConnected() {
        isRunning = false;
    }
}
