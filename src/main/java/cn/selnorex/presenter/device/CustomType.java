/*
 * String identifiers for custom builds. DiffValueFromCutomType matches the current custom type
 * against them, and only Allview changes its results.
 */
package cn.selnorex.presenter.device;

/**
 * 自定义的类型
 */

public class CustomType {
    public static final String Selnorex = "selnorex";
    public static final String WatchLife = "WatchLife";
    public static final String TianWangINO = "TianWangINO";
    public static final String Allview = "ALLVIEW";
    public static final String TECH_FUSION = "TechFusion";
}
