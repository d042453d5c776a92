/*
 * Root checked exception of the app's hierarchy; its four constructors pass message and cause
 * straight to Exception.
 */
package cn.selnorex.commonmodel.exception;

/**
 * 系统所有异常的基类
 */
public class AppException extends Exception {

    public AppException() {
        super();
    }

    public AppException(Throwable e) {
        super(e);
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
