package cn.selnorex.server.mode.device;

/**
 * One watch face category of the online list.
 */
public class WatchFaceType {

    public long typeId;
    public String typeName;
}
