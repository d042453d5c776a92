/*
 * Builds request messages for command 0x9E and decodes its reply into per-app notification
 * switches. The 0x70 query encodes an id into length bytes. The 0x71 set request prefixes the
 * caller's bytes with 00 00 04. parse80BytesArray reads a bitmask starting at data[2], stores it
 * in bluetoothVar.socialExpandSwitch and splits its low 13 bits into one boolean per app.
 */
package cn.selnorex.bluetooth.protocol.State;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * Class of Switch expand setting
 */

public class SwitchExpandSetting extends Leaf {
    public SwitchExpandSetting(IBluetoothResultCallback callback, int length, int id) {
        super(callback, (byte) 0x9E, (byte) 0x70);

        byte[] lengthArray = ParseUtil.intToByteArray(length, 2);
        byte[] content = ParseUtil.intToByteArray(id, length);

        super.setContentLen(lengthArray);
        super.setContent(content);
    }

    public SwitchExpandSetting(IBluetoothResultCallback callback, int length, byte[] temp) {
        super(callback, (byte) 0x9E, (byte) 0x71);

        byte[] lengthArray = ParseUtil.intToByteArray(length, 2);

        // length must be at least 3 plus temp.length, or the copy throws.
        byte[] content = new byte[length];

        content[0] = 0x00;
        content[1] = 0x00;
        content[2] = 0x04;

        System.arraycopy(temp, 0, content, 3, temp.length);

        super.setContentLen(lengthArray);
        super.setContent(content);
    }

    @Override
    public int parse80BytesArray(int contentSize, byte[] data) {
        int status = -1;
        if (bluetoothVar == null) {
            return -4;
        }

        // An empty reply leaves status at -1 and every switch unchanged.
        if (contentSize > 0) {
            status = 0;

            // switch bits start at data[2]
            bluetoothVar.socialExpandSwitch = ParseUtil.bytesToLong(data, 2, data.length - 1);
            bluetoothVar.qqSwitch = ((1 & bluetoothVar.socialExpandSwitch) != 0);
            bluetoothVar.wechatSwitch = ((2 & bluetoothVar.socialExpandSwitch) != 0);
            bluetoothVar.facebookSwitch = ((4 & bluetoothVar.socialExpandSwitch) != 0);
            bluetoothVar.messengerSwitch =((8 & bluetoothVar.socialExpandSwitch) != 0);
            bluetoothVar.twitterSwitch =((0x10 & bluetoothVar.socialExpandSwitch) != 0);
            bluetoothVar.whatsappSwitch = ((0x20 & bluetoothVar.socialExpandSwitch) != 0);
            bluetoothVar.instagramSwitch = ((0x40 & bluetoothVar.socialExpandSwitch) != 0);
            bluetoothVar.linkedinSwitch = ((0x80 & bluetoothVar.socialExpandSwitch) != 0);
            bluetoothVar.lineSwitch = ((0x100 & bluetoothVar.socialExpandSwitch) != 0);
            bluetoothVar.viberSwitch =((0x200 & bluetoothVar.socialExpandSwitch) != 0);
            bluetoothVar.skypeSwitch = ((0x400 & bluetoothVar.socialExpandSwitch) != 0);
            bluetoothVar.outlookSwitch =((0x800 & bluetoothVar.socialExpandSwitch) != 0);
            // Bit 0x1000 is the last one decoded; any higher bits stay only in socialExpandSwitch.
            bluetoothVar.othersSwitch = ((0x1000 & bluetoothVar.socialExpandSwitch) != 0);
        }

        return status;
    }
}
