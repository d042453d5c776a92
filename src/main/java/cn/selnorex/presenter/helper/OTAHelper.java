/*
 * Saves downloaded firmware and A-GPS data to files, chooses firmware updates from a server
 * version list, splits A-GPS data into fixed 84-byte units for one day, and checks whether A-GPS
 * data has expired. getOTAPathVersion passes one OTAPathVersion through four parsers in a fixed
 * order: Apollo, touch panel, picture, then TE. Each parser writes a newer server version and its
 * download URL back into that object. The Apollo and TE parsers both read and write the shared
 * betaVersion field, so the TE result depends on what the Apollo step stored first. Versions are
 * compared as floats parsed from server strings, and a build string is scaled down by ten.
 */
package cn.selnorex.presenter.helper;

import android.text.TextUtils;

import cn.selnorex.ota.mode.OTAPathVersion;
import cn.selnorex.ota.util.OtaUtil;
import cn.selnorex.presenter.mode.AGpsUnitData;
import cn.selnorex.presenter.util.DevelopUtil;
import cn.selnorex.server.mode.device.FirmwareVersionNew;
import cn.selnorex.server.mode.device.GetFirmwareVersionNewNet;
import cn.selnorex.util.calendar.CalendarUtilHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 固件升级帮助类
 */

public class OTAHelper {

