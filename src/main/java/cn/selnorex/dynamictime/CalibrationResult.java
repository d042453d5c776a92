package cn.selnorex.dynamictime;

/**
 * Receives CalibrateTime's readings: the native side sets code (0 a hand reading, 2 a line
 * count, -1 hands that may overlap) and then calls getResult.
 */
public abstract class CalibrationResult {

    /**
     * Read code inside getResult to tell what resultTime holds.
     */
    public int code;

    public abstract void getResult(int[] resultTime);
}
