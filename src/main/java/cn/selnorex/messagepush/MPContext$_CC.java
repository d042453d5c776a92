/*
 * Static helpers that forward to an MPContext's bluetooth getters, each returning exactly what the
 * given context returns.
 */
package cn.selnorex.messagepush;

import cn.selnorex.architecture.model.IBluetoothDevice;
import cn.selnorex.architecture.model.IBluetoothStore;

public final class MPContext$_CC {
    public static IBluetoothDevice $default$getBlueToothDevice(MPContext context) {
        return context.getBlueToothDevice();
    }

    public static IBluetoothStore $default$getBlueToothStore(MPContext context) {
        return context.getBlueToothStore();
    }
}
