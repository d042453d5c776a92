/*
 * Reports a recognition result as a type with values, or an error code.
 */
package cn.selnorex.interfaces;

/**
 * 识别结果回调
 */
public interface ResultCallBack {

    void onSuccess(int type, Object... results);

    void onFail(int errorCode);
}
