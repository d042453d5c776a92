/*
 * Builds a request that asks the device for stored heart-rate records, then decodes the reply
 * frames into the shared heart-rate list held on bluetoothVar. The constructor packs a two-byte
 * length and a content value of that width into the request, and keeps the expected record count.
 * Each call to parse80BytesArray appends every 7-byte record in one frame. It returns 3 while more
 * records are expected and 0 once the list reaches the count. It returns 5, after clearing the
 * list, when the last index equals the count but records are missing.
 */
package cn.selnorex.bluetooth.protocol.Sport;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.HeartRateBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

/**
 * 协议 -- 获取心率数据
 */
public class GetHeartRateDataEx extends Leaf {
    /**
     * Expected total of records, compared against both the list size and the record index; a value
     * of zero or less makes every parse return 1 at once.
     */
    private int heartRateCount;

    //-------------------------------------------------------------------

    /**
     * @param callback      回调函数
     * @param contentLen    内容字节数
     * @param content       实际内容
     * @param heartRateCount    心率数据总条数
     */
    public GetHeartRateDataEx(IBluetoothResultCallback callback, int contentLen, int content, int heartRateCount) {
        super(callback, (byte)0x61, (byte)0x70);

        // contentLen is written in two bytes, then content is written using contentLen bytes, so
        // the content width follows the length field.
        byte[] byte_contentLen = ParseUtil.intToByteArray(contentLen, 2);
        byte[] byte_content = ParseUtil.intToByteArray(content, contentLen);

        this.heartRateCount = heartRateCount;
        super.setContentLen(byte_contentLen);
        super.setContent(byte_content);

        LogUtil.i(TAG, "查询 : 共" + heartRateCount + "条心率数据,准备获取...");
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

        if (heartRateCount <= 0)
            return 1;

        int result = -1;
        int index = 0;
        long startTime = 0;
        int heartRate = 0;

        // 每条心率记录占7字节
        if (position > 0 && position % 7 == 0) {
            int num = position / 7;

            for (int i=0; i<num; i++) {
                int start = i * 7;
                index = (int) ParseUtil.bytesToLong(contents, start + 0, start + 1);
                startTime = ParseUtil.bytesToLong(contents, start + 2, start + 5);
                heartRate = (contents[start + 6] & 0xFF);

                LogUtil.i(TAG, "查询返回 : 心率数据(索引值:" + index
                            + " 时间("+ startTime + "):" + ParseUtil.eightTZTimeStampToStringTZ(startTime, false)
                            + " 心率:"+ heartRate
                );

                // A record with index 1 marks a new transfer and replaces the list, so records
                // added from earlier frames, or earlier in this same frame, are dropped.
                if (bluetoothVar.heartRateBTDataList == null
                        || bluetoothVar.heartRateBTDataList.size() == 0
                        || index == 1)
                    bluetoothVar.heartRateBTDataList = new LinkedList<HeartRateBT>();

                bluetoothVar.heartRateBTDataList.add(new HeartRateBT(
                        index,
                        heartRate,
                        startTime
                ));
            }

            result = 3;

            // Only the index of the frame's last record is tested; with a count of 10, a frame
            // ending at index 10 while the list holds 9 records clears the list and returns 5.
            if (bluetoothVar.heartRateBTDataList.size() >= heartRateCount) {
                LogUtil.i(TAG, "获取完所有心率数据!!!");
                result = 0;
            } else if (index == heartRateCount) {
                if (bluetoothVar.heartRateBTDataList != null) {
                    bluetoothVar.heartRateBTDataList.clear();
                }
                LogUtil.i(TAG, "有心率数据丢失，需要重新获取!!!");
                result = 5;
            }
        }

        return result;
    }
}
