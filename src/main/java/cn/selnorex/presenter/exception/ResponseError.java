/*
 * Presenter exception for response errors, passing the message and cause to PresenterException.
 */
package cn.selnorex.presenter.exception;

public class ResponseError extends PresenterException {

    public ResponseError() {
    }

    public ResponseError(String message) {
        super(message);
    }

    public ResponseError(String message, Throwable cause) {
        super(message, cause);
    }
}
