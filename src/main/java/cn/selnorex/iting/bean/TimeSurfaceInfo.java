/*
 * Holds one set of display settings keyed by watchId: background style, two icon values, an isCN
 * flag, a time type, and date, time and battery format codes. The DATE_FORMAT_ and TIME_FORMAT_
 * constants list the codes dateFormat and timeFormat are meant to hold. Nothing here checks a
 * stored value against them.
 */
package cn.selnorex.iting.bean;

public class TimeSurfaceInfo {

    /**
     * Date codes run from 0 to 7 and are numbered separately from the time codes. Because 0
     * appears in both groups, a code is meaningful only together with the field that stores it.
     */
    public static final int DATE_FORMAT_NOT = 0;//去掉日期
    public static final int DATE_FORMAT_YY_MM_DD = 1;
    public static final int DATE_FORMAT_DD_MM_YY = 2;
    public static final int DATE_FORMAT_MM_DD_YY = 3;
    public static final int DATE_FORMAT_WEEK_MM_DD = 4;
    public static final int DATE_FORMAT_MM_DD = 5;
    public static final int DATE_FORMAT_DD_MM = 6;
    public static final int DATE_FORMAT_YY_DD_MM = 7;

    /**
     * Time codes run from 0 to 2. A timeFormat of 3 would be stored without complaint, since no
     * setter validates.
     */
    public static final int TIME_FORMAT_NOT = 0;//去掉时间
    public static final int TIME_FORMAT_24_HOURS = 1;//24小时制
    public static final int TIME_FORMAT_12_HOURS = 2;//12小时制

    private int watchId;
    private int backgroundStyle;
    private int icon;
    private int iconCN;
    private boolean isCN;
    /**
     * timeType is a separate field from timeFormat and has no constants here, so its values are
     * not tied to the TIME_FORMAT_ codes.
     */
    private int timeType;
    private int dateFormat;
    private int timeFormat;
    private int batteryFormat;


    /**
     * Leaves batteryFormat at 0. Use the nine-argument constructor or setBatteryFormat to give it
     * another value.
     */
    public TimeSurfaceInfo(int watchId, int backgroundStyle, int icon, int iconCN, boolean isCN, int timeType, int dateFormat, int timeFormat) {
        this.watchId = watchId;
        this.backgroundStyle = backgroundStyle;
        this.icon = icon;
        this.iconCN = iconCN;
        this.isCN = isCN;
        this.timeType = timeType;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
    }

    /**
     * Repeats every assignment of the eight-argument constructor instead of delegating to it, so a
     * field added to one constructor has to be added to the other as well.
     */
    public TimeSurfaceInfo(int watchId, int backgroundStyle, int icon, int iconCN, boolean isCN, int timeType,
                           int dateFormat, int timeFormat, int batteryFormat) {
        this.watchId = watchId;
        this.backgroundStyle = backgroundStyle;
        this.icon = icon;
        this.iconCN = iconCN;
        this.isCN = isCN;
        this.timeType = timeType;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.batteryFormat = batteryFormat;
    }

    public int getWatchId() {
        return watchId;
    }

    public void setWatchId(int watchId) {
        this.watchId = watchId;
    }

    public int getBackgroundStyle() {
        return backgroundStyle;
    }

    public void setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIconCN() {
        return iconCN;
    }

    public void setIconCN(int iconCN) {
        this.iconCN = iconCN;
    }

    public boolean isCN() {
        return isCN;
    }

    /**
     * Setter for the isCN flag. It is named setCN, matching isCN(), not setIsCN.
     */
    public void setCN(boolean CN) {
        isCN = CN;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public int getBatteryFormat() {
        return batteryFormat;
    }

    public void setBatteryFormat(int batteryFormat) {
        this.batteryFormat = batteryFormat;
    }
}
