/*
 * Received unit setting: a type, where 0x00 is metric/imperial, and a value picking one.
 */
package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = {"type", "value"})
public class SettingUnitGetBT
{

    // 0x00 - 公英制单位
    public int type;
    // 0x00 - 公制单位
    // 0x01 - 英制单位
    public int value;
}
