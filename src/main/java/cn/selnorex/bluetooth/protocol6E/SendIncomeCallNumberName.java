/*
 * Sends the incoming caller's number or name as UTF-8 bytes under command 0x10. A null string
 * throws NullPointerException at getBytes.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

import java.nio.charset.StandardCharsets;

public class SendIncomeCallNumberName extends Leaf {

    /**
     * 来电号码或名字 (UTF-8)
     */
    public SendIncomeCallNumberName(IBluetoothResultCallback callback, String numberName) {
        super(callback, (byte) 0x10);
        setContent(numberName.getBytes(StandardCharsets.UTF_8));
    }
}
