/*
 * Names six reminder protocol variants as the int codes 0 to 5, each paired with a predicate that
 * is true only when its argument equals that code.
 */
package cn.selnorex.bluetooth.util;

/**
 * 协议类型
 */

public class ReminderProtocolType {
    public static final int NORMAL = 0;
    public static final int EX_DATE = 1;
    public static final int EX_SHOCK = 2;
    public static final int EX_DATE_SHOCK = 3;
    public static final int EX_DATE_SHOCK_REPEAT = 4;
    public static final int PERFECT = 5;

    /**
     * Codes outside 0 to 5 make every predicate return false; none of them checks ranges.
     */
    public static boolean isNormal(int type) {
        if (type == NORMAL)
            return true;
        return false;
    }

    public static boolean isExDate(int type) {
        return EX_DATE == type ? true : false;
    }

    public static boolean isExShock(int type) {
        return EX_SHOCK == type ? true : false;
    }

    public static boolean isExDateShock(int type) {
        return EX_DATE_SHOCK == type ? true : false;
    }

    public static boolean isExDateShockRepeate(int type) {
        return EX_DATE_SHOCK_REPEAT == type ? true : false;
    }

    public static boolean isPerfect(int type) {
        return PERFECT == type ? true : false;
    }
}
