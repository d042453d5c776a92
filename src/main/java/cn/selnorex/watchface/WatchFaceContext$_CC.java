/*
 * Static forwarder that returns the store from the given context's own getBlueToothStore.
 */
package cn.selnorex.watchface;

import cn.selnorex.architecture.model.IBluetoothStore;

public final class WatchFaceContext$_CC {
    public static IBluetoothStore $default$getBlueToothStore(WatchFaceContext _this) {
        return _this.getBlueToothStore();
    }
}
