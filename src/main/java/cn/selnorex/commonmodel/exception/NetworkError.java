package cn.selnorex.commonmodel.exception;

/**
 * A request the server answered with an error code.
 */
public class NetworkError extends AppException {

    /**
     * The server's result code, kept apart from the message text.
     */
    private int errorCode;

    public NetworkError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
