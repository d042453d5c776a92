/*
 * Builds and parses reminder packets for a Bluetooth device: one constructor builds a query,
 * another builds an add, modify, delete or delete-all request, and parse80BytesArray handles
 * replies. Each reply record passed to parse80BytesArray is decoded into a ReminderBT and appended
 * to the shared bluetoothVar.reminderBTDataList. The caller keeps feeding records while the result
 * is 3, stops at 0 when the list is complete, and re-queries on 5.
 */
package cn.selnorex.bluetooth.protocol.State;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

/**
 * 提醒数据包(获取与设置)
 */
public class RemindSettingExDate extends Leaf {
    /**
     * Expected number of records in a query reply; parsing compares both the list size and the
     * record index against it.
     */
    private int remindCount;

    /**
     * Query constructor: remindCnt is encoded into contentLen bytes, and the expected record count
     * is taken from sequenceNum.
     */
    public RemindSettingExDate(IBluetoothResultCallback bluetoothResultCallback, int contentLen, int remindCnt, int sequenceNum) {
        super(bluetoothResultCallback, (byte) -107, (byte) 112);
        byte[] contentBytes_Len = ParseUtil.intToByteArray(contentLen, 2);
        byte[] contentBytes = ParseUtil.intToByteArray(remindCnt, contentLen);
        this.remindCount = sequenceNum;
        this.setContentLen(contentBytes_Len);
        this.setContent(contentBytes);
    }

    @Override
    public int parse80BytesArray(int len, byte[] payload) {
        // Returns -4 when there is no shared state to store records into.
        if (this.bluetoothVar == null) {
            return -4;
        }
        // With no reminders expected, returns 1 without reading the payload.
        if (this.remindCount <= 0) {
            return 1;
        }

        int iRes = -1;
        if (len > 0) {
            // Record layout: byte 0 index, byte 1 type, bytes 2-3 year, bytes 4-7
            // month/day/hour/minute, byte 8 cycle, byte 9 enable flag, then text.
            int sequencialNum = payload[0] & 0xFF;
            int reminderType = payload[1] & 0xFF;
            // 年份为小端两字节
            int year = (payload[2] & 0xFF) + (payload[3] & 0xFF) * 256;
            int month = payload[4] & 0xFF;
            int day = payload[5] & 0xFF;
            int hour = payload[6] & 0xFF;
            int minute = payload[7] & 0xFF;
            byte cycle = payload[8];
            int enable = payload[9] & 0xFF;

            String remindContent = "";
            if (len > 10) {
                try {
                    // If decoding throws, the content stays the empty string and the record is
                    // still stored.
                    remindContent = new String(payload, 10, len - 10, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Index 1 starts a fresh list, so a re-query discards records kept from an earlier
            // pass.
            if ((this.bluetoothVar.reminderBTDataList == null) || (this.bluetoothVar.reminderBTDataList.size() == 0)
                    || (sequencialNum == 1)) {
                this.bluetoothVar.reminderBTDataList = new LinkedList<>();
            }

            this.bluetoothVar.reminderBTDataList.add(new ReminderBT(sequencialNum, reminderType, year, month, day,
                    hour, minute, cycle, (enable != 0), remindContent));

            LogUtil.i(TAG, "提醒:索引值(" + sequencialNum + ") 类型(" + reminderType + ") 年(" + year + ") 月(" + month +
                    ") 日(" + day + ") 时(" + hour + ") 分(" + minute + ") 周期(" + cycle + ") 开关(" + enable +
                    ") 自定义内容(" + remindContent + ")");
            // 0: 获取完成, 5: 数据丢失需重新获取, 3: 继续等待后续数据
            if (this.bluetoothVar.reminderBTDataList.size() == this.remindCount) {
                iRes = 0;
                LogUtil.i(TAG, "获取完所有提醒数据!!!");
            } else if (sequencialNum == this.remindCount) {
                if (this.bluetoothVar.reminderBTDataList != null) {
                    this.bluetoothVar.reminderBTDataList.clear();
                }
                iRes = 5;
                LogUtil.i(TAG, "有提醒数据丢失，需要重新获取!!!");
            } else {
                iRes = 3;
            }
        }

        // Stays -1 when len is 0 or less.
        return iRes;
    }

    /**
     * 设置提醒: operateType 0新增, 1修改, 2单条删除, 3全部删除
     */
    public RemindSettingExDate(IBluetoothResultCallback bluetoothResultCallback, int contentLen, byte operateType,
            ReminderBT oldReminder, byte[] remindContent, ReminderBT newReminder) {
        // Differs from the query only in the second command byte, 113 instead of 112.
        super(bluetoothResultCallback, (byte) -107, (byte) 113);
        byte[] contentBytes_Len = ParseUtil.intToByteArray(contentLen, 2);
        // contentLen must cover every byte written below: 1 for delete-all, 10 for single delete,
        // and 10 or 19 plus the text length for add or modify. Otherwise the writes or arraycopy
        // throw ArrayIndexOutOfBoundsException.
        byte[] contentBytes = new byte[contentLen];
        contentBytes[0] = operateType;
        // 修改时先写入旧提醒，其余操作只写入目标提醒
        ReminderBT reminder = oldReminder;
        if (operateType != 1) {
            reminder = newReminder;
        }
        if (operateType == 3) {
            LogUtil.i(TAG, "设置 : 准备设置(全部删除)!!!");
        } else {
            contentBytes[1] = (byte) reminder.type;
            contentBytes[2] = (byte) (reminder.year & 0xff);
            // Year is written little-endian, matching the parser: 2024 becomes 0xE8 then 0x07.
            contentBytes[3] = (byte) (reminder.year >> 8);
            contentBytes[4] = (byte) reminder.month;
            contentBytes[5] = (byte) reminder.day;
            contentBytes[6] = (byte) reminder.hour;
            contentBytes[7] = (byte) reminder.min;
            contentBytes[8] = (byte) reminder.cycle;
            contentBytes[9] = reminder.enable ? (byte) 1 : (byte) 0;
            if (operateType != 0) {
                if (operateType != 1) {
                    if (operateType == 2) {
                        LogUtil.i(TAG, "设置 : 准备设置(单条删除)!!!");
                    }
                } else {
                    // Modify appends the replacement record at bytes 10-18, mirroring the layout
                    // of bytes 1-9.
                    contentBytes[10] = (byte) newReminder.type;
                    contentBytes[11] = (byte) (newReminder.year & 0xff);
                    contentBytes[12] = (byte) (newReminder.year >> 8);
                    contentBytes[13] = (byte) newReminder.month;
                    contentBytes[14] = (byte) newReminder.day;
                    contentBytes[15] = (byte) newReminder.hour;
                    contentBytes[16] = (byte) newReminder.min;
                    contentBytes[17] = (byte) newReminder.cycle;
                    contentBytes[18] = newReminder.enable ? (byte) 1 : (byte) 0;
                    if (remindContent != null) {
                        System.arraycopy(remindContent, 0, contentBytes, 19, remindContent.length);
                    }
                    LogUtil.i(TAG, "设置 : 准备设置(修改)!!!");
                }
            } else {
                if (remindContent != null) {
                    // Add places its text directly after the single record, at byte 10.
                    System.arraycopy(remindContent, 0, contentBytes, 10, remindContent.length);
                }
                LogUtil.i(TAG, "设置 : 准备设置(新增)!!!");
            }
        }
        this.setContentLen(contentBytes_Len);
        this.setContent(contentBytes);
    }
}
