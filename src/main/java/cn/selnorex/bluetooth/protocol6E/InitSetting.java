/*
 * Sends command 0x0C with two setting bytes as given, each narrowed to its low 8 bits; the reply
 * is handled by Leaf.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

public class InitSetting extends Leaf {

    public InitSetting(IBluetoothResultCallback callback, int setting1, int setting2) {
        super(callback, (byte) 0x0C);
        setContent(new byte[]{(byte) setting1, (byte) setting2});
    }
}
