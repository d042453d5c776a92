/*
 * Stores one day of menstrual symptom selections for a user as a LitePal row: the day, several
 * id-list strings, and int flags for disabled, coming, leaving and upload state. The static FLAG
 * values give the 0 and 1 values these flags take, and their annotations keep them out of the
 * table.
 */
package cn.selnorex.db.mode.menstrual;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class MenstrualPeriodSymptomDB extends LitePalSupport {
    /*以下变量是数据库字段过滤*/

    @Column(ignore = true)
    public static int FLAG_NO_UPLOAD = 0; // 未上传
    @Column(ignore = true)
    public static int FLAG_UPLOADED = 1; // 已上传

    @Column(ignore = true)
    public static int FLAG_NO_COMING = 0;  // 今日未来经期
    @Column(ignore = true)
    public static int FLAG_COMING = 1;     // 今日来经期

    /**
     * Both pairs use 1 when the event happens and 0 when it does not, matching the int coming and
     * goAway fields below.
     */
    @Column(ignore = true)
    public static int FLAG_GO_AWAY = 1;    // 今日走经期
    @Column(ignore = true)
    public static int FLAG_NOT_GO_AWAY = 0;// 今日没走经期
    public int id;

    /**
     * 当前日期
     */
    public long day;

    /**
     * 预留字段
     */
    public long createTime;
    /**
     * 预留字段
     */
    public long updateTime;

    /**
     * Each id-list column gets a default value declared through LitePal for rows inserted without
     * one. toString prints these lists inside quotes, so a null list shows as 'null'.
     */
    @Column(defaultValue = "")
    public String excretaProIds;
    @Column(defaultValue = "")
    public String flowProIds;
    @Column(defaultValue = "")
    public String moodProIds;
    @Column(defaultValue = "")
    public String ovtestProIds;
    @Column(defaultValue = "")
    public String sexualProIds;
    @Column(defaultValue = "")
    public String symptomProIds;
    @Column(defaultValue = "")
    public String dysmenorrheaIds;

    /**
     * 用户ID
     */
    public long userId;

    /**
     * 是否作废记录
     */
    public int disabled;

    /***是否来*/
    public int coming;
    /***是否走*/
    public int goAway;
    /***是否上传*/
    public int isUploaded;

    public int dataId;
    @Override
    public String toString() {
        return "MenstrualPeriodSymptomDB{" +
                "id=" + id +
                ", day=" + day +
                ", excretaProIds='" + excretaProIds + '\'' +
                ", flowProIds='" + flowProIds + '\'' +
                ", moodProIds='" + moodProIds + '\'' +
                ", ovtestProIds='" + ovtestProIds + '\'' +
                ", sexualProIds='" + sexualProIds + '\'' +
                ", symptomProIds='" + symptomProIds + '\'' +
                ", dysmenorrheaIds='" + dysmenorrheaIds + '\'' +
                ", userId=" + userId +
                ", disabled=" + disabled +
                ", coming=" + coming +
                ", goAway=" + goAway +
                ", isUploaded=" + isUploaded +
                ", updateTime=" + updateTime +
                '}';
    }
}
