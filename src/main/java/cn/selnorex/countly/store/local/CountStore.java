package cn.selnorex.countly.store.local;

import cn.selnorex.countly.store.local.mode.SessionDB;

import java.util.List;

/**
 * Local persistence for sessions and the events grouped under them, with sessions looked up by
 * start timestamp.
 */
public interface CountStore {
    /**
     * create a new session
     * @param startTimeStamp when the activity started
     * @return sessionID
     */
    long createSession(long startTimeStamp);

    /**
     * update the start and update time of a session
     * @param sessionId
     * @param startTimeStamp
     * @param updateTimeStamp
     */
    void updateSession(long sessionId,long startTimeStamp, long updateTimeStamp);

    /**
     * delete a session and its events from local DB
     * @param sessionId
     */
    void deleteSession(long sessionId);

    /**
     * get all session from local store
     * @return
     */
    List<SessionDB> getAllSession();
    /**
     * 添加一个事件
     *
     * @param key Custom defined key
     * @param duration Event duration
     */
    public void addEvent( long startTimeStamp,long timeStamp,String key, long duration);
    /**
     * check whether has session create
     *
     */
    public boolean hasSession(long timeStamp);
    /**
     * get session ID
     *
     * @param timeStamp start time of the session
     */
    public long getSessionId(long timeStamp);
}
