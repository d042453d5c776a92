/*
 * Reads or writes the notification switch bitmask with command 0x11. Passing 255 turns the request
 * into a query whose reply is decoded into separate flags.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

public class SwitchSetting extends Leaf {
    private boolean isCheck;

    /**
     * @param switchSetting 各开关的位；255为查询
     */
    public SwitchSetting(IBluetoothResultCallback callback, int switchSetting) {
        super(callback, (byte) 0x11);
        setContent(new byte[]{(byte) switchSetting});
        // Only exactly 255 is a query; -1 also sends 0xFF but is treated as a write.
        isCheck = switchSetting == 255;
    }

    /**
     * 查询回复: 11 开关位
     */
    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        if (!isCheck) {
            return parse6EResponseByteArray(type, contents, (byte) 0x11);
        }
        if (type != (byte) 0x01 || contentLen < 2 || contents[0] != (byte) 0x11) {
            return 2;
        }
        // Keeps the raw mask and decodes its low seven bits. For example, 0x43 = 64 + 2 + 1 sets
        // the WeChat, SMS and incoming-call flags; bit 0x80 lives only in switchSetting.
        int value = contents[1] & 0xFF;
        bluetoothVar.switchSetting = value;
        bluetoothVar.wechatSwitch = (value & 1) != 0;
        bluetoothVar.smsSwitch = (value & 2) != 0;
        bluetoothVar.socialSwitch = (value & 4) != 0;
        bluetoothVar.calendarSwitch = (value & 8) != 0;
        bluetoothVar.emailSwitch = (value & 16) != 0;
        bluetoothVar.sedentarySwitch = (value & 32) != 0;
        bluetoothVar.incomeCallSwitch = (value & 64) != 0;
        return 0;
    }
}
