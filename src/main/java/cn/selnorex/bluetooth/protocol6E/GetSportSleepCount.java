/*
 * Queries how many sport or sleep records are stored (command 0x08) and puts the count into
 * sportCount or sleepCount.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;

public class GetSportSleepCount extends Leaf {
    private final int mDataType;

    /**
     * @param dataType 1:运动 2:睡眠
     */
    public GetSportSleepCount(IBluetoothResultCallback callback, int dataType) {
        super(callback, (byte) 0x08);
        mDataType = dataType;
        setContent(new byte[]{(byte) dataType});
    }

    /**
     * 回复: 08 类型 条数(2字节)
     */
    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        // The reply must echo the command and the requested type; mDataType is cast so the
        // comparison works byte to byte.
        if (type != (byte) 0x01 || contentLen < 4 || contents[0] != (byte) 0x08 || contents[1] != (byte) mDataType) {
            return 2;
        }
        // Little-endian, low byte first: 0x2C 0x01 gives 0x012C = 300.
        int count = (contents[2] & 0xFF) | ((contents[3] & 0xFF) << 8);
        // Any type other than 1 is stored as the sleep count.
        if (mDataType == 1) {
            bluetoothVar.sportCount = count;
        } else {
            bluetoothVar.sleepCount = count;
        }
        LogUtil.i(TAG, "数据条数(" + mDataType + "):" + count);
        return 0;
    }
}
