/*
 * Builds request messages for command 0x96 and parses the replies to them. The constructor taking
 * an id builds a 0x70 request and records how many reminders to expect. Each reply then goes
 * through parse80BytesArray, which appends one record to the shared
 * bluetoothVar.reminderBTDataList until that count is reached. The other constructor builds a 0x71
 * request that adds, modifies, deletes one or deletes all reminders, and leaves remindCount at
 * zero.
 */
package cn.selnorex.bluetooth.protocol.State;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

/**
 * 设置重复提醒和闹钟   0x96
 *
 * Class of Set up repeat reminders and alarm
 */

public class RemindSettingExShock extends Leaf {
    /**
     * Expected number of reminder records, set only by the query constructor; while it is zero,
     * parse80BytesArray returns 1 without reading data.
     */
    private int remindCount;

    public RemindSettingExShock(IBluetoothResultCallback callback, int length, int id, int n) {
        super(callback, (byte) 0x96, (byte) 0x70);

        this.remindCount = n;

        // The content length is sent in two bytes, and the id is encoded into exactly length
        // bytes.
        super.setContentLen(ParseUtil.intToByteArray(length, 2));
        super.setContent(ParseUtil.intToByteArray(id, length));
    }

    @Override
    public int parse80BytesArray(int contentSize, byte[] data) {
        int status = -1;
        if (bluetoothVar == null) {
            return -4;
        }

        if (remindCount <= 0) {
            return 1;
        }

        // An empty reply leaves status at -1.
        if (contentSize > 0) {
            // Record layout is index, type, hour, min, cycle, enable, shock, then optional UTF-8
            // text, so at least seven bytes are assumed once contentSize is positive.
            int index = (int) (data[0] & 0xFF);
            int type = (int) (data[1] & 0xFF);
            int hour = (int) (data[2] & 0xFF);
            int min = (int) (data[3] & 0xFF);
            byte cycle = data[4];
            int enable = (int) (data[5] & 0xFF);
            int shock = (int) (data[6] & 0xFF);

            String type_str = "";
            if (contentSize > 7) {
                try {
                    type_str = new String(data, 7, contentSize - 7, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Index 1 starts a new round, so entries left from an earlier fetch are dropped
            // instead of mixed in.
            if (bluetoothVar.reminderBTDataList == null || 0 == bluetoothVar.reminderBTDataList.size() || 1 == index) {
                bluetoothVar.reminderBTDataList = new LinkedList<>();
            }

            bluetoothVar.reminderBTDataList.add(new ReminderBT(index, type, hour, min, shock, cycle, 0 != enable, type_str));

            LogUtil.i(TAG, "提醒:索引值(" + index + ") 类型(" + type + ") 时(" + hour + ") 分(" + min + ") 周期(" + cycle + ") 开关(" + enable + ") 自定义内容(" + type_str + ")");

            // With remindCount 3, indexes 1, 2, 3 give sizes 1, 2, 3 and the third returns 0; if
            // index 2 is lost, index 3 arrives with size 2, the list is cleared and 5 is returned;
            // any other case returns 3.
            if (bluetoothVar.reminderBTDataList.size() == remindCount) {
                status = 0;
                LogUtil.i(TAG, "获取完所有提醒数据!!!");
            } else if (index == remindCount) {
                if (bluetoothVar.reminderBTDataList != null) {
                    bluetoothVar.reminderBTDataList.clear();
                }

                status = 5;
                LogUtil.i(TAG, "有提醒数据丢失，需要重新获取!!!");
            } else {
                status = 3;
            }
        }

        return status;
    }

    /**
     * Operation 0 adds, 1 modifies, 2 deletes one and 3 deletes all, as the logs state; only
     * modify encodes oldRemind, because every other operation replaces it with newRemind.
     */
    public RemindSettingExShock(IBluetoothResultCallback callback, int length, byte operation, ReminderBT oldRemind, byte[] newDot, ReminderBT newRemind) {
        super(callback, (byte) 0x96, (byte) 0x71);

        byte[] lengthArray = ParseUtil.intToByteArray(length, 2);

        // length must cover the payload, at least 7 plus newDot.length for add and 13 plus
        // newDot.length for modify, or the copy throws; delete-all sets only byte 0 and leaves the
        // rest zero.
        byte[] content = new byte[length];

        content[0] = operation;

        if (1 != operation) {
            oldRemind = newRemind;
        }

        if (3 == operation) {
            LogUtil.i(TAG, "设置 : 准备设置(全部删除)!!!");
        } else {
            // Each field is cast to a byte, keeping only its low 8 bits.
            content[1] = (byte) oldRemind.type;
            content[2] = (byte) oldRemind.hour;
            content[3] = (byte) oldRemind.min;
            content[4] = (byte) oldRemind.cycle;
            content[5] = (byte) (oldRemind.enable ? 1 : 0);
            content[6] = (byte) oldRemind.shock;

            switch (operation) {
                case 0:
                    if (newDot != null) {
                        System.arraycopy(newDot, 0, content, 7, newDot.length);
                    }
                    LogUtil.i(TAG, "设置 : 准备设置(新增)!!!");
                    break;
                case 1:
                    // For a modify, the new values follow the old ones at bytes 7 to 12, and the
                    // text bytes start at 13.
                    content[7] = (byte) newRemind.type;
                    content[8] = (byte) newRemind.hour;
                    content[9] = (byte) newRemind.min;
                    content[10] = (byte) newRemind.cycle;
                    content[11] = (byte) (newRemind.enable ? 1 : 0);
                    content[12] = (byte) newRemind.shock;

                    if (newDot != null) {
                        System.arraycopy(newDot, 0, content, 13, newDot.length);
                    }

                    LogUtil.i(TAG, "设置 : 准备设置(修改)!!!");
                    break;
                case 2:
                    LogUtil.i(TAG, "设置 : 准备设置(单条删除)!!!");
                    break;
            }
        }

        super.setContentLen(lengthArray);
        super.setContent(content);
    }
}
