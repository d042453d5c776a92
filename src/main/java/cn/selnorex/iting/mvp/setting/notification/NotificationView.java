/*
 * Declares the callback presenters use to redraw the notification list.
 */
package cn.selnorex.iting.mvp.setting.notification;

import cn.selnorex.architecture.view.BaseUI;

public interface NotificationView extends BaseUI {
    void showNotificationList(boolean dfuRefresh);
}
