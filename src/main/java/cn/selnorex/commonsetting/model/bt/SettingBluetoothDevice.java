/*
 * Device abstraction that also reports, as an int code, which reminder protocol variant it uses.
 */
package cn.selnorex.commonsetting.model.bt;

import cn.selnorex.architecture.model.IBluetoothDevice;

public interface SettingBluetoothDevice extends IBluetoothDevice {

    int getReminderProtocol();
}
