/*
 * Wraps the private "config" SharedPreferences file as a single enum instance that writes, reads
 * and removes typed values under keys that may carry an account prefix. Every key-based call
 * passes the caller's bare key through addAccountKey with MSP.INSTANCE. Storage keys stay plain
 * when multi-account support is off and gain a prefix otherwise. Writes pick the editor method
 * from the boxed value's runtime class. Reads take one of the DATA_ codes and fall back to the
 * DEFAULT_ values when the key is absent. setStableDefaultMap stores the maps that a later
 * initConfigValue call applies before it seeds the built-in defaults.
 */
package cn.selnorex.sp;

import android.content.Context;
import android.content.SharedPreferences;

import cn.selnorex.sp.implement.MSP;
import cn.selnorex.sp.interfaces.PMSPCall;
import cn.selnorex.sp.util.ToolUtilSP;

import java.util.Map;

/**
 * SP 管理器
 */
public enum SPManager {
    /**
     * Sole instance, so the two maps set through setStableDefaultMap are shared by every caller.
     */
    INSTANCE;
    
    /**
     * Type codes passed to getSPValue. They pick the typed getter for a present key and, for a
     * missing key, the fallback chosen in getDefaultValue.
     */
    public static final int DATA_STRING = 1;//字符串
    public static final int DATA_INT = 2;//整型
    public static final int DATA_LONG = 3;//长整型
    public static final int DATA_BOOLEAN = 4;//boolean
    public static final int DATA_FLOAT = 5;//浮点型
    /**
     * Fallbacks returned by getSPValue when the key is absent. They are public and not final, so
     * any caller can change them for all later reads. Example: reading a missing int key returns
     * -100, not the -1 passed to getInt.
     */
    public static int DEFAULT_INT_VALUE = -100;
    public static long DEFAULT_LONG_VALUE = -100;
    public static float DEFAULT_FLOAT_VALUE = -100f;
    public static boolean DEFAULT_BOOLEAN_VALUE = false;
    /**
     * Set only by setStableDefaultMap and read by initConfigValue. stableMap entries are written
     * on every init, defaultMap entries only when their key is missing. While both are null,
     * initConfigValue takes the setPrivateSp branch instead.
     */
    private Map<String, Object> stableMap;
    private Map<String, Object> defaultMap;
    
    /**
     * Stores one value after prefixing the key. Returns false without writing when there is no
     * context, when the value is null, or when its type is none of String, Integer, Boolean, Long
     * or Float.
     */
    public boolean setSPValue(String key, Object dataType) {
        Context context = SpAppContext.INSTANCE.getContext();
        if (context == null) {
            return false;
        }
        if (dataType == null) {
            return false;
        }
        // Prefixing happens here, so callers pass the bare key; setDefaultValue relies on this by
        // handing over its unprefixed key.
        key = addAccountKey(MSP.INSTANCE, key);
        
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Exact class comparison on the boxed value. A literal 5 autoboxes to Integer and goes to
        // putInt, while 5.0 is a Double, matches no branch and returns false with nothing written.
        if (dataType.getClass() == String.class) {
            editor.putString(key, (String) dataType);
        } else if (dataType.getClass() == Integer.class) {
            editor.putInt(key, (Integer) dataType);
        } else if (dataType.getClass() == Boolean.class) {
            editor.putBoolean(key, (Boolean) dataType);
        } else if (dataType.getClass() == Long.class) {
            editor.putLong(key, (Long) dataType);
        } else if (dataType.getClass() == Float.class) {
            editor.putFloat(key, (Float) dataType);
        } else {
            return false;
        }
        // apply updates the in-memory copy at once and writes to disk in the background. So true
        // means the value was queued, and a contains check made right after already sees it.
        editor.apply();
        return true;
    }
    
    /**
     * Removes one prefixed key. Unlike setSPValue it uses commit, so the call blocks and its
     * result reports whether the write to disk succeeded.
     */
    public boolean delSPValue(String key) {
        key = addAccountKey(MSP.INSTANCE, key);
        Context context = SpAppContext.INSTANCE.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        boolean isSuccess = editor.commit();
        return isSuccess;
    }
    
