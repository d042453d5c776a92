/*
 * Serializable view state for one capsule in the period overview. It holds a background colour
 * code, a foreground cover level, two marker flags, the month and day shown, and a period index
 * with a flag for showing it. The int fields are meant to take the CAPSULE_ constants, but the
 * setters store any int as given.
 */
package cn.selnorex.presenter.mode;

import java.io.Serializable;

/**
 * 经期总览中的胶囊状态
 */

public class CapsuleInfo implements Serializable {
    /**
     * 胶囊背景灰色
     */
    public final static int CAPSULE_BG_GREY = 0;

    /**
     * 胶囊背景粉色
     */
    public final static int CAPSULE_BG_PINK = 1;

    /**
     * 胶囊背景紫色
     */
    public final static int CAPSULE_BG_VIOLET = 2;

    /**
     * 胶囊状态 不覆盖
     */
    public final static int CAPSULE_FG_COVER_NONE = 0;

    /**
     * 胶囊状态 最小覆盖
     */
    public final static int CAPSULE_FG_COVER_MIN = 1;

    /**
     * 胶囊状态 中间覆盖
     */
    public final static int CAPSULE_FG_COVER_CENTRE = 2;

    /**
     * 胶囊状态 最大覆盖
     */
    public final static int CAPSULE_FG_COVER_MAX = 3;

    /**
     * 覆盖胶囊的颜色状态
     */
    private int capsuleFgCoverType;

    /**
     * 胶囊背景颜色状态
     */
    private int capsuleBgType;

    /**
     * 是否有红色文档
     */
    private boolean isHaveRedDoc;

    /**
     * 是否有花
     */
    private boolean isHaveFlower;

    /**
     * 左上角的月份
     */
    private int month;

    /**
     * 中间的天数
     */
    private int dayOfMonth;

    /**
     * 所在中的第几天 （用于显示日期）
     */
    private int period;

    /**
     * 是否显示日期
     */
    private boolean isDisplayPeriod;

    /**
     * Returns CAPSULE_BG_GREY (0) until set, because an int field starts at zero.
     */
    public int getCapsuleBgType() {
        return capsuleBgType;
    }

    public void setCapsuleBgType(int capsuleBgType) {
        this.capsuleBgType = capsuleBgType;
    }

    /**
     * Starts at CAPSULE_FG_COVER_NONE (0), so a new capsule has no cover until this is set.
     */
    public int getCapsuleFgCoverType() {
        return capsuleFgCoverType;
    }

    public void setCapsuleFgCoverType(int capsuleFgCoverType) {
        this.capsuleFgCoverType = capsuleFgCoverType;
    }

    /**
     * Both marker flags start false.
     */
    public boolean isHaveRedDoc() {
        return isHaveRedDoc;
    }

    public void setHaveRedDoc(boolean haveRedDoc) {
        isHaveRedDoc = haveRedDoc;
    }

    public boolean isHaveFlower() {
        return isHaveFlower;
    }

    public void setHaveFlower(boolean haveFlower) {
        isHaveFlower = haveFlower;
    }

    /**
     * month and dayOfMonth are stored as plain ints with no range check, so 0 is what an unset
     * capsule returns.
     */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public void setDayOfMonth(int dayOfMonth) {
        this.dayOfMonth = dayOfMonth;
    }

    /**
     * Defaults to 0, and isDisplayPeriod also starts false, so a fresh capsule carries no period
     * to show.
     */
    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public boolean isDisplayPeriod() {
        return isDisplayPeriod;
    }

    public void setDisplayPeriod(boolean displayPeriod) {
        isDisplayPeriod = displayPeriod;
    }
}
