/*
 * Requests stored sport records and collects them into bluetoothVar.sportBTDataList across several
 * replies. Each type-5 reply carries one record: index 0 starts a fresh list, and later indices
 * append to it. A type-1 reply whose first byte is 6 ends the exchange. The received flag, kept
 * across calls on the same instance, tells whether any record arrived since the last such reply.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.SportBT;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.LinkedList;

public class GetSportData extends Leaf {

    /**
     * Becomes true once a record has been stored and is cleared when the closing reply is handled.
     */
    private boolean received;

    public GetSportData(IBluetoothResultCallback callback) {
        super(callback, (byte) 6);
        byte[] content = new byte[1];
        content[0] = (byte) 1;
        setContent(content);
    }

    @Override
    public int parse6EBytesArray(int contentLen, byte type, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        int result = 0;

        if ((type == (byte) 1 && contents[0] == (byte) 6 )|| type == (byte) 5) {
            // A record needs at least 15 bytes: time, steps and calories come from bytes 1–4, 5–8
            // and 9–12, and the index from bytes 13–14.
            if(type == (byte) 5 && contentLen >= 15) {
                //进行一条数据的存储
                long time = ParseUtil.bytesToLong(contents, 1, 4);
                int steps = (int) ParseUtil.bytesToLong(contents, 5, 8);
                int calories = (int) ParseUtil.bytesToLong(contents, 9, 12);
                int index = (int) ParseUtil.bytesToLong(contents, 13, 14);
                LogUtil.i(TAG, "查询返回 : 运动数据(索引值:" + index + " 时间(" + time + "):" + ParseUtil.eightTZTimeStampToStringTZ(time, true) + " 步数:" + steps + "步 卡路里:" + calories + "卡 距离:0米");

                // The list is created or cleared only for index 0, so a first record with a
                // non-zero index needs a list that already exists.
                if(index == 0) {
                    if(bluetoothVar.sportBTDataList == null) {
                        bluetoothVar.sportBTDataList = new LinkedList<>();
                    }
                    bluetoothVar.sportBTDataList.clear();
                }
                bluetoothVar.sportBTDataList.add(new SportBT(index , steps , calories , 0 , 0 ,0, time , 0 ,0));
                received = true;
                // 3 marks a stored record. 0 closes the exchange, -1 is a type-5 reply that is too
                // short and does not start with 6, and 2 is any other type.
                result = 3;
            }else if(contents[0] == (byte)6) {
                // With no record received since the last closing reply, the list is replaced by an
                // empty one, so older records are dropped.
                if (!received) {
                    bluetoothVar.sportBTDataList = new LinkedList<>();
                }
                received = false;
                result = 0;
            } else {
                //unknow error
                result = -1;
            }

        } else {
            result = 2;
        }

        return result;
    }
}
