/*
 * Wraps a parsed NotificationMode as either an add task or a removal task; the static factories
 * are the only way to create one. toString renders a one-line debug description with the package,
 * title, content, detail and formatted post time.
 */
package cn.selnorex.messagepushnew.impl.notification;

import cn.selnorex.messagepushnew.core.MessagePushTask;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;
import cn.selnorex.messagepushnew.utils.TimeUtil;

public class NotificationPushTask extends MessagePushTask
{
    /**
     * Copied from the mode at construction and not changed by setNotificationMode, so the merger's
     * id matching keeps the original id even after the mode is replaced.
     */
    private String id;
    private NotificationMode mNotificationMode;
    private int type;
    /**
     * The two type codes are distinct, so a task is exactly one of add or removal.
     */
    private static int TYPE_ADD = 1;
    private static int TYPE_REMOVED = 2;

    public static NotificationPushTask createAddTask(NotificationMode notificationMode)
    {
        return new NotificationPushTask(TYPE_ADD, notificationMode);
    }

    public static NotificationPushTask createRemovedTask(NotificationMode notificationMode)
    {
        return new NotificationPushTask(TYPE_REMOVED, notificationMode);
    }

    private NotificationPushTask(int type, NotificationMode notificationMode)
    {
        this.id = notificationMode.getId();
        this.type = type;
        this.mNotificationMode = notificationMode;
    }

    public String getId()
    {
        return this.id;
    }

    public boolean isAddType()
    {
        return this.type == TYPE_ADD;
    }

    public boolean isRemoveType()
    {
        return this.type == TYPE_REMOVED;
    }

    public void setNotificationMode(NotificationMode mode)
    {
        this.mNotificationMode = mode;
    }

    public NotificationMode getNotificationMode()
    {
        return this.mNotificationMode;
    }

    @Override
    public String toString()
    {
        String info = "类型：通知 " + (isAddType() ? "添加" : "删除");
        // The id printed here comes from the current mode, which can differ from getId after
        // setNotificationMode.
        info += " id = " + mNotificationMode.getId();
        info += "   包名 = " + mNotificationMode.getPackageName();
        info += "   标题 = " + mNotificationMode.getTitle();
        info += "   内容 = " + mNotificationMode.getContent();
        info += " 详情 = " + mNotificationMode.getDetail();
        info += "  时间 = " + getDateText();
        return info;
    }

    private String getDateText()
    {
        return TimeUtil.formatYYMMDDHHMMSS(mNotificationMode.getPostTime());
    }

}
