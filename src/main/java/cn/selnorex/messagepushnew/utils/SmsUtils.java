/*
 * Queries the SMS inbox through the Telephony provider. One method counts unread messages; the
 * other checks whether a message from a given address with a given send time is marked read. Only
 * SQLException is caught, and cursors are closed in finally.
 */
package cn.selnorex.messagepushnew.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.provider.Telephony;

public class SmsUtils {

    /**
     * 获取未读短信的数量
     */
    public static int getUnReadMessageCount(Context context) {
        Cursor cs = null;
        try {
            cs = context.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                    null,
                    Telephony.Sms.READ + " = ?",
                    new String[]{
                            String.valueOf(0)
                    },
                    Telephony.Sms.DEFAULT_SORT_ORDER);


            // An empty cursor fails moveToFirst and falls through to return 0, as do a null cursor
            // and a caught SQLException.
            if (cs != null && cs.moveToFirst()) {
                return cs.getCount();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            closeSafely(cs);
        }
        return 0;
    }


    /**
     * 判断短信是否已读
     */
    public static boolean isAlreadyRead(Context context, String address, long targetDateSent) {
        Cursor cs = null;
        try {
            boolean read = false;
            // Despite the name, these are selection arguments, bound in order to address,
            // date_sent and read = 1; all three must match exactly.
            String[] projection = new String[]{
                    address,
                    String.valueOf(targetDateSent),
                    String.valueOf(1)
            };

            cs = context.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                    null,
                    Telephony.Sms.ADDRESS + " = ? and " + Telephony.Sms.DATE_SENT + " = ? and " + Telephony.Sms.READ + " = ? ",
                    projection,
                    Telephony.Sms.DEFAULT_SORT_ORDER);


            if (cs != null && cs.moveToFirst()) {
                // Any matching row means the message is read; no row, a null cursor or a
                // SQLException gives false.
                read = cs.getCount() > 0;
            }
            return read;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            closeSafely(cs);
        }
        return false;
    }

    private static void closeSafely(Cursor cs) {
        try {
            if (cs != null) {
                cs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
