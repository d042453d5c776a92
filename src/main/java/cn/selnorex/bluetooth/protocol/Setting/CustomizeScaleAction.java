/*
 * Builds an 80-protocol set command, code 2D action 71, that tells the watch which calls,
 * messages, apps and contacts a dial scale position reacts to; the length field is taken from the
 * built content.
 */
package cn.selnorex.bluetooth.protocol.Setting;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 表盘刻度通知: 刻度位置 所有来电(1/0) 所有短信(1/0) 应用数 应用类型... 联系人数 (长度 联系人)...
 */
public class CustomizeScaleAction extends Leaf {

    public CustomizeScaleAction(IBluetoothResultCallback callback, int clockIndex, boolean allCall, boolean allMessage,
                                List<String> contacts, List<Integer> apps) {
        super(callback, (byte) 0x2D, (byte) 0x71);
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        // ByteArrayOutputStream.write(int) keeps only the low 8 bits, so an index, count or app
        // type above 255 wraps.
        content.write(clockIndex);
        content.write(allCall ? 1 : 0);
        content.write(allMessage ? 1 : 0);
        // A null list is sent as count 0 with no entries.
        content.write(apps == null ? 0 : apps.size());
        if (apps != null) {
            for (int app : apps) {
                content.write(app);
            }
        }
        content.write(contacts == null ? 0 : contacts.size());
        if (contacts != null) {
            for (String contact : contacts) {
                // Each contact is its UTF-8 byte length in one byte followed by the bytes, so
                // "abc" becomes 03 61 62 63.
                byte[] name = contact.getBytes(StandardCharsets.UTF_8);
                content.write(name.length);
                content.write(name, 0, name.length);
            }
        }
        super.setContentLen(ParseUtil.intToByteArray(content.size(), 2));
        super.setContent(content.toByteArray());
    }
}
