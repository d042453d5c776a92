/*
 * Wraps a list of LocationBean points behind a getter and setter; the list is stored by reference
 * and never copied.
 */
package cn.selnorex.server.mode.workout;

import java.util.List;

public class GpsDataBean {
    private List<LocationBean> locationDBS;

    public GpsDataBean(List<LocationBean> locationDBS) {
        this.locationDBS = locationDBS;
    }

    public List<LocationBean> getLocationDBS() {
        return locationDBS;
    }

    public void setLocationDBS(List<LocationBean> locationDBS) {
        this.locationDBS = locationDBS;
    }
}
