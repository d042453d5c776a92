package cn.selnorex.countly.store.remote.mode;

import java.util.List;

/**
 * Body of the single POST; field names become JSON keys as written.
 */
public class SessionSER {

    /**
     * Filled from getPhoneId, despite the comment naming it the API key.
     */
    public String phoneId;//API Key

    public String appKey;//APP key

    public String appName;//APP名称

    public String userId;//终端用户ID

    public String deviceType;//终端型号

    public String deviceId;//终端ID(device token)

    public BeginSessionSER beginSession;//单个session开始信息

    public List<EventSER> eventList;//事件列表

    public MetricsSER metrics;//单个session终端、用户信息等

    public UpdateSessionSER updateSessionSER;//update信息

}
