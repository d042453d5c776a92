/*
 * Joins the inbox lines of a notification into the model's detail, one line per entry.
 */
package cn.selnorex.messagepushnew.impl.notification.parse.impl;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;
import cn.selnorex.messagepushnew.impl.notification.parse.Parser;

public class InboxStyleParser implements Parser {

    @Override
    public void parse(StatusBarNotification sbNotification, NotificationMode notificationMode) {

        StringBuilder sb = new StringBuilder();
        Bundle extras = sbNotification.getNotification().extras;
        if (extras != null) {
            CharSequence[] msgs = extras
                    .getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
            if (msgs != null && msgs.length > 0) {
                for (CharSequence msg : msgs) {
                    sb.append(msg).append("\n");
                }
            }
        }

        // Detail is always overwritten, with an empty string when the extras or the lines are
        // missing. Each line is followed by a newline, so lines A and B become A, newline, B,
        // newline.
        notificationMode.setDetail(sb.toString());
    }
}
