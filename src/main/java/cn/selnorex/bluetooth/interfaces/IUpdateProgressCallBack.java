/*
 * Tracks an update through a maximum, current progress and a final boolean result.
 */
package cn.selnorex.bluetooth.interfaces;

/**
 * 升级进度回调
 */
public interface IUpdateProgressCallBack {
    void curUpdateProgress(int progress);

    void curUpdateMax(int max);

    void updateResult(boolean result);
}
