package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

/**
 * A one-byte mode value from 0x00 to 0x02.
 */
@Body
@Order(rangeFields = "mode")
public class SleepModeGetBT
{
    // 0x00 - 关闭睡眠模式
    // 0x01 - 标准睡眠模式
    // 0x02 - 高级睡眠模式
    public int mode;
}
