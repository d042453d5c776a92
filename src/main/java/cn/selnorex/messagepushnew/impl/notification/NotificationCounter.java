/*
 * Counts how many active notifications would survive parsing, filtering and group merging and
 * share the type of a given mode. getActiveNotificationCount parses each StatusBarNotification and
 * keeps the ones the filter accepts as add tasks. It then lets NotificationTaskMerger collapse
 * duplicate ids and group entries in place. Finally it compares each surviving task's type with
 * the reference mode's type through OnNotificationTypeListener.
 */
package cn.selnorex.messagepushnew.impl.notification;

import android.content.Context;
import android.service.notification.StatusBarNotification;

import cn.selnorex.messagepushnew.impl.notification.filter.FilterNotification;
import cn.selnorex.messagepushnew.impl.notification.filter.FilterResult;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;
import cn.selnorex.messagepushnew.impl.notification.parse.ParseNotification;

import java.util.LinkedList;

/**
 * 统计当前激活的通知中，经过转化、过滤、合并后与指定通知类型相同的数量
 */
public class NotificationCounter
{
    private NotificationTaskMerger mTaskMerger;
    private ParseNotification mNotificationParser;
    private FilterNotification mNotificationFilter;
    private OnNotificationTypeListener mTypeListener;

    public NotificationCounter(NotificationManager.OnNotificationConfigListener listener,
                               ParseNotification notificationParser,
                               FilterNotification notificationFilter,
                               OnNotificationTypeListener typeListener)
    {
        // The merger gets no sort listener, so its sorting step keeps the merged order. Only the
        // group-support answer from the listener changes which tasks get counted.
        this.mTaskMerger = new NotificationTaskMerger(listener);
        this.mNotificationParser = notificationParser;
        this.mNotificationFilter = notificationFilter;
        this.mTypeListener = typeListener;
    }

    public int getActiveNotificationCount(Context context,
                                          StatusBarNotification[] activeNotifications,
                                          NotificationMode filterNotificationMode)
    {
        // A LinkedList is used because the merger takes a Queue, drains it and refills it. After
        // the merge call, this same list holds the merged tasks. An empty array gives an empty
        // queue and a count of zero.
        LinkedList<NotificationPushTask> tasks = new LinkedList<>();
        for (StatusBarNotification activeNotification : activeNotifications) {
            NotificationMode notificationMode = mNotificationParser.parseNotification(activeNotification);
            FilterResult result = mNotificationFilter.filterNotification(context, notificationMode);
            if (result.isOK()) {
                tasks.add(NotificationPushTask.createAddTask(notificationMode));
            }
        }

        mTaskMerger.mergeMessageTask(tasks);

        int count = 0;
        for (NotificationPushTask task : tasks) {
            NotificationMode currentNotificationMode = task.getNotificationMode();
            // Types are compared as ints returned by the listener, and the reference mode's type
            // is looked up again for every task.
            if (mTypeListener.getNotificationType(currentNotificationMode) == mTypeListener.getNotificationType(filterNotificationMode)) {
                count++;
            }
        }

        return count;
    }


    public interface OnNotificationTypeListener
    {
        int getNotificationType(NotificationMode mode);
    }
}
