/*
 * Presenter-level exception for Bluetooth failures, carrying either a message, a cause or a
 * numeric error code.
 */
package cn.selnorex.commonmodel.exception;

public class BluetoothException extends PresenterException {
    public BluetoothException() {
        super();
    }

    public BluetoothException(String detailMessage) {
        super(detailMessage);
    }

    public BluetoothException(Throwable throwable) {
        super(throwable);
    }

    private int errorCode;

    /**
     * Records no message or cause; the other constructors leave errorCode at 0.
     */
    public BluetoothException(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
