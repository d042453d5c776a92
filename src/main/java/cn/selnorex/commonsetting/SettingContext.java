/*
 * A BaseContext for the settings module whose Bluetooth getters return the setting-specific device
 * and store types.
 */
package cn.selnorex.commonsetting;

import cn.selnorex.architecture.presenter.BaseContext;
import cn.selnorex.commonsetting.model.bt.SettingBluetoothDevice;
import cn.selnorex.commonsetting.model.bt.SettingBluetoothStore;

public interface SettingContext extends BaseContext {

    SettingBluetoothDevice getBlueToothDevice();

    SettingBluetoothStore getBlueToothStore();
}
