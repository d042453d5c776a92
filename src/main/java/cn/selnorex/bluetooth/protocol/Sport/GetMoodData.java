/*
 * Builds the request for stored fatigue and mood records and decodes each reply frame as a single
 * record appended to the shared mood list on bluetoothVar. The constructor encodes a two-byte
 * length and a content value of that width, and keeps the expected record count. parse80BytesArray
 * returns 3 while records are still expected and 0 when the list size equals the count. It returns
 * 5, after clearing the list, when the final index arrives with records missing.
 */
package cn.selnorex.bluetooth.protocol.Sport;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.MoodBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

/**
 * 协议 -- 获取情绪疲劳度数据
 */
public class GetMoodData extends Leaf {
    /**
     * Expected number of records; zero or less makes parsing return 1 without reading the frame.
     */
    private int moodCount;

    //-------------------------------------------------------------------

    /**
     * @param callback      回调函数
     * @param contentLen    内容字节数
     * @param content       实际内容
     * @param moodCount     情绪疲劳度数据总条数
     */
    public GetMoodData(IBluetoothResultCallback callback, int contentLen, int content, int moodCount) {
        super(callback, (byte)0x5F, (byte)0x70);

        byte[] byte_contentLen = ParseUtil.intToByteArray(contentLen, 2);
        byte[] byte_content = ParseUtil.intToByteArray(content, contentLen);

        this.moodCount = moodCount;
        super.setContentLen(byte_contentLen);
        super.setContent(byte_content);

        LogUtil.i(TAG, "查询 : 共" + moodCount + "条情绪疲劳度,准备获取...");
    }
    //-------------------------------------------------------------------

    /**
     *
     * @param position  数据长度
     * @param contents  80byte数据
     * @return 解析结果码
     */
    @Override
    public int parse80BytesArray(int position, byte[] contents) {
        if (bluetoothVar == null)
            return -4;

        if (moodCount <= 0)
            return 1;

        int result = -1;
        int index = 0;
        long startTime = 0;
        int fatigue = 0;
        int mood = 0;

        // Unlike the heart-rate parser, a frame is one record at fixed offsets: index in bytes
        // 0–1, start time in 2–5, fatigue in 6–7 and mood in 8–9; an empty frame returns -1.
        if (position > 0) {
            int oxygen = 0;
            index = (int)ParseUtil.bytesToLong(contents, 0, 1);  //索引值
            startTime = ParseUtil.bytesToLong(contents, 2, 5);  //开始时间
            fatigue = (int)ParseUtil.bytesToLong(contents, 6, 7);   //疲劳度
            mood = (int)ParseUtil.bytesToLong(contents, 8, 9);    //情绪值
            // The oxygen byte at offset 10 is read only when the frame holds at least 11 bytes, so
            // shorter frames store oxygen as 0.
            if (position > 10) {
                oxygen = (int)ParseUtil.bytesToLong(contents, 10, 10);
            }

            LogUtil.i(TAG, "查询返回 : 情绪疲劳度(索引值:" + index
                        + " 时间("+ startTime + "):" + ParseUtil.eightTZTimeStampToStringTZ(startTime, true)
                        + "\n 疲劳度:"+ fatigue
                        + " 情绪值:"+ mood
                        + "压力值: " + mood
                        + "血氧值: " + oxygen
                        + ",len: " + position
            );

            // Index 1 starts a new transfer, replacing the list and discarding records kept from
            // earlier frames.
            if (bluetoothVar.moodBTDataList == null
                    || bluetoothVar.moodBTDataList.size() == 0
                    || index == 1)
                bluetoothVar.moodBTDataList = new LinkedList<MoodBT>();

            bluetoothVar.moodBTDataList.add(new MoodBT(
                    index,
                    fatigue,
                    mood,
                    mood, //压力值沿用情绪值
                    oxygen, //血氧值
                    startTime
            ));

            // Completion needs the size to equal moodCount exactly; with a count of 5, receiving
            // index 5 while only 4 records are held clears the list and returns 5 so the request
            // can be made again.
            if (bluetoothVar.moodBTDataList.size() == moodCount) {
                LogUtil.i(TAG, "获取完所有情绪疲劳度!!!");
                result = 0;
            } else if (index == moodCount) {
                if (bluetoothVar.moodBTDataList != null) {
                    bluetoothVar.moodBTDataList.clear();
                }
                LogUtil.i(TAG, "有情绪疲劳度丢失，需要重新获取!!!");
                result = 5;
            } else {
                result = 3;
            }
        }

        return result;
    }
}
