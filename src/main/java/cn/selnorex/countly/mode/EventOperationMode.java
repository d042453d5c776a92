/*
 * Holds one keyed event's start and end times, set through start and end, and derives its duration
 * from them.
 */
package cn.selnorex.countly.mode;

import cn.selnorex.countly.exception.CountException;

public class EventOperationMode {
    private  String key;
    private long startTime;

    public EventOperationMode(String key) {
        this.key=key;
    }

    private long endTime;

    public void start(long startTime){
        this.startTime=startTime;
    }

    public void end(long endTime){
        this.endTime=endTime;
    }

    public String getKey() {
        return key;
    }

    /**
     * Zero means unset, so a time of exactly 0 is rejected. For example, start 1000 and end 1500
     * give 500.
     */
    public long  getDuration() throws CountException {

        if (startTime==0)
            throw new CountException("the event start time unset ,please check your code!");
        if (endTime==0)
             throw new CountException("the event end time  unset ,please check your code!");

        return endTime-startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
