/*
 * Turns status bar notification events into push tasks and watches for music player notifications.
 * Each posted or removed notification is parsed by NotificationParser, marked as add/update or
 * removal, and checked by NotificationFilterManager. If accepted, it is wrapped as a
 * NotificationPushTask and passed to the inherited notifyMessagePushTaskAdd. The manager is also
 * the parser and filter for its NotificationCounter, so counts of active notifications follow the
 * same rules as live events.
 */
package cn.selnorex.messagepushnew.impl.notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import cn.selnorex.messagepushnew.R;
import cn.selnorex.messagepushnew.core.MessagePushTaskCreator;
import cn.selnorex.messagepushnew.impl.notification.filter.FilterNotification;
import cn.selnorex.messagepushnew.impl.notification.filter.FilterResult;
import cn.selnorex.messagepushnew.impl.notification.filter.NotificationFilterManager;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;
import cn.selnorex.messagepushnew.impl.notification.parse.NotificationParser;
import cn.selnorex.messagepushnew.impl.notification.parse.ParseNotification;
import cn.selnorex.messagepushnew.listener.OnMusicNotificationUpdateListener;

public class NotificationManager extends MessagePushTaskCreator<NotificationPushTask>
        implements ParseNotification, FilterNotification
{
    private NotificationParser mNotificationParser;
    private NotificationFilterManager mFilterManager;
    private NotificationCounter mCounter;
    private OnMusicNotificationUpdateListener mMusicNotificationUpdateListener;

    public NotificationManager(OnNotificationConfigListener listener,
                               NotificationCounter.OnNotificationTypeListener typeListener)
    {
        mNotificationParser = new NotificationParser();
        mFilterManager = new NotificationFilterManager();

        // Passing this for both parser and filter routes counting through the parseNotification
        // and filterNotification overrides below.
        mCounter = new NotificationCounter(listener, this, this, typeListener);
    }

    public void setOnMusicNotificationUpdateListener(OnMusicNotificationUpdateListener listener)
    {
        this.mMusicNotificationUpdateListener = listener;
    }

    @Override
    public NotificationMode parseNotification(StatusBarNotification statusBarNotification)
    {
        return mNotificationParser.parseNotification(statusBarNotification);
    }

    @Override
    public FilterResult filterNotification(Context context, NotificationMode notificationMode)
    {
        return mFilterManager.filter(context, notificationMode);
    }

    public final void onNotificationPosted(Context context, StatusBarNotification statusBarNotification)
    {
        NotificationMode notificationMode = this.parseNotification(statusBarNotification);
        // The flag is set before filtering, so the mode already carries the event kind when the
        // filter checks it.
        notificationMode.setAddOrUpdate(true);
        FilterResult result = this.filterNotification(context, notificationMode);
        if (result.isOK()) {
            NotificationPushTask task = NotificationPushTask.createAddTask(notificationMode);
            notifyMessagePushTaskAdd(task);
        } else {
            this.onNotificationFilter(notificationMode, result.getFilterMessage());
        }
        // The music check runs whether or not the filter accepted the notification.
        checkMusicNotification(context, notificationMode);
    }

    public final void onNotificationRemoved(Context context, StatusBarNotification statusBarNotification)
    {
        NotificationMode notificationMode = this.parseNotification(statusBarNotification);
        notificationMode.setAddOrUpdate(false);
        FilterResult result = this.filterNotification(context, notificationMode);
        // Removals rejected by the filter produce no task and, unlike posts, no filter callback.
        if (result.isOK()) {
            NotificationPushTask task = NotificationPushTask.createRemovedTask(notificationMode);
            notifyMessagePushTaskAdd(task);
        }
        checkMusicNotification(context, notificationMode);
    }

    private void checkMusicNotification(Context context, NotificationMode notificationMode)
    {
        // A package counts as music if it is in the s_music_package_list resource or its name
        // contains "music" or "Music". For example, a name ending in ".Music" matches by name,
        // while a name with only "MUSIC" must be in the list.
        String[] supportMusicPackageName = context.getResources().getStringArray(R.array.s_music_package_list);
        String notificationPackageName = notificationMode.getPackageName();
        boolean isMusicNotification = false;
        for (String packageName : supportMusicPackageName) {
            if (packageName.equals(notificationPackageName)) {
                isMusicNotification = true;
            }
        }
        if (notificationPackageName.contains("music") || notificationPackageName.contains("Music")) {
            isMusicNotification = true;
        }
        // Nothing is scheduled without a listener. Each matching event posts its own callback on
        // the main looper 500 ms later, so a burst of music events yields one callback per event.
        if (isMusicNotification && null != mMusicNotificationUpdateListener) {
            //延迟 500ms 通知音乐状态更新
            Handler mainHandler = new Handler(Looper.getMainLooper());
            long delayMillis = 500;
            mainHandler.postDelayed(() -> mMusicNotificationUpdateListener.onMusicNotificationUpdate(), delayMillis);
        }
    }

    private void onNotificationFilter(NotificationMode notificationMode, String filterMessage)
    {
    }

    public NotificationFilterManager getFilterManager()
    {
        return mFilterManager;
    }

    public int getActiveNotificationCount(Context context, StatusBarNotification[] activeNotifications, NotificationMode filterNotificationMode)
    {
        return mCounter.getActiveNotificationCount(context, activeNotifications, filterNotificationMode);
    }

    /**
     * NotificationTaskMerger keeps a group's child add tasks when this returns true and its
     * summary add tasks when it returns false.
     */
    public interface OnNotificationConfigListener
    {
        boolean isSupportGroupNotification();
    }

}
