/*
 * Callback passing a new shock setting value as an int.
 */
package cn.selnorex.iting.listener;

public interface OnSettingShockChangeListener {

        void onShockChange(int shock);
    }
