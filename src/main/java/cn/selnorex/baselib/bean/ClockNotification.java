/*
 * Describes one notification source that can be assigned to a clock: an app identified by package
 * name, a contact with a name and phone number, or the fixed all-calls and all-messages entries.
 * Each constructor sets notificationType to match its kind, and the app constructor keeps the
 * TYPE_APPS default. isIconType and isTextType split the kinds for display. Equality depends on
 * the type: apps match by package name, contacts by user name, and the two fixed entries by their
 * label text.
 */
package cn.selnorex.baselib.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 时钟指定的时钟通知信息实体类
 */
public class ClockNotification implements Serializable
{
    /**
     * 时钟通知类型：应用
     */
    public static final int TYPE_APPS = 0;
    /**
     * 时钟通知类型：联系人
     */
    public static final int TYPE_CONTACTS = 1;
    /**
     * 时钟通知类型：所有呼叫
     */
    public static final int TYPE_ALL_CALLS = 2;
    /**
     * 时钟通知类型：所有短信
     */
    public static final int TYPE_ALL_MESSAGES = 3;

    /**
     * 图标资源
     */
    private int iconRes;
    /**
     * app类型
     */
    private byte appType;

    /**
     * app名称
     */
    private String appName;

    /**
     * app包名
     */
    private String packageName;
    /**
     * 电话号码
     */
    private String phoneNumber;
    /**
     * 联系人名称首字母
     */
    private String firstCharName;
    /**
     * 联系人名称
     */
    private String userName;
    /**
     * 是否已经分配
     */
    private int assigned;
    /**
     * 是否选择
     */
    private boolean isCheck;

    /**
     * 时钟通知类型 ：
     * TYPE_APPS：时钟通知类型：应用
     * TYPE_CONTACTS：时钟通知类型：联系人
     * TYPE_ALL_CALLS：时钟通知类型：所有呼叫
     * TYPE_ALL_MESSAGES：时钟通知类型：所有短信
     */
    private int notificationType = TYPE_APPS;

    /**
     * Defaults to "#" until setLetter is called; no constructor sets it.
     */
    private String letter = "#";

    /**
     * 默认方式是，应用类型，特殊类型需要具体参数
     */
    public ClockNotification(byte appType, String appName, String packageName, int iconRes)
    {
        // notificationType is not touched here, so it keeps its TYPE_APPS default.
        this.appType = appType;
        this.appName = appName;
        this.packageName = packageName;
        this.iconRes = iconRes;
    }

    public ClockNotification(int messageType, String messageTypeText)
    {
        // Only TYPE_ALL_CALLS (2) or TYPE_ALL_MESSAGES (3) are accepted; any other value,
        // including TYPE_APPS or TYPE_CONTACTS, throws a RuntimeException. The label text is
        // stored in userName, which equals() compares for these two types.
        if (messageType == TYPE_ALL_CALLS || messageType == TYPE_ALL_MESSAGES)
        {
            this.notificationType = messageType;
            this.userName = messageTypeText;
        } else
        {
            throw new RuntimeException("创建的时钟通知类型有误！");
        }
    }


    public ClockNotification(String phoneNumber, String name, int defaultHead)
    {
        // equals() matches contacts by name, not by phone number, so two contacts named the same
        // with different numbers compare equal.
        this.notificationType = TYPE_CONTACTS;
        this.phoneNumber = phoneNumber;
        this.userName = name;
        this.iconRes = defaultHead;
    }

    public int getNotificationType()
    {
        return notificationType;
    }

    public void setNotificationType(int notificationType)
    {
        this.notificationType = notificationType;
    }

    public byte getAppType()
    {
        return appType;
    }

    public void setAppType(byte appType)
    {
        this.appType = appType;
    }

    public String getAppName()
    {
        return appName;
    }

    public void setAppName(String appName)
    {
        this.appName = appName;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public void setPackageName(String packageName)
    {
        this.packageName = packageName;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public String getUserName()
    {
        return userName;
    }

    public String getFirstCharName()
    {
        return firstCharName;
    }

    public void setFirstCharName(String firstCharName)
    {
        this.firstCharName = firstCharName;
    }

    public void setUserName(String userName)
    {
        this.userName = userName;
    }

    public int getIconRes()
    {
        return iconRes;
    }

    public void setIconRes(int iconRes)
    {
        this.iconRes = iconRes;
    }

    public int getAssigned()
    {
        return assigned;
    }

    public void setAssigned(int assigned)
    {
        this.assigned = assigned;
    }

    public boolean isCheck()
    {
        return isCheck;
    }

    public void setCheck(boolean check)
    {
        isCheck = check;
    }

    public boolean isIconType()
    {
        // For types 0 to 3 exactly one of isIconType and isTextType is true; for any other value
        // set through setNotificationType, neither is.
        return notificationType == TYPE_APPS ||
                notificationType == TYPE_ALL_CALLS ||
                notificationType == TYPE_ALL_MESSAGES;
    }

    public boolean isTextType()
    {
        return notificationType == TYPE_CONTACTS;
    }

    public String getLetter()
    {
        return letter;
    }

    public void setLetter(String letter)
    {
        this.letter = letter;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof ClockNotification)
        {
            ClockNotification another = (ClockNotification) obj;
            // Objects of different notification types never compare equal, even when their names
            // match.
            if (another.notificationType != notificationType)
            {
                return false;
            } else
            {
                switch (this.notificationType)
                {
                    case TYPE_APPS:
                        // Apps need a non-empty package name on both sides, so two apps that both
                        // lack a package name are not equal.
                        return !TextUtils.isEmpty(another.packageName) &&
                                !TextUtils.isEmpty(packageName) &&
                                another.packageName.equals(packageName);
                    case TYPE_CONTACTS:
                        return !TextUtils.isEmpty(another.userName) &&
                                !TextUtils.isEmpty(userName) &&
                                another.userName.equals(userName);
                    case TYPE_ALL_CALLS:
                    case TYPE_ALL_MESSAGES:
                        // The fixed entries compare only their label text, with no emptiness
                        // check.
                        return another.userName.equals(userName);
                    default:
                        // Unknown type values, which are reachable through setNotificationType,
                        // never compare equal.
                        return false;
                }
            }
        } else
        {
            return false;
        }
    }
}
