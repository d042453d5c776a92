/*
 * Turns a stored session and its events into the upload payload. SessionDBToSessionSER creates a
 * fresh SessionSER, and setUpSessionSER fills its identity fields from the CountlyContext, then
 * builds the begin, update, event and metrics parts from the SessionDB and the context. If reading
 * the context raises a CountException, it propagates, so the caller gets no partly filled object.
 */
package cn.selnorex.countly.util;

import cn.selnorex.countly.config.CountlyContext;
import cn.selnorex.countly.exception.CountException;
import cn.selnorex.countly.store.local.mode.EventDB;
import cn.selnorex.countly.store.local.mode.SessionDB;
import cn.selnorex.countly.store.remote.mode.BeginSessionSER;
import cn.selnorex.countly.store.remote.mode.EventSER;
import cn.selnorex.countly.store.remote.mode.MetricsSER;
import cn.selnorex.countly.store.remote.mode.SessionSER;
import cn.selnorex.countly.store.remote.mode.UpdateSessionSER;

import java.util.ArrayList;
import java.util.List;

public class ModeConvertUtils {

    public static SessionSER SessionDBToSessionSER(CountlyContext context, SessionDB sessionDB) throws CountException {
        SessionSER ser = new SessionSER();
        setUpSessionSER(context, ser, sessionDB);
        return ser;
    }

    private static void setUpSessionSER(CountlyContext context, SessionSER sessionSER, SessionDB sessionDB) throws CountException {
        sessionSER.phoneId = context.getPhoneId();
        sessionSER.appKey = context.getAppKey();
        sessionSER.appName = context.getAppName();
        sessionSER.userId = context.getUserId();
        sessionSER.deviceId = context.getDeviceId();
        sessionSER.deviceType = context.getDeviceType();
        sessionSER.beginSession = getBeginSession(sessionDB);
        sessionSER.updateSessionSER = getUpdateSession(sessionDB);
        sessionSER.eventList = getEventSERList(sessionDB.getEventModeList());
        sessionSER.metrics = getMetrics(context);
    }

    private static BeginSessionSER getBeginSession(SessionDB sessionDB) {
        BeginSessionSER beginSession = new BeginSessionSER();
        // This is always set to 1, so every converted session is sent as begun, and updateSession
        // below is set the same way.
        beginSession.beginSession = 1;
        beginSession.timestamp = sessionDB.getStartTimeStamp();
        return beginSession;
    }

    private static UpdateSessionSER getUpdateSession(SessionDB sessionDB) {
        UpdateSessionSER updateSession = new UpdateSessionSER();
        updateSession.updateSession = 1;
        updateSession.timestamp = sessionDB.getUpdateTimeStamp();
        // The duration is the difference of the two timestamps in whatever unit they use, narrowed
        // to int. For example, start 1000 and update 61000 give 60000. A difference above
        // Integer.MAX_VALUE keeps only its low 32 bits.
        updateSession.sessionDuration = (int) (sessionDB.getUpdateTimeStamp() - sessionDB.getStartTimeStamp());
        return updateSession;
    }

    private static List<EventSER> getEventSERList(List<EventDB> eventModeList) {
        List<EventSER> eventSERList = new ArrayList<>();
        // Events keep the order of the stored list, and an empty list gives an empty, non-null
        // eventList.
        for (EventDB eventDB : eventModeList) {
            EventSER eventSER = new EventSER();
            eventSER.key = eventDB.getKey();
            eventSER.timestamp = eventDB.getTimeStamp();
            eventSER.duration = eventDB.getDuration();
            eventSERList.add(eventSER);
        }
        return eventSERList;
    }

    /**
     * Metrics are filled only from the context, and the session plays no part.
     */
    private static MetricsSER getMetrics(CountlyContext context) throws CountException {
        MetricsSER metrics = new MetricsSER();
        metrics.appVersion = context.getAppVersion();
        metrics.os = context.getPlatform();
        metrics.osVersion = context.getOSVersion();
        metrics.brand = context.getBrand();
        return metrics;
    }
}
