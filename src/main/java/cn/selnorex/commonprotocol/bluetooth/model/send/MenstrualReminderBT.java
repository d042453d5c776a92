/*
 * Sends three integers, the first tagged as a var-int with key 7 and the other two plain.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEVarIntFiled;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "menstrualStart",
        "fertileStart",
        "fertileEnd"
})
public class MenstrualReminderBT {
    @BLEVarIntFiled(key = 7)
    public int menstrualStart;
    public int fertileStart;
    public int fertileEnd;
}
