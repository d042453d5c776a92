package cn.selnorex.countly.store.remote.mode;

/**
 * Sent with beginSession set to 1 by the converter.
 */
public class BeginSessionSER {

    public int beginSession;//是否开启session  1-开启 0-开启end

    public long timestamp;

    public MetricsSER metrics;//单个session终端、用户信息等
}
