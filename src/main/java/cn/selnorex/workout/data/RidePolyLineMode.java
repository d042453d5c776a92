/*
 * One polyline segment of a ride: a location list, a RideSEData value and a float distance. The
 * segment's distance is stored, not computed from its locations.
 */
package cn.selnorex.workout.data;

import cn.selnorex.commonmodel.model.LocationMode;

import java.util.List;

public class RidePolyLineMode {
    /**
     * Leaves seData and locationList null and distance at 0.0 until the setters run.
     */
    public RidePolyLineMode() {

    }

    public RideSEData getSeData() {
        return this.seData;
    }

    public List<LocationMode> getLocationList() {
        return this.locationList;
    }

    public float getDistance() {
        return this.distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setLocationList(List<LocationMode> locationList) {
        this.locationList = locationList;
    }

    public void setSeData(RideSEData seData) {
        this.seData = seData;
    }

    public RideSEData seData;
    public List<LocationMode> locationList;
    public float distance;
}
