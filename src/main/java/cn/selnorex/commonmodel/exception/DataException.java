/*
 * Presenter-level exception for invalid data, identified either by a message or cause or by one of
 * the numeric ERROR_ codes below.
 */
package cn.selnorex.commonmodel.exception;

/**
 * 自定义数据异常类
 */

public class DataException extends PresenterException {

    /**
     * 提醒周期重复类型数据异常
     */
    public static final int ERROR_CODE_REMINDER_CYCLE_REPEAT = 1;
    /**
     * 生理期症状插入失败, 当前批次生理期信息未插入(不应该发生)
     */
    public static final int ERROR_CODE_MENSTRUAL_SYMPTOMS_NOT_SETTING = 2;
    /**
     * 更新生理期症状失败, 当前批次生理期信息未匹配(不应该发生)
     */
    public static final int ERROR_CORE_MENSTRUAL_SYMPTOMS_SETTINGS_NOT_UPDATE = 3;
    /**
     * 异常问题定义为当前批次的生理期未插入生理期信息
     */
    public static final int ERROR_CORE_MENSTRUAL_PERIOD_SETTINGS_NOT_INSERT = 4;
    public static final int ERROR_CORE_MENSTRUAL_PERIOD_SETTING_NOT_END = 5;

    /**
     * Set only by the int constructor; instances built from a message or cause report 0, which
     * matches none of the defined codes.
     */
    private int errorCode;

    /**
     * 异常需指出原因
     */
    public DataException(int errorCode) {
        // No message or cause is recorded, so getMessage() returns null for exceptions built this
        // way.
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public DataException(Throwable throwable) {
        super(throwable);
    }

    public DataException(String detailMessage) {
        super(detailMessage);
    }

    public DataException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
