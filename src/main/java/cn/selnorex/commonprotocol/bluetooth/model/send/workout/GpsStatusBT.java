/*
 * Lays out four command-length-value groups with commands 0 to 3. New instances already hold the
 * command and length fields, leaving status, distance, speed and the four confirm fields at 0
 * until set.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send.workout;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "command1",
        "length1",
        "status",
        "command2",
        "length2",
        "distance",
        "command3",
        "length3",
        "speed",
        "command4",
        "length4",
        "confirmStart",
        "confirmPause",
        "confirmResume",
        "confirmStop"
})
public class GpsStatusBT {
    public int command1 = 0;
    public int length1 = 1;
    public int status;
    public int command2 = 1;
    // length2 and length3 are 4, matching the 4-byte length declared on distance and speed.
    public int length2 = 4;
    @BLEField(length = 4)
    public int distance;
    public int command3 = 2;
    public int length3 = 4;
    @BLEField(length = 4)
    public int speed;
    public int command4 = 3;
    public int length4 = 4;
    public int confirmStart;
    public int confirmPause;
    public int confirmResume;
    public int confirmStop;
}
