/*
 * Holds the ordered CommonLocationMode points of a polyline; the accessors read and replace the
 * public list without copying it.
 */
package cn.selnorex.maplibrary.mode;

import java.util.List;

public class CommonPolyLineMode {
    public List<CommonLocationMode> locationList;

    public List<CommonLocationMode> getLocationList() {
        return locationList;
    }

    public void setLocationList(List<CommonLocationMode> locationList) {
        this.locationList = locationList;
    }
}
