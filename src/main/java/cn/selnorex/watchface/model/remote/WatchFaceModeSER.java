/*
 * A single watch face entry in the list response, with its size, type, status, preview and
 * resource download URL, the resource MD5 and timestamps.
 */
package cn.selnorex.watchface.model.remote;

/**
 * 表盘列表数据模型
 */

public class WatchFaceModeSER {

    public long id;
    public String name;
    public long userId;
    public int status;
    public int width;
    public int height;
    public String deviceType;
    public String type;
    public String descri;
    public String rejectReason;
    public String editorClient;
    public String tags;
    public String preview;
    public String resourceMd5;
    public String resourceUrl;
    public String uiXmlLayout;
    public int typeId;
    public String createTime;
    public String updateTime;
    public String releaseTime;

}