    /**
     * Maps a bare key to its storage key. Account and login keys keep an empty prefix. Cache and
     * sync keys get ToolUtilSP.getAccountKey(pmsp) plus an underscore. Every other key gets the
     * user id plus an underscore. Example: with multi-account on and a user id of 42, "goal_step"
     * becomes "42_goal_step" while "token" stays "token".
     */
    public String addAccountKey(PMSPCall pmsp, String key) {
        String keyAfter;

        // Checked before the mode is read, so the multi-account flag itself is always stored under
        // its plain name in either mode.
        if (key.equals("is_support_many_account")){
            return key;
        }
        
        // With multi-account support off, no key is prefixed and all users share one set of
        // entries.
        if (!pmsp.getIsSupportManyAccount()) {
            return key;
        }
        
        switch (key) {
            //账号相关
            case "is_support_many_account":
            case "user_info_id":
            case "user_id":
            case "email":

            case "password":
            case "device_type":
            case "watch_ID":
            case "last_device_type":
            case "last_watch_id":
            case "device_name":
            case "imei":

            case "device_version":
            case "temp_watch_id":
            case "token":
            case "mac":
            case "is_save_password":

            case "auto_login":
            case "activity_view_sort":
            case "third_party_login":
            case "check_auto_start": {
                // Empty prefix: these keys hold one shared value for the device whichever account
                // is active.
                keyAfter = "";
                break;
            }

            //运动相关
            case "sport_cache_max_date":
            case "sport_cache_min_date":
            case "sleep_cache_max_date":
            case "sleep_cache_min_date":
            case "heart_rate_cache_max_date":

            case "heart_rate_cache_min_date":
            case "last_real_time_heart_rate":
            case "battery_power":
            case "auto_sync_switch":
            case "auto_sync_interval_time":{
                keyAfter = ToolUtilSP.getAccountKey(pmsp) + "_";
                break;
            }
            
            // Any key not listed above is scoped to the user id, so a new key meant to be shared
            // must be added to the first group to stay unprefixed.
            default: {
                keyAfter =  pmsp.getUserId()+ "_";
                break;
            }
        }
        
        return keyAfter + key;
    }
    
    /**
     * Clears every entry in the file, including every account's prefixed keys. The editor is
     * committed synchronously and its result returned.
     */
    public boolean delSPFile() {
        Context context = SpAppContext.INSTANCE.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        return editor.commit();
    }
    
    /**
     * Reads a value by type code. A present key returns its stored value through the typed getter,
     * so the fallbacks passed to those getters are not reached. An absent key, or a missing
     * context, returns getDefaultValue instead. Example: a missing DATA_LONG key yields -100, a
     * present one its stored long. An unknown code returns null on both paths.
     */
    public Object getSPValue(String key, int dateType) {
        key = addAccountKey(MSP.INSTANCE, key);
        SharedPreferences sp = checkSpKeyIsExist(key);
        if (sp != null) {
            switch (dateType) {
                case DATA_INT:
                    return sp.getInt(key, -1);
                
                case DATA_BOOLEAN:
                    return sp.getBoolean(key, false);
                
                case DATA_LONG:
                    return sp.getLong(key, 0);
                
                case DATA_FLOAT:
                    return sp.getFloat(key, 0);
                
                case DATA_STRING:
                    return sp.getString(key, "");
                
                default: {
                    return null;
                }
            }
        } else {
            return getDefaultValue(dateType);
        }
    }
    
    /**
     * Returns the preferences only when the key is present. Null means either no context or no
     * such key, and callers treat both alike as missing.
     */
    private SharedPreferences checkSpKeyIsExist(String key) {
        if (SpAppContext.INSTANCE.getContext() == null) {
            return null;
        }
        SharedPreferences sp = SpAppContext.INSTANCE.getContext().
                getSharedPreferences("config", Context.MODE_PRIVATE);
        if (sp != null) {
            if (sp.contains(key)) {
                return sp;
            }
        }
        return null;
    }
    
    /**
     * Has no DATA_STRING case, so a missing string key reads as null, while a present one returns
     * its stored string.
     */
    private Object getDefaultValue(int dataType) {
        switch (dataType) {
            case DATA_INT:
                return DEFAULT_INT_VALUE;
            case DATA_BOOLEAN:
                return DEFAULT_BOOLEAN_VALUE;
            
            case DATA_LONG:
                return DEFAULT_LONG_VALUE;
            
            case DATA_FLOAT:
                return DEFAULT_FLOAT_VALUE;
            
            default: {
                return null;
            }
        }
    }
    
    /**
     * Keeps both map references without copying or applying them. initConfigValue reads them
     * later, so this must be called first for the maps to take effect.
     */
    public void setStableDefaultMap(Map<String, Object> stable, Map<String, Object> defaultMap) {
        this.stableMap = stable;
        this.defaultMap = defaultMap;
    }
    
