/*
 * Copies workout location data into the map library's types. A single point carries over its time
 * stamp, latitude, longitude, speed and accuracy. Lists are converted in order, and each ride
 * polyline becomes a new CommonPolyLineMode holding only its converted point list.
 */
package cn.selnorex.iting.utils;

import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.maplibrary.mode.CommonLocationMode;
import cn.selnorex.maplibrary.mode.CommonPolyLineMode;
import cn.selnorex.workout.data.RidePolyLineMode;

import java.util.ArrayList;
import java.util.List;

public class MapConvertHelper {

    public static CommonLocationMode getMapLocationMode(LocationMode locationMode){
        return new CommonLocationMode(locationMode.getTimeStamp(),locationMode.getLatitude(),locationMode.getLongitude(),locationMode.getSpeed(),locationMode.getAccuracy());
    }

    public static List<CommonLocationMode> getMapLocationModeList(List<LocationMode> locationMode){
        List<CommonLocationMode> list = new ArrayList<>();
        // A null list or element throws NullPointerException; empty input gives an empty list.
        for (LocationMode locationModeItem:locationMode){
            list.add(getMapLocationMode(locationModeItem));
        }
        return list;
    }

    public static  List<CommonPolyLineMode> getMapPolyLineMode(List<RidePolyLineMode> ridePolyLineModes){
        List<CommonPolyLineMode> commonPolyLineModes = new ArrayList<>();
        for (RidePolyLineMode ridePolyLineMode:ridePolyLineModes){
            CommonPolyLineMode item = new CommonPolyLineMode();
            // Only the location list is carried over from RidePolyLineMode.
            item.setLocationList(getMapLocationModeList(ridePolyLineMode.getLocationList()));
            commonPolyLineModes.add(item);
        }
        return commonPolyLineModes;
    }


}
