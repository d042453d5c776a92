/*
 * Implements workout storage on LitePal and MDB. Timed sport records are copied through
 * ObjectConverter between the interface type IRealTimeSportDB and the table type RealTimeSportDB.
 * Location points are stored as cn.selnorex.db.mode.LocationDB rows. Each operation except
 * addLocationDB catches any exception and rethrows it as DataBaseException, carrying only the
 * message. Timed sports are addressed by end timestamp for lookup, notes and deletion, and by
 * uniqueValue when their upload state is set.
 */
package cn.selnorex.presenter.store.db;

import android.content.ContentValues;

import cn.selnorex.commonmodel.db.LocationDB;
import cn.selnorex.commonmodel.exception.DataBaseException;
import cn.selnorex.commonmodel.model.LocationMode;
import cn.selnorex.db.implement.MDB;
import cn.selnorex.db.mode.RealTimeSportDB;
import cn.selnorex.util.convert.ObjectConverter;
import cn.selnorex.workout.model.db.IRealTimeSportDB;
import cn.selnorex.workout.model.db.WorkoutDBStore;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 本地数据库仓库：计时运动记录（RealTimeSportDB）和运动轨迹点（LocationDB）
 */
public class DataBaseStore implements WorkoutDBStore {

    /**
     * Copies each record into the table type through a Gson TypeToken. It then fills uniqueValue
     * so that setRealTimeSportUpdateIng can match rows by it later.
     */
    private static List<RealTimeSportDB> toDB(List<IRealTimeSportDB> list) {
        List<RealTimeSportDB> dbList = ObjectConverter.convertList(list, new TypeToken<List<RealTimeSportDB>>() {
        });
        // the copy leaves the unique key unset: it is made from account, device and start time
        for (RealTimeSportDB db : dbList) {
            db.uniqueValue = db.buildUniqueValue();
        }
        return dbList;
    }

    /**
     * The reverse copy for reads. The anonymous TypeToken subclass keeps the generic element type
     * that erasure would otherwise drop.
     */
    private static List<IRealTimeSportDB> fromDB(List<RealTimeSportDB> list) {
        return ObjectConverter.convertList(list, new TypeToken<List<IRealTimeSportDB>>() {
        });
    }

    @Override
    public void addRealTimeSportDB(IRealTimeSportDB iRealTimeSportDB) throws DataBaseException {
        // Wraps the single record in a list to reuse the batch path, so it gets the same
        // uniqueValue and error handling.
        List<IRealTimeSportDB> list = new ArrayList<>();
        list.add(iRealTimeSportDB);
        addRealTimeSportList(list);
    }

    @Override
    public void addRealTimeSportList(List<IRealTimeSportDB> iRealTimeSportDBList) throws DataBaseException {
        try {
            MDB.INSTANCE.addRealTimeSportList(toDB(iRealTimeSportDBList));
        } catch (Exception e) {
            throw new DataBaseException(e.getMessage());
        }
    }

    @Override
    public List<IRealTimeSportDB> getNoUploadRealTimeSportList(String accountId, String deviceId) throws DataBaseException {
        try {
            // Any flag other than UPDATE_FLAG_UPLOADED matches, so every non-uploaded state is
            // returned, not one specific value. LitePal takes its arguments as strings, hence
            // String.valueOf.
            return fromDB(LitePal.where("accountId = ? and deviceId = ? and isUpdateIng != ?", accountId, deviceId,
                    String.valueOf(IRealTimeSportDB.UPDATE_FLAG_UPLOADED)).find(RealTimeSportDB.class));
        } catch (Exception e) {
            throw new DataBaseException(e.getMessage());
        }
    }

    @Override
    public List<IRealTimeSportDB> getRealTimeSportDBList(String accountId, String deviceId, long startTimeStamp,
                                                         long endTimeStamp) throws DataBaseException {
        try {
            return fromDB(MDB.INSTANCE.getRealTimeSportDBList(accountId, deviceId, startTimeStamp, endTimeStamp));
        } catch (Exception e) {
            throw new DataBaseException(e.getMessage());
        }
    }

