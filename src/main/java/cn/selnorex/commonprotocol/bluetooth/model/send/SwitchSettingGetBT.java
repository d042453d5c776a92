/*
 * Sent as a body of two switch values, each given two bytes, in the order the @Order list names.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = {
        "switchValue1",
        "switchValue2"
})
public class SwitchSettingGetBT {
    @BLEField(length = 2)
    public int switchValue1;
    @BLEField(length = 2)
    public int switchValue2;
}
