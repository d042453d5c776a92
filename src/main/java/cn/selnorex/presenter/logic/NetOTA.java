/*
 * Polls a bound device on a main-looper Handler, decides from a server firmware list whether any
 * of seven device components needs new firmware, and downloads those files. A self-reposting
 * runnable checks that a device type is bound, Bluetooth is connected and the network is up, then
 * asks the device for its version. The Bluetooth callback stores that version, may check battery
 * or device state, and requests the server list. The server callback picks one entry per
 * component, records target paths in downloadUrl, counts them in startDownloadNum and starts
 * downloads. When completions bring the count to zero it posts a new-version event. The fields
 * interval, deviceOTAVersion, serverOTAPathVersion and curServerVersion carry state between these
 * callbacks, and polling starts through init or checkUpdateNow.
 */
package cn.selnorex.presenter.logic;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.ota.mode.OTAPathVersion;
import cn.selnorex.ota.util.OtaUtil;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.helper.OTAHelper;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.implement.PServer;
import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.interfaces.PVServerCall;
import cn.selnorex.presenter.interfaces.PVServerCallback;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.util.CommonUtil;
import cn.selnorex.presenter.util.DevelopUtil;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.mode.base.BaseResponse;
import cn.selnorex.server.mode.device.FirmwareVersionNew;
import cn.selnorex.server.mode.device.GetFirmwareVersionNewNet;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时检查设备是否需要OTA升级：
 * 有网且设备连接上的情况下，获取设备版本，再向服务器获取固件版本，需要时下载固件
 * 检查间隔默认10秒，开始获取设备版本后改为5分钟，无需下载时改为10分钟，有固件下载时1小时后再检查
 */
public enum NetOTA {

    /**
     * The single constant makes every field process-wide shared state, reached by the runnable and
     * both callbacks alike.
     */
    INSTANCE;

    private static final String TAG = NetOTA.class.getSimpleName();

    /**
     * Delay used whenever the runnable reposts itself and by reCheckUpdate, so a change here only
     * takes effect at the next reposting.
     */
    public int interval = 10000;            //每次检测时间间隔

    /**
     * Values in milliseconds: 10000 is 10 s, 3000*100 is 300000 (5 min), 6000*100 is 600000 (10
     * min), 3600000 is 1 h.
     */
    public int CHECK_ONE_VERSION_TIME = 10000;
    public int CHECK_TOKEN_VERSION_TIME = 3000*100;
    public int TEM_MINUTES = 6000*100;
    public int CHECK_TOKEN_VERSION_TIME_C = 3600000;
    /**
     * Text sent with the new-version event, built from the main control, Bluetooth or TE entry and
     * cleared whenever a component needs nothing.
     */
    public String curServerVersion = "";

    /**
     * Filled only by getFirmwareVersionNew; null until a device version parses, and getUpdateIndex
     * dereferences it.
     */
    public OTAPathVersion deviceOTAVersion;
    /**
     * Replaced on every server response; startOrDownloadFirmware reads local target paths from it
     * and the download handler needs it non-null.
     */
    public OTAPathVersion serverOTAPathVersion;
    PVServerCall pvServerCall = PServer.INSTANCE;
    PVBluetoothCall pvBluetoothCall = PBluetooth.INSTANCE;
    PVSPCall pvspCall = PSP.INSTANCE;
    /**
     * Null before init and after onDestroy; the runnable stops reposting itself while it is null.
     */
    private Handler handler;

