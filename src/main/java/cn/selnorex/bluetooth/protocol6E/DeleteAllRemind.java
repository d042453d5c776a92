/*
 * Sends command 0x16 with the single content byte 0x01 to clear all reminders; the reply is
 * handled by the inherited parse.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

public class DeleteAllRemind extends Leaf {

    public DeleteAllRemind(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x16);
        setContent(new byte[]{0x01});
    }
}
