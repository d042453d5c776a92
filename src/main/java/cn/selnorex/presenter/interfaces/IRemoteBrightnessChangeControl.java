/*
 * Receives the new brightness value set on the watch.
 */
package cn.selnorex.presenter.interfaces;

/**
 * 手表端调节了屏幕亮度
 */
public interface IRemoteBrightnessChangeControl {
    void deviceBrightnessChange(int value);
}
