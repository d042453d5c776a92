/*
 * Plain static fields holding process-wide OTA, AGPS and refresh state that any class may read or
 * overwrite. Fields without an initial value start at false, 0 or null until assigned.
 */
package cn.selnorex.iting.data;

import cn.selnorex.ota.mode.OTAPathVersion;

public class GlobalValue {
  public static boolean isOtaUpdateing = false;
  public static String serverVersion = "";
  public static boolean existNewVersion = false;
  public static OTAPathVersion otaPathVersion;
  public static String agpsPackagePath = "";
  public static boolean existNewAGPSPackage;
  public static long agpsUpdateStamp;
  public static boolean isForceUpdateWeather = true;
  public static boolean isNeedUpdateDisplayCard = false;
  public static boolean isSyncBluetoothData = false;
}
