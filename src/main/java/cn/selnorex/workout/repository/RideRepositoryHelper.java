/*
 * Static helpers for ride data. They sum the path length of a location list, convert stored
 * locations to LocationMode, and read or delete stored locations between a start and end converted
 * with secondToMills. They also split a ride into active segments around pause/resume pairs and
 * keep pause/resume records unique by pause time. Each of the three senders fills a Bluetooth GPS
 * packet, passes it to WorkoutService and returns a new Object once the send call returns without
 * throwing.
 */
package cn.selnorex.workout.repository;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonmodel.db.LocationDB;
import cn.selnorex.commonmodel.exception.DataBaseException;
import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.commonprotocol.bluetooth.model.send.workout.GpsBT;
import cn.selnorex.commonprotocol.bluetooth.model.send.workout.GpsStatusBT;
import cn.selnorex.commonprotocol.bluetooth.service.WorkoutService;
import cn.selnorex.util.calendar.CalendarUtilHelper;
import cn.selnorex.util.location.GPSUtil;
import cn.selnorex.workout.data.RidePRData;
import cn.selnorex.workout.data.RideSEData;
import cn.selnorex.workout.model.db.WorkoutDBStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RideRepositoryHelper {
    /**
     * Sums the distance of each consecutive pair of points, so three points A, B, C give dist(A,B)
     * + dist(B,C). A list with fewer than two points returns 0, and a null list throws on size().
     */
    public static float getDistance(List<LocationDB> inputLocationList) {
        if(inputLocationList.size()<2){
            return 0;
        }
        LocationDB formalLocation=inputLocationList.get(0);
        // The sum is a float, so each leg's result from distanceBetween keeps its fraction on
        // the += and the total is returned as a float.
        float distance=0;
        for(int i=1;i<inputLocationList.size();i++){
            LocationDB curLocationModel=inputLocationList.get(i);
            distance+= GPSUtil.distanceBetween(formalLocation.getLatitude(),formalLocation.getLongitude(),curLocationModel.getLatitude(),curLocationModel.getLongitude());
            // Moves the leg start forward so each leg is measured from the previous point, not
            // from the first point.
            formalLocation=curLocationModel;
        }
        return distance;
    }

    static List<LocationMode> getLocationModeList(List<LocationDB> locationDBList) {
        List<LocationMode> result = new ArrayList<>();
        for (LocationDB locationDB : locationDBList) {
            // One LocationMode per record, in list order, with a constant 0 in the fourth
            // argument.
            result.add(new LocationMode(locationDB.getTimeStamp(), locationDB.getLatitude(), locationDB.getLongitude(),0, locationDB.getSpeed(), locationDB.getAccuracy()));
        }
        return result;
    }

    public static List<LocationDB> getLocationDBList(WorkoutDBStore mWorkoutDBStore, RideSEData rideSEData) throws DataBaseException {

        // Both segment bounds go through secondToMills before the store query, so the segment
        // holds seconds while the store is queried with the converted values.
        return mWorkoutDBStore.getLocationDB(CalendarUtilHelper.secondToMills(rideSEData.getStart()), CalendarUtilHelper.secondToMills(rideSEData.getEnd()));
    }

    public static void deleteLocationDB(WorkoutDBStore mWorkoutDBStore, long startTimeStamp, long endTimeStamp) throws DataBaseException {

        mWorkoutDBStore.deleteLocationDB(CalendarUtilHelper.secondToMills(startTimeStamp), CalendarUtilHelper.secondToMills(endTimeStamp));
    }

    /**
     * Each pause closes the current segment and its resume opens the next, in list order with no
     * sorting. Example: start 100, pairs (200,250) and (300,320), end 400 give (100,200),
     * (250,300), (320,400). The result always has one more entry than the list, and a null list
     * gives the single segment (start,end).
     */
    public static List<RideSEData> getSEListFrom(long startTime, List<RidePRData> mRidePRDataList, long endTime) {
        List<RideSEData> result = new ArrayList<>();

        if (mRidePRDataList != null) {
            //把暂停时间作为结束，恢复时间作为下一段的开始
            for (RidePRData item : mRidePRDataList) {
                long endItem = item.getPause();
                result.add(new RideSEData(startTime, endItem));
                startTime = item.getResume();
            }
        }
        long endItem = endTime;
        result.add(new RideSEData(startTime, endItem));

        return result;
    }

    /**
     * Removes every entry with the same pause time, then appends the new pair, so recording a
     * pause again replaces its resume value. The new pair goes to the end of the list, not to its
     * old position.
     */
    public static void mergePRData(List<RidePRData> mRideDBStore, long pauseTimeMills, long resumeTimeMills) {
        //删除相同的缓存
        for (Iterator<RidePRData> iterator = mRideDBStore.iterator(); iterator.hasNext(); ) {
            RidePRData next = iterator.next();
            if (next.getPause() == pauseTimeMills) {
                // Removal goes through the iterator so the loop can delete while iterating without
                // a ConcurrentModificationException.
                iterator.remove();
            }
        }
        mRideDBStore.add(new RidePRData(pauseTimeMills, resumeTimeMills));
    }

    public static Object sendGPSStatus(WorkoutService workoutService, boolean status) throws BluetoothProtocolException {
        GpsStatusBT bta = new GpsStatusBT();
        // true is sent as 0 and false as 1; the confirm flags below use the same mapping.
        bta.status = status ? 0 : 1;
        workoutService.sendWorkoutGPSStatus(bta);
        return new Object();
    }

    public static Object sendGPSDistance(WorkoutService workoutService, boolean status, int distanceMeter, int speedMeter, boolean confirmStart, boolean confirmPause, boolean confirmResume, boolean confirmStop) throws BluetoothProtocolException {
        GpsStatusBT bt = new GpsStatusBT();
        bt.status = status ? 0 : 1;
        bt.distance = distanceMeter;
        bt.speed = speedMeter;
        bt.confirmStart = confirmStart ? 0 : 1;
        bt.confirmPause = confirmPause ? 0 : 1;
        bt.confirmResume = confirmResume ? 0 : 1;
        bt.confirmStop = confirmStop ? 0 : 1;

        workoutService.sendWorkoutGPSDistance(bt);
        return new Object();

    }

    public static Object sendWorkoutLocation(WorkoutService workoutService, long timestamp, long longitude, long latitude, long altitude, long accuracy) throws BluetoothProtocolException {
        GpsBT gpsBT = new GpsBT();
        gpsBT.timeStamp = timestamp;
        gpsBT.longitude = longitude;
        gpsBT.latitude = latitude;
        gpsBT.altitude = altitude;
        gpsBT.accuracy = accuracy;

        workoutService.sendWorkoutGPSLocation(gpsBT);
        return new Object();
    }
}
