/*
 * One recorded event, copied from a stored EventDB for upload.
 */
package cn.selnorex.countly.store.remote.mode;

public class EventSER {

    public String key;//事件标识

    public long timestamp;//事件发生时间timestamp

    public long duration;//事件持续时长
}
