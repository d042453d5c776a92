package cn.selnorex.bluetoothscan.interfaces;

/**
 * Receives the scan module's log lines
 */
public interface ILogPrintfCall {
    /**
     * One method per level, matching the i, w, e and v levels of android.util.Log.
     */
    void iPrintf(String tag, String msg);

    void wPrintf(String tag, String msg);

    void ePrintf(String tag, String msg);

    void vPrintf(String tag, String msg);
}
