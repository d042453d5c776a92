/*
 * Static helpers that each take a WorkOutContext and call the matching getter. They return the
 * result as the broader architecture interface type. Callers that need only an IBluetoothDevice,
 * IBluetoothStore, IDBStore or IRemoteStore can therefore use any workout context.
 */
package cn.selnorex.workout;

import cn.selnorex.architecture.model.IBluetoothDevice;
import cn.selnorex.architecture.model.IBluetoothStore;
import cn.selnorex.architecture.model.IDBStore;
import cn.selnorex.architecture.model.IRemoteStore;

/**
 * WorkOutContext 中收窄返回类型的方法，以基础类型返回
 */

public final class WorkOutContext$_CC {

    public static IBluetoothDevice $default$getBlueToothDevice(WorkOutContext _this) {
        return _this.getBlueToothDevice();
    }

    public static IBluetoothStore $default$getBlueToothStore(WorkOutContext _this) {
        return _this.getBlueToothStore();
    }

    public static IDBStore $default$getDataBaseStore(WorkOutContext _this) {
        return _this.getDataBaseStore();
    }

    public static IRemoteStore $default$getRemoteStore(WorkOutContext _this) {
        return _this.getRemoteStore();
    }

}
