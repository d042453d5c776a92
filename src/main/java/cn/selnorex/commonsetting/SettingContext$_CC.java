package cn.selnorex.commonsetting;

import cn.selnorex.architecture.model.IBluetoothDevice;
import cn.selnorex.architecture.model.IBluetoothStore;

/**
 * Bridges the generic getters of {@link SettingContext} to its setting-specific ones
 */
public final class SettingContext$_CC {

    /**
     * Returns the setting-specific device as the generic type by calling the narrowed getter.
     */
    public static IBluetoothDevice $default$getBlueToothDevice(SettingContext _this) {
        return _this.getBlueToothDevice();
    }

    /**
     * Same bridge for the store, so callers of the base interface reach the setting-specific
     * implementation.
     */
    public static IBluetoothStore $default$getBlueToothStore(SettingContext _this) {
        return _this.getBlueToothStore();
    }
}
