/*
 * Builds the command packets for a time-window brightness setting and copies the device's reply
 * into shared bluetoothVar fields. One constructor sends one integer value under byte 0x70. The
 * other sends a six-byte window under 0x71. parse80BytesArray stores the six reply bytes.
 */
package cn.selnorex.bluetooth.protocol.Setting;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

public class TimePeriodBrightness extends Leaf
{
	public TimePeriodBrightness(IBluetoothResultCallback callback, int length, int value) {
		super(callback, (byte) 0x2f, (byte) 0x70);
		byte[] contentLen = ParseUtil.intToByteArray(length, 2);
		byte[] content = ParseUtil.intToByteArray(value, length);
		super.setContentLen(contentLen);
		super.setContent(content);
	}

	/**
	 * length must be at least 6, or the writes below throw ArrayIndexOutOfBoundsException; any
	 * bytes past index 5 stay zero.
	 */
	public TimePeriodBrightness(IBluetoothResultCallback callback, int length, boolean enable, byte startHour, byte startMinute, byte endHour, byte endMinute, byte value) {
		super(callback, (byte) 0x2f, (byte) 0x71);
		byte[] contentLen = ParseUtil.intToByteArray(length, 2);
		byte[] content = new byte[length];
		content[0] = (byte) (enable ? 1 : 0);
		content[1] = startHour;
		content[2] = startMinute;
		content[3] = endHour;
		content[4] = endMinute;
		content[5] = value;
		super.setContentLen(contentLen);
		super.setContent(content);
	}

	@Override public int parse80BytesArray(int length, byte[] datas) {
		if (bluetoothVar == null) return -4;

		int ret = -1;
		// The result is -4 with no bluetoothVar, -1 for a reply shorter than six bytes, and 0 once
		// all six fields are stored; only the exact value 1 turns the switch on.
		if (length >= 6) {
			bluetoothVar.timePeriodBrightnessSwitch = datas[0] == 1 ? true : false;
			bluetoothVar.timePeriodBrightnessStartHour = datas[1];
			bluetoothVar.timePeriodBrightnessStartMin = datas[2];
			bluetoothVar.timePeriodBrightnessEndHour = datas[3];
			bluetoothVar.timePeriodBrightnessEndMin = datas[4];
			bluetoothVar.timePeriodBrightnessValue = datas[5];

			ret = 0;
		}
		return ret;
	}
}
