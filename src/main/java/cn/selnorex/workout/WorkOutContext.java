/*
 * Extends the base context with getters for the workout's Bluetooth device, Bluetooth store,
 * database store and remote store, each returning its workout-specific type.
 */
package cn.selnorex.workout;

import cn.selnorex.architecture.presenter.BaseContext;
import cn.selnorex.workout.model.bt.WorkoutBluetoothDevice;
import cn.selnorex.workout.model.bt.WorkoutBluetoothStore;
import cn.selnorex.workout.model.db.WorkoutDBStore;
import cn.selnorex.workout.model.remote.WorkoutRemoteStore;

/**
 * 运动需要的上下文
 */

public interface WorkOutContext extends BaseContext {
    WorkoutBluetoothDevice getBlueToothDevice();

    WorkoutBluetoothStore getBlueToothStore();

    WorkoutDBStore getDataBaseStore();

    WorkoutRemoteStore getRemoteStore();
}
