/*
 * Builds one command packet with bytes 0xc3 and 0x71, carrying an integer value as content, and
 * logs that heart-rate deletion is being prepared; it adds no reply parsing of its own.
 */
package cn.selnorex.bluetooth.protocol.Sport;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * 删除设备中的心率数据
 */


public class DeleteOldLeMovtHeartRateData extends Leaf {

    public DeleteOldLeMovtHeartRateData(IBluetoothResultCallback callback, int length, int value) {
        super(callback, (byte) 0xc3, (byte) 0x71);
        byte[] contentLen = ParseUtil.intToByteArray(length, 2);
        byte[] content = ParseUtil.intToByteArray(value, length);
        super.setContentLen(contentLen);
        super.setContent(content);
        LogUtil.i(TAG,"修改 : 准备删除设备中的心率数据...");
    }
}
