/*
 * Pairs a ride's summary with its list of location points; it has no setters, and the list
 * reference is shared with the caller.
 */
package cn.selnorex.presenter.mode;

import java.util.List;

public class RideGpsData {
    private RideInfoMode rideInfoMode;
    private List<RideLocationMode> rideLocationModeList;

    public RideGpsData(RideInfoMode rideInfoMode, List<RideLocationMode> rideLocationModeList) {
        this.rideInfoMode = rideInfoMode;
        this.rideLocationModeList = rideLocationModeList;
    }

    public List<RideLocationMode> getRideLocationModeList() {
        return rideLocationModeList;
    }

    public RideInfoMode getRideInfoMode() {
        return rideInfoMode;
    }

}
