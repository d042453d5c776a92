/*
 * Asks the device how many records of one data type it holds (command 0x62) and stores the
 * two-byte count in the bluetoothVar field for that type.
 */
package cn.selnorex.bluetooth.protocol.Sport;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * 获取设备中数据的条数
 * <br>
 * dataType: 1 心率, 2 计时运动, 3 情绪疲劳度
 */
public class GetDataCount extends Leaf {
    public static final int HEART_RATE = 1;
    public static final int REAL_TIME_SPORT = 2;
    public static final int MOOD = 3;

    /**
     * Kept so parse knows which count field the reply belongs to.
     */
    private final int dataType;

    public GetDataCount(IBluetoothResultCallback callback, int dataType) {
        super(callback, (byte) 0x62, (byte) 0x70);
        this.dataType = dataType;
        super.setContentLen(ParseUtil.intToByteArray(1, 2));
        super.setContent(new byte[]{(byte) dataType});
    }

    /**
     * 回复: 状态(00成功) 条数(2字节)
     */
    @Override
    public int parse80BytesArray(int contentLen, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        // Status 0 plus a two-byte count means at least 3 bytes.
        if (contentLen < 3 || contents[0] != 0) {
            return 1;
        }
        // ParseUtil.bytesToLong reads two bytes starting at offset 1, and that helper fixes the
        // byte order.
        int count = (int) ParseUtil.bytesToLong(contents, 1, 2);
        // Any type other than HEART_RATE or MOOD, including REAL_TIME_SPORT and unknown codes, is
        // stored in realTimeSportCount.
        if (dataType == HEART_RATE) {
            bluetoothVar.heartRateCount = count;
        } else if (dataType == MOOD) {
            bluetoothVar.moodCount = count;
        } else {
            bluetoothVar.realTimeSportCount = count;
        }
        LogUtil.i(TAG, "查询返回 : 数据条数(" + dataType + "):" + count);
        return 0;
    }
}
