/*
 * Singleton that loads the CalibrateTime native library when the enum initialises.
 */
package cn.selnorex.dynamictime;

public enum CalibrateTime  {
    INSTANCE;


    static {
        System.loadLibrary("CalibrateTime");
    }

    public native int[] start(String filePath, CalibrationResult result, int maxStepCadence);
}
