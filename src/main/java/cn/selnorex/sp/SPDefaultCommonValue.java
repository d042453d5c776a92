/*
 * Holds the default values for the app's shared-preference settings: watch-face options, user
 * profile, heart-rate limits, vibration and screen levels, sleep, do-not-disturb and inactivity
 * windows, account ids and weather city. Every field is public static and not final, so any code
 * can reassign a default at runtime and later reads see the new value.
 */
package cn.selnorex.sp;

/**
 * 全局设置sharedPreferences默认值
 */
public class SPDefaultCommonValue
{
    //初始化默认值
    public static int DEFAULT_WATCH_FACE_INDEX = 0;
    /**
     * Watch-face defaults are 1 for date, time and screen format and 0 for the other options.
     */
    public static int DEFAULT_WATCH_FACE_DATE_FORMAT = 1;  //MM.DD
    public static int DEFAULT_WATCH_FACE_TIME_FORMAT = 1;   //24H Format
    public static int DEFAULT_WATCH_FACE_LUNAR_FORMAT = 0;
    public static int DEFAULT_WATCH_FACE_BACKGROUND_STYLE = 0;
    public static int DEFAULT_WATCH_FACE_USERNAME_FORMAT = 0;
    public static int DEFAULT_WATCH_FACE_BATTERY_SHOW = 0;
    public static int DEFAULT_WATCH_FACE_SPORT_DATA_SHOW = 0;
    public static int DEFAULT_WATCH_FACE_SCREEN_FORMAT = 1;

    public static long DEFAULT_REGISTER_ID = -1L;
    public static long DEFAULT_LAST_SYNC_TIME = 0L;
    /**默认身高170.0CM*/
    public static int DEFAULT_HEIGHT = 1700;
    /**默认體重60.0KG*/
    public static int DEFAULT_WEIGHT = 600;
    /**默认生日*/
    public static int DEFAULT_BIRTHDAY_YEAR = 1987;
    public static int DEFAULT_BIRTHDAY_MONTH = 7;
    public static int DEFAULT_BIRTHDAY_DAY = 1;
    /**默认性别*/
    public static int DEFAULT_GENDER = 0;
    /**默认心率上限*/
    public static int DEFAULT_HEART_RATE_MAX = 180;
    /**默认心率下限*/
    public static int DEFAULT_HEART_RATE_MIN = 40;
    /**心率自动跟踪*/
    public static boolean DEFAULT_HEART_RATE_AUTO_TRACK = false;
    /**心率监测频率 分钟*/
    public static int DEFAULT_HEART_RATE_FREQUENCY = 5;
    public static boolean DEFAULT_HEART_RATE_RANGE_ALERT = false;

    /**
     * Brightness, volume and vibration strength all default to 50.
     */
    public static int DEFAULT_SCREEN_BRIGHTNESS = 50; //原屏幕亮度

    public static int DEFAULT_BRIGHT_SCREEN_TIME = 10; //亮屏时长

    public static int DEFAULT_VOLUME = 50; //音量强度

    public static int DEFAULT_SHOCK_STRENGTH = 50; //震动强度

    /**
     * Alert vibrations default to 4, except incoming calls at 7 and social notifications at 0.
     */
    public static int DEFAULT_ANTI_SHOCK = 4; //锁腕震动

    public static int DEFAULT_CALL_SHOCK = 7; //来电震动

    public static int DEFAULT_MISCALL_SHOCK = 4; //未接来电震动

    public static int DEFAULT_SMS_SHOCK = 4; //短信震动

    public static int DEFAULT_EMAIL_SHOCK = 4; //邮箱震动

    public static int DEFAULT_CALENDAR_SHOCK = 4; //日程震动

    public static int DEFAULT_SOCIAL_SHOCK = 0; //SNS震动

    /**
     * Six digits in one string, each of 1 to 6 appearing once.
     */
    public static String DEFAULT_ACTIVITY_VIEW_SORT = "123456"; //默认顺序

    public static boolean DEFAULT_SAVE_PASSWORD = true; //是否保存密码

    public static boolean DEFAULT_AUTO_LOGIN = false; //是否自动登录

    public static boolean DEFAULT_AUTO_SYNC = false; //是否自动同步

    public static boolean DEFAULT_PRESET_SLEEP_SWITCH = false; //预设睡眠

    /**
     * With the bedtime below, the default sleep window runs from 23:00 to 07:00 the next morning,
     * crossing midnight.
     */
    public static int DEFAULT_AWAKE_TIME_HOUR = 7; //起床时间

    public static int DEFAULT_AWAKE_TIME_MIN = 0;

