/*
 * Pairs a type code with a 4-byte interval; the only constructor takes both, and only the interval
 * has a getter.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "type",
        "interval"
})
public class EventTimeIntervalBT {
    public int type;
    @BLEField(length = 4)
    public int interval;

    public EventTimeIntervalBT(int type, int interval) {
        this.type = type;
        this.interval = interval;
    }

    public int getInterval() {
        return interval;
    }
}
