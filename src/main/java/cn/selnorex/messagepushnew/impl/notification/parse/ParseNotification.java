/*
 * Contract for turning a raw status bar notification into the parsed NotificationMode model.
 */
package cn.selnorex.messagepushnew.impl.notification.parse;

import android.service.notification.StatusBarNotification;

import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;

public interface ParseNotification {

    NotificationMode parseNotification(StatusBarNotification sbn);
}
