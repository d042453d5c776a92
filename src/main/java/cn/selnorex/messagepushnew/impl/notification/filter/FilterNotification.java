/*
 * Contract that checks a parsed notification and returns whether it passes, with a message.
 */
package cn.selnorex.messagepushnew.impl.notification.filter;

import android.content.Context;

import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;

public interface FilterNotification {

    FilterResult filterNotification(Context context, NotificationMode mode);
}
