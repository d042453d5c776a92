/*
 * Sends six integer values; range alone carries a var-int annotation with key 1, and the other
 * five follow it as plain fields in declared order.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEVarIntFiled;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "range",
        "startTime",
        "endTime",
        "pStartTime",
        "pEndTime",
        "ovulationDay"
})
public class MenstrualPeriodBT {
    @BLEVarIntFiled(key = 1)
    public int range;
    public int startTime;
    public int endTime;
    public int pStartTime;
    public int pEndTime;
    public int ovulationDay;
}
