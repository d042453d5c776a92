/*
 * Shared constants for the push pipeline: per-kind retry limits, the default scheduling delay, and
 * the kind tags that controllers use for logging and as handler message keys.
 */
package cn.selnorex.messagepushnew;

public class MessagePushField {

    public static final int MOST_NOTIFICATION_PUSHED_COUNT = 5; //通知失败重试次数

    public static final int MOST_MUSIC_PUSHED_COUNT = 5;        //音乐失败重试次数

    public static final int MOST_PHONE_PUSHED_COUNT = 5;        //电话失败重试次数

    public static final int MOST_SMS_PUSHED_COUNT = 5;          //短信失败重试次数

    public static final int MOST_CALENDAR_PUSHED_COUNT = 5;     //日历失败重试次数

    public static final int MOST_CALL_LOG_IN_TIME = 3500;

    /**
     * MessagePushController.schedulePushTask posts every push attempt with this delay.
     */
    public static final long DEFAULT_DELAY_MILLS = 300;      //默认延迟时间，毫秒

    /**
     * These strings serve as controller log tags, and their hashCode becomes the handler message
     * type that routes execute callbacks.
     */
    public static final String MESSAGE_PUSH_TYPE_NOTIFICATION = "notification_push"; //通知推送队列类型

    public static final String MESSAGE_PUSH_TYPE_MUSIC = "music_push"; //音乐推送队列类型

    public static final String MESSAGE_PUSH_TYPE_PHONE_CALL = "phone_push"; //电话推送队列类型

    public static final String MESSAGE_PUSH_TYPE_SMS = "sms_push"; //短信推送队列类型

    public static final String MESSAGE_PUSH_TYPE_CALENDAR = "calendar_push"; //日历推送队列类型

}
