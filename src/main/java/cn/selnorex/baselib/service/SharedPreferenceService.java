/*
 * Persists app settings, the signed-in user list and the bound device in one private
 * SharedPreferences file, through static accessors that wrap typed reads and writes. Every
 * accessor passes its key through getKey, which can prefix it with the current user id and bound
 * device id kept in static fields, so the same setting is stored separately per user and per
 * device. init must run before any other call: it opens the file and restores both ids from the
 * stored user list and bound device. Objects and maps are stored as Gson JSON strings, and writes
 * use apply, so they reach memory at once and disk later.
 */
package cn.selnorex.baselib.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.selnorex.baselib.bean.AllDisplayStateInfo;
import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.bean.DeviceConfigInfo;
import cn.selnorex.baselib.bean.DeviceGoalInfo;
import cn.selnorex.baselib.bean.HealthReportInfo;
import cn.selnorex.baselib.bean.InActivityAlertInfo;
import cn.selnorex.baselib.bean.MedalInfo;
import cn.selnorex.baselib.bean.PersetSleepInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.bean.WeatherInfo;
import cn.selnorex.baselib.utils.CommonUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class SharedPreferenceService {
    static final String TAG = "SharedPreferenceService";
    /**
     * Kept only so init can open the preferences file.
     */
    private static Context sContext;
    /**
     * Null until init runs, so any accessor called earlier throws a NullPointerException.
     */
    private static SharedPreferences sPreferences;
    /**
     * Prefix used by getKey for device-scoped keys; set by init and saveBindDeviceInfo, and left
     * empty when no device is bound.
     */
    private static String sDeviceId = "";
    /**
     * Prefix used by getKey for user- and device-scoped keys, holding the numeric user id as text.
     * It is changed by init, saveUserInfo, deleteUserInfo and deleteAllUserInfo.
     */
    private static String sUserId = "";

    /**
     * Held in a static field so it stays reachable, since SharedPreferences holds registered
     * listeners weakly. It only logs the key of each change.
     */
    private static  SharedPreferences.OnSharedPreferenceChangeListener sChangeListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    Log.i(TAG, "onSharedPreferenceChanged->key:" + key);
                }
            };

    /**
     * Only static members are used, so no instance is ever created.
     */
    private SharedPreferenceService() {

    }

    /**
     * The restore order is safe because "user_info_list" and "bind_device_info" fall into getKey's
     * unscoped branch, so they can be read while both ids are still empty. Once the ids are set,
     * scoped reads see this user's and device's values.
     */
    public static void init(Context context) {
        sContext = context;
        sPreferences = sContext.getSharedPreferences("iting", Context.MODE_PRIVATE);
        sPreferences.registerOnSharedPreferenceChangeListener(sChangeListener);

        // With no stored user, sUserId keeps its previous value, which is "" on a fresh start.
        UserInfo userInfo = getUserInfo();
        if (null != userInfo) {
            sUserId = "" + userInfo.getUserInfoId();
        }
        // Yields "" when no device is stored, so device-scoped keys then use an empty device
        // segment.
        sDeviceId = getBindDeviceId();
    }

    /**
     * Only the listener is removed; sPreferences stays set, so accessors keep working after this.
     */
    public static void destroy() {
        sPreferences.unregisterOnSharedPreferenceChangeListener(sChangeListener);
    }

    // Scopes the stored key by user and bound device, by user only, or not at all
    private static String getKey(String key) {
        // Keys are matched as exact strings. A key built by concatenation, such as
        // "health_report_info|2023" or "sp_dingding_update_time42", matches no case and is
        // returned unchanged by the default branch. Worked example: with sUserId "42" and
        // sDeviceId "D1", "screen_time" becomes "42_D1_screen_time" and "medal_info" becomes
        // "42_medal_info". With no user and no device, "screen_time" becomes "__screen_time".
        // Values stored under an earlier user or device stay in the file but are hidden once the
        // ids change.
        switch (key) {
            case "device_goals":
            case "device_config_info":
            case "perset_sleep_info":
            case "inactivity_alert_info":
            case "weather_info":
            case "is_use_left_wrist":
            case "is_use_raise_wake":
            case "time_format":
            case "screen_time":
            case "bright_ness":
            case "shock_strength":
            case "battery_power":
            case "sport_sleep_mode":
            case "last_sync_time":
            case "last_sync_weather_time":
            case "min_download_time":
            case "max_download_time":
            case "all_display_state_info":
            case "is_sync_user_info_to_watch":
            case "alarm_label":
            case "is_finish_calibration_time":
                return sUserId + "_" + sDeviceId + "_" + key;
            case "leader_dd_id":
            case "custom_share_bg_path":
            case "is_auto_sync":
            case "is_need_user_guide":
            case "medal_info":
            case "is_open_google_fit":
            case "health_report_info":
            case "sp_is_man_register":
                return sUserId + "_" + key;
            // These cases and every unlisted key, such as "city_time_zone_1" or the policy keys,
            // are shared by all users and devices.
            case "is_remember_password":
            case "user_info_list":
            case "bind_device_info":
            case "access_token":
            case "is_first_use_app":
            case "is_auto_login":
            case "DEVICE_IS_SERVER_BIND":
            case "push_register_id":
            case "need_auto_start":
            case "sp_is_first_workout_heart_chart":
            default:
                return key;
        }
    }

    private static void setString(String key, String value) {
        // apply updates the in-memory map at once, so a following read returns the new value even
        // before the disk write ends.
        sPreferences.edit().putString(getKey(key), value).apply();
    }

    private static String getString(String key) {
        // An absent key reads as "".
        return sPreferences.getString(getKey(key), "");
    }

    private static void setBoolean(String key, boolean b) {
        sPreferences.edit().putBoolean(getKey(key), b).apply();
    }

    private static boolean getBoolean(String key) {
        // An absent key reads as false.
        return getBoolean(key, false);
    }

    private static boolean getBoolean(String key, boolean defActivity) {
        return sPreferences.getBoolean(getKey(key), defActivity);
    }

    public static void setInt(String key, int b) {
        sPreferences.edit().putInt(getKey(key), b).apply();
    }

    public static int getInt(String key) {
        // An absent key reads as -1, which callers may need to tell apart from a stored value.
        return getInt(key, -1);
    }

    public static int getInt(String key, int defActivity) {
        return sPreferences.getInt(getKey(key), defActivity);
    }

    public static void setLong(String key, long b) {
        sPreferences.edit().putLong(getKey(key), b).apply();
    }

    public static Long getLong(String key) {
        // Returns a boxed Long; callers that return long unbox it, and an absent key gives -1.
        return getLong(key, -1);
    }

    public static Long getLong(String key, long defActivity) {
        return sPreferences.getLong(getKey(key), defActivity);
    }

    /**
     * A null object is stored as "" instead of being removed, which getObject reads back as null.
     */
    public static void setObject(String key, Object object) {
        if (null == object) {
            sPreferences.edit().putString(getKey(key), "").apply();
        } else {
            sPreferences.edit().putString(getKey(key), new Gson().toJson(object)).apply();
        }
    }

    /**
     * Returns null for an absent key or one stored as "". Malformed JSON is not caught, so Gson's
     * parse exception reaches the caller.
     */
    public static <T> T getObject(String key, Class<T> theClass) {
        String string = sPreferences.getString(getKey(key), "");
        if (TextUtils.isEmpty(string)) {
            return null;
        } else {
            return new Gson().fromJson(string, theClass);
        }
    }

    public static boolean isRememberPassword() {
        return getBoolean("is_remember_password", false);
    }

    public static void setRememberPassword(boolean rememberPassword) {
        setBoolean("is_remember_password", rememberPassword);
    }

    /**
     * The id prefix is updated before the list is written, so scoped reads made right after this
     * call already use the new user. The list is rebuilt by CommonUtils.refreshUserList and stored
     * whole under the unscoped list key. A null user clears the prefix.
     */
    public static void saveUserInfo(UserInfo userInfo) {
        if (null == userInfo) {
            sUserId = "";
        } else {
            sUserId = "" + userInfo.getUserInfoId();
        }
        setObject("user_info_list", CommonUtils.refreshUserList(userInfo, true));
    }

    /**
     * The user prefix is cleared only when the current user is the one deleted.
     */
    public static void deleteUserInfo(UserInfo userInfo) {
        // Ids are compared as strings, matching how sUserId is built in saveUserInfo and init.
        if (null == userInfo || sUserId.equals("" + userInfo.getUserInfoId())) {
            sUserId = "";
        }
        setObject("user_info_list", CommonUtils.refreshUserList(userInfo, false));
    }

    /**
     * The bound device and its id prefix are left as they are.
     */
    public static void deleteAllUserInfo() {
        sUserId = "";
        setObject("user_info_list", null);
    }

    /**
     * The stored list is read once, so a change made meanwhile from another thread (a log-out
     * while a sync thread runs) cannot empty it between the check and the read. A stored empty
     * string makes Gson return null, which is handled here.
     */
    public static UserInfo getUserInfo() {
        List<UserInfo> userInfoList = getUserInfoList();
        if (null == userInfoList || userInfoList.size() <= 0) {
            return null;
        }
        // The first entry of the stored list is treated as the current user by every accessor that
        // calls this.
        return userInfoList.get(0);
    }

    public static List<UserInfo> getUserInfoList() {
        TypeToken<List<UserInfo>> typeToken = new TypeToken<List<UserInfo>>() {
        };
        return new Gson().fromJson(sPreferences.getString(getKey("user_info_list"), ""), typeToken.getType());
    }

    public static boolean isThirdLogin() {
        UserInfo userInfo = getUserInfo();
        // False when no user is stored.
        return null == userInfo ? false : userInfo.isThridLogin();
    }


    /**
     * The device id prefix changes before the save, so device-scoped keys switch to the new device
     * at once. A null argument clears both the prefix and the stored device, which is written as
     * "".
     */
    public static void saveBindDeviceInfo(BindDeviceInfo bindDeviceInfo) {
        // Logs the serialized device at error level each time a device is saved.
        Log.e("csfsfs","设备信息被设置： "+ new Gson().toJson(bindDeviceInfo));
        if (null == bindDeviceInfo) {
            sDeviceId = "";
        } else {
            sDeviceId = bindDeviceInfo.getDeviceId();
        }
        setObject("bind_device_info", bindDeviceInfo);
    }

    public static BindDeviceInfo getBindDeviceInfo() {
        return getObject("bind_device_info", BindDeviceInfo.class);
    }


    public static void saveDeviceGoalInfo(DeviceGoalInfo deviceGoalInfo) {
        setObject("device_goals", deviceGoalInfo);
    }

    public static DeviceGoalInfo getDeviceGoalInfo() {
        return getObject("device_goals", DeviceGoalInfo.class);
    }

    /**
     * This and the next few getters return "" when no device or user is stored, so callers get an
     * empty string rather than a null holder.
     */
    public static String getBindDeviceMac() {
        BindDeviceInfo bindDeviceInfo = getBindDeviceInfo();
        if (null == bindDeviceInfo) {
            return "";
        }
        return bindDeviceInfo.getDeviceMac();
    }

    public static String getBindDeviceType() {
        BindDeviceInfo bindDeviceInfo = getBindDeviceInfo();
        if (null == bindDeviceInfo) {
            return "";
        }
        return bindDeviceInfo.getDeviceType();
    }

    public static String getBindDeviceId() {
        BindDeviceInfo bindDeviceInfo = getBindDeviceInfo();
        if (null == bindDeviceInfo) {
            return "";
        }
        return bindDeviceInfo.getDeviceId();
    }

    public static String getBindDeviceName() {
        BindDeviceInfo bindDeviceInfo = getBindDeviceInfo();
        if (null == bindDeviceInfo) {
            return "";
        }
        return bindDeviceInfo.getDeviceName();
    }

    public static String getAccountId() {
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) {
            return "";
        }
        return userInfo.getAccountId();
    }

    public static String getUserName() {
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) {
            return "";
        }
        return userInfo.getUserName();
    }

    /**
     * Keeps only the text after the last '/' and drops every dot. For example "img/avatar.png"
     * gives "avatarpng". A value with no '/' gives lastIndexOf of -1, so the whole string is kept
     * before the dots are removed.
     */
    public static String getUserIconUrl() {
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) {
            return "";
        }
        if (TextUtils.isEmpty(userInfo.getIconUrl())) {
            return "";
        }
        return userInfo.getIconUrl().substring(userInfo.getIconUrl().lastIndexOf('/') + 1).replace(".", "");
    }

    /**
     * -1 stands for no stored user.
     */
    public static long getUserId() {
        UserInfo userInfo = getUserInfo();
        if (null == userInfo) {
            return -1;
        }
        return userInfo.getUserInfoId();
    }


    public static boolean isAutoLogin() {
        return getBoolean("is_auto_login");
    }

    public static void setAutoLogin(boolean autoLogin) {
        setBoolean("is_auto_login", autoLogin);
    }

    /**
     * Defaults to true when never set, unlike most booleans here.
     */
    public static boolean isAutoStart() {
        return getBoolean("need_auto_start", true);
    }

    public static void setAutoStart(boolean autoLogin) {
        setBoolean("need_auto_start", autoLogin);
    }


    public static void setAccessToken(String accessToken) {
        setString("access_token", accessToken);
    }

    public static boolean isFirstUseApp() {
        return getBoolean("is_first_use_app", true);
    }

    public static void setFirstUseApp(boolean firstUseApp) {
        setBoolean("is_first_use_app", firstUseApp);
    }

    public static String getAccessToken() {
        return getString("access_token");
    }

    public static void setAutoSync(boolean autoSync) {
        setBoolean("is_auto_sync", autoSync);
    }

    public static boolean isUseLeftWristMode() {
        return getBoolean("is_use_left_wrist");
    }

    public static void setUseLeftWristMode(boolean useLeftWristMode) {
        setBoolean("is_use_left_wrist", useLeftWristMode);
    }

    public static boolean isUseRaiseWake() {
        return getBoolean("is_use_raise_wake");
    }

    public static void setUseRaiseWake(boolean useRaiseWake) {
        setBoolean("is_use_raise_wake", useRaiseWake);
    }

    public static boolean isUse24HourFormat() {
        // Defaults to true, so 24-hour time applies until the user changes it.
        return getBoolean("time_format", true);
    }

    public static void setUse24HourFormat(boolean is24HourFormat) {
        setBoolean("time_format", is24HourFormat);
    }

    public static void setScreenTime(int unlockDuration) {
        setInt("screen_time", unlockDuration);
    }

    public static int getScreenTime() {
        // Defaults to 15 when never set for this user and device.
        return getInt("screen_time", 15);
    }

    public static boolean isAutoSync() {
        return getBoolean("is_auto_sync", false);
    }

    public static void saveDeviceConfigInfo(DeviceConfigInfo deviceConfigInfo) {
        setObject("device_config_info", deviceConfigInfo);
    }

    public static DeviceConfigInfo getDeviceConfigInfo() {
        return getObject("device_config_info", DeviceConfigInfo.class);
    }

    public static void savePersetSleepInfo(PersetSleepInfo persetSleepInfo) {
        setObject("perset_sleep_info", persetSleepInfo);
    }

    public static PersetSleepInfo getPersetSleepInfo() {
        return getObject("perset_sleep_info", PersetSleepInfo.class);
    }


    public static void saveInActivityAlertInfo(InActivityAlertInfo deviceConfigInfo) {
        setObject("inactivity_alert_info", deviceConfigInfo);
    }

    public static InActivityAlertInfo getInActivityAlertInfo() {
        return getObject("inactivity_alert_info", InActivityAlertInfo.class);
    }


    public static void saveAllDisplayStateInfo(AllDisplayStateInfo deviceConfigInfo) {
        setObject("all_display_state_info", deviceConfigInfo);
    }

    public static AllDisplayStateInfo getAllDisplayStateInfo() {
        return getObject("all_display_state_info", AllDisplayStateInfo.class);
    }


    public static void saveWeatherInfo(WeatherInfo weatherInfo) {
        setObject("weather_info", weatherInfo);
    }

    public static WeatherInfo getWeatherInfo() {
        return getObject("weather_info", WeatherInfo.class);
    }

    public static int getBrightNess() {
        // Defaults to 3 when unset; getShockStrength below uses the same default.
        return getInt("bright_ness", 3);
    }

    public static void setBrightNess(int brightNess) {
        setInt("bright_ness", brightNess);
    }

    public static int getShockStrength() {
        return getInt("shock_strength", 3);
    }

    public static void setShockStrength(int shockStrength) {
        setInt("shock_strength", shockStrength);
    }

    public static void setCustomShareBgPath(String isCustomShare) {
        setString("custom_share_bg_path", isCustomShare);
    }

    public static String getCustomShareBgPath() {
        return getString("custom_share_bg_path");
    }

    /**
     * Unit type lives inside the stored UserInfo, not under its own key, and is 0 when no user is
     * stored.
     */
    public static int getUnitType() {
        UserInfo userInfo = getUserInfo();
        int unitType = 0;
        if (userInfo != null) {
            unitType = userInfo.getUnitType();
        }
        return unitType;
    }

    public static void setBatteryPower(int batteryPower) {
        setInt("battery_power", batteryPower);
    }

    public static int getBatteryPower() {
        // Defaults to 0 when unset.
        return getInt("battery_power", 0);
    }

    /**
     * Read, change and save the whole BindDeviceInfo. When no device is stored, saveBindDeviceInfo
     * receives null, which clears sDeviceId and leaves no device stored. The other setBindDevice
     * setters below follow the same pattern.
     */
    public static void setBindDeviceVersion(String bindDeviceVersion) {
        BindDeviceInfo bindDeviceInfo = getBindDeviceInfo();
        if (null != bindDeviceInfo) {
            bindDeviceInfo.setDeviceVersion(checkDeviceVersion(bindDeviceVersion));
        }
        saveBindDeviceInfo(bindDeviceInfo);
    }

    /**
     * Worked cases: "R1.2" contains "R" and is returned as is. "1.25" contains none of the markers
     * and parses as a float, giving "N1.25". "V3x" fails both checks and is returned unchanged.
     * Matching is case-sensitive, and a null argument throws at contains.
     */
    private static String checkDeviceVersion(String bindDeviceVersion) {
        String[] head = {"A", "N", "TE", "K", "R", "T", "C", "H", "B"};
        for (int i = 0; i < head.length; i++) {
            if (bindDeviceVersion.contains(head[i])) {
                return bindDeviceVersion;
            }
        }

        // A purely numeric version gets the "N" prefix
        try {
            // The parsed value is discarded; the parse only decides whether the prefix is added,
            // and a failure leaves the string unchanged.
            Float.parseFloat(bindDeviceVersion);
            bindDeviceVersion = "N" + bindDeviceVersion.trim();
        } catch (Exception e) {
        }
        return bindDeviceVersion;
    }

    public static void setBindDeviceMac(String bindDeviceMac) {
        BindDeviceInfo bindDeviceInfo = getBindDeviceInfo();
        if (null != bindDeviceInfo) {
            bindDeviceInfo.setDeviceMac(bindDeviceMac);
        }
        saveBindDeviceInfo(bindDeviceInfo);
    }

    public static void setBindDeviceId(String deviceId) {
        BindDeviceInfo bindDeviceInfo = getBindDeviceInfo();
        if (null != bindDeviceInfo) {
            bindDeviceInfo.setDeviceId(deviceId);
        }
        // Changing the device id this way also updates sDeviceId through saveBindDeviceInfo, so
        // device-scoped settings move to the new id.
        saveBindDeviceInfo(bindDeviceInfo);
    }

    public static void setBindDeviceType(String deviceType) {
        BindDeviceInfo bindDeviceInfo = getBindDeviceInfo();
        if (null != bindDeviceInfo) {
            bindDeviceInfo.setDeviceType(deviceType);
        }
        saveBindDeviceInfo(bindDeviceInfo);
    }

    /**
     * Saving goes through saveUserInfo, so the user list is rebuilt and sUserId is refreshed, or
     * cleared when no user is stored.
     */
    public static void setUnitType(int unitType) {
        UserInfo userInfo = getUserInfo();
        if (null != userInfo) {
            userInfo.setUnitType(unitType);
        }
        saveUserInfo(userInfo);
    }

    public static void setSportSleepMode(int sportSleepMode) {
        setInt("sport_sleep_mode", sportSleepMode);
    }

    public static int getSportSleepMode() {
        return getInt("sport_sleep_mode", 0);
    }

    public static long getMinDownloadDataTime() {
        // Absent values read as -1, while the last-sync times below default to 0.
        return getLong("min_download_time");
    }

    public static void setMinDownloadDataTime(long minDownloadTime) {
        setLong("min_download_time", minDownloadTime);
    }

    public static long getMaxDownloadTime() {
        return getLong("max_download_time");
    }

    public static void setMaxDownloadTime(long getMaxDownloadTime) {
        setLong("max_download_time", getMaxDownloadTime);
    }

    public static void setLastSyncTime(long lastSyncTime) {
        setLong("last_sync_time", lastSyncTime);
    }

    public static long getLastSyncTime() {
        return getLong("last_sync_time", 0);
    }

    /**
     * The user id is appended by hand because getKey leaves this key unscoped. With no user the
     * key ends in "-1", shared by every signed-out state.
     */
    public static void setDingDingLastUpdateTime(long lastTime) {
        setLong("sp_dingding_update_time" + SharedPreferenceService.getUserId(), lastTime);
    }

    public static long getDingDingLastUpdateTime() {
        return getLong("sp_dingding_update_time" + SharedPreferenceService.getUserId(), 0);
    }

    public static void setLastSyncWeatherTime(long lastSyncWeatherTime) {
        setLong("last_sync_weather_time", lastSyncWeatherTime);
    }

    public static long getLastSyncWeatherTime() {
        return getLong("last_sync_weather_time", 0);
    }

    public static void setDeviceIsServerBind(boolean isServerBind) {
        setBoolean("DEVICE_IS_SERVER_BIND", isServerBind);
    }

    public static boolean getDeviceIsServerBind() {
        // Shared across users and devices, so it reflects only the last value written.
        return getBoolean("DEVICE_IS_SERVER_BIND");
    }

    public static void setLeaderDDId(long leaderDDId) {
        setLong("leader_dd_id", leaderDDId);
    }

    public static long getLeaderDDId() {
        // Unboxes the Long from getLong; an absent value reads as -1.
        return getLong("leader_dd_id");
    }

    public static boolean isSyncUserInfoToWatch() {
        return getBoolean("is_sync_user_info_to_watch");
    }

    public static void setSyncUserInfoToWatch(boolean isSyncUserInfoToWatch) {
        setBoolean("is_sync_user_info_to_watch", isSyncUserInfoToWatch);
    }


    public static void saveMedalInfo(MedalInfo medalInfo) {
        setObject("medal_info", medalInfo);
    }

    public static MedalInfo getMedalInfo() {
        return getObject("medal_info", MedalInfo.class);
    }

    public static void setPushRegisterId(String pushRegisterId) {
        setString("push_register_id", pushRegisterId);
    }

    public static String getPushRegisterId() {
        return getString("push_register_id");
    }

    /**
     * These three city time zone keys fall to getKey's default branch and are shared by all users
     * and devices.
     */
    public static String getCityTimeZone1() {
        return getString("city_time_zone_1");
    }

    public static void setCityTimeZone1(String cityTimeZone1) {
        setString("city_time_zone_1", cityTimeZone1);
    }

    public static String getCityTimeZone2() {
        return getString("city_time_zone_2");
    }

    public static void setCityTimeZone2(String cityTimeZone2) {
        setString("city_time_zone_2", cityTimeZone2);
    }

    public static String getCityTimeZone3() {
        return getString("city_time_zone_3");
    }

    public static void setCityTimeZone3(String cityTimeZone3) {
        setString("city_time_zone_3", cityTimeZone3);
    }


    public static boolean isNeedUserGuide() {
        return getBoolean("is_need_user_guide", true);
    }

    /**
     * Each policy type maps to one unscoped key through getPolicyKey, so agreement is recorded
     * once per install, not per user.
     */
    public static void setPolicyAgree(int policyType, boolean b) {
        setBoolean(getPolicyKey(policyType), b);
    }

    public static boolean getPolicyAgree(int policyType) {
        return getBoolean(getPolicyKey(policyType), false);
    }
    public static void setNeedUserGuide(boolean isNeedUserGuide) {
        setBoolean("is_need_user_guide", isNeedUserGuide);
    }

    /**
     * Stored as JSON under an unscoped key, so the map is shared by all users and devices.
     */
    public static void saveWatchFacePictureLengths(HashMap<String, Integer> persetSleepInfo) {
        setString("watch_face_picture_length", new Gson().toJson(persetSleepInfo));
    }

    public static void setOpenGoogleFit(boolean isOpenGfit) {
        setBoolean("is_open_google_fit", isOpenGfit);
    }

    public static boolean isOpenGoogleFit() {
        return getBoolean("is_open_google_fit");
    }

    public static boolean isFinishCalibrationTime() {
        // Defaults to true when never set for this user and device.
        return getBoolean("is_finish_calibration_time", true);
    }

    public static boolean isAgreePrivacy() {
        return getBoolean("is_agree_privacy");
    }

    public static void setAgreePrivacy(boolean isAgreePrivacy) {
        setBoolean("is_agree_privacy", isAgreePrivacy);
    }

    public static void setFinishCalibrationTime(boolean isFinishCalibrationTime) {
        setBoolean("is_finish_calibration_time", isFinishCalibrationTime);
    }

    /**
     * The report time is part of the key, so each report time has its own entry. The joined key
     * matches no case in getKey and is therefore not scoped by user.
     */
    public static void saveHealthReportInfo(HealthReportInfo healthReportInfo, String reportTime) {
        setObject("health_report_info" + "|" + reportTime, healthReportInfo);
    }

    public static HealthReportInfo getHealthReportInfo(String reportTime) {
        return getObject("health_report_info" + "|" + reportTime, HealthReportInfo.class);
    }

    public static void setFirstCalibration(boolean isFirstCalibration) {
        setBoolean("sp_first_calibration", isFirstCalibration);
    }

    /**
     * Defaults to false, stored under an unscoped key.
     */
    public static boolean isFirstCalibration() {
        return getBoolean("sp_first_calibration");
    }

    public static void setIsManRegister(boolean manRegister) {
        setBoolean("sp_is_man_register", manRegister);
    }

    public static boolean isManRegister() {
        return getBoolean("sp_is_man_register");
    }

    /**
     * Listed in getKey's unscoped cases, so the flag is shared by all users.
     */
    public static boolean isFirstEnterHeartRateDetail() {
        return getBoolean("sp_is_first_workout_heart_chart");
    }

    public static void setIsFirstEnterHeartRateDetail(boolean isFirstEnterHeartRateDetail) {
        setBoolean("sp_is_first_workout_heart_chart", isFirstEnterHeartRateDetail);
    }

    /**
     * Never returns null: an absent value gives "" and Gson returns null for it, and malformed
     * JSON is caught. Both cases yield an empty map.
     */
    public static HashMap<String, Integer> getWatchFacePictureLengths() {
        String string = getString("watch_face_picture_length");
        TypeToken<HashMap<String, Integer>> typeToken = new TypeToken<HashMap<String, Integer>>() {
        };
        HashMap<String, Integer> result;
        try {
            result = new Gson().fromJson(string, typeToken.getType());
            if (result == null)
                result = new HashMap<>();
        } catch (Exception e) {
            result = new HashMap<>();
        }
        return result;
    }


    /**
     * Stored under a user- and device-scoped key, so each device keeps its own labels.
     */
    public static void saveAlarmLabels(HashMap<Integer, String> persetSleepInfo) {
        setString("alarm_label", new Gson().toJson(persetSleepInfo));
    }



    /**
     * Gson turns the JSON object's string keys back into Integer keys from the type token. Absent
     * or unreadable data gives an empty map.
     */
    public static HashMap<Integer, String> getAlarmLabels() {
        String string = getString("alarm_label");
        TypeToken<HashMap<Integer, String>> typeToken = new TypeToken<HashMap<Integer, String>>() {
        };
        HashMap<Integer, String> alarmLabels;
        try {
            alarmLabels = new Gson().fromJson(string, typeToken.getType());
            if (alarmLabels == null)
                alarmLabels = new HashMap<>();
        } catch (Exception e) {
            alarmLabels = new HashMap<>();
        }
        return alarmLabels;
    }

    /**
     * Types 15, 16 and 17 get their own keys. Any other value, including negatives or zero, shares
     * "policy_sign_up".
     */
    private static String getPolicyKey(int policyType) {
        switch (policyType) {
            case 15:
                return "policy_bind";
            case 16:
                return "policy_sync";
            case 17:
                return "policy_person";
        }
        return "policy_sign_up";
    }
}
