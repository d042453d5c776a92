/*
 * One parsing stage: it reads a status bar notification and writes fields into a shared model.
 */
package cn.selnorex.messagepushnew.impl.notification.parse;

import android.service.notification.StatusBarNotification;

import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;

public interface Parser {

    void parse(StatusBarNotification sbNotification, NotificationMode notificationMode);
}
