/*
 * Holds the list of events together with the begin and update session parts.
 */
package cn.selnorex.countly.store.remote.mode;

import java.util.List;

public class ParamsSER {

    public List<EventSER> listEvents;

    public BeginSessionSER beginSession;

    public UpdateSessionSER updateSessionSER;

}
