/*
 * Asks the system location manager, counting a missing service as off. From Android 9 the single
 * device switch decides; before that location counts as on when either the GPS or the network
 * provider is enabled.
 */
package cn.selnorex.iting.utils;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

/**
 * Whether the phone's location service is on (Bluetooth scans need it).
 */
public class LocationUtils {
    private LocationUtils() {
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
