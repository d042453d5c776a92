/*
 * Callback by which the watch ends time calibration.
 */
package cn.selnorex.presenter.interfaces;

/**
 * 校时：手表通知退出校时
 */
public interface CalibrationCallback {
    void onEnd();
}
