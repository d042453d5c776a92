/*
 * Sends one switch setting as a body of three integers: a bit-or-byte selector, the switch type
 * and its value.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

@Body
@Order(rangeFields = {
        "bitOrByteType",
        "switchType",
        "switchValue"
})
public class SwitchSettingBT {
    public int bitOrByteType;
    public int switchType;
    public int switchValue;
}
