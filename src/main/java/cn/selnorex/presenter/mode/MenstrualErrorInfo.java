/*
 * Describes a conflict found while editing a period: an error code, plus the selected date and the
 * period start it concerns.
 */
package cn.selnorex.presenter.mode;

public class MenstrualErrorInfo {

    /**
     * 不存在错误
     */
    public static int ERROR_TYPE_NONE;

    /**
     * 选中的开始时间如果修改, 会导致经期错误（重叠）
     */
    public static int ERROR_TYPE_MODIFY_START;

    /**
     * 当前选中的结束时间，会导致经期重叠
     */
    public static int ERROR_TYPE_CURRENT_END;

    /**
     * 不允许的操作（异常选中（中间的时间）bug）
     */
    public static int ERROR_TYPE_NOT_ALLOW_INSERT;

    static {
        // The codes start at 1, so a default-constructed instance has errorType 0, which equals
        // none of them.
        ERROR_TYPE_NONE = 0x0001;
        ERROR_TYPE_MODIFY_START = 0x0002;
        ERROR_TYPE_CURRENT_END = 0x0003;
        ERROR_TYPE_NOT_ALLOW_INSERT = 0x0004;
    }

    public int errorType;

    /**
     * 当前选中的日期
     */
    public long selectStartTime;

    public long menstrualStartTime;

    /**
     * Parameter order is error type, period start, then selected time, which differs from the
     * order the fields are declared in.
     */
    public MenstrualErrorInfo(int errorType,long menstrualStartTime,long selectStartTime){
        this.errorType = errorType;
        this.menstrualStartTime = menstrualStartTime;
        this.selectStartTime = selectStartTime;
    }

    public MenstrualErrorInfo(){

    }
}
