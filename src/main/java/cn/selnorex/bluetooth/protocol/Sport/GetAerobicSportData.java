/*
 * Requests aerobic exercise records from the device in two phases and parses the replies into
 * bluetoothVar. The count constructor sets checkType 0, so a reply stores the record total. The
 * detail constructor sets checkType 1 and the expected count, so each reply appends one
 * AerobicSportDataBT to the shared list. How a reply is read depends only on the checkType the
 * constructor fixed.
 */
package cn.selnorex.bluetooth.protocol.Sport;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.AerobicSportDataBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

/**
 * 获取有氧运动数据
 */


public class GetAerobicSportData extends Leaf
{
	private int aerobicSportDataCount = 0;
	/**
	 * The constructor taking a byte value leaves this at -1, so parse80BytesArray then matches no
	 * case and returns -1.
	 */
	private int checkType = -1;

	/**
	 * 获取有氧运动数据个数
	 */
	public GetAerobicSportData(IBluetoothResultCallback callback, int length) {
		super(callback, (byte) 0x6f, (byte) 0x70);
		byte[] contentLen = ParseUtil.intToByteArray(length, 2);
		byte[] content = new byte[1];
		checkType = 0;
		content[0] = 0;
		super.setContentLen(contentLen);
		super.setContent(content);
	}

	public GetAerobicSportData(IBluetoothResultCallback callback, int length, byte value) {
		super(callback, (byte) 0x6f, (byte) 0x71);
		byte[] contentLen = ParseUtil.intToByteArray(length, 2);
		byte[] content = new byte[1];
		content[0] = value;
		super.setContentLen(contentLen);
		super.setContent(content);
	}

	/**
	 * 获取有氧运动数据的具体内容
	 */
	public GetAerobicSportData(IBluetoothResultCallback callback, int length, int value, int count) {
		super(callback, (byte) 0x6f, (byte) 0x70);
		byte[] contentLen = ParseUtil.intToByteArray(length, 2);
		// length must be at least 3 to hold the mode byte plus the two-byte value copied to
		// indexes 1 and 2.
		byte[] content = new byte[length];
		content[0] = 1;
		checkType = 1;
		aerobicSportDataCount = count;
		byte[] datas = ParseUtil.intToByteArray(value, 2);
		System.arraycopy(datas, 0, content, 1, datas.length);

		super.setContentLen(contentLen);
		super.setContent(content);
	}

	@Override public int parse80BytesArray(int length, byte[] datas) {
		if (bluetoothVar == null) return -4;

		int ret = -1;
		if (length > 0) {
			// In both modes bytes 0 through 1 hold the count; in detail mode it is the record
			// number compared against aerobicSportDataCount.
			int count = (int) ParseUtil.bytesToLong(datas, 0, 1);
			switch (checkType) {
			case 0:
				bluetoothVar.aerobicSportDataCount = count;
				ret = 0;
				break;
			case 1:
				bluetoothVar.aerobicSportDataBTList = (bluetoothVar.aerobicSportDataBTList == null) ? (new LinkedList<AerobicSportDataBT>()) : bluetoothVar.aerobicSportDataBTList;
				// 3 is returned for each record until the record number equals the expected count;
				// nothing here clears the list, so records accumulate across calls.
				ret = 3;
				AerobicSportDataBT aerobicSportDataBT = new AerobicSportDataBT();
				// 每项：2字节类型 + 1字节长度 + 数据
				for (int i = 2; i + 2 < datas.length; ) {
					int key = (int) ParseUtil.bytesToLong(datas, i, i + 1);
					i += 2;
					// The length byte is signed, so 128 or more reads negative and ends the loop;
					// e.g. bytes 00 02 01 48 give key 2, length 1, heartRate 72.
					int len = datas[i++];
					if (len < 0 || len > datas.length - i) {
						break;
					}
					int value = (int) ParseUtil.bytesToLong(datas, i, i + len - 1);
					i += len;
					switch (key) {
					case 0x01:
						aerobicSportDataBT.timestamp = value;// 有氧运动的时间戳
						break;
					case 0x02:
						aerobicSportDataBT.heartRate = value;// 当前心率
						break;
					case 0x04:
						aerobicSportDataBT.distance = value;// 运动的距离
						break;
					}
				}
				bluetoothVar.aerobicSportDataBTList.add(aerobicSportDataBT);
				LogUtil.i(TAG, "有氧运动数据：当前第" + count + "条，具体数据为：" + aerobicSportDataBT.toString());

				if (count == aerobicSportDataCount) {
					ret = 0;
					LogUtil.i(TAG, "有氧运动数据：获取成功!!!");
				}
				break;
			}
		}
		return ret;
	}
}
