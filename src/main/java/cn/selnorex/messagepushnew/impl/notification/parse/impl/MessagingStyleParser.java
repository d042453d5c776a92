/*
 * Joins the text of each message in a notification's android.messages extra into the model's
 * detail, one message per line.
 */
package cn.selnorex.messagepushnew.impl.notification.parse.impl;

import android.os.Bundle;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;
import cn.selnorex.messagepushnew.impl.notification.parse.Parser;

public class MessagingStyleParser implements Parser {

    private static final String KEY_TEXT = "text";

    @Override
    public void parse(StatusBarNotification sbNotification, NotificationMode notificationMode) {
        StringBuilder sb = new StringBuilder();
        Bundle extras = sbNotification.getNotification().extras;
        if (extras != null) {
            // Each element is cast to Bundle and read under the text key. Messages with empty or
            // missing text are skipped.
            Parcelable[] messages = (Parcelable[]) extras.get("android.messages");
            if (messages != null && messages.length > 0) {
                for (Parcelable parcelable : messages) {
                    Bundle bundle = (Bundle) parcelable;
                    String str = bundle.getString(KEY_TEXT);
                    if (!TextUtils.isEmpty(str)) {
                        sb.append(str).append("\n");
                    }
                }
            }
        }
        // Detail is always overwritten, and becomes an empty string if no message had text.
        notificationMode.setDetail(sb.toString());
    }
}
