/*
 * Sends one command using the given callback delegate and device address, and returns the
 * command's id.
 */
package cn.selnorex.bluetooth.core.task;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;

public interface BluetoothIDCommand {
    long onBluetoothCall(BaseBlueToothSyncTask.BLECallbackDelegate BLECallbackDelegate, String mac) throws BluetoothProtocolException;
}
