/*
 * Receives a GPS track one point per reply and collects the points in
 * bluetoothVar.gpsBTLinkedList. The constructor records how many points to expect. Each parse call
 * decodes one point and appends it. It returns 3 until the list size reaches that total, then 0.
 */
package cn.selnorex.bluetooth.protocol.Sport;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.GPSBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

public class GetGPSData extends Leaf
{
	private final static String TAG = "GetGPSData";
	private int gpsCount = 0;

	public GetGPSData(IBluetoothResultCallback callback, int length, int value, int countData) {
		super(callback, (byte) 0x6b, (byte) 0x70);
		byte[] contentLen = ParseUtil.intToByteArray(length, 2);
		byte[] content = ParseUtil.intToByteArray(value, length);
		gpsCount = countData;
		super.setContentLen(contentLen);
		super.setContent(content);
	}

	@Override
	public int parse80BytesArray(int length, byte[] datas) {
		if (bluetoothVar == null) return -4;
		// With no expected points, nothing is decoded and 1 is returned.
		if (gpsCount <= 0) return 1;
		int ret = -1;
		if (length > 0) {
			int location = 0;
			int gpsTag = datas[location++] & 0x0FF;// gps标志位
			int serialNumber = (int) ParseUtil.bytesToLong(datas, location, ++location);// 序列号
			// Layout by index: 0 tag, 1-2 serial, 3-6 timestamp, 7 sign bits, 8-11 latitude, 12-15
			// longitude, then distance at 16-19 and speed at 20-21 only when the length reaches
			// them.
			long timestamp = ParseUtil.bytesToLong(datas, ++location, location = location + 3);// 时间戳

			byte status = datas[++location];
			long latitude = 0, longitude = 0;
			boolean isNorth = (status & 0x01) == 0 ? true : false;// 纬度正负
			boolean isEast = (status & 0x02) == 0 ? true : false;// 经度正负
			latitude = ParseUtil.bytesToLong(datas, ++location, location = location + 3);// 纬度
			longitude = ParseUtil.bytesToLong(datas, ++location, location = location + 3);// 经度

			// Raw values are millionths of a degree: raw 31230416 gives 31.230416 when status bit
			// 0 is clear and -31.230416 when it is set; bit 1 does the same for longitude.
			double latitudeF = (isNorth ? 1 : -1) * latitude * 1.0 / 1000000;
			double longitudeF = (isEast ? 1 : -1) * longitude * 1.0 / 1000000;
			int distance = 0;
			if (length > 16) {
				distance = (int) ParseUtil.bytesToLong(datas, ++location, location = location + 3);// 距离
			}
			int speed = 0;
			if (length > 20) {
				speed = (int) ParseUtil.bytesToLong(datas, ++location, ++location);// 速度
			}
			GPSBT gpsbt = new GPSBT(gpsTag, serialNumber, timestamp, latitudeF, longitudeF, distance, speed);
			LogUtil.i(TAG, gpsbt.toString());
			// Tag 0 with serial 1 starts a new track and drops earlier points, which keeps the
			// size test against gpsCount tied to the current track.
			if (gpsTag == 0 && serialNumber == 1 && bluetoothVar.gpsBTLinkedList != null) {
				bluetoothVar.gpsBTLinkedList.clear();
			}
			bluetoothVar.gpsBTLinkedList = (bluetoothVar.gpsBTLinkedList == null || bluetoothVar.gpsBTLinkedList.size() == 0) ? (new LinkedList<GPSBT>()) : bluetoothVar.gpsBTLinkedList;
			bluetoothVar.gpsBTLinkedList.add(gpsbt);
			if (bluetoothVar.gpsBTLinkedList.size() == gpsCount) {
				LogUtil.i(TAG, "获取完所有GPS数据!!!");
				ret = 0;
			} else {
				ret = 3;
			}
		}
		return ret;
	}
}
