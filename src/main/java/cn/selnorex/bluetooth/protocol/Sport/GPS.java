/*
 * Builds the two GPS commands sent through Leaf and parses their replies into bluetoothVar. The
 * int constructor stores its value as contentType, which decides how the reply is read. The byte
 * constructor leaves contentType at 0, so its replies always take the single-count branch.
 */
package cn.selnorex.bluetooth.protocol.Sport;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

public class GPS extends Leaf
{
	int contentType;

	public GPS(IBluetoothResultCallback callback, int length, int value) {
		super(callback, (byte) 0x6a, (byte) 0x70);
		byte[] contentLen = ParseUtil.intToByteArray(length, 2);
		byte[] content = ParseUtil.intToByteArray(value, length);
		// A value of 255 makes parse80BytesArray read the reply as 3-byte groups.
		contentType = value;
		super.setContentLen(contentLen);
		super.setContent(content);
	}

	public GPS(IBluetoothResultCallback callback, int length, byte value) {
		super(callback, (byte) 0x6a, (byte) 0x71);
		byte[] contentLen = ParseUtil.intToByteArray(length, 2);
		byte[] content = new byte[1];
		content[0] = value;
		super.setContentLen(contentLen);
		super.setContent(content);
	}

	@Override
	public int parse80BytesArray(int length, byte[] datas) {
		// Returns -4 without bluetoothVar, and -1 when length is 0 or a 255 reply's size is not a
		// multiple of 3.
		if (bluetoothVar == null) return -4;

		int ret = -1;
		if (length > 0) {
			if (contentType == 255) {
				// 每3个字节一组：1字节编号 + 2字节个数
				if (datas.length % 3 == 0) {
					for (int i = 0; i < datas.length; i += 3) {
						byte key = datas[i];
						int value = (int) ParseUtil.bytesToLong(datas, i + 1, i + 2);
						bluetoothVar.gpsNumberCount.put(key, value);
					}
					ret = 0;
				}
			} else {
				// Only the first two bytes are read as the count.
				int dataCount = (int) ParseUtil.bytesToLong(datas, 0, 1);
				bluetoothVar.gpsCount = dataCount;
				ret = 0;
			}
		}
		return ret;
	}
}
