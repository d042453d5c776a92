package cn.selnorex.bluetoothannotation.exception;

/**
 * A protocol command that failed: errorCode is the watch's result code or one of the local codes
 * (-1 Bluetooth closed, -17 timed out, -18 not bound or not connected, -2 a malformed
 * request or reply); requestCode is the command it belongs to, 0 when none.
 */
public class BluetoothProtocolException extends Exception {

    public static final int REQUEST_ERROR = -2;

    /**
     * 0 when built by a constructor that takes no request code.
     */
    private long requestCode;

    private int errorCode;

    public BluetoothProtocolException(int errorCode) {
        // The detail defaults to empty, so errorCode -17 gives the message "requestCode = 0
        // errorCode = -17 " with a trailing space.
        this(0, errorCode, "");
    }

    public BluetoothProtocolException(int errorCode, String detail) {
        this(0, errorCode, detail);
    }

    public BluetoothProtocolException(long requestCode, int errorCode, String detail) {
        super("requestCode = " + requestCode + " errorCode = " + errorCode + " " + detail);
        this.requestCode = requestCode;
        this.errorCode = errorCode;
    }

    /**
     * An annotated interface, its arguments or a reply do not fit the protocol.
     */
    public static BluetoothProtocolException forRequestError(String detail) {
        // Always has request code 0 and error code -2.
        return new BluetoothProtocolException(REQUEST_ERROR, detail);
    }

    public long getRequestCode() {
        return requestCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
