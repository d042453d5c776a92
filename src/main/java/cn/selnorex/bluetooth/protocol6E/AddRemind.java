/*
 * Encodes one reminder as command 0x14: five fixed bytes (type, hour, minute, cycle, enable flag)
 * followed by its custom text in UTF-8.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.protocol.Leaf;

import java.nio.charset.StandardCharsets;

public class AddRemind extends Leaf {

    /**
     * 内容: 类型 时 分 周期 开关 自定义内容(UTF-8)
     */
    public AddRemind(IBluetoothResultCallback callback, ReminderBT reminder) {
        super(callback, (byte) 0x14);
        // A null text sends just the five fixed bytes.
        byte[] text = reminder.content == null ? new byte[0] : reminder.content.getBytes(StandardCharsets.UTF_8);
        // The length counts UTF-8 bytes, not characters: two CJK characters take 6 bytes, giving
        // an 11-byte content.
        byte[] content = new byte[5 + text.length];
        content[0] = (byte) reminder.type;
        content[1] = (byte) reminder.hour;
        content[2] = (byte) reminder.min;
        content[3] = reminder.cycle;
        content[4] = (byte) (reminder.enable ? 1 : 0);
        System.arraycopy(text, 0, content, 5, text.length);
        setContent(content);
    }
}
