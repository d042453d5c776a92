/*
 * Builds an 80-protocol set command, code B7 action 71, that moves one watch hand by a number of
 * steps in a chosen direction.
 */
package cn.selnorex.bluetooth.protocol.Extend;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

/**
 * 校时: 指针走一步（指针 0时 1分 2秒，方向 1顺时针，步数）
 */
public class WatchMoveOne extends Leaf {

    public WatchMoveOne(IBluetoothResultCallback callback, int pointer, boolean isClockwise, int step) {
        super(callback, (byte) 0xB7, (byte) 0x71);
        super.setContentLen(ParseUtil.intToByteArray(3, 2));
        // Three bytes, matching the declared length of 3: hand, direction (1 clockwise, 0
        // otherwise) and step count, each cut to one byte.
        super.setContent(new byte[]{(byte) pointer, (byte) (isClockwise ? 1 : 0), (byte) step});
    }
}
