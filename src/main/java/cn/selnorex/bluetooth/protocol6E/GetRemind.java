/*
 * Reads the watch's reminder list into bluetoothVar. Each type-05 reply adds one ReminderBT and
 * returns 3, and the type-01 reply ends the read and returns 0. A reply not led by 0x17 returns 2,
 * a missing bluetoothVar returns -4 and any other type returns -1. receivedRecord lasts across
 * calls so the end frame knows whether any record came.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.protocol.Leaf;

import java.nio.charset.StandardCharsets;
import java.util.LinkedList;

public class GetRemind extends Leaf {

    private boolean receivedRecord = false;

    public GetRemind(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x17);
        setContent(new byte[]{0x01});
    }

    /**
     * 记录(类型05): 17 索引 总数 类型 时 分 周期 开关 自定义内容；结束(类型01): 17 00
     */
    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        if (contentLen == 0 || contents[0] != (byte) 0x17) {
            return 2;
        }
        if (type == (byte) 0x05 && contentLen >= 8) {
            int index = contents[1] & 0xFF;
            // Index 1 or a missing list starts afresh, so a repeated read replaces the old list
            // instead of appending to it.
            if (index == 1 || bluetoothVar.reminderBTDataList == null) {
                bluetoothVar.reminderBTDataList = new LinkedList<>();
            }
            bluetoothVar.remindCount = contents[2] & 0xFF;
            // The text is everything after byte 7, e.g. contentLen 11 leaves three bytes of UTF-8.
            String text = new String(contents, 8, contentLen - 8, StandardCharsets.UTF_8);
            bluetoothVar.reminderBTDataList.add(new ReminderBT(index, contents[3] & 0xFF, contents[4] & 0xFF,
                    contents[5] & 0xFF, 0, contents[6], contents[7] == 1, text));
            receivedRecord = true;
            return 3;
        }
        if (type == (byte) 0x01) {
            if (!receivedRecord || bluetoothVar.reminderBTDataList == null) {
                bluetoothVar.reminderBTDataList = new LinkedList<>();
            }
            receivedRecord = false;
            // remindCount ends as the number of records actually kept, replacing the total each
            // record carried.
            bluetoothVar.remindCount = bluetoothVar.reminderBTDataList.size();
            return 0;
        }
        return -1;
    }
}
