package cn.selnorex.countly.store.local.mode;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

import java.util.List;

/**
 * One local session: its start and last update time, and the events stored under it.
 */
@Entity
public class SessionDB {
    @Id(autoincrement = true)
    private Long id;
    private long startTimeStamp;
    private long updateTimeStamp;
    @ToMany(referencedJoinProperty = "sessionId")
    private List<EventDB> eventModeList;
    /** Used to resolve relations */
    @Generated
    private transient DaoSession daoSession;

    @Generated
    public SessionDB(Long id, long startTimeStamp, long updateTimeStamp) {
        this.id = id;
        this.startTimeStamp = startTimeStamp;
        this.updateTimeStamp = updateTimeStamp;
    }

    @Generated
    public SessionDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getStartTimeStamp() {
        return this.startTimeStamp;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public long getUpdateTimeStamp() {
        return this.updateTimeStamp;
    }

    public void setUpdateTimeStamp(long updateTimeStamp) {
        this.updateTimeStamp = updateTimeStamp;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<EventDB> getEventModeList() {
        if (eventModeList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            EventDBDao targetDao = daoSession.getEventDBDao();
            List<EventDB> eventModeListNew = targetDao._querySessionDB_EventModeList(id);
            synchronized (this) {
                if (eventModeList == null) {
                    eventModeList = eventModeListNew;
                }
            }
        }
        return eventModeList;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