    /**
     * 文件下载
     *
     * @param fileSaveName 保存的文件
     */
    public static boolean saveFirmware(File fileSaveName, ResponseBody body) {
        // The streams are declared outside the try so that the finally block can close whichever
        // of them was opened.
        InputStream is = null;
        byte[] buf = new byte[4096];
        OutputStream os = null;
        try {
            is = body.byteStream();
            //createFile
            if (!fileSaveName.exists()) {
                fileSaveName.createNewFile();
            }
            // FileOutputStream truncates an existing file, so a new download replaces the old
            // content.
            os = new FileOutputStream(fileSaveName);
            // The loop copies 4096-byte chunks until read returns -1 at the end of the body.
            while (true) {
                int len = is.read(buf);
                if (len == -1) {
                    break;
                }
                os.write(buf, 0, len);
            }
            os.flush();
            return true;
        } catch (IOException e) {
            // Any read, create or write failure returns false, and a partly written file stays on
            // disk.
            return false;
        } finally {
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException e) {
                // A return in finally overrides the earlier result, so a failed close turns a
                // successful copy into false.
                return false;
            }
        }
    }


    /**
     * Writes headerBytes first and then the whole stream to fileName. Exceptions reach the caller,
     * and inputStream is not closed here.
     */
    public static void saveAGPSData(String fileName, byte[] headerBytes, InputStream inputStream) throws IOException {
        BufferedOutputStream bufferedOutputStream = null;
        try {
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(fileName));
            bufferedOutputStream.write(headerBytes);
            int len;
            byte[] buf = new byte[1024];
            while ((len = inputStream.read(buf)) != -1) {
                bufferedOutputStream.write(buf, 0, len);
            }
        } finally {
            // Flush and close happen even after a failure, and an exception from them replaces the
            // earlier one.
            if (bufferedOutputStream != null) {
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
            }
        }
    }

    /**
     * The server entry counts as newer if its version is higher, or if the versions are equal and
     * its build is higher. Example: device 1.9 with build 0.1 against server version "1.9" and
     * build "2" (which becomes 0.2) gives true.
     */
    private static boolean isNewerVersion(FirmwareVersionNew firmwareVersionNew, float deviceVersion, float buildVersion) {
        float serverVersion = getServerVersion(firmwareVersionNew);
        float serverBuildVersion = getServerBuildVersion(firmwareVersionNew);
        if (deviceVersion >= serverVersion) {
            if (deviceVersion == serverVersion && buildVersion < serverBuildVersion) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * The build string is divided by 10, so "5" becomes 0.5, and an empty or null build gives 0.
     * Text that is not numeric throws NumberFormatException.
     */
    private static float getServerBuildVersion(FirmwareVersionNew firmwareVersionNew) {
        float serverBuildVersion = 0f;
        String buildString = firmwareVersionNew.build;
        if (TextUtils.isEmpty(buildString)) {
            return serverBuildVersion;
        }
        float buildValue = Float.parseFloat(buildString);
        serverBuildVersion = buildValue / 10f;
        return serverBuildVersion;
    }

    /**
     * The version string is parsed as a float, so "1.10" equals 1.1 and sorts below "1.9". A null
     * string throws.
     */
    private static float getServerVersion(FirmwareVersionNew firmwareVersionNew) {
        String verString = firmwareVersionNew.version;
        float serverVersion = Float.parseFloat(verString);
        return serverVersion;
    }

    /**
     * The same object is mutated and returned. The call order matters because of the shared
     * betaVersion.
     */
    public static OTAPathVersion getOTAPathVersion(GetFirmwareVersionNewNet.FirmwareVersionList list, OTAPathVersion otaPathVersion) {
        parseApollo(list.A, otaPathVersion);
        parseTouchPanel(list.T, otaPathVersion);
        parsePicture(list.R, otaPathVersion);
        parseTELink(list.TE, otaPathVersion);
        return otaPathVersion;
    }

    private static void parseApollo(List<FirmwareVersionNew> apolloVersions, OTAPathVersion otaPathVersion) {
        if (null == apolloVersions) {
            return;
        }
        // The last list entry is taken as the latest. The list must not be empty, or get throws.
        FirmwareVersionNew newApollo = apolloVersions.get(apolloVersions.size() - 1);
        boolean isUpdate = isNewerVersion(newApollo, otaPathVersion.apolloVersion, otaPathVersion.betaVersion);
        if (isUpdate) {
            otaPathVersion.apolloVersion = getServerVersion(newApollo);
            otaPathVersion.betaVersion = getServerBuildVersion(newApollo);
            otaPathVersion.apolloPath = newApollo.downloadUrl;
        }
    }

    private static void parseTELink(List<FirmwareVersionNew> otherVersions, OTAPathVersion otaPathVersion) {
        if (null == otherVersions) {
            return;
        }
        FirmwareVersionNew teVersion = otherVersions.get(otherVersions.size() - 1);
        // The TE entry is checked against apolloVersion and betaVersion, which parseApollo may
        // have just raised.
        boolean isUpdate = isNewerVersion(teVersion, otaPathVersion.apolloVersion, otaPathVersion.betaVersion);
        if (isUpdate) {
            otaPathVersion.teVersion = getServerVersion(teVersion);
            otaPathVersion.betaVersion = getServerBuildVersion(teVersion);
            otaPathVersion.tePath = teVersion.downloadUrl;
        }
    }

    static void parseTouchPanel(List<FirmwareVersionNew> touchVersions, OTAPathVersion otaPathVersion) {
        if (null == touchVersions) {
            return;
        }
        FirmwareVersionNew newVersionNew = touchVersions.get(touchVersions.size() - 1);
        FirmwareVersionNew newTouchVersion = null;

        // Devices at or below 2.1 may only move to the highest server version that is also at or
        // below 2.1. Example: device 2.0 with server list [1.9, 2.1, 2.3] selects 2.1.
        if (otaPathVersion.touchPanelVersion <= 2.1f) {
            newTouchVersion = parseTouchPanelOld(otaPathVersion.touchPanelVersion, touchVersions);
        } else {
            // Above 2.1 only the last entry is compared, and its build is ignored because 0 is
            // passed for the device build.
            boolean isUpdate = isNewerVersion(newVersionNew, otaPathVersion.touchPanelVersion, 0f);
            if (isUpdate) {
                newTouchVersion = newVersionNew;
            }
        }
        if (newTouchVersion != null) {
            otaPathVersion.touchPanelVersion = getServerVersion(newTouchVersion);
            otaPathVersion.touchPanelPath = newTouchVersion.downloadUrl;
        }
    }

    private static FirmwareVersionNew parseTouchPanelOld(float touchPanelVersion, List<FirmwareVersionNew> touchVersionsList) {
        FirmwareVersionNew newTouchVersion = null;
        // touchPanelVersion is raised as the loop goes, so a later entry replaces the current
        // choice only if it is strictly higher. The method returns null if no entry qualifies.
        for (FirmwareVersionNew touchVersions : touchVersionsList) {
            float serverVersion = getServerVersion(touchVersions);
            if (serverVersion > 2.1f) {
                continue;
            }
            if (serverVersion > touchPanelVersion) {
                touchPanelVersion = serverVersion;
                newTouchVersion = touchVersions;
            }
        }
        return newTouchVersion;
    }

    private static void parsePicture(List<FirmwareVersionNew> RVersions, OTAPathVersion otaPathVersion) {
        if (null == RVersions) {
            return;
        }
        // Every entry newer than pictureVersion is collected in list order. pictureVersion itself
        // is not updated, and the result is an empty array when nothing is newer.
        List<String> rPathList = new ArrayList<>();
        for (FirmwareVersionNew R : RVersions) {
            boolean isUpdate = isNewerVersion(R, otaPathVersion.pictureVersion, 0f);
            if (isUpdate) {
                rPathList.add(R.downloadUrl);
            }
        }
        otaPathVersion.picturePathArray = rPathList.toArray(new String[0]);
    }

    public static List<AGpsUnitData> parseAGPSPackageList(long timeStamp, byte[] agpsData) {
        List<AGpsUnitData> list = new ArrayList<>();
        // Integer division drops trailing bytes. Example: 200 bytes give 2 units, and the last 32
        // bytes are ignored.
        int packageCount = agpsData.length / 84;
        for (int i = 0; i < packageCount; i++) {
            byte[] temp = Arrays.copyOfRange(agpsData, i * 84, (i + 1) * 84);
            list.add(new AGpsUnitData(temp));

        }
        Iterator<AGpsUnitData> iterator = list.iterator();
        while (iterator.hasNext()) {
            AGpsUnitData item = iterator.next();
            // timeStamp is in seconds and is converted to milliseconds. Units that are not on that
            // same day are removed.
            boolean isSameDay = item.isSameDay(CalendarUtilHelper.secondToMills(timeStamp));
            if (!isSameDay) iterator.remove();
        }
        return list;
    }


    /**
     * Parses the device version string and resolves it through DevelopUtil. Any exception or a
     * null result gives false. Otherwise teVersion, then betaVersion, is compared with the model's
     * threshold. Example for X11: te 1.9 with beta 0.2 gives true, and te 1.9 with beta 0.1 gives
     * false.
     */
    public static boolean checkDeviceIsSupportNewBatteryPower(String cmWatchName, String deviceVersion) {
        OTAPathVersion otaPathVersion = null;
        try {
            otaPathVersion = DevelopUtil.updateLastVersion(OtaUtil.parseDeviceVersion(deviceVersion));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (otaPathVersion == null)
            return false;

        float supportTeVersion[] = getSupportNewBatteryPowerVersion(cmWatchName);
        if (otaPathVersion.teVersion > supportTeVersion[0] || (otaPathVersion.teVersion == supportTeVersion[0] && otaPathVersion.betaVersion >= supportTeVersion[1])) {
            return true;
        }
        return false;
    }


    private static float[] getSupportNewBatteryPowerVersion(String cmWatchName) {
        float[] teVersion = new float[2];
        if ("X11".equals(cmWatchName)) {
            teVersion[0] = 1.9f;
            teVersion[1] = 0.2f;
        } else if ("S11".equals(cmWatchName)) {
            teVersion[0] = 0.2f;
            teVersion[1] = 0.5f;
        } else if ("S13".equals(cmWatchName)) {
            teVersion[0] = 0.1f;
            teVersion[1] = 0f;
        } else {
            // Unlisted models get a 0/0 threshold, so any teVersion and betaVersion at or above
            // zero pass.
            teVersion[0] = 0;
            teVersion[1] = 0f;
        }
        return teVersion;
    }


    /**
     * 看A-Gps 是否过期
     *
     * @param now  当前时间
     * @param date 生成A-gps 时间
     * @param days 有限期长度
     * @return 是否已经过期
     */
    public static boolean isAGpsExpired(long now, long date, int days) {
        // Times are in seconds. Example: date 1000 with 7 days gives 1000 + 604800 = 605800. The
        // days product is computed in int, so more than 24855 days overflows.
        long expiredTime = date + days * 60 * 60 * 24;
        // This reduces to expiredTime < now, and a time exactly equal to now counts as not
        // expired.
        long oldTime = expiredTime < now ? expiredTime : Long.MAX_VALUE;
        return oldTime < now;
    }

    public static boolean isT51AGpsExpired(long now, long productTime) {
        // There is a fixed four-hour window in seconds, and exactly four hours after productTime
        // is still valid.
        long fourHoursSecond = 4 * 60 * 60;
        return productTime + fourHoursSecond < now;
    }



}
