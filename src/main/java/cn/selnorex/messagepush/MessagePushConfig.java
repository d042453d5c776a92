/*
 * Mutable feature switches for message pushing, paired with the device's push type. Social detail,
 * calendar and music are on by default and group notifications are off. Each setter can change one
 * switch after construction.
 */
package cn.selnorex.messagepush;

public class MessagePushConfig {
    private boolean supportSocialDetail;
    private boolean supportCalendar;
    private boolean supportMusic;
    private MessagePushType pushType;
    private boolean supportGroupNotification;

    /**
     * The push type is stored as given, with no null check; the four feature flags always start
     * from the same defaults, whatever the type.
     */
    public MessagePushConfig(MessagePushType pushType) {
        this.pushType = pushType;
        this.supportSocialDetail = true;
        this.supportCalendar = true;
        this.supportMusic = true;
        // Group notifications are the only feature left off by default, so callers must enable
        // them explicitly.
        this.supportGroupNotification =false;
    }
    public MessagePushType getPushType() {
        return pushType;
    }

    public void setSupportGroupNotification(boolean supportGroupNotification) {
        this.supportGroupNotification = supportGroupNotification;
    }

    public boolean isSupportGroupNotification() {
        return supportGroupNotification;
    }

    public void setPushType(MessagePushType pushType) {
        this.pushType = pushType;
    }

    public boolean isSupportSocialDetail() {
        return supportSocialDetail;
    }

    public void setSupportSocialDetail(boolean supportSocialDetail) {
        this.supportSocialDetail = supportSocialDetail;
    }

    public boolean isSupportCalendar() {
        return supportCalendar;
    }

    public void setSupportCalendar(boolean supportCalendar) {
        this.supportCalendar = supportCalendar;
    }

    public void setSupportMusic(boolean supportMusic) {
        this.supportMusic = supportMusic;
    }

    public boolean isSupportMusic() {
        return supportMusic;
    }

}
