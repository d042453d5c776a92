/*
 * Builds start and end timestamp ranges for the week or the day that contains a Calendar, using
 * TimeUtil, and finds the first recorded location across ride segments.
 */
package cn.selnorex.presenter.helper;

import cn.selnorex.commonmodel.model.TimeStampQueryMode;
import cn.selnorex.db.mode.LocationDB;
import cn.selnorex.presenter.mode.RideLocationMode;
import cn.selnorex.presenter.util.TimeUtil;

import java.util.Calendar;
import java.util.List;

public class WorkoutPresenterHelper {

    public static TimeStampQueryMode getStartEndOfWeekTime(Calendar dayCal) {
        long startDayStamp = TimeUtil.getStartOfWeekTime(dayCal);
        long endDayStamp = TimeUtil.getEndOfWeekTime(dayCal);

        TimeStampQueryMode timeStampQueryMode = new TimeStampQueryMode(startDayStamp, endDayStamp);
        return timeStampQueryMode;
    }

    public static TimeStampQueryMode getStartEndOfDayTime(Calendar dayCal) {
        // Element 0 of the returned array is the start of the day and element 1 is its end.
        long startDayStamp = TimeUtil.returnDayStartAndEndTime(dayCal)[0];
        long endDayStamp = TimeUtil.returnDayStartAndEndTime(dayCal)[1];
        TimeStampQueryMode timeStampQueryMode = new TimeStampQueryMode(startDayStamp, endDayStamp);
        return timeStampQueryMode;
    }

    /**
     * Rides are scanned in order, and those with an empty location list are skipped. The first
     * point of the first non-empty ride is returned. The result is null for a null or empty input,
     * or when every ride has no points.
     */
    public static LocationDB firstLocationPoint(List<RideLocationMode> rideLocationModes) {
        if (rideLocationModes != null && rideLocationModes.size() > 0) {
            for (RideLocationMode rideLocationMode : rideLocationModes) {
                List<LocationDB> locationDBS = rideLocationMode.getLocationList();
                if (locationDBS.size() > 0) {
                    return locationDBS.get(0);
                }
            }
        }
        return null;
    }

}
