/*
 * Numbers the reminder protocol versions from 0 to 5 and gives one exact-equality test for each
 * version.
 */
package cn.selnorex.commonprotocol.bluetooth.version;

public class ReminderProtocolType {
    /**
     * 普通闹钟
     */
    public static final int NORMAL = 0;
    /**
     * 支持指定日期闹钟
     */
    public static final int EX_DATE = 1;
    /**
     * 支持震动次数及频率
     */
    public static final int EX_SHOCK = 2;
    /**
     * 支持指定日期，震动次数及频率
     */
    public static final int EX_DATE_SHOCK = 3;

    /**
     * 支持指定日期，震动次数，频率及循环间隔
     */
    public static final int EX_DATE_SHOCK_REPEAT = 4;

    /**
     * PERFECT is the only version that ReminderProtocolUtil gives its own count and data-operation
     * codes.
     */
    public static final int PERFECT = 5;

    /**
     * Versions are not treated as cumulative here: for EX_DATE_SHOCK (3) this returns false, even
     * though that version also supports dates.
     */
    public static boolean isExDate(int type){
        return EX_DATE == type;
    }

    public static boolean isExShock(int type){
        return EX_SHOCK == type;
    }

    public static boolean isExDateShock(int type){
        return EX_DATE_SHOCK == type;
    }

    public static boolean isExDateShockRepeate(int type){
        return EX_DATE_SHOCK_REPEAT == type;
    }

    public static boolean isNormal(int type){
        return type == NORMAL;
    }

    public static boolean isPerfect(int protocolVersion) {
        return PERFECT == protocolVersion;
    }
}
