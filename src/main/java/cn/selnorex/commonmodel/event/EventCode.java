/*
 * Groups integer event codes; the nested interface holds codes for notification-bar events.
 */
package cn.selnorex.commonmodel.event;

public interface EventCode {

    /**
     * 通知栏消息事件code
     */
    interface NotificationCode{
        /**
         * 进入设置第三方应用页面
         */
        int SOCIAL_MEDIA_SETTING = 99;
    }
}