    /**
     * 分两种情况处理：stableMap 中的每个 key-value 每次都写入，
     * defaultMap 中的只在 key 不存在时写入
     */
    public void initConfigValue() {
        // With no maps supplied, only the fixed values in setPrivateSp are applied before the
        // common defaults below.
        if (stableMap == null && defaultMap == null) {
            setPrivateSp();
        } else {
            // Stable entries run first. defaultMap entries only fill missing keys, so a key
            // present in both maps ends up with the stable value.
            if (stableMap != null) {
                //每次都写入
                for (Map.Entry<String, Object> entry : stableMap.entrySet()) {
                    setSPValue(entry.getKey(), entry.getValue());
                }
            }
            if (defaultMap != null) {
                for (Map.Entry<String, Object> entry : defaultMap.entrySet()) {
                    //只在不存在时写入
                    setDefaultValue(entry.getKey(), entry.getValue());
                }
            }
        }

    
        // These common defaults run in both branches and never overwrite an existing value, so
        // calling init again keeps values the user has changed.
        setDefaultValue("name",SPDefaultCommonValue.DEFAULT_NAME);
        setDefaultValue("birthday_year",SPDefaultCommonValue.DEFAULT_BIRTHDAY_YEAR);
        setDefaultValue("birthday_month",SPDefaultCommonValue.DEFAULT_BIRTHDAY_MONTH);
        setDefaultValue("birthday_day",SPDefaultCommonValue.DEFAULT_BIRTHDAY_DAY);
        setDefaultValue("gender",SPDefaultCommonValue.DEFAULT_GENDER);
        setDefaultValue("weight",SPDefaultCommonValue.DEFAULT_WEIGHT);
        setDefaultValue("height",SPDefaultCommonValue.DEFAULT_HEIGHT);
        setDefaultValue("country",SPDefaultCommonValue.DEFAULT_COUNTRY);
        setDefaultValue("activity_view_sort",SPDefaultCommonValue.DEFAULT_ACTIVITY_VIEW_SORT);
        setDefaultValue("is_save_password",SPDefaultCommonValue.DEFAULT_SAVE_PASSWORD);
        setDefaultValue("auto_login",SPDefaultCommonValue.DEFAULT_AUTO_LOGIN);
        setDefaultValue("third_party_login",SPDefaultCommonValue.DEFAULT_THIRD_PARTY_LOGIN);
        setDefaultValue("last_sync_time",SPDefaultCommonValue.DEFAULT_LAST_SYNC_TIME);
        setDefaultValue("sp_last_experience_time",SPDefaultCommonValue.DEFAULT_LAST_EXPERIENCE_TIME);
        setDefaultValue("sp_is_already_experience",SPDefaultCommonValue.DEFAULT_ALREADY_EXPERIENCE);
        setDefaultValue("sp_last_software_version_code",SPDefaultCommonValue.DEFAULT_LAST_SOFTWARE_VERSION_CODE);
        // In multi-account mode these per-user and device defaults are skipped here. setDiffDevice
        // is public and can still be called on its own.
        if(!MSP.INSTANCE.getIsSupportManyAccount()){
            setDefaultValue("first_name",SPDefaultCommonValue.DEFAULT_FIRST_NAME);
            setDefaultValue("last_name",SPDefaultCommonValue.DEFAULT_LAST_NAME);
            setDefaultValue("user_info_id",SPDefaultCommonValue.DEFAULT_USER_INFO_ID);
            setDefaultValue("user_id",SPDefaultCommonValue.DEFAULT_USER_ID);
            setDefaultValue("register_id",SPDefaultCommonValue.DEFAULT_REGISTER_ID);
            setDefaultValue("nick_name",SPDefaultCommonValue.DEFAULT_NICK_NAME);
            setDefaultValue("last_real_time_heart_rate",SPDefaultCommonValue.DEFAULT_LAST_REALTIME_HEARTRATE);
            setDiffDevice();
        }
    }

