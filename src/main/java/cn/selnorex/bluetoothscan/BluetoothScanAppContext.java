package cn.selnorex.bluetoothscan;

import android.content.Context;

/**
 * Holds the application context for the scan module; getContext returns null until init has run.
 */
public enum BluetoothScanAppContext {
    INSTANCE;
    private Context context;

    /**
     * Stores the given reference as is; a later call replaces it.
     */
    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
