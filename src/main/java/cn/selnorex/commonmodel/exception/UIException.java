/*
 * Checked exception for UI-layer failures, built from either a cause or a message, with a fixed
 * serialVersionUID.
 */
package cn.selnorex.commonmodel.exception;

/**
 * UI异常类
 */
public class UIException extends AppException {
    private static final long serialVersionUID = -244849501142550851L;

    public UIException(Throwable e) {
        super(e);
    }

    public UIException(String message) {
        super(message);
    }
}
