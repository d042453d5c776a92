/*
 * Public-field record of one computed menstrual cycle. It holds the cycle bounds and length,
 * today's index in the cycle, the menstrual and fertile ranges with their lengths, and the
 * ovulation day. toString prints every timestamp as a date.
 */
package cn.selnorex.presenter.mode;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 月经周期实体类
 */
public class MenstrualPeriod {

    @Override
    public String toString() {
        // An unset timestamp of 0 prints as the epoch date, 1970-01-01, or 1969-12-31 in zones
        // west of UTC.
        return "MenstrualPeriod{" +
                "月经周期开始=" + formatTime(periodStartDay) +
                ", 月经周期结束=" + formatTime(periodEndDay) +
                ", 周期天数=" + period +
                ", 当天第几天=" + currentIndex +
                ", 月经期开始=" + formatTime(menstrualStartDay) +
                ", 月经期结束=" + formatTime(menstrualEndDay) +
                ", 排卵日=" + formatTime(ovulationDay) +
                ", 月经期长度=" + menstrualLength +
                ", 易孕期长度=" + fertileLength +
                ", 易孕期开始=" + formatTime(fertileStartDay) +
                ", 易孕期结束=" + formatTime(fertileEndDay) +
                '}';
    }

    /**
     * 格式化，只保留年月日
     */
    private String formatTime(long timeStamp) {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe. Because it uses the default locale and time zone, a timestamp near midnight
        // may print as a different date on a device in another zone.
        return  new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timeStamp);
    }

    /**
     * 月经周期开始
     */
    public long periodStartDay;

    /**
     * 月经周期结束
     */
    public long periodEndDay;

    /**
     * 周期天数
     */
    public int period;

    /**
     * 当前日期属于周期的第几天
     */
    public int currentIndex;

    /**
     * 月经期开始
     */
    public long menstrualStartDay;

    /**
     * 月经期结束
     */
    public long menstrualEndDay;

    /**
     * 排卵日
     */
    public long ovulationDay;

    /**
     * 月经期长度
     */
    public int menstrualLength ;

    /**
     * 易孕期长度
     */
    public int fertileLength;

    /**
     * 易孕期开始
     */
    public long fertileStartDay;

    /**
     * 易孕期结束
     */
    public long fertileEndDay;
}
