/*
 * Computes the distance in meters between two latitude/longitude points by wrapping each one in an
 * Android Location and calling distanceTo.
 */
package cn.selnorex.util.location;

import android.location.Location;

public class GPSUtil
{
    public static float distanceBetween(double startLatitude, double startLongitude, double endLatitude, double endLongitude)
    {
        // The provider string is only a label; the distance depends on the coordinates alone.
        Location startLocation = new Location("whatever");
        startLocation.setLatitude(startLatitude);
        startLocation.setLongitude(startLongitude);

        Location endLocation = new Location("whatever");
        endLocation.setLatitude(endLatitude);
        endLocation.setLongitude(endLongitude);

        return startLocation.distanceTo(endLocation);
    }
}
