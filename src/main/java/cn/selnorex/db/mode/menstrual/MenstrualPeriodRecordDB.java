/*
 * Stores one menstrual period per row for a user, with the start and end days as long timestamps
 * plus the period and cycle lengths, and prints them with readable dates.
 */
package cn.selnorex.db.mode.menstrual;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.litepal.crud.LitePalSupport;

public class MenstrualPeriodRecordDB extends LitePalSupport {
    public int id;

    /**
     * 经期开始时间
     */
    public long menstrualStartDay;

    /**
     * 经期结束时间
     */
    public long menstrualEndDay;


    /**
     * 经期长度
     */
    public int menstrualDuration;

    /**
     * 周期长度
     */
    public int menstrualPeriod;

    /**
     * 用户id
     */
    public long userId;

    @Override
    public String toString() {
        return "MenstrualPeriodRecordDB{" +
                "经期开始时间=" + formatTime(menstrualStartDay) +
                ", 经期结束时间=" + formatTime(menstrualEndDay) +
                ", 经期长度=" + menstrualDuration +
                ", 周期长度=" + menstrualPeriod +
                ", 用户id=" + userId +
                '}';
    }
    /**
     * DateFormat.format takes the boxed long as milliseconds since the epoch and renders it as a
     * yyyy-MM-dd date in the default time zone.
     */
    private String formatTime(long time){
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
    }
}
