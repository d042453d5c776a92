/*
 * Builds request messages for command 0x9C and decodes its replies into the shared bluetoothVar
 * state. The three-argument constructor builds a 0x70 query whose checkType selects what
 * parse80BytesArray expects back. checkType 0 stores the reminder and alarm counts. Types 1 to 3
 * decode one record per reply through parseData against those stored counts, so they rely on a
 * type 0 reply having set them. Type 4 stores a reminder id. The other constructor builds a 0x71
 * set request, whose reply is handed to Leaf because checkType stays -1.
 */
package cn.selnorex.bluetooth.protocol.State;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.ReminderExBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;

public class RemindSettingNew extends Leaf {

    public RemindSettingNew(IBluetoothResultCallback callback, int length, int checkType) {
        super(callback, (byte) 0x9C, (byte) 0x70);

        byte[] lengthArray = ParseUtil.intToByteArray(length, 2);
        byte[] content = ParseUtil.intToByteArray(checkType, length);

        // The field initializer runs before this body, so the value assigned here is kept; the set
        // constructor leaves it at -1.
        this.checkType = checkType;

        super.setContentLen(lengthArray);
        super.setContent(content);
    }

    public RemindSettingNew(IBluetoothResultCallback callback, int length, byte index, byte type, byte[] content) {
        super(callback, (byte) 0x9C, (byte) 0x71);

        byte[] lengthArray = ParseUtil.intToByteArray(length, 2);

        // The payload is index, type, then content from offset 2, so content.length must not
        // exceed length minus 2.
        byte[] temp = new byte[length];

        temp[0] = index;
        temp[1] = type;

        System.arraycopy(content, 0, temp, 2, content.length);

        super.setContentLen(lengthArray);
        super.setContent(temp);
    }

    private int checkType = -1;

    @Override
    public int parse80BytesArray(int contentSize, byte[] data) {
        int status = -1;
        if (bluetoothVar == null) {
            return -4;
        }

        // 设置(71)的回复只有状态
        if (checkType == -1) {
            return super.parse80BytesArray(contentSize, data);
        }

        if (contentSize > 0 && checkType != -1) {
            switch (checkType) {
                case 0: {
                    status = 0;

                    // Counts are stored from signed bytes, so a value above 127 reads as negative
                    // and counts as no data in the branches below.
                    bluetoothVar.remindCount = data[0];
                    bluetoothVar.alarmCount = data[1];
                }
                break;
                case 1: {
                    // Type 1 fetches reminders and alarms together, so with remindCount 2 and
                    // alarmCount 1 the round completes after 3 records; when both are zero it
                    // returns 1 without reading data.
                    if ((bluetoothVar.remindCount > 0 || bluetoothVar.alarmCount > 0)) {

                        int count = bluetoothVar.remindCount + bluetoothVar.alarmCount;

                        status = parseData(data, count);
                    } else {
                        status = 1;
                    }
                }
                break;
                case 2: {
                    if (bluetoothVar.remindCount > 0) {
                        status = parseData(data, bluetoothVar.remindCount);
                    } else {
                        status = 1;
                    }
                }
                break;
                case 3: {
                    if (bluetoothVar.alarmCount > 0) {
                        status = parseData(data, bluetoothVar.alarmCount);
                    } else {
                        status = 1;
                    }
                }
                break;
                case 4: {
                    bluetoothVar.remindId = data[0];

                    status = 0;
                }
                break;
            }
        }

        return status;
    }

