/*
 * Static helpers that read values from a posted StatusBarNotification and its Notification: a
 * combined integer id, the group key, text extras through one shared reader, progress values and
 * flag bits. Text getters fall back to an empty string and progress getters to 0, so callers never
 * get null from them.
 */
package cn.selnorex.messagepushnew.impl.notification.util;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

public class NotificationFiledUtil {

    /**
     * Adds the package name's hash to the notification id, so equal ids from different packages
     * usually give different results; the int sum wraps on overflow, and distinct pairs can still
     * collide.
     */
    public static int parseId(StatusBarNotification statusBarNotification) {
        int id = statusBarNotification.getId();
        String packageName = statusBarNotification.getPackageName();
        int hashCode = packageName.hashCode();

        return id + hashCode;
    }

    /**
     * Prefers the group set on the notification. On API 24 and above it falls back to the system
     * override group key, which may be null; below 24 it returns the empty group unchanged.
     */
    public static String getGroupKey(StatusBarNotification statusBarNotification) {
        String group = NotificationCompat.getGroup(statusBarNotification.getNotification());
        if (!TextUtils.isEmpty(group)) {
            return group;
        }
        if (Build.VERSION.SDK_INT >= 24) {
            return statusBarNotification.getOverrideGroupKey();
        }
        return group;
    }

    public static String getTitle(StatusBarNotification statusBarNotification) {
        return readFiled(statusBarNotification.getNotification(), Notification.EXTRA_TITLE);
    }

    public static String getContent(StatusBarNotification statusBarNotification) {
        return readFiled(statusBarNotification.getNotification(), Notification.EXTRA_TEXT);
    }

    public static String getTemplate(StatusBarNotification statusBarNotification) {
        return readFiled(statusBarNotification.getNotification(), Notification.EXTRA_TEMPLATE);
    }

    public static int getProgress(StatusBarNotification statusBarNotification) {
        Notification notification = statusBarNotification.getNotification();
        Bundle extras = notification.extras;
        if (extras != null) {
            return extras.getInt(Notification.EXTRA_PROGRESS, 0);
        }
        return 0;
    }

    public static int getMaxProgress(StatusBarNotification statusBarNotification) {
        Notification notification = statusBarNotification.getNotification();
        Bundle extras = notification.extras;
        if (extras != null) {
            return extras.getInt(Notification.EXTRA_PROGRESS_MAX, 0);
        }
        return 0;
    }

    public static boolean hasFlag(StatusBarNotification statusBarNotification, int flag) {
        Notification notification = statusBarNotification.getNotification();
        // True when any bit of flag is also set in the notification's flags.
        return (notification.flags & flag) > 0;
    }

    private static String readFiled(Notification notification, String key) {
        Bundle extras = notification.extras;
        if (extras != null) {
            // Reads the value as Object and calls toString, so styled CharSequence text comes back
            // as a plain String; a missing extras bundle or key yields an empty string.
            Object charSequence = extras.get(key);
            if (charSequence != null) {
                return charSequence.toString();
            }
        }
        return "";
    }
}
