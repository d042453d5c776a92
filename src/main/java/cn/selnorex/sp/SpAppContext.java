package cn.selnorex.sp;

import android.content.Context;

import java.util.Map;

/**
 * 存储SP模块的Context
 */
public enum SpAppContext {
    INSTANCE;

    private Context context;

    /**
     * Keeps the context, hands the two maps to SPManager and writes the configuration values:
     * stable values every start, default values only where absent.
     */
    public void init(Context context, Map<String, Object> stableMap, Map<String, Object> defaultMap) {
        // The context is stored first, so any code in initConfigValue that reads getContext()
        // finds it set.
        this.context = context;
        SPManager.INSTANCE.setStableDefaultMap(stableMap, defaultMap);
        // Runs only after the maps are handed over, since it writes the values those maps hold.
        SPManager.INSTANCE.initConfigValue();
    }

    /**
     * Null until init runs; a later init call replaces the stored context.
     */
    public Context getContext() {
        return context;
    }
}
