/*
 * Carries a watch-face display setting as eight integer codes: date, time, battery, lunar, screen,
 * background, sport data and username. Each code is fixed in the constructor and read back through
 * a getter, and there are no setters. The class does not check or interpret any value; callers
 * decide what each code means. INVALID provides the value 255 as a named constant.
 */
package cn.selnorex.presenter.store.bluetooth.mode;

public class TimeSurfaceSettingBT {
    private int dateFormat;
    private int timeFormat;
    public static final int INVALID = 255;
    private int batteryShow;
    private int lunarFormat;
    private int screenFormat;
    private int backgroundStyle;
    private int sportDataShow;
    private int usernameFormat;

    /**
     * All eight parameters are plain ints taken in a fixed order, so swapping two arguments still
     * compiles and silently stores each value in the wrong field.
     */
    public TimeSurfaceSettingBT(int dateFormat, int timeFormat, int batteryShow,int lunarFormat,int screenFormat,int backgroundStyle,int sportDataShow,int usernameFormat) {
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.batteryShow = batteryShow;
        this.lunarFormat = lunarFormat;
        this.screenFormat = screenFormat;
        this.backgroundStyle = backgroundStyle;
        this.sportDataShow = sportDataShow;
        this.usernameFormat = usernameFormat;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public int getDateFormat() {
        return dateFormat;
    }

    public int getBackgroundStyle() {
        return backgroundStyle;
    }

    public int getBatteryShow() {
        return batteryShow;
    }

    public int getLunarFormat() {
        return lunarFormat;
    }

    public int getScreenFormat() {
        return screenFormat;
    }

    public int getSportDataShow() {
        return sportDataShow;
    }

    public int getUsernameFormat() {
        return usernameFormat;
    }
}
