/*
 * Parses one heart-rate record reply per call and appends it to the list kept on the bluetoothVar
 * inherited from CustomLeaf. Each reply is decoded into a state byte, an index, a timestamp and a
 * four-byte value. A record with index 1 starts a new list, so records accumulate across calls
 * until the next sequence begins.
 */
package cn.selnorex.presenter.bluetooth;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.HeartRateBT;
import cn.selnorex.bluetooth.protocol.CustomLeaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

public class Get38IHeartRate extends CustomLeaf
{
    private final static String GET_HEARTRATE_DATA_COMMAND_HEAD = "6F 56 80 0B 00 00";
    private final static String GET_HEARTRATE_DATA_COMMAND_END = "6F 01 81 02 00 5B 00 8F";

    public Get38IHeartRate(IBluetoothResultCallback bluetoothResultCallback, byte[] commandBytes, boolean isSponsor, boolean isPutCmdQueue)
    {
        super(bluetoothResultCallback, commandBytes, isSponsor, isPutCmdQueue);
    }

    @Override
    public int parse80BytesArray(int btData, byte[] receiveData)
    {
        if (bluetoothVar==null) return -4;

        int restartListener = -1;

        // A nonpositive btData stores nothing and returns -1. receiveData must hold at least 11
        // bytes, because the value is copied from offsets 7 to 10 and a shorter array makes
        // System.arraycopy throw.
        if (btData > 0)
        {
            bluetoothVar.customResponseByteArray = receiveData;
            byte state = receiveData[0];
            int index = (int) ParseUtil.bytesToLong(receiveData, 1, 2);
            long times = ParseUtil.bytesToLong(receiveData, 3, 6);
            byte[] value = new byte[4];
            System.arraycopy(receiveData, 7, value, 0, value.length);
            // A nonzero state byte records a rate of 0 instead of reading the value bytes.
            int heartRate = (state == 0) ? ParseUtil.bytesToInt(value, 0) : 0;
            LogUtil.i(TAG, "查询返回 : 心率数据(索引值:" + index + " 时间(" + times + "):" + ParseUtil.eightTZTimeStampToStringTZ(times, false) + " 心率:" + heartRate);

            // Index 1 discards earlier records. After indices 1, 2 and 3 the list holds three
            // entries, and a later index 1 replaces it with a fresh list holding only that record.
            if (bluetoothVar.heartRateBTDataList==null
                || bluetoothVar.heartRateBTDataList.size()==0
                || index==1)
            {
                //第一条数据
                bluetoothVar.heartRateBTDataList = new LinkedList<>();
            }

            bluetoothVar.heartRateBTDataList.add(new HeartRateBT(index, heartRate, times));
            restartListener = 3;
        }

        return restartListener;
    }
}
