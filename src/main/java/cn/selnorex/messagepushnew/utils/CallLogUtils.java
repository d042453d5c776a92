/*
 * Queries the system call log. One method counts new missed calls; the other checks whether the
 * latest call from a number is an unread missed call close to a given time. Each method closes its
 * cursor in finally and returns a fallback value instead of throwing.
 */
package cn.selnorex.messagepushnew.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

public final class CallLogUtils {

    /**
     * 获取未读的未接来电数量
     *
     * @param defaultValue 查询不到时返回的值
     */
    public static int getMissedCallCount(Context context, int defaultValue) {
        // count starts at defaultValue, so a null cursor or any exception returns the caller's
        // value, while a query with no matching rows returns 0.
        Cursor cs = null;
        int count = defaultValue;
        try {
            // Only _ID is projected because only the row count is used; a row must be a missed
            // call with NEW equal to 1.
            cs = context.getContentResolver().query
                    (CallLog.Calls.CONTENT_URI,
                            new String[]{CallLog.Calls._ID},
                            CallLog.Calls.TYPE + " = " + CallLog.Calls.MISSED_TYPE + " and " + CallLog.Calls.NEW + " = " + 1,
                            null, null);

            if (cs != null) {
                count = cs.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeSafely(cs);
        }
        return count;
    }

    /**
     * 判断是否为通话未读记录
     */
    public static boolean hasUnReadMissedCallLog(Context context, String number, long targetDateAdded) {
        Cursor cs = null;
        try {
            // Sorting by _ID descending, with limit 1 appended to the sort clause, fetches only
            // the newest row for the exact number.
            cs = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{
                            CallLog.Calls._ID, CallLog.Calls.TYPE, CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME,
                            CallLog.Calls.DATE, CallLog.Calls.NEW, CallLog.Calls.IS_READ
                    },
                    CallLog.Calls.NUMBER + " = ? ",
                    new String[]{
                            number,
                    }, CallLog.Calls._ID + " desc limit 1");

            if (cs != null && cs.moveToFirst()) {
                //id
                int id = cs.getInt(0);
                //通话类型
                int type = cs.getInt(1);
                //号码
                String phoneNumber = cs.getString(2);
                //联系人姓名
                String cellName = cs.getString(3);
                //通话时间，Long型
                long dateAdded = cs.getLong(4);
                //是否看过通话记录，0未看，1已看
                int isNew = cs.getInt(5);
                //是否已读，0未读，1已读
                int isRead = cs.getInt(6);


                // Accepts MISSED_TYPE or either of the two extra type values listed here.
                boolean missedType = (type == CallLog.Calls.MISSED_TYPE || type == 6503 || type == 814);
                boolean unRead = (isRead == 0);
                // Call dates are in milliseconds, so the row must lie within 3.5 seconds of the
                // target; for example, a target of 100000 and a date of 102000 differ by 2000 and
                // pass.
                boolean valid = (Math.abs(targetDateAdded - dateAdded) < 3500);

                return missedType && unRead && valid;
            }
        } catch (Exception e) {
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
