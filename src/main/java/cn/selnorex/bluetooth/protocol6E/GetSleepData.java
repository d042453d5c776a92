/*
 * Reads sleep records into bluetoothVar.sleepBTDataList, one SleepBT per type-05 reply (returning
 * 3), until a type-01 reply ends the read (returning 0); a different leading byte returns 2 and
 * any other type returns -1.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.SleepBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

public class GetSleepData extends Leaf {

    private boolean received;

    /**
     * 内容 1 让设备开始发送睡眠记录
     */
    public GetSleepData(IBluetoothResultCallback callback) {
        super(callback, (byte) 0x07);
        setContent(new byte[]{0x01});
    }

    /**
     * 记录(类型05): 07 时间(4字节) 睡眠状态 索引(2字节)；结束(类型01): 07 00
     */
    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        if (contentLen == 0 || contents[0] != (byte) 0x07) {
            return 2;
        }
        if (type == (byte) 0x05 && contentLen >= 8) {
            long time = ParseUtil.bytesToLong(contents, 1, 4);
            int sleepType = contents[5] & 0xFF;
            int index = (int) ParseUtil.bytesToLong(contents, 6, 7);
            // Here the first record has index 0, not 1 as in GetRemind, and it starts a new list
            // so a second read does not append to the first.
            if (index == 0 || bluetoothVar.sleepBTDataList == null) {
                bluetoothVar.sleepBTDataList = new LinkedList<>();
            }
            received = true;
            bluetoothVar.sleepBTDataList.add(new SleepBT(index, time, sleepType));
            return 3;
        }
        if (type == (byte) 0x01) {
            // An end frame with no records before it still empties the list, so old sleep data
            // never survives a read that found none.
            if (!received) {
                bluetoothVar.sleepBTDataList = new LinkedList<>();
            }
            received = false;
            return 0;
        }
        return -1;
    }
}
