/*
 * Carries one GPS fix as five 4-byte values, preceded by a command of 4 and a length of 20.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send.workout;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "command",
        "length",
        "timeStamp",
        "latitude",
        "longitude",
        "altitude",
        "accuracy",
})
public class GpsBT {
    public int command = 4;
    // 20 equals the combined declared length of the five 4-byte fields that follow.
    public int length = 20;
    @BLEField(length = 4)
    public long timeStamp;
    @BLEField(length = 4)
    public long latitude;
    @BLEField(length = 4)
    public long longitude;
    @BLEField(length = 4)
    public long altitude;
    @BLEField(length = 4)
    public long accuracy;
}
