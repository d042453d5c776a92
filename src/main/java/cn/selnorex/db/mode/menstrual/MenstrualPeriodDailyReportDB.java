/*
 * Declares a package-private LitePal table of per-day menstrual entries for one user. Each row
 * holds the date, symptom selections as id strings, period values, and int flags for disabled,
 * coming and leaving. It adds no methods beyond LitePalSupport.
 */
package cn.selnorex.db.mode.menstrual;

import org.litepal.crud.LitePalSupport;

class MenstrualPeriodDailyReportDB extends LitePalSupport {

    public int id;

    /**
     * 当前日期
     */
    public long day;
    public String dayOfMonth;
    /**
     * 是否有症状
     */
    public int isHaveSymptom;
    /**
     * 月经期时间段
     */
    public int menstrualPeriod;
    public String excretaProIds;
    public String flowProIds;
    public String moodProIds;
    public String ovtestProIds;
    public String sexualProIds;
    public String symptomProIds;
    /**
     * 月经期间时间段
     */
    public int menstrualDuration;
    public String dysmenorrheaIds;

    /**
     * 用户ID
     */
    public long userId;

    /**
     * 是否作废记录
     */
    public int disabled;

    public int menstrualDayType;
    /**
     * 是否来
     */
    public int coming;
    /**
     * 是否走
     */
    public int goAway;
}
