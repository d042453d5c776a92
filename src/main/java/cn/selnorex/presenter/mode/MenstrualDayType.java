/*
 * Tags each calendar day with one kind, and getValue returns an explicit number rather than the
 * ordinal.
 */
package cn.selnorex.presenter.mode;

/**
 * 经期日历中一天的类型；value 为界面使用的编号（0 经期，1 易孕期，2 安全期，3 排卵日，4 预测经期）
 */
public enum MenstrualDayType {
    MENSTRUAL_PERIOD(0),
    FERTILE_PERIOD(1),
    SAFE_PERIOD(2),
    OVULATION_DAY(3),
    PREDICTING_MENSTRUAL_PERIOD(4);

    private final int value;

    MenstrualDayType(int value) {
        this.value = value;
    }

    /**
     * The number is set in the constructor, so reordering the constants does not change it.
     */
    public int getValue() {
        return value;
    }
}
