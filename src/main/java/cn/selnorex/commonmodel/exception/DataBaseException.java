/*
 * Presenter-level exception for storage failures. It stores only a message and cause, so
 * ALREADY_EXIST is a constant for callers to compare against and is not kept on the instance.
 */
package cn.selnorex.commonmodel.exception;

public class DataBaseException extends PresenterException {

    /**
     * 数据已存在
     */
    public static final int ALREADY_EXIST = 1;

    public DataBaseException() {
        super();
    }

    public DataBaseException(String detailMessage) {
        super(detailMessage);
    }

    public DataBaseException(Throwable throwable) {
        super(throwable);
    }

    public DataBaseException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
