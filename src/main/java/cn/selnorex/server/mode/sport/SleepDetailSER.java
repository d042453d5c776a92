package cn.selnorex.server.mode.sport;

/**
 * One state change inside a sleep session: the time it starts and the sleep type.
 */
public class SleepDetailSER {

    public String time;
    public int type;

    /**
     * type is stored as given; no range is checked here.
     */
    public SleepDetailSER(String time, int type) {
        this.time = time;
        this.type = type;
    }
}
