/*
 * Holds one blood oxygen reading and the time it was checked, as a plain mutable pair of public
 * fields.
 */
package cn.selnorex.server.mode.sport;

public class BloodOxygenSER {
    public int oxygenValue;
    public long checktime;

    public BloodOxygenSER(int oxygenValue, long checktime) {
        this.oxygenValue = oxygenValue;
        this.checktime = checktime;
    }
}
