/*
 * Copies the big-text extra of a notification into the model's detail. Detail is left unchanged
 * when the extras or the big text are missing.
 */
package cn.selnorex.messagepushnew.impl.notification.parse.impl;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;
import cn.selnorex.messagepushnew.impl.notification.parse.Parser;

public class BigTextStyleParser implements Parser {
    @Override
    public void parse(StatusBarNotification sbNotification, NotificationMode notificationMode) {
        Bundle extras = NotificationCompat.getExtras(sbNotification.getNotification());
        if (extras == null) {
            return;
        }
        // The value is read as an Object and converted with toString, so a styled CharSequence
        // loses its spans.
        Object object = extras.get(Notification.EXTRA_BIG_TEXT);
        if (object != null) {
            notificationMode.setDetail(object.toString());
        }
    }
}