    public static int DEFAULT_BEDTIME_HOUR = 23; //入睡时间

    public static int DEFAULT_BEDTIME_MIN = 0;


    public static int DEFAULT_USAGE_HABITS = 0; //使用习惯

    public static int DEFAULT_POWER_OFF_MODE = 0; //关机模式

    public static int DEFAULT_BATTERY_POWER = 0; //电池电量

    public static int DEFAULT_SNOOZE_TIME = 0; //贪睡时间

    public static int DEFAULT_UID = 0;

    /**
     * The do-not-disturb window runs from 22:30 to 06:45, so its start is later in the day than
     * its end and the period wraps past midnight; it is off by default.
     */
    public static int DEFAULT_DO_NOT_DISTURB_END_HOUR = 6;
    public static int DEFAULT_DO_NOT_DISTURB_END_MIN = 45;
    public static int DEFAULT_DO_NOT_DISTURB_START_HOUR = 22;
    public static int DEFAULT_DO_NOT_DISTURB_START_MIN = 30;
    public static boolean DEFAULT_DO_NOT_DISTURB_SWITCH = false;

    public static boolean DEFAULT_TEMPERATURE_UNIT = true;//false-fahrenheit true-celsius

    public static String DEFAULT_CITY_COUNTRY = "Beijing,China";

    public static String DEFAULT_COUNTRY = "CH";


    /**
     * Holds the same value as DEFAULT_BRIGHT_SCREEN_TIME but is a separate field, so changing one
     * does not change the other.
     */
    public static int DEFAULT_BRIGHTSCREENTIME = 10;
    public static boolean DEFAULT_SLEEP_SWITCH = false;
    /**
     * The inactivity reminder defaults to a 09:00 to 18:00 window, interval 15 and step threshold
     * 100, with its switch set to false.
     */
    public static int DEFAULT_INACTIVITY_ALERT_CYCLE = 0;//久坐默认关闭
    public static int DEFAULT_INACTIVITY_ALERT_END_HOUR = 18;
    public static int DEFAULT_INACTIVITY_ALERT_END_MIN = 0;
    public static int DEFAULT_INACTIVITY_ALERT_INTERVAL = 15;
    public static int DEFAULT_INACTIVITY_ALERT_START_HOUR = 9;
    public static int DEFAULT_INACTIVITY_ALERT_START_MIN = 0;
    public static int DEFAULT_INACTIVITY_ALERT_STEP = 100;
    public static boolean DEFAULT_INACTIVITY_ALERT_SWITCH = false;
    public static boolean DEFAULT_RAISE_WAKE = false;
    public static boolean DEFAULT_CALORIES_TYPE = false;//1:Total activity calories;0:Activity calories

    /**
     * Name fields default to empty strings except the name, which is "user".
     */
    public static String DEFAULT_NICK_NAME = "";
    public static String DEFAULT_NAME = "user";
    public static String DEFAULT_FIRST_NAME = "";
    public static String DEFAULT_LAST_NAME = "";
    /**
     * User info id, user id and DEFAULT_DDID further down all default to -1.
     */
    public static long DEFAULT_USER_INFO_ID = -1;
    public static boolean DEFAULT_THIRD_PARTY_LOGIN = false;
    public static long DEFAULT_USER_ID = -1;

    /**
     * Evaluated once when the class is initialised, so it holds the load time of the class rather
     * than the time of each read, and stays fixed unless reassigned.
     */
    public static long DEFAULT_LAST_EXPERIENCE_TIME = System.currentTimeMillis();
    public static boolean DEFAULT_ALREADY_EXPERIENCE = false;

    public static int DEFAULT_LAST_SOFTWARE_VERSION_CODE = 1;

    public static boolean DEFAULT_IS_AUTO_WEATHER = true;
    /**
     * Defaults to -1, unlike the bright-screen times above, which default to 10.
     */
    public static int DEFAULT_BACK_LIGHT_SECONND = -1;

    public static long DEFAULT_DDID = -1;
    public static int DEFAULT_LAST_REALTIME_HEARTRATE = 0;

    /**是否支持心率*/
    public static boolean DEFAULT_IS_SUPPORT_HEART_RATE =false;

    /**
     * 搜索 天气城市列表 XXX;XXX;XXX
     * key(geocoderName) placeid(placeId) CityName
     */
    public static String DEFAULT_WEATHER_CITY_LIST = "Los Angeles, CA, United States////ChIJE9on3F3HwoAR9AhGJW_fL-I////Los Angeles////US";

    public static int DEFAULT_LAP_LENGTH = 2000;
    public static int DEFAULT_PACE_ALERT = 445;
}
