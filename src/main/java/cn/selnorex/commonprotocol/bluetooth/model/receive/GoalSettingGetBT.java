/*
 * Received goal record: a one-byte goal type, then current and target values, each declared four
 * bytes long, in the sequence listed in @Order.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = {"type", "currentValue", "targetValue"})
public class GoalSettingGetBT
{

    // 0x00 - 步数
    // 0x01 - 卡路里(KCAL)
    // 0x02 - 行走距离(Mile)
    // 0x03 - 睡眠时长
    @BLEField(length = 1)
    public int type;
    @BLEField(length = 4)
    public int currentValue;// 当前值
    @BLEField(length = 4)
    public int targetValue;// 目标值
}
