/*
 * Builds the request for stored timed-workout records and decodes each reply frame as one record
 * appended to the shared workout list on bluetoothVar. The constructor writes a two-byte length
 * and a content value of that width, and keeps the expected record count. parse80BytesArray picks
 * a short or a longer layout from the frame length and fills any field absent from the frame with
 * a default. It returns 3 while more records are expected and 0 when the list size equals the
 * count. It returns 5, after clearing the list, when the final index arrives with records missing.
 */
package cn.selnorex.bluetooth.protocol.Sport;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.RealTimeSportBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

public class GetRealTimeSportData
	extends Leaf
{
    /**
     * Expected number of workout records; zero or less makes parsing return 1 immediately, and the
     * value is compared against both the list size and the record index.
     */
    int realTimeSportDataCount;

	public GetRealTimeSportData
		(IBluetoothResultCallback bluetoothResultCallback
		, int contentLen
		, int content
		, int realTimeSportDataCount
		)
	{
		super(bluetoothResultCallback, (byte)0x67, (byte)0x70);

		// Content width follows contentLen, so a contentLen of 2 puts content into two bytes after
		// the two-byte length field.
		byte[] byte_contentLen = ParseUtil.intToByteArray(contentLen, 2);
		byte[] byte_content    = ParseUtil.intToByteArray(content, contentLen);

        super.setContentLen(byte_contentLen);
		super.setContent(byte_content);

        this.realTimeSportDataCount = realTimeSportDataCount;
	}

	@Override
	public int parse80BytesArray(int len, byte[] source_byte_array)
	{
		if (bluetoothVar == null)
			return -4;

        if (realTimeSportDataCount <= 0)
            return 1;

        // Stays -1 only when len is zero or less, since any non-empty frame sets it to 3 or to a
        // final code.
        int result = -1;
		int index            = 0;
		long startTime       = 0;
		int steps            = 0;
		int calories         = 0;
		int distance         = 0;
		int durTime          = 0;
		int heartRate        = 0;
		long endTime         = 0;
		int sportType        = 0;
		int strides          = 0;
		int moveSpeed        = 0;
		int playTime         = 0;
		int warmUpTime       = 0;
		int fatTime          = 0;
		int oxygenTime       = 0;
		int anyOxygenTime    = 0;
		int limitTime        = 0;

        LogUtil.i(TAG, "查询返回 : 计时运动数据 len:" + len);

		// Bytes 0–21 are common to both layouts: index 0–1, start time 2–5, steps 6–9, calories
		// 10–13, distance 14–17 and duration in minutes 18–21.
		if (len > 0)
		{
			index           = (int) ParseUtil.bytesToLong(source_byte_array,  0,  1);
			startTime       = ParseUtil.bytesToLong(source_byte_array,  2,  5);
			steps           = (int) ParseUtil.bytesToLong(source_byte_array, 6, 9);
			calories        = (int) ParseUtil.bytesToLong(source_byte_array, 10, 13);
			distance        = (int) ParseUtil.bytesToLong(source_byte_array, 14, 17);
			durTime         = (int) ParseUtil.bytesToLong(source_byte_array,  18, 21);

            // Frames longer than 23 bytes use the longer layout, with a four-byte heart rate and
            // an explicit end time; each later group of fields is read only when the frame reaches
            // that group's length threshold.
            if (len > 23)
            {
                heartRate        = (int)ParseUtil.bytesToLong(source_byte_array, 22, 25);
                endTime          = (int)ParseUtil.bytesToLong(source_byte_array, 26, 29);

                // Sport type is the byte at offset 30 when present; otherwise it takes the same
                // default of 2 used by the short layout.
                if (len >= 31)
                    sportType = source_byte_array[30] & 0xFF;
                else
                    sportType = 2;

                // Strides, move speed and lap time occupy offsets 31–42 as three four-byte values.
                if (len >= 32)
                {
                    strides     = (int)ParseUtil.bytesToLong(source_byte_array, 31, 34);
                    moveSpeed   = (int)ParseUtil.bytesToLong(source_byte_array, 35, 38);
                    playTime    = (int)ParseUtil.bytesToLong(source_byte_array, 39, 42);
                }
                else
                {
                    strides   = 0;
                    moveSpeed = 0;
                    playTime  = 0;
                }

                // The five training-zone durations occupy offsets 43–62, four bytes each, and stay
                // 0 for shorter frames.
                if (len >= 61)
                {
                    warmUpTime      = (int)ParseUtil.bytesToLong(source_byte_array, 43, 46);
                    fatTime         = (int)ParseUtil.bytesToLong(source_byte_array, 47, 50);
                    oxygenTime      = (int)ParseUtil.bytesToLong(source_byte_array, 51, 54);
                    anyOxygenTime   = (int)ParseUtil.bytesToLong(source_byte_array, 55, 58);
                    limitTime       = (int)ParseUtil.bytesToLong(source_byte_array, 59, 62);
                }
                else
                {
                    warmUpTime      = 0;
                    fatTime         = 0;
                    oxygenTime      = 0;
                    anyOxygenTime   = 0;
                    limitTime       = 0;
                }
            }
            else
            {
                // Short layout: heart rate is the single byte at offset 22, and the frame carries
                // no end time.
                heartRate       = (int)ParseUtil.bytesToLong(source_byte_array, 22, 22);
                // End time is derived from the minutes: a start of 1000 with durTime 30 gives 1000
                // + 30 * 60 = 2800; the product is computed in int before it is added to the long
                // start time.
                endTime         = durTime * 60 + startTime;  //由运动分钟推算结束时间
                sportType       = 2; //默认

                strides         = 0;
                moveSpeed       = 0;
                playTime        = 0;

                warmUpTime      = 0;
                fatTime         = 0;
                oxygenTime      = 0;
                anyOxygenTime   = 0;
                limitTime       = 0;
            }

            LogUtil.i(TAG, "查询返回 : 计时运动数据"
                        + "(索引值:"           + index
                        + " 开始时间("         + startTime + "):" + ParseUtil.eightTZTimeStampToStringTZ(startTime, true)
                        + " 步数: "        + steps         + "步"
                        + " 卡路里: "      + calories      + "卡"
                        + " 距离: "        + distance      + "米"

                        + " 运动分钟: "    + durTime       + "分钟"
                        + " 心率: "        + heartRate
                        + " 类型: "        + sportType
                        + " 步伐: "        + strides
                        + " 移速: "        + moveSpeed
                        + " 一圈用时: "    + playTime
                        + ", 热身: "       + warmUpTime
                        + ", 燃脂: "       + fatTime
                        + ", 有氧耐力: "   + oxygenTime
                        + ", 无氧耐力: "   + anyOxygenTime
                        + ", 极限训练: "   + limitTime
            );

            // Index 1 begins a new transfer, so the list is replaced and any records from earlier
            // frames are discarded.
            if (bluetoothVar.realTimeSportBTDataList == null
                    || bluetoothVar.realTimeSportBTDataList.size() == 0
                    || index == 1)
                bluetoothVar.realTimeSportBTDataList = new LinkedList<RealTimeSportBT>();

			bluetoothVar.realTimeSportBTDataList.add
				(new RealTimeSportBT
					( index
					, startTime
					, steps
					, calories
					, distance
					, durTime
					, heartRate
					, endTime
					, sportType
                    , strides
                    , moveSpeed
                    , playTime
                    , warmUpTime
                    , fatTime
                    , oxygenTime
                    , anyOxygenTime
                    , limitTime
					)
				);

			// Default when the record is stored but the transfer is not yet finished.
			result = 3;

			// Completion requires the list size to equal the count exactly; with a count of 4, a
			// record indexed 4 that arrives while only 3 are held clears the list and returns 5.
			if (bluetoothVar.realTimeSportBTDataList.size() == realTimeSportDataCount)
            {
                LogUtil.i(TAG, "获取完所有Workouts数据!!!");
                result = 0;
            }
			else if (index == realTimeSportDataCount)
			{
				if (bluetoothVar.realTimeSportBTDataList != null)
					bluetoothVar.realTimeSportBTDataList.clear();

                LogUtil.i(TAG, "有workouts丢失，需要重新获取!!!");

				result = 5;
			}
		}

        // This log uses a fixed tag string rather than TAG.
        LogUtil.i("GetRealTimeSportData", "return ret = " + result);
        return result;
	}
}