    /**
     * Seeds device and preference defaults, each only when its prefixed key is missing. In
     * multi-account mode the prefix comes from the user id current at the time of the call, so the
     * defaults land under that user's keys.
     */
    public void setDiffDevice(){
        setDefaultValue("temperature_unit",SPDefaultCommonValue.DEFAULT_TEMPERATURE_UNIT);
        setDefaultValue("usage_habits",SPDefaultCommonValue.DEFAULT_USAGE_HABITS);//日常习惯
        setDefaultValue("city_country",SPDefaultCommonValue.DEFAULT_CITY_COUNTRY);
        setDefaultValue("auto_sync_switch",SPDefaultCommonValue.DEFAULT_AUTO_SYNC);//自动同步开关
        setDefaultValue("preset_sleep_switch",SPDefaultCommonValue.DEFAULT_PRESET_SLEEP_SWITCH);
        setDefaultValue("preset_sleep_switch",SPDefaultCommonValue.DEFAULT_SLEEP_SWITCH);
        setDefaultValue("bed_time_hour", SPDefaultCommonValue.DEFAULT_BEDTIME_HOUR);
        setDefaultValue("bed_time_min",SPDefaultCommonValue.DEFAULT_BEDTIME_MIN);
        setDefaultValue("awake_time_hour",SPDefaultCommonValue.DEFAULT_AWAKE_TIME_HOUR);
        setDefaultValue("awake_time_min",SPDefaultCommonValue.DEFAULT_AWAKE_TIME_MIN);
        setDefaultValue("calories_type",SPDefaultCommonValue.DEFAULT_CALORIES_TYPE);
        setDefaultValue("raise_wake_switch",SPDefaultCommonValue.DEFAULT_RAISE_WAKE);
        setDefaultValue("anti_shock",SPDefaultCommonValue.DEFAULT_ANTI_SHOCK);
        setDefaultValue("call_shock",SPDefaultCommonValue.DEFAULT_CALL_SHOCK);//来电震动
        setDefaultValue("miscall_shock",SPDefaultCommonValue.DEFAULT_MISCALL_SHOCK);
        setDefaultValue("sms_shock",SPDefaultCommonValue.DEFAULT_SMS_SHOCK);
        setDefaultValue("email_shock",SPDefaultCommonValue.DEFAULT_EMAIL_SHOCK);
        setDefaultValue("social_shock",SPDefaultCommonValue.DEFAULT_SOCIAL_SHOCK);
        setDefaultValue("calendar_shock",SPDefaultCommonValue.DEFAULT_CALENDAR_SHOCK);
        setDefaultValue("shock_strength",SPDefaultCommonValue.DEFAULT_SHOCK_STRENGTH);
        setDefaultValue("heart_rate_auto_track_switch",SPDefaultCommonValue.DEFAULT_HEART_RATE_AUTO_TRACK);
        setDefaultValue("heart_rate_frequency",SPDefaultCommonValue.DEFAULT_HEART_RATE_FREQUENCY);
        setDefaultValue("heart_rate_range_alert_switch",SPDefaultCommonValue.DEFAULT_HEART_RATE_RANGE_ALERT);
        setDefaultValue("heart_rate_min",SPDefaultCommonValue.DEFAULT_HEART_RATE_MIN);//心率提醒
        setDefaultValue("heart_rate_max",SPDefaultCommonValue.DEFAULT_HEART_RATE_MAX);//心率提醒
        setDefaultValue("watch_face_index",SPDefaultCommonValue.DEFAULT_WATCH_FACE_INDEX);//表盘相关1.表盘索引
        setDefaultValue("date_format",SPDefaultCommonValue.DEFAULT_WATCH_FACE_DATE_FORMAT);//2.日期格式
        setDefaultValue("time_format",SPDefaultCommonValue.DEFAULT_WATCH_FACE_TIME_FORMAT);//3.时间格式
        setDefaultValue("battery_show",SPDefaultCommonValue.DEFAULT_WATCH_FACE_BATTERY_SHOW);//4.是否显示电量
        setDefaultValue("lunar_format",SPDefaultCommonValue.DEFAULT_WATCH_FACE_LUNAR_FORMAT);//5.农历格式
        setDefaultValue("screen_format",SPDefaultCommonValue.DEFAULT_WATCH_FACE_SCREEN_FORMAT);//6.屏幕格式
        setDefaultValue("background_style",SPDefaultCommonValue.DEFAULT_WATCH_FACE_BACKGROUND_STYLE);//7.背景样式
        setDefaultValue("sport_data_show",SPDefaultCommonValue.DEFAULT_WATCH_FACE_SPORT_DATA_SHOW);//8.是否显示运动数据
        setDefaultValue("username_format",SPDefaultCommonValue.DEFAULT_WATCH_FACE_USERNAME_FORMAT);//9.是否显示姓名
        setDefaultValue("is_need_submit_bind",false);//是否需要提交绑定时的数据
        setDefaultValue("is_need_submit_unbind",false);//是否需要提交unbind时的数据
        setDefaultValue("inactivity_alert_switch",SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_SWITCH);//久坐提醒
        setDefaultValue("inactivity_alert_interval",SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_INTERVAL);
        setDefaultValue("inactivity_alert_start_hour",SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_START_HOUR);
        setDefaultValue("inactivity_alert_start_min",SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_START_MIN);
        setDefaultValue("inactivity_alert_end_hour",SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_END_HOUR);
        setDefaultValue("inactivity_alert_end_min",SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_END_MIN);
        setDefaultValue("inactivity_alert_cycle",SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_CYCLE);
        setDefaultValue("inactivity_alert_step",SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_STEP);//久坐提醒
        setDefaultValue("battery_power",SPDefaultCommonValue.DEFAULT_BATTERY_POWER);
        setDefaultValue("screen_brightness",SPDefaultCommonValue.DEFAULT_SCREEN_BRIGHTNESS);//屏幕亮度
        setDefaultValue("volume",SPDefaultCommonValue.DEFAULT_VOLUME);//音量设置
        setDefaultValue("uid",SPDefaultCommonValue.DEFAULT_UID);
        setDefaultValue("is_support_heart_rate",SPDefaultCommonValue.DEFAULT_IS_SUPPORT_HEART_RATE);
        setDefaultValue("is_auto_weather",SPDefaultCommonValue.DEFAULT_IS_AUTO_WEATHER);
        setDefaultValue("weather_city_list",SPDefaultCommonValue.DEFAULT_WEATHER_CITY_LIST);
        setDefaultValue("do_not_disturb_switch",SPDefaultCommonValue.DEFAULT_DO_NOT_DISTURB_SWITCH);
        setDefaultValue("do_not_disturb_start_hour",SPDefaultCommonValue.DEFAULT_DO_NOT_DISTURB_START_HOUR);
        setDefaultValue("do_not_disturb_start_min",SPDefaultCommonValue.DEFAULT_DO_NOT_DISTURB_START_MIN);
        setDefaultValue("do_not_disturb_end_hour",SPDefaultCommonValue.DEFAULT_DO_NOT_DISTURB_END_HOUR);
        setDefaultValue("do_not_disturb_end_min",SPDefaultCommonValue.DEFAULT_DO_NOT_DISTURB_END_MIN);
        setDefaultValue("power_off_mode",SPDefaultCommonValue.DEFAULT_POWER_OFF_MODE);
        setDefaultValue("snooze_time",SPDefaultCommonValue.DEFAULT_SNOOZE_TIME);
        setDefaultValue("back_light_second",SPDefaultCommonValue.DEFAULT_BACK_LIGHT_SECONND);
        setDefaultValue("leard_ddid",SPDefaultCommonValue.DEFAULT_DDID);


        // Literal goal, unit and notification switch defaults. Like every call above, each is
        // written only when its key is absent.
        setDefaultValue("goal_step",7000);//目标相关
        setDefaultValue("goal_distance",5);
        setDefaultValue("goal_sport_time",60);
        setDefaultValue("goal_calories",350);
        setDefaultValue("goal_sleep",8);
        setDefaultValue("goal_water",64);
        setDefaultValue("unit",0);
        //消息推送开关
        setDefaultValue("call_switch",true);
        setDefaultValue("miscall_switch",true);
        setDefaultValue("sms_switch",true);
        setDefaultValue("email_switch",true);
        setDefaultValue("social_switch",true);
        setDefaultValue("calendar_switch",true);
        setDefaultValue("anti_switch",false);


    }
    
    /**
     * Runs only when neither map was set. The setSPValue calls overwrite on every init, so these
     * five values are reset each time, while weather_city is filled only when missing.
     */
    private void setPrivateSp() {

        setSPValue("reminder_protocol",1);
        setSPValue("is_8003_server_7006",false);
        setSPValue("is_support_sport_time",true);
        setSPValue("is_support_new_social",true);
        setSPValue("social_setting_type",1);
        setDefaultValue("weather_city","Beijing, China");

    }
    
    /**
     * Writes the value only when the prefixed key is absent. The check prefixes the key here, and
     * setSPValue prefixes the same bare key again, so both use one storage key. With no context
     * the check returns null, and setSPValue then returns false, so nothing is written.
     */
    public void setDefaultValue(String key, Object value) {
        SharedPreferences sp = checkSpKeyIsExist(addAccountKey(MSP.INSTANCE, key));
        if (sp == null) {
            setSPValue(key, value);
        }
    }
}
