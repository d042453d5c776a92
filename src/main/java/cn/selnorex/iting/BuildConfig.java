package cn.selnorex.iting;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "cn.selnorex.iting";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "iting";
  public static final int VERSION_CODE = 138;
  public static final String VERSION_NAME = "1.3.7";
  // Field from build type: release
  public static final boolean isRelease = true;
  // Field from product flavor: iting
  public static final boolean isGoogleFlavor = false;
  public static final String buglyId = "YOUR_BUGLY_APP_ID";
  public static final int appId = 91;
  public static final String serverAddress = "https://api.fitness-cloud.example/";
  public static final int buildCode = 38;
  public static final String healthUrl = "h5.fitness-cloud.example/healthReport";
}
