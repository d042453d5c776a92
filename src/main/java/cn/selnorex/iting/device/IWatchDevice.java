package cn.selnorex.iting.device;

import cn.selnorex.iting.bean.DisplayInfo;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.bean.ShareItemInfo;
import cn.selnorex.iting.bean.TabItem;

import java.util.List;

/**
 * Describes everything the app asks of one watch model. Screens read these values instead of
 * checking the model, so a new model comes down to a new implementation of this interface.
 */
public interface IWatchDevice {
    /**
     * The device bluetooth nameSuffix，If you add it multiple times, in addition to the first time you need to check the device binding, you must be the same device will be bound.
     *
     * @return
     */
    String[] getNormalBleNames();

    /**
     * The device type consists of the size of the chip, the shape of the pointer, and the ble nameSuffix
     *
     * @return
     */
    String getDeviceType();

    /**
     * Chip size   0-sixe : 40
     * 1-sixe : 42
     *
     * @return
     */
    int getChipType();

    /**
     * Pointer shape   0-rectangle
     * 1-round
     * 2-LemovtP01
     * 3-VT
     *
     * @return
     */
    int getPointerType();

    /**
     * Get the Tab project on the bottom of the home page
     *
     * @return
     */
    TabItem[] getBottomTabItems();

    /**
     * Get the entrances of Settings home pages
     *
     * @return
     */
    List<List<SettingInfo>> getSettingInfos();

    /**
     * Get the advanced setting item
     *
     * @return
     */
    List<SettingInfo> getAdvancedSettingInfos();

    /**
     * Get reminder type
     *
     * @return
     */
    List<ReminderInfo> getReminderInfos();

    /**
     * Get Share interface display details
     *
     * @return
     */
    ShareItemInfo[] getShareItemInfos();

    /**
     * Get date data from device synchronization
     *
     * @return
     */
    int getSyncType();

    /**
     * Whether the current the nameSuffix of bluetooth is an old Lemovt nameSuffix
     *
     * @return true  false
     */
    boolean isOldLemovtDevice();

    /**
     * Get and set the current device's OTA nameSuffix service
     *
     * @return
     */
    String getOTABleName();

    /**
     * Is sleep monitoring different from other devices
     *
     * @return
     */
    boolean isOldSleep();

    /**
     * Whether awake time is counted within sleep
     *
     * @return
     */
    boolean isAwakeInSleep();

    /**
     * Does GPS have a location function
     *
     * @return
     */
    boolean isSupportGps();

    /**
     * A list of acquired heart rate intervals
     *
     * @return
     */
    List<String> getHeartRateFrequencies();

    /**
     * Get information on the screen lighting time
     *
     * @return
     */
    List<Integer> getScreenTimes();

    /**
     * Are you supporting the static calorie set parameters
     *
     * @return
     */
    boolean isSupportStaticCalorie();

    /**
     * Whether the auxiliary GPS is supported
     *
     * @return
     */
    boolean isSupportAGps();

    /**
     * Is the weather function supported
     *
     * @return
     */
    boolean isSupportWeather();

    /***
     * QRCode wholeDescription
     */
    boolean isSupportFullQRDescription();

    /**
     * Whether to support manual binding
     *
     * @return
     */
    boolean isSupportManualBindJump();

    /**
     * Whether Google Fit is supported
     *
     * @return
     */
    boolean isSupportGoogleFit();

    /**
     * Whether checking the device state is supported
     *
     * @return
     */
    boolean isSupportCheckDeviceState();

    /**
     * Whether to support calibration time
     *
     * @return
     */
    boolean isSupportCalibrationTime();

    /**
     * Whether to support user guidelines
     *
     * @return
     */
    boolean isSupportUserGuide();

    /**
     * Whether to support set the transport frequency
     *
     * @return
     */
    boolean isSupportSetTranspeed();

    /**
     * Whether to support heart rate changes
     *
     * @return
     */
    boolean isSupportHRV();

    /**
     * Whether initialization needs to be checked
     *
     * @return
     */
    boolean isNeedCheckInit();

    /**
     * Whether or not the loss can be disabled
     *
     * @return
     */
    boolean isSupportLossProtection();

    /**
     * Whether the camera time is displaye
     *
     * @return
     */
    boolean isSupportCameraTime();

    /**
     * Goes with getExitCameraTimeCode: it gives the code for entering the camera, while the other
     * gives the code for leaving it.
     */
    int getInitCameraTimeCode();

    /**
     * Exit the camera execution
     *
     * @return
     */
    int getExitCameraTimeCode();

    /**
     * After entering the camera command, need to send 03 commands to the device
     *
     * @return
     */
    boolean isNeedSend03ToDevice();

    /**
     * Specifies the type of QR code to bind the device
     *
     * @return
     */
    int getQRBindType();


    /**
     * Lowest battery level at which OTA is allowed.
     */
    int getOTALowestBattery();

    /**
     * After initialization is complete, send closes find device to back to device
     *
     * @return
     */
    boolean isNeedSendEndFindPhone();

    /**
     * Whether to respond when the device starts finding the phone
     *
     * @return
     */
    boolean isNeedResponseStartFindPhone();

    /**
     * Maximum brightness
     *
     * @return
     */
    int getMaxBrightNess();

    /**
     * What type of binding device is binding device
     *
     * @return
     */
    int getManualBindType();

    /**
     * The PID Corresponds to the device pair information you need to see     3：  Picture Top, Picture bottom
     * 1：  Screen, picture
     *
     * @return
     */
    int getManualBindConfirmImg();

    /**
     * The device has hours or minutes to set the default
     *
     * @return
     */
    int getManualCalibrationHourTip();

    /**
     * Works like the hour tip, but for the minute hand.
     */
    int getManualCalibrationMinuteTip();

    /**
     * Works like the hour tip, but for the second hand.
     */
    int getManualCalibrationSecondTip();

    int getManualTimeMoveAngle();

    /**
     * Whether notification push is supported
     *
     * @return
     */
    boolean isSupportNotificationPush();


    boolean isSupportMusicControl();

    /**
     * Add the ability to control the volume of 255 devices
     */
    boolean isSupport255WorkMethod();

    List<DisplayInfo> getDisplayInfos();

    /**
     * Whether the second hand can be calibrated
     *
     * @return
     */
    default boolean isSupportSecondCalibrationTime() {
        return false;
    }

    /**
     * A null result means no new watch-face assets path is given for the model.
     */
    default String getNewWatchFaceAssetsPath() {
        return null;
    }

    /**
     * 是否需要显示加载
     *
     * @return
     */
    default boolean isNeedLoading() {
        return false;
    }

    /**
     * 是否支持高级快捷回复
     */
    boolean isSupportQuickReply();

    /**
     * 支持完整的提醒功能 包含周一到周日 & 所有的提醒的类型
     */
    boolean isSupportPerfectRemind();

    /**
     * 支持完整的社交动能 包含完整的消息开关
     */
    boolean isSupportPerfectSocial();

    /**
     * 支持完整的天气功能
     */
    boolean isSupportPerfectWeather();


    /**
     * Defaults to false, so stress features stay hidden unless a model overrides this.
     */
    default boolean isSupportStress() {
        return false;
    }
}
