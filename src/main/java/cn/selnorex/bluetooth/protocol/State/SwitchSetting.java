/*
 * Builds outgoing switch-setting requests over Leaf and decodes the switch bitmask a device sends
 * back. Each constructor passes a fixed pair of bytes to the Leaf constructor, then fills a
 * two-byte length field and the content bytes. The first constructor writes one whole value, and
 * the other two target single switches. parse80BytesArray later unpacks up to four received bytes
 * into boolean flags on the shared bluetoothVar, one flag per bit, so the bit order here must
 * match what the device sends.
 */
package cn.selnorex.bluetooth.protocol.State;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

public class SwitchSetting extends Leaf {

    /**
     * List setting switch
     *
     * @param callback      IBluetoothResultCallback
     * @param contentLen    content length in bytes
     * @param valueToDevice switch value
     */
    public SwitchSetting(IBluetoothResultCallback callback, int contentLen, int valueToDevice) {
        super(callback, (byte) 0x90, (byte) 0x70);
        // The length field is always two bytes wide, while the value is spread across exactly
        // contentLen bytes.
        byte[] lenBytes = ParseUtil.intToByteArray(contentLen, 2);
        byte[] resultBytes = ParseUtil.intToByteArray(valueToDevice, contentLen);
        setContentLen(lenBytes);
        setContent(resultBytes);
    }


    /**
     * Single switch setting
     *
     * @param callback    IBluetoothResultCallback
     * @param contentLen  content length in bytes
     * @param binNum      switch binary number position
     * @param switchValue switch value
     */
    public SwitchSetting(IBluetoothResultCallback callback, int contentLen, byte binNum, byte switchValue) {
        super(callback, (byte) 0x90, (byte) 0x71);
        byte[] lenBytes = ParseUtil.intToByteArray(contentLen, 2);
        setContentLen(lenBytes);
        // Content is always three bytes (a leading 0x01, the bit position, then the value), while
        // the length field still comes from the contentLen argument.
        setContent(new byte[]{0x01, binNum, switchValue});
    }

    public SwitchSetting(IBluetoothResultCallback callback, int contentLen, byte[] value) {
        super(callback, (byte) 0x90, (byte) 0x71);
        byte[] resultBytes = ParseUtil.intToByteArray(contentLen, 2);
        // The buffer is contentLen bytes long, with byte 0 left as 0x00 and value copied from
        // index 1. So value.length may be at most contentLen - 1 or arraycopy throws, and any
        // unfilled tail bytes stay zero.
        byte[] contentValue = new byte[contentLen];
        contentValue[0] = (byte) 0x00;
        System.arraycopy(value, 0, contentValue, 1, value.length);
        setContentLen(resultBytes);
        setContent(contentValue);
    }

    @Override
    public int parse80BytesArray(int contentLen, byte[] contents) {
        // Returns -4 when there is no bluetoothVar to fill, -1 when contentLen is zero or
        // negative, and 0 once at least the first byte is decoded.
        if (bluetoothVar == null) {
            return -4;
        }
        int result = -1;
        if (contentLen > 0) {
            bluetoothVar.antiLostSwitch = (contents[0] & 0x01) != 0x00;
            bluetoothVar.autoSyncSwitch = (contents[0] & 0x02) != 0x00;
            bluetoothVar.sleepSwitch = (contents[0] & 0x04) != 0x00;
            bluetoothVar.autoSleepSwitch = (contents[0] & 0x08) != 0x00;
            bluetoothVar.incomeCallSwitch = (contents[0] & 0x10) != 0x00;
            bluetoothVar.missCallSwitch = (contents[0] & 0x20) != 0x00;
            bluetoothVar.smsSwitch = (contents[0] & 0x40) != 0x00;
            bluetoothVar.socialSwitch = (contents[0] & 0x80) != 0x00;
            result = 0;
            // Later bytes are decoded only when contentLen says they arrived, so a shorter reply
            // leaves those flags at their previous values; contents must hold at least contentLen
            // bytes. Example: contents[0] = 0x05 sets antiLostSwitch and sleepSwitch and clears
            // the other six flags of that byte.
            if (contentLen > 1) {
                bluetoothVar.emailSwitch = (contents[1] & 0x01) != 0x00;
                bluetoothVar.calendarSwitch = (contents[1] & 0x02) != 0x00;
                bluetoothVar.sedentarySwitch = (contents[1] & 0x04) != 0x00;
                bluetoothVar.lowPowerSwitch = (contents[1] & 0x08) != 0x00;
                bluetoothVar.secondRemindSwitch = (contents[1] & 0x10) != 0x00;
                bluetoothVar.ringSwitch = (contents[1] & 0x20) != 0x00;
                bluetoothVar.raiseWakeSwitch = (contents[1] & 0x40) != 0x00;
                bluetoothVar.goalAchievedSwitch = (contents[1] & 0x80) != 0x00;
            }

            if (contentLen > 2) {
                bluetoothVar.realHeartRateSwitch = (contents[2] & 0x01) != 0x00;
                bluetoothVar.superAlarmClockSwitch = (contents[2] & 0x02) != 0x00;
                bluetoothVar.heartRateMonitorSwitch = (contents[2] & 0x04) != 0x00;
                bluetoothVar.threeAxesSensorSwitch = (contents[2] & 0x08) != 0x00;
                bluetoothVar.slidingVibrationSwitch = (contents[2] & 0x10) != 0x00;
                bluetoothVar.moodSwitch = (contents[2] & 0x20) != 0x00;
                bluetoothVar.clickVibrationSwitch = (contents[2] & 0x40) != 0x00;
                bluetoothVar.doubleClickBackSwitch = (contents[2] & 0x80) != 0x00;
            }

            // Only bits 0x01 and 0x08 of the fourth byte are read, and bytes past the fourth are
            // never looked at.
            if (contentLen > 3) {
                bluetoothVar.scaleNotificationSwitch = (contents[3] & 0x08) != 0x00;
                bluetoothVar.alwaysBright = (contents[3] & 0x01) != 0;
            }

        }
        return result;
    }
}
