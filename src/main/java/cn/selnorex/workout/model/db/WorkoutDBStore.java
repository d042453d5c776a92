/*
 * Declares the local store for workout records and GPS location points, and every operation can
 * throw DataBaseException. Workout queries filter by account and device, and some also filter by a
 * start/end time window. Single records are found or edited by endTimeStamp and deleted by id,
 * which the IRealTimeSportDB constructor sets to the same end timestamp. Location points are read
 * and deleted by time range.
 */
package cn.selnorex.workout.model.db;

import cn.selnorex.architecture.model.IDBStore;
import cn.selnorex.commonmodel.db.LocationDB;
import cn.selnorex.commonmodel.exception.DataBaseException;
import cn.selnorex.commonmodel.model.LocationMode;

import java.util.List;

public interface WorkoutDBStore extends IDBStore {

    void addRealTimeSportDB(IRealTimeSportDB iRealTimeSportDB) throws DataBaseException;

    void addRealTimeSportList(List<IRealTimeSportDB> iRealTimeSportDBList) throws DataBaseException;

    List<IRealTimeSportDB> getNoUploadRealTimeSportList(String accountId,String deviceId) throws DataBaseException;

    List<IRealTimeSportDB> getRealTimeSportDBList(String accountId,String deviceId,long startTimeStamp,long endTimeStamp) throws DataBaseException;

    IRealTimeSportDB getRealTimeSport(long endTimeStamp) throws DataBaseException;

    void setRealTimeSportNote(long endTimeStamp,String note) throws DataBaseException;

    /**
     * Writes uodateState to each record in the list; the value is meant to match the
     * IRealTimeSportDB.UPDATE_FLAG constants that isUpdateIng holds.
     */
    void setRealTimeSportUpdateIng(List<IRealTimeSportDB> list,int uodateState) throws DataBaseException;

    /**
     * The id matches IRealTimeSportDB.id, which the long constructor sets to endTimeStamp.
     */
    void delRealTimeSport(long id) throws DataBaseException;

    void addLocationDB(LocationMode locationMode) throws DataBaseException;

    LocationDB getLastLocationDB() throws DataBaseException;

    List<LocationDB> getLocationDB(long startTime,long endTime) throws DataBaseException;

    void deleteLocationDB(long startTime,long endTime) throws DataBaseException;

}
