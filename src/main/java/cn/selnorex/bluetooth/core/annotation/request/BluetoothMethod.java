/*
 * Contract for one protocol call: invoke takes the callback delegate and call arguments and
 * returns a long, as BluetoothMethodFactory.create's lambda does.
 */
package cn.selnorex.bluetooth.core.annotation.request;

import cn.selnorex.bluetooth.core.task.BaseBlueToothSyncTask;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

public interface BluetoothMethod {
    long invoke(final BaseBlueToothSyncTask.BLECallbackDelegate callbackDelegate, final Object[] args) throws BluetoothProtocolException;
}