    /**
     * 处理数据
     */
    public int parseData(byte[] data, int totalCount) {
        // This initial value is always replaced by one of the three outcomes at the end.
        int status = 0;
        ReminderExBT reminderExBT = new ReminderExBT();

        reminderExBT.index = data[0];
        reminderExBT.id = data[1];

        byte classType;
        int classSize;
        byte[] valueArr;
        int i = 2;

        // TLV entries: type byte, length byte, value
        while (i + 1 < data.length) {
            classType = data[i++];
            classSize = data[i++] & 0xFF;

            // An entry whose declared length runs past the array ends parsing, and the fields
            // decoded so far are kept.
            if (classSize > data.length - i) {
                break;
            }

            valueArr = new byte[classSize];

            System.arraycopy(data, i, valueArr, 0, classSize);

            i += valueArr.length;

            // The value has already been consumed, so an unknown type is skipped and parsing
            // continues with the next entry.
            switch (classType) {
                case 0: {
                    // The numeric fields (type, cycle, shockRingType, snoozeTime) are read from
                    // the value's full length through ParseUtil.bytesToLong.
                    reminderExBT.type = (int) ParseUtil.bytesToLong(valueArr, 0, valueArr.length - 1);
                }
                break;
                case 1: {
                    try {
                        reminderExBT.customType = new String(valueArr, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 2: {
                    reminderExBT.cycle = (int) ParseUtil.bytesToLong(valueArr, 0, valueArr.length - 1);
                }
                break;
                case 3: {
                    // A date needs four bytes: the year from the first two, the month and the day
                    // from one byte each; shorter values are ignored.
                    if (valueArr.length < 4) {
                        break;
                    }

                    if (reminderExBT.date == null) {
                        reminderExBT.date = new ReminderExBT.Date();
                    }

                    reminderExBT.date.year = (int) ParseUtil.bytesToLong(valueArr, 0, 1);
                    reminderExBT.date.month = valueArr[2];
                    reminderExBT.date.day = valueArr[3];
                }
                break;
                case 4: {
                    if (valueArr.length < 2) {
                        break;
                    }

                    // Each type 4 entry appends one Time built from its first two bytes, so a
                    // record can carry several of them.
                    if (reminderExBT.timeList == null) {
                        reminderExBT.timeList = new ArrayList<>();
                    }

                    reminderExBT.timeList.add(new ReminderExBT.Time(valueArr[0],valueArr[1]));
                }
                break;
                case 5: {
                    if (valueArr.length < 2) {
                        break;
                    }

                    // A repeated type 5 or type 6 entry overwrites the earlier value.
                    reminderExBT.repeat = new ReminderExBT.Repeat(valueArr[0],valueArr[1]);
                }
                break;
                case 6: {
                    if (valueArr.length < 1) {
                        break;
                    }

                    // Only the exact byte value 1 counts as enabled.
                    reminderExBT.enable = valueArr[0] == 1;
                }
                break;
                case 7: {
                    reminderExBT.shockRingType = (int) ParseUtil.bytesToLong(valueArr, 0, valueArr.length - 1);
                }
                break;
                case 8:{
                    reminderExBT.snoozeTime = (int) ParseUtil.bytesToLong(valueArr, 0, valueArr.length - 1);
                }
                break;

            }
        }

        // Index 1 starts a fresh list, the same reset rule as for reminderBTDataList in
        // RemindSettingExShock.
        if (bluetoothVar.reminderExBTDataList == null || bluetoothVar.reminderExBTDataList.size() == 0 || reminderExBT.index == 1) {
            bluetoothVar.reminderExBTDataList = new LinkedList<ReminderExBT>();
        }

        bluetoothVar.reminderExBTDataList.add(reminderExBT);

        // 将日志放在了 reminderExBT 的 toString 方法中
        LogUtil.i(TAG, reminderExBT.toString());

        // With totalCount 3, indexes 1 to 3 return 3, 3, 0; if index 2 is lost, index 3 arrives
        // with size 2, the list is cleared and 5 is returned.
        if (bluetoothVar.reminderExBTDataList.size() == totalCount) {
            status = 0;

            LogUtil.i(TAG, "获取完所有提醒数据!!!");
        } else if (reminderExBT.index == totalCount) {
            if (bluetoothVar.reminderExBTDataList != null) {
                bluetoothVar.reminderExBTDataList.clear();
            }

            status = 5;
            LogUtil.i(TAG, "有提醒数据丢失，需要重新获取!!!");
        } else {
            status = 3;
        }

        return status;
    }

}