    Runnable checkUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtil.i(TAG, "OTA：定时检查OTA中...");
            // If any condition fails, the run only reposts with the current interval, so before
            // the first connection it retries every 10 s.
            if (TextUtils.isEmpty(SharedPreferenceService.getBindDeviceType()) || !pvBluetoothCall.isConnect() ||
                    !CommonUtil.checkNetWork(PresenterAppContext.INSTANCE.getContext())) {
                LogUtil.e(TAG, "OTA：设备没连上或没有网络，再过" + (interval / 1000) + "秒重试...!!!");
            } else {
                LogUtil.w(TAG, "OTA：设备已连上并网络可用，获取设备版本");
                // Set before the version request so the next run is 5 min away even if no callback
                // ever arrives.
                interval = CHECK_TOKEN_VERSION_TIME;
                String bindDeviceType = SharedPreferenceService.getBindDeviceType();
                int i = -1;
                // Only a bound type equal to "W04D" sets i to 0; the hash case merely narrows and
                // equals decides, so for that type no version request is sent and polling
                // continues every 5 min.
                switch (bindDeviceType.hashCode()) {
                    case 2639625:
                        if (bindDeviceType.equals("W04D")) {
                            i = 0;
                        }
                        break;
                }
                switch (i) {
                    case 0:
                        break;
                    default:
                        pvBluetoothCall.getDeviceVersionEx(pvBluetoothCallback);
                        break;
                }
            }
            // Reposting from both branches keeps the chain alive; a null handler ends it.
            if (null != handler) {
                handler.postDelayed(checkUpdateRunnable, interval);
            }
        }
    };

    /**
     * Slot index equals type_num in the server callback and the case numbers in
     * startOrDownloadFirmware; a non-empty slot is a file path still awaited.
     */
    private String[] downloadUrl = new String[7];//触屏、图片、主控、蓝牙、心率、体脂、TE
    /**
     * Number of non-empty slots, recounted in startOrDownloadFirmware and decremented as files are
     * found.
     */
    private int startDownloadNum = 0;

    PVServerCallback pvServerCallback = new PVServerCallback() {
        @Override
        public void onSuccess(BaseResponse response, RequestType type) {
            switch (type) {
                case GET_FIRMWARE_VERSION:
                    //获取到了服务器的版本
                    if (response instanceof GetFirmwareVersionNewNet) {
                        GetFirmwareVersionNewNet getFirmwareVersionNewNet = (GetFirmwareVersionNewNet) response;
                        GetFirmwareVersionNewNet.FirmwareVersionList firmwareVersion = getFirmwareVersionNewNet.firmwareVersion;
                        FirmwareVersionNew firmwareVersionNew = null;
                        // A response with no list returns without touching the schedule, so the
                        // runnable's own 5 min repost stands.
                        if (firmwareVersion == null) {
                            return;
                        }
                        // A new object per response keeps paths from an earlier response from
                        // carrying over.
                        serverOTAPathVersion = new OTAPathVersion();
                        // Overwritten by every component that reaches the check, so after the loop
                        // it holds the last such component's value, and only that value decides
                        // the upload.
                        int result = -1;//默认不需要下载
                        for (int type_num = 0; type_num < downloadUrl.length; type_num++) {
                            if (type_num == 0) {
                                //触屏
                                if (firmwareVersion.T == null || firmwareVersion.T.size() == 0) {
                                    continue;
                                }
                                firmwareVersionNew = firmwareVersion.T.get(getUpdateIndex(firmwareVersion.T, 0));
                                String deviceType = SharedPreferenceService.getBindDeviceType();
                                if (!TextUtils.isEmpty(deviceType) && "P03B_LEMOVT".equals(deviceType)) {
                                    // An unparseable version keeps 0, so the entry is still
                                    // checked; for example "2.0" is checked while "2.2" is
                                    // skipped.
                                    float touchVersion = 0f;
                                    try {
                                        touchVersion = Float.parseFloat(firmwareVersionNew.version);
                                    } catch (Exception e) {
                                    }
                                    if (touchVersion > 2.1f) {
                                        //触屏版本大于2.1时不需要升级
                                        continue;
                                    }
                                }
                            } else if (type_num == 1) {
                                //图片
                                if (("S21".equals(SharedPreferenceService.getBindDeviceType()) ||
                                        "S22".equals(SharedPreferenceService.getBindDeviceType())) &&
                                        !pvspCall.getDeviceVersion().contains("R")) {
                                    //S21、S22设备版本不含R时，不升级字库
                                    LogUtil.i(TAG, "当前的S21 or S22固件版本，不需要升级字库");
                                    continue;
                                }
                                if (firmwareVersion.R == null || firmwareVersion.R.size() == 0) {
                                    continue;
                                }
                                // getUpdateIndex with type 1 marks every picture entry forced, so
                                // the first entry newer than the device is taken.
                                firmwareVersionNew = firmwareVersion.R.get(getUpdateIndex(firmwareVersion.R, 1));
                            } else if (type_num == 2) {
                                //主控
                                if (firmwareVersion.A == null || firmwareVersion.A.size() == 0) {
                                    continue;
                                }
                                firmwareVersionNew = firmwareVersion.A.get(getUpdateIndex(firmwareVersion.A, 2));
                            } else if (type_num == 3) {
                                //蓝牙
                                if (firmwareVersion.N == null || firmwareVersion.N.size() == 0) {
                                    continue;
                                }
                                firmwareVersionNew = firmwareVersion.N.get(getUpdateIndex(firmwareVersion.N, 3));
                            } else if (type_num == 4) {
                                //心率
                                if (firmwareVersion.H == null || firmwareVersion.H.size() == 0) {
                                    continue;
                                }
                                firmwareVersionNew = firmwareVersion.H.get(getUpdateIndex(firmwareVersion.H, 4));
                            } else if (type_num == 5) {
                                //体脂
                                if (firmwareVersion.K == null || firmwareVersion.K.size() == 0) {
                                    continue;
                                }
                                firmwareVersionNew = firmwareVersion.K.get(getUpdateIndex(firmwareVersion.K, 5));
                            } else if (type_num == 6) {
                                //TE
                                if (firmwareVersion.TE == null || firmwareVersion.TE.size() == 0) {
                                    continue;
                                }
                                firmwareVersionNew = firmwareVersion.TE.get(getUpdateIndex(firmwareVersion.TE, 6));
                            }

                            // For the main control, version "1.2" with build "5" gives "1.2
                            // build5"; Bluetooth uses the version alone, and "0.0" leaves the text
                            // unchanged.
                            if (type_num == 2 && !firmwareVersionNew.version.equals("0.0")) {//主控
                                curServerVersion = firmwareVersionNew.version + " build" + firmwareVersionNew.build;
                            } else if (type_num == 3 && !firmwareVersionNew.version.equals("0.0")) {//蓝牙
                                curServerVersion = firmwareVersionNew.version;
                            } else if (type_num == 6 && !firmwareVersionNew.version.equals("0.0")) {//TE
                                curServerVersion = firmwareVersionNew.version + " build" + firmwareVersionNew.build;
                            }

                            // The paths startOrDownloadFirmware reads come from
                            // serverOTAPathVersion as it stands after this call.
                            result = CommonUtil.checkFirmwareDownload(PresenterAppContext.INSTANCE.getContext(), firmwareVersionNew, serverOTAPathVersion, deviceOTAVersion, type_num);

                            //更新需要下载文件的路径及下载地址
                            LogUtil.i(TAG, "result: " + result);
                            // A negative result clears the text and hides the tip per component,
                            // so a later component with no update erases text set by an earlier
                            // one.
                            if (result >= 0) {
                                startOrDownloadFirmware(result, type_num, firmwareVersionNew);
                            } else {
                                //小于0表示不需要更新
                                curServerVersion = "";
                                EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_HIDE_OTA_TIP"));
                            }
                        }
                        LogUtil.i(TAG, "startDownloadNum: " + startDownloadNum + ",downloadUrl: " + Arrays.toString(downloadUrl));
                        // Any pending slot replaces the scheduled check with one an hour away, so
                        // polling does not restart while files download.
                        if(startDownloadNum > 0) {
                            if (null != handler) {
                                handler.removeCallbacks(checkUpdateRunnable);
                                handler.postDelayed(checkUpdateRunnable, CHECK_TOKEN_VERSION_TIME_C);
                            }
                        }else {
                            // The runnable sets interval back to 5 min each time it reaches the
                            // connected branch, so 10 min applies only to reposts made before
                            // that, such as disconnected runs or reCheckUpdate.
                            interval = TEM_MINUTES;
                            if (result == -2) {
                                //需要上报
                                pvServerCall.uploadDeviceVersion(pvServerCallback);
                            }
                        }
                    }

                    break;
                case DOWNLOAD_FIRMWARE:
                    // Both objects are needed below; either is null when no firmware list or no
                    // parsed device version exists since the download began.
                    if (serverOTAPathVersion == null || deviceOTAVersion == null) {
                        LogUtil.i(TAG, "serverOTAPathVersion 为 null，apk出错，请检查");
                        return;
                    }
                    // Every slot whose file exists is counted and cleared in one pass, so one
                    // completion can settle several slots, including a slot recorded with result 0
                    // whose file was already present.
                    for (int i = 0; i < downloadUrl.length; i++) {
                        //固件下载好了，去解压
                        if (!TextUtils.isEmpty(downloadUrl[i]) && new File(downloadUrl[i]).exists()) {
                            if (downloadUrl[i].endsWith("zip")) {
                                OtaUtil.unZip(downloadUrl[i]);
                            }
                            LogUtil.i(TAG, "filePath: " + downloadUrl[i]);
                            startDownloadNum--;
                            downloadUrl[i] = "";
                        }
                    }
                    // The count reaches zero only after every recorded slot's file has been found.
                    if (startDownloadNum == 0) {
                        LogUtil.i(TAG, "下载固件成功: 全部下载完成了...");
                        if (isNewUpgradeTeMode()) {
                            OtaUtil.insertBinAddress(serverOTAPathVersion.tePath, new byte[]{0, 0, 0, 0});
                        }
                        EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_NEW_VERSION", curServerVersion, serverOTAPathVersion));
                        // The one-hour check posted earlier still governs the next run; this 10 s
                        // value applies from the reposting after it.
                        interval = CHECK_ONE_VERSION_TIME;
                    }
                    break;
            }
        }

        @Override
        public void onSuccess(RequestType type) {
            // a download reports its success with no body
            onSuccess(null, type);
        }

        @Override
        public void onFail(RequestType type, int requestCode, String errorMessage) {
            switch (type) {
                case DOWNLOAD_FIRMWARE:
                    // A failed download retries the whole check in 10 s; recorded slots stay
                    // filled and are counted again when a slot is next recorded.
                    interval = CHECK_ONE_VERSION_TIME;
                    reCheckUpdate(false);
                    break;
                default:
                    break;
            }
        }
    };

    private boolean isNewUpgradeTeMode() {
        // Reads deviceOTAVersion, so a null value throws inside the try and is logged instead of
        // propagating.
        try {
            boolean isTrueDevice = "S21".equals(SharedPreferenceService.getBindDeviceType())
                    || "S22".equals(SharedPreferenceService.getBindDeviceType());

            boolean isTrueVersion = (deviceOTAVersion.teVersion >= 0.8f && deviceOTAVersion.betaVersion >= 0.3f) ||
                    deviceOTAVersion.teVersion >= 0.9f;

            LogUtil.w(TAG, "isTrueDevice： " + isTrueDevice);
            LogUtil.w(TAG, "isTrueVersion： " + isTrueVersion);

            if (isTrueDevice && isTrueVersion) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    PVBluetoothCallback pvBluetoothCallback = new PVBluetoothCallback() {

        @Override
        public void onSuccess(Object[] iBean, int ackMode, int mainCmd, String deviceAddress, BluetoothCommandType type) {
            if (type == BluetoothCommandType.GET_BATTERY_POWER) {
                //处理电量问题，如果小于50，不再OTA
                int battery = PSP.INSTANCE.getBatteryPower();
                String deviceType = SharedPreferenceService.getBindDeviceType();
                LogUtil.i(TAG, "X11电量小于50%则不再OTA，当前电量是： " + battery);
                // X11 proceeds at any battery level, S11 only at 50 or more (49 stops it), and any
                // other type, including S13, ends here without a firmware request.
                if (deviceType.equals("X11") || (deviceType.equals("S11") && battery >= 50)) {
                    //X11获取到电量后，获取一次OTA，S11获取到电量后，大于50%获取一次OTA
                    getFirmwareVersionNew();
                }
            } else if (type == BluetoothCommandType.CHECK_DEVICE_STATE) {
                boolean isOffFlash = PSP.INSTANCE.isLowPowerOffFlash();
                boolean isOffShake = PSP.INSTANCE.isLowPowerOffBuzzer();
                LogUtil.i(TAG, "是否关闭Flash： " + isOffFlash);
                LogUtil.i(TAG, "是否关闭蜂鸣器: " + isOffShake);
                // Flash off posts the red warning and stops the OTA flow; buzzer off only posts
                // the yellow warning and the flow continues.
                if (isOffFlash) {
                    //关闭Flash 低电量
                    EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_RED_BATTERY_WARNING"));
                    return;
                } else if (isOffShake) {
                    //关闭蜂鸣器 低电量
                    EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_YELLOW_BATTERY_WARNING"));
                }

                //没有关闭Flash的低电量预警 开始OTA流程
                getFirmwareVersionNew();
            } else if (type == BluetoothCommandType.GET_DEVICE_VERSION || type == BluetoothCommandType.GET_DEVICE_VERSION_EX) {
                //获取到了版本
                String deviceVersion = (String) iBean[0];
                // Stored in PSP because getFirmwareVersionNew and the picture check read it back
                // from there.
                pvspCall.setDeviceVersion(deviceVersion);
                LogUtil.w(TAG, "OTA：获取设备版本成功,updateType: " + "设备版本:" + pvspCall.getDeviceVersion());
                if (!TextUtils.isEmpty(pvspCall.getDeviceVersion())) {
                    // Only X11, S11 and S13 pass through a battery or state command first;
                    // OTAHelper picks which one from type and version.
                    if ("X11".equals(SharedPreferenceService.getBindDeviceType()) ||
                            "S11".equals(SharedPreferenceService.getBindDeviceType()) ||
                            "S13".equals(SharedPreferenceService.getBindDeviceType())) {
                        //检查设备是否支持新的电量指令
                        if (OTAHelper.checkDeviceIsSupportNewBatteryPower(SharedPreferenceService.getBindDeviceType(),
                                pvspCall.getDeviceVersion())) {
                            //支持CHECK_DEVICE_STATE设备状态指令
                            pvBluetoothCall.checkDeviceState(pvBluetoothCallback);
                        } else {
                            //不支持，直接获取电量
                            pvBluetoothCall.getBatteryPower(pvBluetoothCallback);
                        }
                    } else {
                        //其他设备不检测电量，直接获取固件版本
                        getFirmwareVersionNew();
                    }
                }
            }
        }

        @Override
        public void onFail(String deviceAddress, BluetoothCommandType type) {
            // A GET_DEVICE_VERSION_EX failure keeps the current interval, normally the 5 min set
            // by the runnable; other failures retry in 10 s.
            if (type == BluetoothCommandType.GET_DEVICE_VERSION_EX) {
                LogUtil.i(TAG, "OTA：获取设备版本失败...");
                reCheckUpdate(false);
            } else {
                interval = CHECK_ONE_VERSION_TIME;
                reCheckUpdate(false);
            }
        }
    };

    /**
     * 获取固件版本
     */
    private void getFirmwareVersionNew() {
        //获取固件版本
        deviceOTAVersion = null;
        // Cleared first so a parse failure leaves null instead of a stale version, which the
        // download handler and getUpdateIndex depend on.
        try {
            deviceOTAVersion = DevelopUtil.updateLastVersion(OtaUtil.parseDeviceVersion(pvspCall.getDeviceVersion()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nothing is requested on failure; the runnable's pending repost retries later.
        if (deviceOTAVersion == null) {
            //解析设备版本失败
            return;
        }

        LogUtil.i(TAG,"OTA：准备获取网络固件版本--90--deviceOTAVersion: "+deviceOTAVersion.toString());
        curServerVersion = "";
        // Without network no request is sent and the result is simply a later retry.
        if (CommonUtil.checkNetWork(PresenterAppContext.INSTANCE.getContext())) {
            pvServerCall.getFirmwareVersionNew(pvServerCallback, "", deviceOTAVersion);
        }
    }

    /**
     * Maps the slot to its local path, records it in downloadUrl, recounts startDownloadNum, and
     * starts a download only when result is positive; result 0 records and counts the slot without
     * downloading.
     */
    private void startOrDownloadFirmware(int result, int pos, FirmwareVersionNew firmwareVersionNew) {
        String changeOTAPath = "";
        switch (pos) {
            case 0:
                changeOTAPath = serverOTAPathVersion.touchPanelPath;
                break;
            case 1:
                if(null != serverOTAPathVersion.picturePathArray && serverOTAPathVersion.picturePathArray.length > 0) {
                    changeOTAPath = serverOTAPathVersion.picturePathArray[0];
                }
                break;
            case 2:
                changeOTAPath = serverOTAPathVersion.apolloPath;
                break;
            case 3:
                changeOTAPath = serverOTAPathVersion.nordicPath;
                break;
            case 4:
                changeOTAPath = serverOTAPathVersion.heartRatePath;
                break;
            case 5:
                changeOTAPath = serverOTAPathVersion.freeScalePath;
                break;
            case 6:
                changeOTAPath = serverOTAPathVersion.tePath;
                break;
        }
        String url = firmwareVersionNew.downloadUrl;
        // For example, an entry with an empty download address is skipped; only the picture and
        // Bluetooth slots also clear curServerVersion here.
        if (result < 0 || TextUtils.isEmpty(url) || TextUtils.isEmpty(changeOTAPath)) {
            if(pos == 1 || pos == 3) {
                curServerVersion = "";
            }
            LogUtil.i(TAG, "OTA：检查版本完成：没有需要升级的..." + "url: " + url + ",result: " + result + ",pos: " + pos + ",changeOTAPath: " + changeOTAPath);
            return;
        }
        // Recounted from the slots rather than incremented, so recording the same slot twice
        // counts once; slots 2 and 3 filled give 2.
        startDownloadNum = 0;
        downloadUrl[pos] = changeOTAPath;
        for (int i = 0; i < downloadUrl.length; i++) {
            if (!TextUtils.isEmpty(downloadUrl[i])) {
                startDownloadNum++;
            }
        }

        // The old file is removed before downloading so the existence check in the download
        // handler cannot see a leftover file.
        if (result > 0) {
            //清空路径，防止多次下载污染
            new File(changeOTAPath).delete();
            pvServerCall.downloadByURL(url, new File(changeOTAPath), pvServerCallback);
            LogUtil.i(TAG, "OTA：清空升级文件，并下载固件中..." + "changeOTAPath: " + changeOTAPath + ",url: " + url + ",pos: " + pos);
        }
    }

    /**
     * Uses the main looper and schedules the first check 10 s out; removing callbacks first means
     * calling init twice still leaves one chain.
     */
    public void init() {
        LogUtil.i(TAG, "开启定时检查OTA...");
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }
        interval = CHECK_ONE_VERSION_TIME;
        handler.removeCallbacks(checkUpdateRunnable);
        handler.postDelayed(checkUpdateRunnable, interval);
        startDownloadNum = 0;
    }

    /**
     * Removing the callback and nulling the handler ends the chain, though a later reCheckUpdate
     * from a pending callback creates a new handler and restarts it.
     */
    public void onDestroy() {
        LogUtil.i(TAG, "销毁检查OTA线程");

        if (null != handler) {
            handler.removeCallbacks(checkUpdateRunnable);
            handler = null;
        }
    }

    /**
     * Clears OTA files and runs a check at once with a 10 s interval; updateType is only logged.
     */
    public void checkUpdateNow(String updateType) {
        LogUtil.w(TAG, "重新走OTA流程，需要升级的设备类型:" + updateType);
        CommonUtil.clearOTAFiles(PresenterAppContext.INSTANCE.getContext());
        interval = CHECK_ONE_VERSION_TIME;
        reCheckUpdate(true);
    }

    /**
     * Creates the handler if absent and removes pending runs first, so exactly one run is queued
     * afterwards.
     */
    private void reCheckUpdate(boolean isCheckUpdateNow) {
        if (null == handler) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.removeCallbacks(checkUpdateRunnable);
        if (isCheckUpdateNow) {
            handler.post(checkUpdateRunnable);
        } else {
            handler.postDelayed(checkUpdateRunnable, interval);
        }
    }

    // -------------- LOGIC -----------------

    public void setUpdateType(String updateType) {
        // Only logs; no state changes.
        LogUtil.i(TAG, "设置升级类型:" + updateType);
    }

    /**
     * Compares against the device's own version for each component; main control and TE also
     * compare build against betaVersion, and an unknown type returns 0.
     */
    public int getUpdateIndex(List<FirmwareVersionNew> datas, int type) {
        if(type == 0) {
            return getUpdateIndex(datas, deviceOTAVersion.touchPanelVersion);
        }else if(type == 1) {
            for(FirmwareVersionNew firmwareVersionNew : datas) {
                firmwareVersionNew.byforce = "1";
            }
            return getUpdateIndex(datas, deviceOTAVersion.pictureVersion);
        }else if(type == 2) {
            return getUpdateIndex(datas, deviceOTAVersion.apolloVersion, deviceOTAVersion.betaVersion);
        }else if(type == 3) {
            return getUpdateIndex(datas, deviceOTAVersion.nordicVersion);
        }else if(type == 4) {
            return getUpdateIndex(datas, deviceOTAVersion.heartRateVersion);
        }else if(type == 5) {
            return getUpdateIndex(datas, deviceOTAVersion.freeScaleVersion);
        }else if(type == 6) {
            return getUpdateIndex(datas, deviceOTAVersion.teVersion, deviceOTAVersion.betaVersion);
        }
        return 0;
    }

    /**
     * Returns the first entry newer than the given version whose byforce is 1, else the last
     * index; versions "1.0","1.2","1.5" with byforce 0,1,0 and device 1.1 give 1, and with no
     * forced entry give 2.
     */
    public int getUpdateIndex(List<FirmwareVersionNew> datas, float serverVersion) {
        int index = 0;
        for (FirmwareVersionNew info : datas) {
            try {
                if (Float.parseFloat(info.version) > serverVersion) {
                    //版本更高的，找出需要强制更新的
                    String byForce = info.byforce;
                    if (Integer.valueOf(byForce) == 1) {
                        return index;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            index++;
        }
        // An empty list would give -1; the server callback checks for empty lists before calling.
        return datas.size() - 1;
    }

    public int getUpdateIndex(List<FirmwareVersionNew> datas, float serverVersion, float betaVersion) {
        int index = 0;
        for (FirmwareVersionNew info : datas) {
            try {
                float curVersion = Float.parseFloat(info.version);
                float curBeta = Float.parseFloat(info.build);
                // A beta value printing longer than three characters is scaled by 100, otherwise
                // by 10: 0.3 prints "0.3" and becomes 3, while 0.25 prints "0.25" and becomes 25.
                float scaledBeta = String.valueOf(betaVersion).length() > 3 ? betaVersion * 100 : betaVersion * 10;
                // With device version 1.2 and beta 0.3, an entry "1.2" with build "5" qualifies
                // because 5 > 3, and an entry "1.3" qualifies on version alone.
                if (curVersion > serverVersion || (curVersion == serverVersion && curBeta > scaledBeta)) {
                    //版本更高的，找出需要强制更新的
                    String byForce = info.byforce;
                    if (Integer.valueOf(byForce) == 1) {
                        return index;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            index++;
        }
        return datas.size() - 1;
    }
}
