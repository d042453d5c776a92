/*
 * Collects the string keys used to store and read individual settings, so each key is spelled in
 * one place and every caller finds the same stored value. As in any interface, the constants are
 * implicitly public static final, and this interface declares no methods. Keys must stay unique
 * and unchanged, because renaming a value would leave data saved under the old key unread.
 */
package cn.selnorex.baselib.data;

public interface ShareKey {
    String IS_FINISH_CALIBRATION_TIME = "is_finish_calibration_time";
    String PUSH_REGISTER_ID = "push_register_id";
    String IS_AUTO_LOGIN = "is_auto_login";
    String IS_AUTO_SYNC = "is_auto_sync";
    String IS_USE_LEFT_WRIST = "is_use_left_wrist";
    /**
     * The constant name and its stored key differ: USER_IFNO maps to "user_info_list", so look it
     * up by the constant rather than by the key text.
     */
    String USER_IFNO = "user_info_list";
    String IS_OPEN_GOOGLE_FIT = "is_open_google_fit";
    String IS_FIRST_USE_APP = "is_first_use_app";
    String SPORT_SLEEP_MODE = "sport_sleep_mode";
    String PERSET_SLEEP_INFO = "perset_sleep_info";
    String DEVICE_CONFIG_INFO = "device_config_info";
    String ACCESS_TOKEN = "access_token";
    String SP_CITY_TIMEZONE_1 = "city_time_zone_1";
    String SP_CITY_TIMEZONE_2 = "city_time_zone_2";
    String ALL_DISPLAY_STATE_INFO = "all_display_state_info";
    String HEALTH_REPORT_INFO = "health_report_info";
    String SHOCK_STRENGTH = "shock_strength";
    String BRIGHT_NESS = "bright_ness";
    String SCREEN_TIME = "screen_time";
    String DEVICE_GOALS = "device_goals";
    String IS_NEED_USER_GUIDE = "is_need_user_guide";
    String BATTERY_POWER = "battery_power";
    String BIND_DEVICE_INFO = "bind_device_info";
    String MAX_DOWNLOAD_DATA_TIME = "max_download_time";
    String MIN_DOWNLOAD_DATA_TIME = "min_download_time";
    String SP_IS_FIRST_WORKOUT_HEART_CHART = "sp_is_first_workout_heart_chart";
    String IS_AGREE_PRIVACY = "is_agree_privacy";
    String OPTION_DATE_INFO = "option_date_info";
    String SEL_DATE_INFO = "sel_date_info";
    String SP_CITY_TIMEZONE_3 = "city_time_zone_3";
    String SP_ALARM_LABEL = "alarm_label";
    String IS_SYNC_USER_INFO_TO_WATCH = "is_sync_user_info_to_watch";
    String WEATHER_INFO = "weather_info";
    String WATCH_FACE_PICTURE_LENGTH = "watch_face_picture_length";
    String TIME_FORMAT = "time_format";//时间格式
    String IS_REMEMBER_PASSWORD = "is_remember_password";
    String MEDAL_INFO = "medal_info";
    String LEADER_DDID = "leader_dd_id";//领导者的对户id
    /**
     * Unlike the other keys, this stored string is upper case and matches the constant name
     * exactly. Keys are case-sensitive, so lowercasing it would point at a different entry.
     */
    String DEVICE_IS_SERVER_BIND = "DEVICE_IS_SERVER_BIND";
    String SP_FIRST_CALIBRATION = "sp_first_calibration";
    String IS_USE_RAISE_WAKE = "is_use_raise_wake";
    String CUSTOM_SHARE_BG_PATH = "custom_share_bg_path";
    String LAST_SYNC_WEATHER_TIME = "last_sync_weather_time";

    //钉钉接口相关
    String SP_IS_MAN_REGISTER = "sp_is_man_register";
    String SP_DINGDING_UPDATE_TIME = "sp_dingding_update_time";


    /**
     * Several constants drop the SP_ prefix in their stored string; for example,
     * SP_NEED_AUTO_START is stored as "need_auto_start".
     */
    String SP_NEED_AUTO_START = "need_auto_start";
    String SP_POLICY_SYNC = "policy_sync";
    String SP_POLICY_SIGN_UP = "policy_sign_up";
    String SP_POLICY_BIND = "policy_bind";
    String SP_POLICY_PERSON = "policy_person";
    String LAST_SYNC_TIME = "last_sync_time";
    String INACTIVITY_ALERT_INFO = "inactivity_alert_info";


}
