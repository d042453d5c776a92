/*
 * Sets the automatic sleep window with command 0x0E, the same command GetAutoSleep queries with
 * 0xFF. It sends the type, then the start hour and minute, then the end hour and minute.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

public class SetAutoSleep extends Leaf {

    public SetAutoSleep(IBluetoothResultCallback callback, int autoSleepType, int startHour, int startMinute, int endHour, int endMinute) {
        super(callback, (byte) 0x0E);
        setContent(new byte[]{(byte) autoSleepType, (byte) startHour, (byte) startMinute, (byte) endHour, (byte) endMinute});
    }
}
