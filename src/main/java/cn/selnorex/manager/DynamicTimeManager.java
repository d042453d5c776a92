/*
 * Keeps the registration flag, the device flag and the parameter array that start checks, all in
 * one enum instance. The setters only store values, and start reads them at call time and reports
 * exactly one onFail or onSuccess.
 */
package cn.selnorex.manager;

import cn.selnorex.interfaces.ResultCallBack;

/**
 * State of the dynamic time SDK: licence and device checks, and the recognition parameters.
 */
public enum DynamicTimeManager {
    INSTANCE;

    /**
     * 未注册
     */
    public static final int ERROR_NOT_REGISTERED = 1;
    /**
     * 非认证设备
     */
    public static final int ERROR_NOT_DEVICE = 2;

    private boolean mIsRegistered;
    private boolean mIsSelnorexDevice;
    /**
     * Stored as passed, so later changes to the caller's array show up in start's result.
     */
    private int[] mParam;

    public void setIsRegistered(boolean isRegistered) {
        mIsRegistered = isRegistered;
    }

    public void setIsSelnorexDevice(boolean isSelnorexDevice) {
        mIsSelnorexDevice = isSelnorexDevice;
    }

    public void init() {
        // After init, start passes null parameters until setParam runs again.
        mParam = null;
    }

    public void setParam(int[] array) {
        mParam = array;
    }

    /**
     * Starts only with both checks passed; the result carries the pointer type and the
     * parameters to recognise with.
     */
    public void start(int pointerType, ResultCallBack resultCallBack) {
        // Registration is checked first, so with both flags false the error is
        // ERROR_NOT_REGISTERED.
        if (!mIsRegistered) {
            resultCallBack.onFail(ERROR_NOT_REGISTERED);
        } else if (!mIsSelnorexDevice) {
            resultCallBack.onFail(ERROR_NOT_DEVICE);
        } else {
            resultCallBack.onSuccess(pointerType, mParam);
        }
    }
}
