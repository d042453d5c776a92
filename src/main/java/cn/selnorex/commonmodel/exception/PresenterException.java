/*
 * Intermediate checked exception between AppException and the Bluetooth, database and data
 * exceptions, offering the same four constructor forms.
 */
package cn.selnorex.commonmodel.exception;

public class PresenterException extends AppException {
    public PresenterException() {
        super();
    }

    public PresenterException(String detailMessage) {
        super(detailMessage);
    }

    public PresenterException(Throwable throwable) {
        super(throwable);
    }

    public PresenterException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