    @Override
    public IRealTimeSportDB getRealTimeSport(long endTimeStamp) throws DataBaseException {
        try {
            // If several rows share the end timestamp, only the first is returned. With no match
            // the result is null, not an exception.
            RealTimeSportDB db = LitePal.where("endTimeStamp = ?", String.valueOf(endTimeStamp))
                    .findFirst(RealTimeSportDB.class);
            return db == null ? null : ObjectConverter.convert(db, IRealTimeSportDB.class);
        } catch (Exception e) {
            throw new DataBaseException(e.getMessage());
        }
    }

    @Override
    public void setRealTimeSportNote(long endTimeStamp, String note) throws DataBaseException {
        // Sets the note on every row with this end timestamp, through update, which wraps
        // failures.
        ContentValues values = new ContentValues();
        values.put("note", note);
        update(values, "endTimeStamp = ?", String.valueOf(endTimeStamp));
    }

    @Override
    public void setRealTimeSportUpdateIng(List<IRealTimeSportDB> list, int uodateState) throws DataBaseException {
        // Runs one update per record, keyed by its uniqueValue, so each record must carry the key
        // that toDB set when it was stored. An empty list changes nothing.
        for (IRealTimeSportDB sport : list) {
            ContentValues values = new ContentValues();
            values.put("isUpdateIng", uodateState);
            update(values, "uniqueValue = ?", sport.uniqueValue);
        }
    }

    /**
     * @param id 记录的结束时间戳（调用方以结束时间标识一条运动）
     */
    @Override
    public void delRealTimeSport(long id) throws DataBaseException {
        try {
            // Deletes every row with that end timestamp, not just one.
            LitePal.deleteAll(RealTimeSportDB.class, "endTimeStamp = ?", String.valueOf(id));
        } catch (Exception e) {
            throw new DataBaseException(e.getMessage());
        }
    }

    @Override
    public void addLocationDB(LocationMode locationMode) throws DataBaseException {
        cn.selnorex.db.mode.LocationDB db = new cn.selnorex.db.mode.LocationDB();
        db.setTimeStamp(locationMode.getTimeStamp());
        db.setLocationType(locationMode.getLocationType());
        db.setLatitude(locationMode.getLatitude());
        db.setLongitude(locationMode.getLongitude());
        db.setSpeed(locationMode.getSpeed());
        db.setAccuracy(locationMode.getAccuracy());
        // save reports failure by returning false rather than throwing, so the result is checked
        // and turned into DataBaseException.
        if (!db.save()) {
            throw new DataBaseException("save location failed");
        }
    }

    @Override
    public LocationDB getLastLocationDB() throws DataBaseException {
        try {
            // where() with no condition selects all rows. Sorting by timeStamp descending makes
            // findFirst return the newest point, or null for an empty table.
            return LitePal.where().order("timeStamp desc").findFirst(cn.selnorex.db.mode.LocationDB.class);
        } catch (Exception e) {
            throw new DataBaseException(e.getMessage());
        }
    }

    @Override
    public List<LocationDB> getLocationDB(long startTime, long endTime) throws DataBaseException {
        try {
            // Both bounds are inclusive and points come oldest first. Copying into a new ArrayList
            // gives the declared LocationDB element type.
            return new ArrayList<>(LitePal.where("timeStamp >= ? and timeStamp <= ?", String.valueOf(startTime),
                    String.valueOf(endTime)).order("timeStamp asc").find(cn.selnorex.db.mode.LocationDB.class));
        } catch (Exception e) {
            throw new DataBaseException(e.getMessage());
        }
    }

    @Override
    public void deleteLocationDB(long startTime, long endTime) throws DataBaseException {
        try {
            // Uses the same inclusive bounds as getLocationDB, so deleting a range just read
            // removes exactly those points.
            LitePal.deleteAll(cn.selnorex.db.mode.LocationDB.class, "timeStamp >= ? and timeStamp <= ?",
                    String.valueOf(startTime), String.valueOf(endTime));
        } catch (Exception e) {
            throw new DataBaseException(e.getMessage());
        }
    }

    /**
     * The first condition string is the where clause and the rest are its arguments, as
     * LitePal.updateAll expects. The update always targets RealTimeSportDB.
     */
    private void update(ContentValues values, String... conditions) throws DataBaseException {
        try {
            LitePal.updateAll(RealTimeSportDB.class, values, conditions);
        } catch (Exception e) {
            throw new DataBaseException(e.getMessage());
        }
    }
}
