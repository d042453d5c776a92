/*
 * Holds one ride's distance, its list of stored location records and a RideSEData value as public
 * fields with matching accessors. toString turns the whole object into JSON with Gson, so the
 * output includes the contents of every field.
 */
package cn.selnorex.presenter.mode;

import cn.selnorex.db.mode.LocationDB;
import cn.selnorex.workout.data.RideSEData;

import com.google.gson.Gson;

import java.util.List;

public class RideLocationMode {
    public float distance;
    public List<LocationDB> locationList;
    public RideSEData seData;

    public RideSEData getSeData() {
        return seData;
    }

    public List<LocationDB> getLocationList() {
        return locationList;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setLocationList(List<LocationDB> locationList) {
        this.locationList = locationList;
    }

    public void setSeData(RideSEData seData) {
        this.seData = seData;
    }

    @Override
    public String toString() {
        // A new Gson instance is built on each call, and by default Gson leaves null fields out of
        // the JSON.
        return new Gson().toJson(this);
    }
}
