/*
 * Deletes one reminder with command 0x15, identified by type, hour, minute and cycle. These are
 * the first four bytes AddRemind sends, without the enable flag or text.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.protocol.Leaf;

public class DeleteOneRemind extends Leaf {

    /**
     * 按 类型 时 分 周期 删除一个提醒
     */
    public DeleteOneRemind(IBluetoothResultCallback callback, ReminderBT reminder) {
        super(callback, (byte) 0x15);
        setContent(new byte[]{(byte) reminder.type, (byte) reminder.hour, (byte) reminder.min, reminder.cycle});
    }
}
