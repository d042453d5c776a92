/*
 * Reads or writes the crown button setup with 80-protocol command code 21: action 70 sends one
 * query byte and action 71 sends a 6-byte record per button. For a read reply, parse80BytesArray
 * decodes each 6-byte record after the status byte and stores it in the bound device state's slot
 * for button ID 1 to 4.
 */
package cn.selnorex.bluetooth.protocol.Setting;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.CustomizeButtonBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 获取/设置表冠按键: 每个按键 CustomizeButtonBT.getButtonArray()（按钮功能=2,[ID],[功能], 按钮关联=2,[ID],[是否关联]）;
 * 按键 1上 2下 3中(OTS) 4中长按
 */
public class CustomizeButton extends Leaf {

    /**
     * 获取按键设置
     */
    public CustomizeButton(IBluetoothResultCallback callback, byte data) {
        super(callback, (byte) 0x21, (byte) 0x70);
        super.setContentLen(ParseUtil.intToByteArray(1, 2));
        super.setContent(new byte[]{data});
    }

    /**
     * 设置按键
     */
    public CustomizeButton(IBluetoothResultCallback callback, List<CustomizeButtonBT> buttons) {
        super(callback, (byte) 0x21, (byte) 0x71);
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (CustomizeButtonBT button : buttons) {
            // Copies exactly 6 bytes per button, so getButtonArray must return at least 6; two
            // buttons give 12 content bytes.
            content.write(button.getButtonArray(), 0, 6);
        }
        super.setContentLen(ParseUtil.intToByteArray(content.size(), 2));
        super.setContent(content.toByteArray());
    }

    /**
     * 回复: 状态(00成功)，获取时其后为各按键的6字节记录
     */
    @Override
    public int parse80BytesArray(int contentLen, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        if (contentLen < 1 || contents[0] != 0) {
            return 1;
        }
        // A set reply carries only the status, so nothing is decoded.
        if (getAction() == (byte) 0x71) {
            return 0;
        }
        // Records start after the status byte; with contentLen 13, i takes 1 and 7 and two records
        // are read.
        for (int i = 1; i + 6 <= contentLen; i += 6) {
            CustomizeButtonBT button = new CustomizeButtonBT();
            // Offsets 1, 2 and 5 of each record hold the ID, the function and the linked flag; the
            // other bytes are skipped.
            button.buttonID = contents[i + 1] & 0xFF;
            button.function = contents[i + 2] & 0xFF;
            button.isChecked = contents[i + 5] != 0;
            // Records with other IDs are decoded but dropped, and a repeated ID keeps the last
            // record.
            if (button.buttonID == 1) {
                bluetoothVar.upButton = button;
            } else if (button.buttonID == 2) {
                bluetoothVar.downButton = button;
            } else if (button.buttonID == 3) {
                bluetoothVar.otsButton = button;
            } else if (button.buttonID == 4) {
                bluetoothVar.otsLongButton = button;
            }
        }
        return 0;
    }
}
