package cn.selnorex.countly.store.local.mode;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One counted event, kept under the session it was added to until that session is uploaded.
 */
@Entity
public class EventDB {
    @Id(autoincrement = true)
    private Long id;
    private long sessionId;
    private long timeStamp;
    private String key;
    private long duration;

    @Generated
    public EventDB(Long id, long sessionId, long timeStamp, String key, long duration) {
        this.id = id;
        this.sessionId = sessionId;
        this.timeStamp = timeStamp;
        this.key = key;
        this.duration = duration;
    }

    @Generated
    public EventDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
