package cn.selnorex.countly.store.remote.mode;

/**
 * All four values are copied from CountlyContext per upload.
 */
public class MetricsSER {

    public String os;//终端OS

    public String osVersion;//终端OS版本

    public String appVersion;//应用版本

    public String brand;//终端厂商
}
