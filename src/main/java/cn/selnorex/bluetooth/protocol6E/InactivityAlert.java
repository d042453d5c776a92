/*
 * Reads or writes the sedentary reminder with command 0x0D. The query constructor sends 0xFF and
 * sets isCheck, and the other sends seven setting bytes. Write replies go to
 * parse6EResponseByteArray, while query replies are decoded into the inactivityAlert fields of
 * bluetoothVar.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;

public class InactivityAlert extends Leaf {
    /**
     * False for writes, which only need the generic acknowledgement check.
     */
    private boolean isCheck;

    /**
     * 查询久坐提醒 (0xFF)
     */
    public InactivityAlert(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x0D);
        setContent(new byte[]{(byte) 0xFF});
        isCheck = true;
    }

    /**
     * @param interval 间隔(分钟)，最高位为开关
     */
    public InactivityAlert(IBluetoothResultCallback callback, int interval, int startHour, int endHour, int isWakeUp, int startMin, int endMin, int week) {
        super(callback, (byte) 0x0D);
        // The caller packs the switch into the interval byte's top bit, e.g. on with 60 minutes is
        // 0x80 | 60 = 0xBC.
        setContent(new byte[]{(byte) interval, (byte) startHour, (byte) endHour, (byte) isWakeUp, (byte) startMin, (byte) endMin, (byte) week});
    }

    /**
     * 查询回复: 0D 间隔 开始时 结束时 唤醒 开始分 结束分 周期
     */
    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        if (!isCheck) {
            return parse6EResponseByteArray(type, contents, (byte) 0x0D);
        }
        if (type != (byte) 0x01 || contentLen < 8 || contents[0] != (byte) 0x0D) {
            return 2;
        }
        // Splits the packed byte: 0xBC gives switch on and interval 60.
        bluetoothVar.inactivityAlertSwitch = (contents[1] & 0x80) != 0;
        bluetoothVar.inactivityAlertInterval = contents[1] & 0x7F;
        bluetoothVar.inactivityAlertStartHour = contents[2] & 0xFF;
        bluetoothVar.inactivityAlertEndHour = contents[3] & 0xFF;
        // contents[4], the wake flag, is skipped.
        bluetoothVar.inactivityAlertStartMin = contents[5] & 0xFF;
        bluetoothVar.inactivityAlertEndMin = contents[6] & 0xFF;
        // The cycle's top bit is masked off, leaving seven bits.
        bluetoothVar.inactivityAlertCycle = contents[7] & 0x7F;
        return 0;
    }
}
