/*
 * Callback passing a new screen time value as an int.
 */
package cn.selnorex.iting.listener;

public interface OnSettingScreenTimeChangeListener {

        void onScreenTimeChange(int time);
    }
