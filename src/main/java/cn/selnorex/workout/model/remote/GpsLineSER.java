/*
 * Wraps a list of GpsLocationSER points as one track, used both in upload bodies
 * (WorkoutsSER.gpsData) and in GPS download responses.
 */
package cn.selnorex.workout.model.remote;

import java.util.List;

public class GpsLineSER {
    public List<GpsLocationSER> locationDBS;

    public GpsLineSER(List<GpsLocationSER> locationDBS) {
        this.locationDBS = locationDBS;
    }

    /**
     * Returns the stored list itself, so changes made through it reach this object.
     */
    public List<GpsLocationSER> getLocationDBS() {
        return locationDBS;
    }


}
