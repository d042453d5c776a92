/*
 * Callback passing a new brightness level as an int.
 */
package cn.selnorex.iting.listener;

public interface OnSettingBrightnessChangeListener {

    void onBrightnessChange(int level);
}
