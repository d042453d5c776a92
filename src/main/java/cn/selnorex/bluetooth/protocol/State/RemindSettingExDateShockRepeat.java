/*
 * Builds command 0x9B packets that read back or change the device's reminders and alarms, and
 * decodes the records the device returns. The query constructor (sub-code 0x70) sends an id and
 * remembers how many records to expect. parse80BytesArray is then called once per returned record.
 * It sorts each record into bluetoothVar's reminder or alarm list and reports whether the transfer
 * is complete. The setting constructor (sub-code 0x71) packs an operation byte and one or two
 * 13-byte reminder records into the content.
 */
package cn.selnorex.bluetooth.protocol.State;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

/**
 * 重新设置一次性提醒和闹钟   0x9B
 */

public class RemindSettingExDateShockRepeat extends Leaf {

    /**
     * Expected total of reminders plus alarms, compared against the combined list sizes after
     * every record; zero or less makes parsing return 1 at once.
     */
    private int remindCount;

    /**
     * The id is encoded into exactly length bytes, and length itself into the 2-byte length
     * header.
     */
    public RemindSettingExDateShockRepeat(IBluetoothResultCallback callback, int length, int id, int n) {
        super(callback, (byte) 0x9B, (byte) 0x70);

        this.remindCount = n;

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

        if (contentSize > 0) {
            // Record layout: byte 0 index, 2 type, 3–4 year, 5–8 month/day/hour/minute, 9 cycle,
            // 10 on/off, 11 shock, 12 repeat type, 13–14 repeat value, 15 onward custom text; the
            // fixed fields need at least 15 bytes.
            int index = (int) (data[0] & 0xFF);
            int type = (int) (data[2] & 0xFF);
            // data[3] (sign-extended) masked with the high byte taken from data[4]
            int year = data[3] & ((data[4] & 0xFF) * 256 + 0xFF);
            int month = (int) (data[5] & 0xFF);
            int day = (int) (data[6] & 0xFF);
            int hour = (int) (data[7] & 0xFF);
            int min = (int) (data[8] & 0xFF);
            byte cycle = data[9];
            int on_off = (int) (data[10] & 0xFF);
            int shock = (int) (data[11] & 0xFF);
            int repeatType = (int) (data[12] & 0xFF);
            // Bytes 13–14 hold the repeat value, the same two bytes the setting constructor
            // writes.
            int repeatValue = (int) ParseUtil.bytesToLong(data, 13, 14);

            String type_str = "";
            // Any bytes past offset 14 are custom text decoded as UTF-8; if decoding throws, the
            // text stays empty.
            if (contentSize > 15) {
                try {
                    type_str = new String(data, 15, contentSize - 15, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ReminderBT reminderBT = new ReminderBT(index, type, year, month, day, hour, min
                    , shock, cycle, 0 != on_off, repeatType, repeatValue, type_str);

            // Index 1 starts a new transfer, so both lists are replaced and stale records from an
            // earlier read are dropped.
            if (1 == index) {
                bluetoothVar.reminderBTDataList = new LinkedList<>();
                bluetoothVar.alarmBTDataList = new LinkedList<>();
            }

            // Type 4 is filed as an alarm; every other type goes to the reminder list, created
            // here if a transfer began without index 1.
            if (type != 4) {
                if (bluetoothVar.reminderBTDataList == null || 1 == index) {
                    bluetoothVar.reminderBTDataList = new LinkedList<>();
                }

                bluetoothVar.reminderBTDataList.add(reminderBT);
                LogUtil.i(TAG, "提醒条数(不包含闹钟)：" + bluetoothVar.reminderBTDataList.size());
            } else {
                if (bluetoothVar.alarmBTDataList == null || 1 == index) {
                    bluetoothVar.alarmBTDataList = new LinkedList<>();
                }

                bluetoothVar.alarmBTDataList.add(reminderBT);
                LogUtil.i(TAG, "闹钟条数：" + bluetoothVar.alarmBTDataList.size());
            }

            LogUtil.i(TAG, "提醒:索引值(" + index + ") 类型(" + type + ") 年(" + year + ") 月(" + month + ") 日(" + day + ") " + "时(" + hour + ") 分(" + min + ") 震动(" + shock + ") 周期(" + cycle + ") 开关(" + on_off + ") 重复类型("+repeatType+") 重复数值("+repeatValue+") 自定义内容(" + type_str + ")");

            // For example, with remindCount 3 and records of type 1, 4 and 2 at indexes 1–3, the
            // third call counts 2 + 1 = 3 and returns 0.
            int count = 0;
            if (bluetoothVar.reminderBTDataList != null) {
                count += bluetoothVar.reminderBTDataList.size();
            }

            if (bluetoothVar.alarmBTDataList != null) {
                count += bluetoothVar.alarmBTDataList.size();
            }

            if (count == remindCount) {
                status = 0;
                LogUtil.i(TAG, "获取完所有提醒数据!!!");
            } else if (index == remindCount) {
                if (bluetoothVar.reminderBTDataList != null) {
                    bluetoothVar.reminderBTDataList.clear();
                }

                if (bluetoothVar.alarmBTDataList != null) {
                    bluetoothVar.alarmBTDataList.clear();
                }

                status = 5;
                LogUtil.i(TAG, "有提醒数据丢失，需要重新获取!!!");
            } else {
                // Not the last record yet, so more records are awaited.
                status = 3;
            }
        }

        return status;
    }

    /**
     * 设置
     *
     * @param callback  回调接口
     * @param length    数据长度
     * @param operation 操作类型：0 则表示新增，1 则表示修改，2 则表示单条删除，3 则表示删除所有
     * @param oldRemind 用来标识需要修改的提醒，本字段只有在修改的时候才会有效
     * @param newDot    新增或修改的提醒事件，其中新增的提醒事件可以有多个
     * @param newRemind 保存新增或修改的提醒
     * @see Leaf#Leaf(IBluetoothResultCallback, byte, byte)
     * @see ReminderBT
     */
    public RemindSettingExDateShockRepeat(IBluetoothResultCallback callback, int length, byte operation, ReminderBT oldRemind, byte[] newDot, ReminderBT newRemind) {
        super(callback, (byte) 0x9B, (byte) 0x71);

        byte[] lengthArray = ParseUtil.intToByteArray(length, 2);

        // The caller's length must cover the operation byte, the records and newDot, or the writes
        // below go out of bounds.
        byte[] content = new byte[length];

        content[0] = operation;

        // Only a modify uses two records; for every other operation the single record written at
        // bytes 2–14 comes from newRemind.
        if (1 != operation) {
            oldRemind = newRemind;
        }

        LogUtil.i(TAG, "oldReminder : " + oldRemind);
        LogUtil.i(TAG, "newReminder : " + newRemind);

        // Delete-all sends only the operation byte, and the rest of the content stays zero.
        if (3 == operation) {
            LogUtil.i(TAG, "设置 : 准备设置(全部删除)!!!");
        } else {
            // 0x0d is 13, the byte count of the record written at bytes 2–14.
            content[1] = 0x0d;

            content[2] = (byte) oldRemind.type;
            // Year and repeat value are written low byte first; for example, repeatValue 300
            // becomes 0x2C then 0x01.
            content[3] = (byte) (oldRemind.year);
            content[4] = (byte) (oldRemind.year >> 8);
            content[5] = (byte) oldRemind.month;
            content[6] = (byte) oldRemind.day;
            content[7] = (byte) oldRemind.hour;
            content[8] = (byte) oldRemind.min;
            content[9] = (byte) oldRemind.cycle;
            content[10] = (byte) (oldRemind.enable ? 1 : 0);
            content[11] = (byte) oldRemind.shock;
            content[12] = (byte) oldRemind.repeatType;
            content[13] = (byte) (oldRemind.repeatValue);
            content[14] = (byte) (oldRemind.repeatValue >> 8);

            switch (operation) {
                case 0:
                    // For an add, newDot's bytes follow the record from byte 15.
                    if (newDot != null) {
                        System.arraycopy(newDot, 0, content, 15, newDot.length);
                    }
                    LogUtil.i(TAG, "设置 : 准备设置(新增)!!!");
                    break;
                case 1:
                    // For a modify, the old record identifies the target and a second 13-byte
                    // record with the new values fills bytes 15–28, with newDot from byte 29.
                    content[15] = 0x0d;
                    content[16] = (byte) newRemind.type;
                    content[17] = (byte) (newRemind.year);
                    content[18] = (byte) (newRemind.year >> 8);
                    content[19] = (byte) newRemind.month;
                    content[20] = (byte) newRemind.day;
                    content[21] = (byte) newRemind.hour;
                    content[22] = (byte) newRemind.min;
                    content[23] = (byte) newRemind.cycle;
                    content[24] = (byte) (newRemind.enable ? 1 : 0);
                    content[25] = (byte) newRemind.shock;
                    content[26] = (byte) newRemind.repeatType;
                    content[27] = (byte) (newRemind.repeatValue);
                    content[28] = (byte) (newRemind.repeatValue >> 8);

                    if (newDot != null) {
                        System.arraycopy(newDot, 0, content, 29, newDot.length);
                    }

                    LogUtil.i(TAG, "设置 : 准备设置(修改)!!!");
                    break;
                // A single delete is identified only by the record at bytes 2–14.
                case 2:
                    LogUtil.i(TAG, "设置 : 准备设置(单条删除)!!!");
                    break;
            }
        }

        // The length header and content are stored only after the whole buffer is filled.
        super.setContentLen(lengthArray);
        super.setContent(content);
    }
}
