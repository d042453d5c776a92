/*
 * Stores sessions and their events through greenDAO in the database named "countly". A session is
 * found by its start timestamp. addEvent looks up or creates the newest session for that start
 * time, inserts the event and sets the session's update time. Reads and writes use separate
 * DaoSessions opened from one helper. deleteSession removes a session row and then its events.
 */
package cn.selnorex.countly.store.local;

import android.content.Context;

import cn.selnorex.countly.store.local.impl.MySQLiteOpenHelper;
import cn.selnorex.countly.store.local.mode.DaoMaster;
import cn.selnorex.countly.store.local.mode.DaoSession;
import cn.selnorex.countly.store.local.mode.EventDB;
import cn.selnorex.countly.store.local.mode.EventDBDao;
import cn.selnorex.countly.store.local.mode.SessionDB;
import cn.selnorex.countly.store.local.mode.SessionDBDao;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class LocalStore implements  CountStore{


    /**
     * Identity scope None means entities are not cached, so each query builds new objects.
     */
    private DaoSession mReadSession;
    private DaoSession mWriteSession;
    public LocalStore(Context context){
        //创建helper对象
        MySQLiteOpenHelper helper = new MySQLiteOpenHelper(context, "countly");
        //获得可读的数据库
        Database db1 = helper.getReadableDb();
        mReadSession = new DaoMaster(db1).newSession(IdentityScopeType.None);
        //获得可写的数据库
        Database db2 = helper.getWritableDb();
        //获得dao对象管理者
        mWriteSession = new DaoMaster(db2).newSession(IdentityScopeType.None);
    }

    /**
     *   判断当前startTime 是否创建了session
     * @param startTimeStamp
     * @return 返回true 说明创建了session
     */
    @Override
    public boolean hasSession(long startTimeStamp) {
        // Counts sessions whose start time matches exactly; any match counts as created.
        return getReadSession().getSessionDBDao().queryBuilder().where(SessionDBDao.Properties.StartTimeStamp.eq(startTimeStamp)).count() > 0;


    }


    private DaoSession getReadSession() {
        return mReadSession;
    }

    public DaoSession getWriteSession() {
        return mWriteSession;
    }

    /**
     * One start time can map to several sessions because addEvent splits them. Ordering by Id
     * descending with limit 1 picks the one inserted last, and unique returns null when none
     * match.
     */
    public SessionDB getLatestSession(long startTimeStamp){
        return (SessionDB) getReadSession().getSessionDBDao().queryBuilder()
                . where (SessionDBDao.Properties.StartTimeStamp.eq(startTimeStamp))
                .orderDesc(SessionDBDao.Properties.Id)
                .limit(1)
                .unique();
    }

    @Override
    public long createSession(long startTimeStamp) {
        SessionDB sessionDB = new SessionDB();
        sessionDB.setStartTimeStamp(startTimeStamp);

        // The value insert returns is the new row key, which becomes the session id.
        return getWriteSession().getSessionDBDao().insert(sessionDB);
    }

    @Override
    public long getSessionId(long startTimeStamp) {
       // addEvent can split a start time into several sessions, so the newest one is used; 0 is
       // returned when none exist.
       SessionDB s= getLatestSession(startTimeStamp);
        if (s == null) {
            return 0;
        }
        return s.getId();
    }
    @Override
    public void updateSession(long sessionId,long startTimeStamp, long updateTimeStamp){
        // A fresh entity with only id and times is written over the row with that key.
        SessionDB sessionDB=new SessionDB();
        sessionDB.setId(sessionId);
        sessionDB.setStartTimeStamp(startTimeStamp);
        sessionDB.setUpdateTimeStamp(updateTimeStamp);
        getWriteSession().getSessionDBDao().update(sessionDB);
    }
    @Override
    public void deleteSession(long sessionId) {
        getWriteSession().getSessionDBDao().deleteByKey(sessionId);
        // Events are removed with one bulk delete on sessionId instead of being loaded first.
        getWriteSession().getEventDBDao().queryBuilder().where(EventDBDao.Properties.SessionId.eq(sessionId)).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    @Override
    public List<SessionDB> getAllSession() {
        return getReadSession().getSessionDBDao().loadAll();
    }

    /**
     * 添加一个事件
     *
     * @param key Custom defined key
     * @param duration Event duration
     */
    @Override
    public void addEvent(long startTimeStamp,long timeStamp,String key, long duration) {

        // With start 1000, a latest session holding 10 events makes a new session. One holding 3
        // reuses its id, and no session at all creates one.
        long id = 0;
        if (hasSession(startTimeStamp)){
            SessionDB lastSessionDB = getLatestSession(startTimeStamp);
            List<EventDB> eventDBS =lastSessionDB.getEventModeList();
            //若已经存储了10条时候，则重新建一个session
            if (eventDBS.size() >= 10){
                id = createSession(startTimeStamp);
            }else {
                id = lastSessionDB.getId();
            }
        }else {
            id=createSession(startTimeStamp);
        }
        EventDB event = new EventDB();
        event.setSessionId(id);
        event.setTimeStamp(timeStamp);
        event.setKey(key);
        event.setDuration(duration);
        getWriteSession().getEventDBDao().insert(event);
        // The session's update time becomes this event's timeStamp, so it tracks the latest event
        // added.
        updateSession(id, startTimeStamp, timeStamp);
    }

}
