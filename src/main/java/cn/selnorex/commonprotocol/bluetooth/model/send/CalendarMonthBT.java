/*
 * Carries eight 4-byte values, one for the previous month and seven more, which fromData fills in
 * order from an array.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "lastMonth",
        "month1",
        "month2",
        "month3",
        "month4",
        "month5",
        "month6",
        "month7"
})
public class CalendarMonthBT {
    @BLEField(length = 4)
    public long lastMonth;
    @BLEField(length = 4)
    public long month1;
    @BLEField(length = 4)
    public long month2;
    @BLEField(length = 4)
    public long month3;
    @BLEField(length = 4)
    public long month4;
    @BLEField(length = 4)
    public long month5;
    @BLEField(length = 4)
    public long month6;
    @BLEField(length = 4)
    public long month7;

    // Copies data[0] into lastMonth and data[1] through data[7] into month1 through month7. The
    // array needs at least eight elements or an ArrayIndexOutOfBoundsException is thrown, and any
    // further elements are ignored.
    public void fromData(long[] data) {
        lastMonth = data[0];
        month1 = data[1];
        month2 = data[2];
        month3 = data[3];
        month4 = data[4];
        month5 = data[5];
        month6 = data[6];
        month7 = data[7];
    }

}
