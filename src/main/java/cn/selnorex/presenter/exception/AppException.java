/*
 * Checked base exception for the presenter layer, with the three usual Exception constructors.
 */
package cn.selnorex.presenter.exception;

/**
 * presenter 层异常的基类
 */
public class AppException extends Exception {

    public AppException() {
        super();
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
