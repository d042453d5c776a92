/*
 * Reads or writes one packed settings byte holding time format, unit, date display and format, and
 * battery display. The query constructor sends 0xFF and sets isCheck, while the setter packs its
 * arguments into one byte and clears isCheck. parse6EBytesArray uses isCheck to decide whether a
 * reply is decoded into bluetoothVar or only checked as a status. So the bit layout in the setter
 * and in the decoder must stay in step.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;

public class TimeFormatAndUnit extends Leaf {
    /**
     * True for a query instance and false for a setter, fixed at construction.
     */
    private boolean isCheck;

    public TimeFormatAndUnit(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x34);
        byte[] content = new byte[1];
        content[0] = (byte) 0xFF;  //查询
        setContent(content);
        isCheck = true;
    }

    /**
     * Set time mode , unit , date format , battery
     *
     * @param callback
     * @param timeFormat
     * @param unitFormat
     * @param dateFormat 日期类型
     *                   0 -- date off
     *                   3, 7 -- 对应的日期格式
     * @param batteryOn
     */
    public TimeFormatAndUnit(IBluetoothResultCallback callback, int timeFormat, int unitFormat, int dateFormat, int batteryOn) {
        super(callback, (byte) 0x34);
        LogUtil.i(TAG, timeFormat + ":" + unitFormat + ":" + dateFormat + ":" + batteryOn);

        byte[] content = new byte[1];

        int tf = 0, uf = 0, batt = 0, date = 0, dateF = 0;
        // Only timeFormat 2 sets bit 0x01, and only unitFormat 1 sets bit 0x02; any other value
        // leaves the bit clear.
        tf = timeFormat == 2 ? 0x01 : 0;
        uf = unitFormat == 1 ? 0x02 : 0;


        // Any positive dateFormat turns on 0x04, but only 7 and 3 also add a format bit. Other
        // positive values send format 0, which a query reads back as 2.
        if (dateFormat > 0) {
            date = 0x04;
        }
        switch (dateFormat) {
            case 7:
                dateF = 0x10;
                break;
            case 3:
                dateF = 0x08;
                break;
            default:
                break;
        }


        batt = batteryOn == 1 ? 0x20 : 0;
        LogUtil.i(TAG, tf + ":" + uf + ":" + date + ":" + dateF + ":" + batt);
        // Example: timeFormat 2, unit 1, date 7 and battery on give 0x01|0x02|0x04|0x10|0x20 =
        // 0x37.
        byte result = (byte) (tf | uf | date | dateF | batt);
        content[0] = result;
        setContent(content);
        isCheck = false;
    }

    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        int result = 0;

        if (type == (byte) 0x01) {
            // The reply must echo 0x34 in byte 0 and carry the settings byte in byte 1; otherwise
            // 1 is returned.
            if (contents[0] == (byte) 0x34 && contentLen > 1) {
                if (isCheck) {
                    bluetoothVar.timeFormat = (contents[1] & 0x01) > 0 ? 2 : 1;
                    bluetoothVar.unit = (contents[1] & 0x02) > 0 ? 1 : 0;

                    if ((contents[1] & 0x04) > 0) {
                        // Bits 0x08 and 0x10 shifted down give a value from 0 to 3. Values 1 and 2
                        // match the setter's 3 and 7, while 3 leaves dateFormat unchanged.
                        int formatTemp = (contents[1] & 0x18) >> 0x03;
                        switch (formatTemp) {
                            case 0:
                                bluetoothVar.dateFormat = 2;
                                break;
                            case 1:
                                bluetoothVar.dateFormat = 3;
                                break;
                            case 2:
                                bluetoothVar.dateFormat = 7;
                                break;
                            default:
                                break;
                        }
                    } else {
                        // -1 marks date display off.
                        bluetoothVar.dateFormat = -1;
                    }

                    // Battery display is read from 0x20, the same bit the setter writes.
                    bluetoothVar.batteryShow = (contents[1] & 0x20) > 0 ? 1 : 0;
                } else {
                    // For a setter, a zero status byte is success and returns 0; anything else
                    // returns 1.
                    if (contents[1] == 0) {
                        return 0;
                    }
                    result = 1;
                }
            } else {
                result = 1;
            }
        } else {
            result = 1;
        }

        return result;
    }
}
