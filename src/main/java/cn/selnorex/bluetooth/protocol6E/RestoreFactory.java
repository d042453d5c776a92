/*
 * Sends command 0x13 with content byte 0x01 to request a factory restore; the reply is handled by
 * the inherited parse.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

public class RestoreFactory extends Leaf {

    public RestoreFactory(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x13);
        setContent(new byte[]{0x01});
    }
}
