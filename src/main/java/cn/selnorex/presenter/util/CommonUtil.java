/*
 * Static helpers used across the presenter layer: network and location setup, language codes,
 * firmware OTA version checks, account keys, EventBus registration, service revival, file cleanup
 * and download, and Rx disposal. The OTA path starts in checkFirmwareDownload. It derives a local
 * file path from the server's download URL and passes it to checkIsNeedUpdate or
 * checkApolloOrTEIsNeedUpdate. Their result is written into the caller's serverOTAPathVersion
 * record and mapped to a status code. The class keeps no mutable state; its fields are constants.
 */
package cn.selnorex.presenter.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.text.TextUtils;

import cn.selnorex.ota.mode.OTAPathVersion;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.logic.NetDownloadCache;
import cn.selnorex.presenter.logic.NetUploadCache;
import cn.selnorex.server.mode.device.FirmwareVersionNew;

import io.reactivex.disposables.Disposable;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CommonUtil {
    /**
     * Account-key input used by returnAccountKey when neither the current nor the last device type
     * and watch id are known.
     */
    private static final String DATABASE_NOT_BIND = "iting_not_bind";
    /**
     * Sentinel returned in place of a file path when the device's version is higher than the
     * server's; checkFirmwareDownload turns it into -2.
     */
    private static final String DEVICE_VERSION_THAN_SERVER = "DEVICE_VERSION_THAN_SERVER";
    private static final String TAG = "CommonUtil";

    /**
     * Returns true only when an active network exists and reports both isConnected and state
     * CONNECTED. A null context, a missing ConnectivityManager or any exception while querying
     * gives false.
     */
    public static boolean checkNetWork(Context paramContext) {
        if (paramContext == null) {
            return false;
        }
        boolean hasNet = false;

        ConnectivityManager cm = (ConnectivityManager) paramContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            try {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null && info.isConnected()
                        && info.getState() == NetworkInfo.State.CONNECTED) {
                    hasNet = true;
                }
            } catch (Exception e) {
                hasNet = false;
            }
        }
        return hasNet;
    }

    //Criteria 表示匹配定位服务的标准，包括：
    //public void setAccuracy (int accuracy) : 设置最小的定位精度，可以设置为ACCURACY_COARSE或者ACCURACY_FINE.
    //public void setAltitudeRequired (boolean altitudeRequired) : 设置是否需要精确的海拔信息.
    //public void setBearingAccuracy (int accuracy) : 设置方位的精确度，可以设置为不小于90度ACCURACY_HIGH或者小于90度ACCURACY_LOW
    //public void setBearingRequired (boolean bearingRequired) : 设置是否需要精确的方位角信息
    //public void setCostAllowed (boolean costAllowed) : 设置是否允许付费
    public static Criteria getLocationCriteria() {
        Criteria c = new Criteria();//创建Criteria对象
        c.setAccuracy(Criteria.ACCURACY_FINE);//设置定位的精度为很好,ACCURACY_COARSE比较粗略，ACCURACY_FINE则比较精细
        c.setAltitudeRequired(false);//设置提供海拔数据是否是必须的
        c.setBearingRequired(true);//设置提供方向数据（360度移动数据）是否是必须的
        c.setCostAllowed(false);//设置不允许产生资费
        c.setPowerRequirement(Criteria.POWER_HIGH);
        return c;
    }

    /**
     * Maps the default locale's language to a code: zh 200, en 201, fr 202, de 203. Any other
     * language keeps the starting value 202, so "es" gives 202, the same as French.
     */
    public static int returnLanguage() {
        LogUtil.i(TAG, "Locale.getDefault().getLanguage(): " + Locale.getDefault().getLanguage());
        int languageIndex = 202;
        switch (Locale.getDefault().getLanguage()) {
            case "zh":
                languageIndex = 200;
                break;
            case "en":
                languageIndex = 201;
                break;
            case "fr":
                languageIndex = 202;
                break;
            case "de":
                languageIndex = 203;
                break;
        }
        return languageIndex;
    }

    //return 1:检测下载成功   -1:无需检测下载  -2:设备中存在大于网络端的版本
    public static int checkFirmwareDownload(Context paramContext, FirmwareVersionNew fv, OTAPathVersion serverOTAPathVersion, OTAPathVersion deviceOTAPathVersion, int type) {
        String path;
        float serverVersion;
        if (fv == null) {
            return -1;
        }
        if (TextUtils.isEmpty(fv.downloadUrl)) {
            return -1;
        }

        // If downloadUrl ends with '/', split drops the trailing empty strings, so the name
        // becomes the segment before the slash.
        String[] pathArr = fv.downloadUrl.split("/");
        String fileName = pathArr[pathArr.length - 1];

        File file = new File(paramContext.getFilesDir(), fileName);
        path = file.getAbsolutePath();
        serverVersion = Float.parseFloat(fv.version);
        switch (type) {
            case 0:
                path = checkIsNeedUpdate(serverVersion, deviceOTAPathVersion.touchPanelVersion, path, type);
                serverOTAPathVersion.touchPanelPath = path;
                if (!TextUtils.isEmpty(serverOTAPathVersion.touchPanelPath)) {
                    serverOTAPathVersion.touchPanelVersion = serverVersion;
                }
                break;
            case 1:
                LogUtil.i("NetOTA", "Picture--versionNew.build: " + fv.build + ",serverVersion: " + serverVersion);
                path = checkIsNeedUpdate(serverVersion, deviceOTAPathVersion.pictureVersion, path, type);
                // Unlike the other types, an empty result does not overwrite the picture array, so
                // a path set earlier is kept and can still mark the picture version as updated.
                if (!TextUtils.isEmpty(path)) {
                    serverOTAPathVersion.picturePathArray = new String[]{path};
                }
                if (serverOTAPathVersion.picturePathArray != null && serverOTAPathVersion.picturePathArray.length > 0) {
                    LogUtil.i("NetOTA", "serverOTAPathVersion.picturePathArray: " + Arrays.toString(serverOTAPathVersion.picturePathArray));
                    serverOTAPathVersion.pictureVersion = serverVersion;
                }
                break;
            case 2:
                LogUtil.i("NetOTA", "apollo--versionNew.build: " + fv.build + ",serverVersion: " + serverVersion);
                // fv.build is passed as the server beta number; it is compared with the device's
                // betaVersion only when the main versions are equal.
                path = checkApolloOrTEIsNeedUpdate(serverVersion, deviceOTAPathVersion.apolloVersion, Float.valueOf(fv.build), deviceOTAPathVersion.betaVersion, path);
                serverOTAPathVersion.apolloPath = path;
                if (!TextUtils.isEmpty(serverOTAPathVersion.apolloPath)) {
                    serverOTAPathVersion.apolloVersion = serverVersion;
                }
                break;
            case 3:
                path = checkIsNeedUpdate(serverVersion, deviceOTAPathVersion.nordicVersion, path, type);
                serverOTAPathVersion.nordicPath = path;
                if (!TextUtils.isEmpty(serverOTAPathVersion.nordicPath)) {
                    serverOTAPathVersion.nordicVersion = serverVersion;
                }
                break;
            case 4:
                path = checkIsNeedUpdate(serverVersion, deviceOTAPathVersion.heartRateVersion, path, type);
                serverOTAPathVersion.heartRatePath = path;
                if (!TextUtils.isEmpty(serverOTAPathVersion.heartRatePath)) {
                    serverOTAPathVersion.heartRateVersion = serverVersion;
                }
                break;
            case 5:
                path = checkIsNeedUpdate(serverVersion, deviceOTAPathVersion.freeScaleVersion, path, type);
                serverOTAPathVersion.freeScalePath = path;
                if (!TextUtils.isEmpty(serverOTAPathVersion.freeScalePath)) {
                    serverOTAPathVersion.freeScaleVersion = serverVersion;
                }
                break;
            case 6:
                path = checkApolloOrTEIsNeedUpdate(serverVersion, deviceOTAPathVersion.teVersion, Float.valueOf(fv.build), deviceOTAPathVersion.betaVersion, path);
                serverOTAPathVersion.tePath = path;
                if (!TextUtils.isEmpty(serverOTAPathVersion.tePath)) {
                    serverOTAPathVersion.teVersion = serverVersion;
                }
                break;
            default:
                // An unknown type leaves the path empty, so the method ends with -1.
                path = "";
                break;
        }
        // The result is 1 only when a real path came back and the record's isUpdate() agrees. The
        // sentinel gives -2 whatever isUpdate() says, and an empty path gives -1.
        if (!TextUtils.isEmpty(path)) {
            if (path.equals(DEVICE_VERSION_THAN_SERVER)) {
                return -2;
            }
            if (serverOTAPathVersion.isUpdate()) {
                LogUtil.i("NetOTA", "----OTA  ：清空升级文件，并下载固件中...,otaPath: " + path);
                return 1;
            }
        }
        return -1;
    }

    /**
     * Drops every dot and reads the digits as an integer over 1000; "1.2.3" becomes 123, which
     * gives 0.123. A version with letters or no digits throws NumberFormatException.
     */
    public static float get38INordicVersion(String nordicVersion) {
        String newNordicVersion = nordicVersion.replace(".", "");
        return Integer.valueOf(newNordicVersion) / 1000f;
    }

    /**
     * Returns the path when the server version is higher and positive. Otherwise it returns the
     * sentinel if the device is newer, or "" if the two are equal. Example: server 1.5 and device
     * 2.0 give the sentinel. The type-specific develop switches then replace either result with
     * the path; type 1 has no switch.
     */
    private static String checkIsNeedUpdate(float newVersion, float oldVersion, String path, int type) {
        String downloadPath = "";
        LogUtil.i("NetOTA", "305---serverVersion : " + newVersion + " deviceVersion : " + oldVersion);
        if (newVersion > oldVersion && newVersion > 0) {
            return path;
        }
        if (oldVersion > newVersion) {
            downloadPath = DEVICE_VERSION_THAN_SERVER;
        }
        // development switches may force the download path regardless of the version check
        switch (type) {
            case 0:
                if (DevelopUtil.updateTouchNewPath()) {
                    downloadPath = path;
                }
                break;
            case 1:
                break;
            case 2:
                if (DevelopUtil.updatePictureNewPath()) {
                    downloadPath = path;
                }
                break;
            case 3:
                if (DevelopUtil.updateNordicNewPath()) {
                    downloadPath = path;
                }
                break;
            case 4:
                if (DevelopUtil.updateHeartRateNewPath()) {
                    downloadPath = path;
                }
                break;
            case 5:
                if (DevelopUtil.updateFreeScaleNewPath()) {
                    downloadPath = path;
                }
                break;
            default:
                break;
        }
        return downloadPath;
    }

    /**
     * A higher positive main version returns the path straight away. A lower one returns "", never
     * the sentinel, so types 2 and 6 cannot produce -2.
     */
    private static String checkApolloOrTEIsNeedUpdate(float serverApolloVersion, float deviceApolloVersion, float serverBetaVersion, float deviceBetaVersion, String path) {
        LogUtil.i("NetOTA", "313---serverApolloVersion : " + serverApolloVersion);
        if (serverApolloVersion > deviceApolloVersion && serverApolloVersion > 0) {
            return path;
        }
        // The device beta is scaled by the length of its float text. A value of 5.0 prints as
        // "5.0", three characters, and becomes 50. A value of 1.25 prints as "1.25" and becomes
        // 125. The server build is then compared against the scaled value.
        deviceBetaVersion = String.valueOf(deviceBetaVersion).length() > 3 ? deviceBetaVersion * 100 : deviceBetaVersion * 10;
        LogUtil.i("NetOTA", "314---serverBetaVersion : " + serverBetaVersion + " deviceBetaVersion : " + deviceBetaVersion);
        // Main versions are compared with exact float equality, so a newer beta counts only when
        // both parse to the same float.
        if (serverApolloVersion == deviceApolloVersion && serverBetaVersion > deviceBetaVersion) {
            return path;
        }
        return "";
    }

    /**
     * The key is the current device type and watch id joined by '_'. If either is empty, the last
     * bound pair is used, and if that is also incomplete, the not-bound constant is used. The
     * result is userId, then '_', then the MD5 hex of that key.
     */
    public static String returnAccountKey(PVSPCall presenterSPCall) {
        StringBuilder builder = new StringBuilder();
        String configKey = builder.append(presenterSPCall.getDeviceType()).append("_").append(presenterSPCall.getWatchID()).toString();
        if (TextUtils.isEmpty(presenterSPCall.getDeviceType()) || TextUtils.isEmpty(presenterSPCall.getWatchID())) {
            String tempDeviceType = presenterSPCall.getLastDeviceType();
            String tempWatchID = presenterSPCall.getLastWatchID();
            if (TextUtils.isEmpty(tempDeviceType) || TextUtils.isEmpty(tempWatchID)) {//说明没绑定过设备
                configKey = DATABASE_NOT_BIND;
            } else {
                configKey = tempDeviceType + "_" + tempWatchID;
            }
        }
        LogUtil.i("CommonUtil", "654--configKey--databaseName: " + configKey);
        return presenterSPCall.getUserId() + "_" + MD5Operation(configKey);
    }

    /**
     * <p>MD5加密</p>
     *
     * @param content 需加密字符串
     * @return MD5加密字符串
     */
    public static final String MD5Operation(String content) {
        String accountId = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(content.getBytes());
            BigInteger v = new BigInteger(1, md.digest());
            accountId = v.toString(16);
        } catch (NoSuchAlgorithmException e) {
        }
        return accountId;
    }

    /**
     * Returns early when the requested state already holds. EventBus throws if an object is
     * registered twice, so this check lets callers ask repeatedly.
     */
    public static void setEventBus(boolean isWant, Object object) {
        if (((isWant) && (EventBus.getDefault().isRegistered(object))) || ((isWant == false) && (!EventBus.getDefault().isRegistered(object)))) {
            return;
        }
        if (isWant) {
            EventBus.getDefault().register(object);
        } else {
            EventBus.getDefault().unregister(object);
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean ensureCollectorRunning(Context context, Class notificationListenerService) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean collectorRunning = false;
        // On newer Android versions getRunningServices lists only the calling app's own services,
        // which is enough here because the target is this app's component.
        List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
        if (runningServices == null || runningServices.size() <= 0) {
            LogUtil.w(TAG, "ensureCollectorRunning() runningServices is NULL");
            return false;
        }
        for (ActivityManager.RunningServiceInfo service : runningServices) {
            if (service.service.equals(new ComponentName(context, notificationListenerService))) {
                LogUtil.w(TAG, "ensureCollectorRunning service - pid: " + service.pid + ", currentPID: " + Process.myPid() +
                        ", clientPackage: " + service.clientPackage + ", clientCount: " + service.clientCount +
                        ", clientLabel: " + ((service.clientLabel == 0) ? "0" : "(" + context.getResources().getString(service.clientLabel) + ")"));
                if (service.pid == Process.myPid()) {
                    collectorRunning = true;
                }
            }
        }
        if (collectorRunning) {
            return collectorRunning;
        }
        LogUtil.e(TAG, "ensureCollectorRunning: collector not running, reviving...");
        toggleNotificationListenerService(context, notificationListenerService);
        return collectorRunning;
    }

    private static void toggleNotificationListenerService(Context context, Class notificationListenerService) {
        LogUtil.i(TAG, "toggleNotificationListenerService() called");
        ComponentName localComponentA = new ComponentName(context, notificationListenerService);

        PackageManager localPackageManager = context.getPackageManager();
        // Disabling and then re-enabling the component makes the system rebind it. The order
        // leaves it enabled, and DONT_KILL_APP keeps this process alive during the change.
        localPackageManager.setComponentEnabledSetting(localComponentA,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        localPackageManager.setComponentEnabledSetting(localComponentA,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Falls back to 1 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        PackageManager manager = context.getPackageManager();
        int code = 1;
        try {
            PackageInfo pi = manager.getPackageInfo(context.getPackageName(), 0);
            code = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Both caches are initialised before cleanup, and the file cleanup is skipped for a null
     * context.
     */
    public static void enterUIInit(Context context, boolean isFirst) {
        NetUploadCache.INSTANCE.init();
        NetDownloadCache.INSTANCE.init();
        if (context != null) {
            clearOTAFiles(context);
        }


    }

    /**
     * Deletes entries whose names contain "application" or "kl17", emptying directories first, as
     * well as any other entry ending in ".bin". A null listing, or any other exception, is caught
     * and printed, which stops the sweep partway.
     */
    public static void clearOTAFiles(Context context) {
        try {
            File filesDir = context.getFilesDir();
            File[] files = filesDir.listFiles();
            for (File file : files) {
                if (file.getName().contains("application") || file.getName().contains("kl17")) {
                    if (file.isDirectory()) {
                        clearDirectory(file);
                    } else {
                        file.delete();
                    }
                } else if (file.getName().endsWith(".bin")) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes children depth-first before removing the directory, because File.delete fails on a
     * non-empty directory. If listFiles returns null, the resulting exception is caught and the
     * directory is left in place.
     */
    public static void clearDirectory(File dir) {
        try {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    clearDirectory(file);
                } else {
                    file.delete();
                }
            }
            dir.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the Content-Length header only after a 200 response has been fully copied. That
     * value is -1 when the server sends no length, and it is not a count of bytes written. Other
     * status codes and any exception return 0.
     */
    public static int downloadFile(String urlString, String filepath) {
        int contentLength = 0;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conection = (HttpURLConnection) url.openConnection();
            // 设置连接主机超时（单位：毫秒）
            conection.setConnectTimeout(10000);
            // 设置从主机读取数据超时（单位：毫秒）
            conection.setReadTimeout(30000);
            contentLength = conection.getContentLength();
            if (conection.getResponseCode() == 200) {
                InputStream is = conection.getInputStream();
                FileOutputStream fos = new FileOutputStream(new File(filepath));
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                byte[] buf = new byte[2048];
                //由于是从输入流中读取，若无数据则等待，一步到位吧数据全部复制进来
                int bytesRead = is.read(buf);
                while (bytesRead > 0) {
                    //从字节数组中获取数据
                    bos.write(buf, 0, bytesRead);
                    //继续读取数据
                    bytesRead = is.read(buf);
                }
                is.close();
                bos.close();
                return contentLength;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Always returns null, so a caller can write d = dispose(d) to drop its reference. A null
     * argument is skipped and any exception from dispose is swallowed.
     */
    public static Disposable dispose(Disposable disposable) {
        try {
            if (disposable != null) {
                disposable.dispose();
            }
        } catch (Exception e2) {

        }
        return null;
    }




}
