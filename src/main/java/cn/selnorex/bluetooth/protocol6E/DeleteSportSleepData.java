/*
 * Sends command 0x09 with one byte naming which data to delete; larger codes keep only their low 8
 * bits.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

public class DeleteSportSleepData extends Leaf {

    /**
     * @param dataType 1:运动 2:睡眠
     */
    public DeleteSportSleepData(IBluetoothResultCallback callback, int dataType) {
        super(callback, (byte) 0x09);
        setContent(new byte[]{(byte) dataType});
    }
}
