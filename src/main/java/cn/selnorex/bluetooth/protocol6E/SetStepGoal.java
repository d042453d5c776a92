/*
 * Sets the step goal with command 0xA2 as type byte 0x05 followed by the goal in four bytes from
 * ParseUtil.intToByteArray, e.g. 10000 steps.
 */
package cn.selnorex.bluetooth.protocol6E;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

public class SetStepGoal extends Leaf {

    /**
     * 步数目标: 目标命令 A2，类型 05 + 4字节目标值
     */
    public SetStepGoal(IBluetoothResultCallback callback, int goalValue) {
        super(callback, (byte) 0xA2);
        byte[] content = new byte[5];
        content[0] = (byte) 0x05;
        System.arraycopy(ParseUtil.intToByteArray(goalValue, 4), 0, content, 1, 4);
        setContent(content);
    }
}
