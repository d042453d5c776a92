/*
 * Received body holding one value, type, which its comments read as consumed versus remaining
 * calories.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = "type")
public class CalorieTypeGetBT
{
    // 0x00 - 消耗卡路里
    // 0x01 - 剩余卡路里
    public int type;
}
