/*
 * Requests one snapshot of the current workout and decodes the reply's type-length-value entries
 * into a fresh RealTimeSportBT stored on bluetoothVar. Each reply replaces the previous snapshot,
 * so a field whose type is absent keeps its default rather than an old value.
 */
package cn.selnorex.bluetooth.protocol.Sport;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.RealTimeSportBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * 获取单次实时运动数据
 */


public class GetCurrentRealTimeSportData extends Leaf
{
	public GetCurrentRealTimeSportData(IBluetoothResultCallback bf, int length, int dayInt) {
		super(bf, (byte) 0x6e, (byte) 0x70);
		byte[] contentLen = ParseUtil.intToByteArray(length, 2);
		byte[] content = ParseUtil.intToByteArray(dayInt, length);
		super.setContentLen(contentLen);
		super.setContent(content);
	}

	@Override public int parse80BytesArray(int length, byte[] datas) {
		if (bluetoothVar == null) return -4;

		int ret = -1;
		if (length > 0) {
			bluetoothVar.realTimeSportBT = new RealTimeSportBT();

			for (int i = 0; i + 1 < datas.length; ) {
				byte type = datas[i++];
				// Each entry is one type byte, one signed length byte and that many value bytes.
				// For example, 01 02 followed by two bytes sets step from those two bytes and
				// moves i forward by four. A negative length, or one running past the array, stops
				// parsing and keeps the entries already read.
				int len = datas[i++];
				if (len < 0 || len > datas.length - i) {
					break;
				}
				byte[] values = new byte[len];
				System.arraycopy(datas, i, values, 0, len);
				i += len;
				switch (type) {
				case 0x00:
					bluetoothVar.realTimeSportBT.endTimeStamp = ParseUtil.bytesToLong(values, 0, len - 1);// 结束时间戳
					break;
				case 0x01:
					bluetoothVar.realTimeSportBT.step = (int) ParseUtil.bytesToLong(values, 0, len - 1);// 当前运动的步数
					break;
				case 0x02:
					bluetoothVar.realTimeSportBT.calories = (int) ParseUtil.bytesToLong(values, 0, len - 1);// 当前消耗的热量
					break;
				case 0x03:
					bluetoothVar.realTimeSportBT.distance = (int) ParseUtil.bytesToLong(values, 0, len - 1);// 当前运动的距离
					break;
				case 0x04:
					bluetoothVar.realTimeSportBT.sportTime = (int) ParseUtil.bytesToLong(values, 0, len - 1);// 当前运动了多长时间
					break;
				case 0x05:
					// Heart rate and state use only the first value byte and are skipped when the
					// length is zero.
					if (len > 0) bluetoothVar.realTimeSportBT.heartRateAvg = values[0];// 当前心率
					break;
				case 0x06:
					if (len > 0) bluetoothVar.realTimeSportBT.type = values[0];// 运动状态
					break;
				case 0x07:
					bluetoothVar.realTimeSportBT.pace = (int) ParseUtil.bytesToLong(values, 0, len - 1);// 配速
					break;
				case 0x08:
					bluetoothVar.realTimeSportBT.speedShift = (int) ParseUtil.bytesToLong(values, 0, len - 1);// 速度
					break;
				case 0x09:
					bluetoothVar.realTimeSportBT.oneLapTimes = (int) ParseUtil.bytesToLong(values, 0, len - 1);// 完成一圈所用时间
					break;
				}
			}
			LogUtil.i(TAG, "获取单次实时运动数据：" + bluetoothVar.realTimeSportBT.toString());
			// 0 is returned for any non-empty reply, even if no entry was recognized; unknown
			// types are stepped over by their length.
			ret = 0;
		}
		return ret;
	}
}
