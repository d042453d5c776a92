/*
 * Presenter-layer exception built on AppException, with no-message, message, and
 * message-plus-cause constructors.
 */
package cn.selnorex.presenter.exception;

public class PresenterException extends AppException {

    public PresenterException() {
    }

    public PresenterException(String message) {
        super(message);
    }

    public PresenterException(String message, Throwable cause) {
        super(message, cause);
    }
}
