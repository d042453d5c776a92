/*
 * Holds eight integer format settings; the only constructor sets backgroundFormat and leaves the
 * other seven at 0.
 */
package cn.selnorex.commonprotocol.bluetooth.model.send;

import cn.selnorex.bluetoothannotation.Order;

@Order(rangeFields = {
        "dateFormat",
        "timeFormat",
        "batteryFormat",
        "calendarFormat",
        "screenFormat",
        "backgroundFormat",
        "heartRateFormat",
        "userInfoFormat"
})
public class WatchFaceOldBT {
    public int dateFormat;
    public int timeFormat;
    public int batteryFormat;
    public int calendarFormat;
    public int screenFormat;
    public int backgroundFormat;
    public int heartRateFormat;
    public int userInfoFormat;

    // Declaring this constructor removes Java's implicit no-argument one, so every instance must
    // be given a background format.
    public WatchFaceOldBT(int backgroundFormat) {
        this.backgroundFormat = backgroundFormat;
    }


}
