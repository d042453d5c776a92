/*
 * Request body for a paged leaderboard query. The constructor stores the caller's ddId, start and
 * end query dates, page index and size, device id and a time-zone offset in public fields. Private
 * helpers format a Calendar as yyyy-MM-dd HH:mm:ss. They also derive the local whole-hour offset
 * from UTC by comparing local and GMT+8 wall-clock times for the same instant.
 */
package cn.selnorex.server.mode.Leard;

import cn.selnorex.server.mode.base.BaseRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class GetLeardToday extends BaseRequest {

    public GetLeardToday(long ddId, String queryDateStart, String queryDateEnd, int pageIndex, int pageCount, String deviceId, int timeZone) {
        this.ddId = ddId;
        this.queryDateStart = queryDateStart;
        this.queryDateEnd = queryDateEnd;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.deviceId = deviceId;
        this.timeZone = timeZone;
    }

    public long ddId;
    public int pageIndex;
    public int pageCount;
    public String queryDateStart;
    public String queryDateEnd;
    public String deviceId;
    public int timeZone;


    /**
     * Fields are read in whatever zone the Calendar currently holds, so changing its zone between
     * two calls yields different text for the same instant. The output matches the pattern parsed
     * in getCurrentTimeZone.
     */
    private static String getDateTimeStr(Calendar c) {
        int year = c.get(Calendar.YEAR);     //获取年
        int month = c.get(Calendar.MONTH) + 1;   //获取月份，0表示1月份
        int day = c.get(Calendar.DAY_OF_MONTH);    //获取当前天数
        int hour = c.get(Calendar.HOUR_OF_DAY);    //获取当前小时
        int min = c.get(Calendar.MINUTE);   //获取当前分钟
        int sec = c.get(Calendar.SECOND);    //获取当前秒
        String time = year + "-" + addZero(month) + "-" + addZero(day) + " " + addZero(hour) + ":" + addZero(min)
                + ":" + addZero(sec);
        return time;
    }

    /**
     * Pads single digits only: for example, 7 becomes 07 while 12 stays 12.
     */
    private static String addZero(int i) {
        return i <= 9 ? "0" + i : i + "";
    }

    /**
     * @return 时区
     */
    private int getCurrentTimeZone() {
        // Local wall-clock text is captured first. The same Calendar is then switched to GMT+8, so
        // both strings describe one instant.
        Calendar cl = Calendar.getInstance();
        String time1 = getDateTimeStr(cl);

        cl.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        String time2 = getDateTimeStr(cl);

        int diff = 0;
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            // Both strings are parsed in the default zone, so their difference is purely the gap
            // between GMT+8 and the local offset.
            Date date1 = (simpleFormat.parse(time2));
            Date date2 = (simpleFormat.parse(time1));
            diff = (int) ((date1.getTime() - date2.getTime()) / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        float zone = (float) diff / 3600;
        // The result is 8 minus the gap in hours. For local UTC+2, time2 is six hours ahead, diff
        // is 21600, zone is 6 and the result is 2. For UTC+5:30, zone is 2.5 and the result
        // truncates to 5. If parsing fails, diff stays 0 and 8 is returned.
        return (int) (8.0f - zone);
    }
}
