/*
 * Groups the app's shared constants into nested interfaces, each one a separate set of codes:
 * Intent extra keys, request codes, handler and event-bus message types, chart, goal and card
 * selectors, menstrual-tracking codes, setting rows, wheel picker kinds and broadcast action
 * names. Fields of an interface are implicitly public static final. Because these are compile-time
 * constants, they are copied into every class that reads them, so changing a value means
 * rebuilding all of those classes. The class holds no state and has no methods. The same number
 * often means different things in different groups, so compare a value only against constants from
 * the group it came from.
 */
package cn.selnorex.iting.data;

public class ConstData {
  /**
   * Keys for Intent extras. Sender and receiver must use the same constant, because only the
   * string value is matched. Every value here is distinct; keep it that way, since two constants
   * sharing a string would overwrite each other's extra in the same Intent.
   */
  public interface IntentKey {
    String USER_ACCOUNT = "user_account";
    String DATE_PAGE_TITLE = "date_page_title";// 每日详情页面title
    String WATCH_TYPE = "watch_type";// 手表类型
    String IS_EXIT_LOGIN = "is_exit_login";
    /**
     * The value drops the "sport_" part of the field name; code that builds the key by hand must
     * use "chart_info".
     */
    String SPORT_CHART_INFO = "chart_info";
    String IS_SHOW_FIND_PHONE = "is_show_find_phone";
    /**
     * The value leaves out "active", so it does not match the field name word for word.
     */
    String IS_ACTIVE_CLOSE_FIND_PHONE = "is_close_find_phone";
    String CHART_DATA_TYPE = "chart_data_type";
    String CHART_STRESS_DATA = "chart_stress_data";
    String WORKOUT_ITEM_INFO = "workout_item_info";
    String BIND_RESULT = "bind_result";
    String BIND_DEVICE_INFO = "bind_device_info";
    String USER_EDIT_TYPE = "user_edit_type";
    String CALIBRATION_TYPE = "calibration_type";
    String LEADER_WORLD_INFO = "leader_world_info";
    String LEADER_SEARCH_INFO = "leader_search_info";
    String LEADER_MEMBER_ID = "leader_member_id";
    String LEADER_DETAIL_TYPE = "leader_detail_type";
    String LEADER_FRIEND_INFO = "leader_friend_info";
    String EXERCISE_TRACK_IMAGE_PATH = "exercise_track_image_path";
    String EXERCISE_TRACK_IMAGE_URI = "exercise_track_image_uri";
    String EXERCISE_TRACK_IMAGE_WIDTH = "exercise_track_image_width";
    String EXERCISE_TRACK_IMAGE_HEIGHT = "exercise_track_image_height";
    /**
     * The value puts "image" before "video", the reverse of the field name and of the URI, width
     * and height keys below it.
     */
    String EXERCISE_TRACK_VIDEO_IMAGE_PATH = "exercise_track_image_video_path";
    String EXERCISE_TRACK_VIDEO_IMAGE_URI = "exercise_track_video_image_uri";
    String EXERCISE_TRACK_VIDEO_IMAGE_WIDTH = "exercise_track_video_image_width";
    String EXERCISE_TRACK_VIDEO_IMAGE_HEIGHT = "exercise_track_video_image_height";
    String EXERCISE_TRACK_EXERCISE = "exercise_track_exercise";
    String EXERCISE_MAP_TYPE = "exercise_map_type";
    String PHOTO_PATH = "photo_path";
    String CROP_PATH = "crop_path";
    String CROP_MAX_WIDTH = "crop_max_width";
    String CROP_MAX_HEIGHT = "crop_max_height";
    String CROP_ASPECT = "crop_aspect";
    String IS_CROP_CIRCLE = "is_crop_circle";
    String SHARE_INFO = "share_info";
    String WEATHER_CITY_INFO = "weather_city_info";
    String SEL_CALENDAR_DATE = "sel_calendar_date";
    String IS_CHOICE_FUTURE_DATE = "is_choice_future_date";
    String IS_TOKEN_ERROR = "is_token_error";
    String IS_UPDATE_REMINDER = "is_update_reminder";
    String FEEDBACK_RESULT = "feedback_result";
    String COUNTRY_CITY = "country_city";
    String COUNTRY_POSITION = "country_position";
    String COUNTRY_INFO = "country_info";
    String SEL_DATE_INFO = "sel_date_info";
    /**
     * The value is spelled "a_gps_info", with an underscore the field name lacks.
     */
    String AGPS_INFO = "a_gps_info";
    String LEADER_USER_NAME = "leader_user_name";
    String LEADER_ICON_URL = "leader_icon_url";
    String LEADER_IS_FRIEND = "leader_is_friend";
    String LEADER_TAB_TYPE = "leader_tab_type";
    String REGISTER_USER_INFO = "register_user_info";
    String NOTIFY_FOLLOW_INFO = "notify_follow_info";
    String REMINDER_CHANGE_TYPE = "reminder_change_type";
    String REMINDER_INFO = "reminder_info";
    String REMINDER_Index = "reminder_index";
    String REMINDER_OBJECT = "reminder_object";
    String REMINDER_ID = "reminder_id";
    String CLOCK_SELECT_NOTIFICATION_TYPE = "clock_select_notification_type";
    String CLOCK_SELECT_NOTIFICATION_DATA =  "clock_select_notification_data";
    String CLOCK_EDIT_INDEX = "clock_edit_index";
    String CLOCK_SELECT_NOTIFICATION_COUNT = "clock_select_notification_count";
    String CLOCK_ASSIGNED_APPS_CONTACTS = "clock_assigned_apps_contacts";
    String POLICY_TYPE = "policy_type";
    String ALARM_LABEL = "alarm_label";
    String KEY_HOME_INTER_TYPE = "home_inter_type";
    String HAS_GPS_LINES = "has_gps_lines";
    String MENSTRUAL_PERIOD_TYPE = "menstrual_period_type";
    String MENSTRUAL_PERIOD_OVERVIEW = "menstrual_period_overview";
    String MENSTRUAL_SYMPTOMS = "menstrual_symptoms";
    String MENSTRUAL_KNOWLEDGE = "menstrual_knowledge";
  }

  /**
   * Request codes in the range 34311 to 34319. They are listed out of order and 34317 is not used.
   * Check a new code against all of them so that two requests are never confused.
   */
  public interface  PermissionType{
    int PERMISSION_SENT_SMS = 34311;
    int PERMISSION_USER_LOCATION = 34312;
    int PERMISSION_READ_PHONE_STATE = 34313;
    int PERMISSION_READ_CONTACTS = 34314;
    int PERMISSION_CAMERA = 34315;
    int PERMISSION_WRITE_EXTERNAL_STORAGE = 34316;
    int PERMISSION_ALL = 34319;
    int PERMISSION_CALENDAR = 34318;
  }

  public interface InputType {
    String EMAIL = "email";
    String TEXT = "text";
    String TEXT_PASSWORD = "textPassword";
  }

  /**
   * Request codes numbered one after another from 1000 (REQUEST_CAMERA) to 1015
   * (REQUEST_SET_SYMPTOM). The next free value is 1016.
   */
  public interface ActivityRequestCode {
    int REQUEST_CAMERA = 1000;
    int REQUEST_ALBUM = 1001;
    int REQUEST_CROP = 1002;
    int REQUEST_REMINDER_EDIT = 1003;
    int REQUEST_WEATHER_SEARCH = 1004;
    int REQUEST_EDIT_USER_INFO = 1005;
    int REQUEST_CALENDAR = 1006;
    int REQUEST_LEADER_SEARCH = 1007;
    int REQUEST_LEADER_DETAIL = 1008;
    int REQUEST_LOCATION_SETTING = 1009;
    int REQUEST_COUNTRY_CITY = 1010;
    int REQUEST_OPEN_GOOGLE_FIT = 1011;
    int REQUEST_OPEN_SCREEN_RECORD = 1012;
    int REQUEST_OPEN_ASSIGNED_DETAIL = 1013;
    int REQUEST_OPEN_APPS_DETAIL = 1014;
    int REQUEST_SET_SYMPTOM = 1015;
  }

  /**
   * Device kinds numbered 0 to 4.
   */
  public interface WatchType {
    int SMART_POINTER_WATCH = 0;
    int SMART_WATCH = 1;
    int SMART_BRACELET = 2;
    int SMART_MOVENMENT = 3;
    int HYBRID_SMART_WATCH = 4;

  }

  public interface UnitType {
    int METRIC = 0;
    int BRITISH = 1;
  }

  /**
   * Chip kinds numbered 0 to 3, kept apart from WatchType even though both start at 0.
   */
  public interface ChipType {
    int APOLLO2 = 0;
    int APOLLO3 = 1;
    int NORDIC = 2;
    int TE = 3;
  }

  public interface  PeriodType{
    int MENSTRUAL_PERIOD = 0;
    int FERTILE_PERIOD = 1;
    int SAFETY_PERIOD = 2;
    int OVULATION_DAY = 3;
    int PREDICTING_MENSTRUAL_PERIOD = 4;
  }

  /**
   * Numbering starts at 1, not 0. BLOOD_FLOW through OVULATION_TEST (8 to 14) follow the same
   * order as MenstrualSymptomType and are always 8 higher. For example, MOOD is 3 there and 11
   * here.
   */
  public interface MenstrualSettingType {
    int MENSTRUAL_DURATION = 1;
    int PERIOD_DURATION = 2;
    int DISPLAY_MENSTRUAL_PREDICTION_PERIOD = 3;
    int DISPLAY_FERTILE_PREDICTION_PERIOD = 4;
    int MENSTRUAL_PERIOD_REMINDER = 5;
    int MENSTRUAL_PERIOD_START_REMINDER = 6;
    int MENSTRUAL_PERIOD_END_REMINDER = 7;
    int BLOOD_FLOW = 8;
    int DYSMENORRHEA = 9;
    int PHYSICAL_SYMPTOMS = 10;
    int MOOD = 11;
    int SECRETION = 12;
    int SEXUAL_LIFE = 13;
    int OVULATION_TEST = 14;
    int FERTILE_PERIOD_START_REMINDER = 15;
    int FERTILE_PERIOD_END_REMINDER = 16;
  }

  /**
   * Symptom categories 0 to 6. Each category has its own indicator group below, whose values start
   * again at 0.
   */
  public interface MenstrualSymptomType{
    int FLOW = 0;
    int DYSMENORRHEA = 1;
    int PHYSIOLOGICAL_SYMPTOMS = 2;
    int MOOD = 3;
    int SECRETION = 4;
    int SEXUAL_LIFE = 5;
    int OVULATION_TEST = 6;
  }

  /**
   * A flat list that joins several indicator groups into one range. FLOW and DYSMENORRHEA take 0
   * and 1. The physiological indicators follow, each 2 higher than in
   * SymptomPhysiologicalIndicator: BELLYACHE goes from 0 to 2 and NAUSEA from 12 to 14. The mood
   * indicators follow, each 15 higher than in SymptomMoodIndicator: HAPPY goes from 0 to 15 and
   * CALM from 7 to 22.
   */
  public interface SymptomDisplayType {
    int FLOW = 0;
    int DYSMENORRHEA = 1;
    int BELLYACHE = 2;
    int DIARRHOEA = 3;
    int VENTOSITY = 4;
    int HEADACHE = 5;
    int POX = 6;
    int CONSTIPATION = 7;
    int FATIGUE = 8;
    int CRAMPS = 9;
    int BREAST_TENDERNESS = 10;
    int EDEMA = 11;
    int INSOMNIA = 12;
    int LUMBRIC_ACID = 13;
    int NAUSEA = 14;
    int HAPPY = 15;
    int FULL_OF_ENERGY = 16;
    int TIRED_OUT = 17;
    int SAD = 18;
    int SORROWFUL = 19;
    int IRRITABILITY = 20;
    int ANXIOUS = 21;
    int CALM = 22;
  }

  /**
   * Thirteen indicators numbered 0 to 12, in the same order as their entries in
   * SymptomDisplayType.
   */
  public interface  SymptomPhysiologicalIndicator{
    int BELLYACHE = 0;
    int DIARRHOEA = 1;
    int VENTOSITY = 2;
    int HEADACHE = 3;
    int POX = 4;
    int CONSTIPATION = 5;
    int FATIGUE = 6;
    int CRAMPS = 7;
    int BREAST_TENDERNESS = 8;
    int EDEMA = 9;
    int INSOMNIA = 10;
    int LUMBRIC_ACID = 11;
    int NAUSEA = 12;
  }

  /**
   * Severity levels 0 to 2, mild to severe. SymptomFlowIndicator uses the same 0 to 2 scale for
   * small to large.
   */
  public interface  SymptomDysmenorrheaIndicator{
    int MILD = 0;
    int MEDIUM = 1;
    int SEVERE = 2;
  }

  public interface  SymptomFlowIndicator{
    int FLOW_SMALL = 0;
    int FLOW_MODERATE = 1;
    int FLOW_LARGE = 2;
  }

  /**
   * Eight moods numbered 0 to 7, in the same order as SymptomDisplayType entries 15 to 22.
   */
  public interface SymptomMoodIndicator{
    int HAPPY = 0;
    int FULL_OF_ENERGY = 1;
    int TIRED_OUT = 2;
    int SAD = 3;
    int SORROWFUL = 4;
    int IRRITABILITY = 5;
    int ANXIOUS = 6;
    int CALM = 7;
  }

  /**
   * NONE takes 0, so an unset int field reads as "no secretion".
   */
  public interface SymptomSecretionIndicator{
    int NONE = 0;
    int EGG_WHITE = 1;
    int EMULSUS = 2;
    int STICKY = 3;
    int UNUSUAL = 4;
    int PUNCTATE_HEMORRHAGE = 5;
  }

  public interface SymptomSexualIndicator{
    int UNPROTECTED = 0;
    int PROTECTED = 1;
  }

  public interface  SymptomOvulatorTestIndicator{
    int NEGATIVE = 0;
    int POSITIVE = 1;
  }

  public interface ShareItemType {
    int DISTANCE = 0;
    int SPORTTIME = 1;
    int CALORIE = 2;
    int HEARTRATE = 3;
  }

  public interface BottomItemType {
    int ACTIVITY = 0;
    int LEADERS = 1;
    int WATCHFACE = 2;
    int SETTINGS = 3;
  }

  /**
   * Message codes for handlers. TRY_BIND stands apart at 1001; the others run from 1 to 23.
   */
  public interface HandlerMsgType {
    int TRY_BIND = 1001;
    int BIND_SUCCESS = 1;
    int SYNC_DATA = 2;
    int EXIT_CAMERA_TIME = 3;
    int OPEN_NOTIFICATION_LISTENER_SETTING = 4;
    int GO_TO_NEXT_ACTIVITY = 5;
    int SHARE_EXERCISE_TRACK = 6;
    int GET_MAP_BITMAP = 7;
    int CONNECT_WATCH = 8;
    int RESTART_PLAY_GUIDE_VIDEO = 9;
    int RETRY_BIND = 10;
    int CHECK_SCROLL = 11;
    int SCAN_WATCH_DEVICE = 12;
    int START_OTA = 13;
    int WAIT_OTA_OVERTIME = 14;
    int CHECK_CAMERA = 15;
    int UPDATE_SCAN_WATCH_LIST = 16;
    int CHECK_NOTIFICATION_SERVICE_ACTIVE = 17;
    int WAIT_MOVE_POINTER = 18;
    int CHECK_DEVICE_INTI = 19;
    int STOP_SCAN_DEVICE = 20;
    int SCAN_LE_DEVICE_OVER_TIME = 21;
    int MAX_SCAN_DEVICE_TIME = 22;
    /**
     * This value (23) differs from EventBusMsgType.SHOW_NOT_SUPPORT_QR_CODE (19), so the two
     * constants cannot be used in place of each other.
     */
    int SHOW_NOT_SUPPORT_QR_CODE = 23;
  }

  public interface DataDownloadType {
    int DAY = 0;
    int MONTH = 1;
  }

  /**
   * Event-bus message codes. They are not listed in numeric order: 21 and 22 appear after 23.
   */
  public interface EventBusMsgType {
    int SYNC_DATA = 0;
    int FINISH_DOWNLOAD_CURR_DAY_DATA = 1;
    int FINISH_DOWNLOAD_ALL_DATA = 2;
    int TIME_CHANGED = 3;
    int SYNC_WEATHER = 4;
    int WORKOUT_DOWNLOAD_SUCCESS = 5;
    //推送注册成功
    int PUSH_REGISTER = 6;
    int NOTIFY_FOLLOW_FRIEND = 7;
    int WORKOUT_SYNC_DATA = 8;
    int GRANT_ALL_PERMISSIONS = 9;
    int POLICY_TYPE = 10;
    int POLICY_PERSON_LOGIN = 11;
    int POLICY_PERSON_REGISTER = 12;
    int POLICY_PERSON_SETTING = 13;
    int POLICY_SIGN_UP = 14;
    int POLICY_BIND = 15;
    int POLICY_SYNC = 16;
    int POLICY_PERSON = 17;
    int TAB_CHANGE_WATCH_FACE = 18;
    int SHOW_NOT_SUPPORT_QR_CODE = 19;
    int CHECK_HEALTH_REPORT = 20;
    /**
     * Listed before NET_BIND_DEVICE (21) and NET_CHECK_DINGDING (22), although its value is higher
     * than both.
     */
    int WECHAT_LOGIN_AUTH = 23;
    int NET_BIND_DEVICE = 21;
    int MENSTRUAL_DATE_UPDATE = 24;
    int MENSTRUAL_PERIOD_ADD_REMINDER = 25;
    int NET_CHECK_DINGDING = 22;
    int MENSTRUAL_SYMPTOM_DISPLAY = 25;
  }
  /**
   * WECHAT and FACEBOOK have the same numbers here as in ShareType, but TWITTER is 1 here and 4
   * there. Do not convert between the two groups by number.
   */
  public interface ThridLoginType {
    int WECHAT = 0;
    int TWITTER = 1;
    int GOOGLE = 2;
    int FACEBOOK = 3;
  }

  public interface CalibrationType {
    int BIND = 0;
    int SETTING = 1;
  }

  public interface ShareType {
    int WECHAT = 0;
    int MOBILE_QQ = 1;
    int QZONE = 2;
    int FACEBOOK = 3;
    int TWITTER = 4;
    int MOMENTS = 5;
  }

  /**
   * Android package names for share targets, matched to ShareType entries by name. MOMENTS has no
   * entry here.
   */
  public interface  ShareAppPkg{
    String WECHAT = "com.tencent.mm";
    String MOBILE_QQ = "com.tencent.mobileqq";
    String QZONE = "com.qzone";
    String FACEBOOK = "com.facebook.katana";
    String TWITTER = "com.twitter.android";
  }

  /**
   * Entry points into the leader detail screen, numbered 0 to 3.
   */
  public interface LeaderUserDetailType {
    int FRIEND = 0;
    int SEARCH = 1;
    int WORLD = 2;
    int NOTIFY = 3;
  }

  public interface UserEditType {
    int REGISTER = 0;
    int SETTING = 1;
  }

  public interface ReminderChangeType {
    int ADD = 0;
    int EDIT = 1;
  }

  /**
   * No stress level is numbered 1. NORMAL starts at 2, so a level cannot be used directly as an
   * index into a four-item array.
   */
  public interface  ChartStressType{
    int RELAX = 0;
    int NORMAL = 2;
    int MEDIUM = 3;
    int HIGH = 4;
  }

  public interface ChartDisplayType {
    int HISTOGRAM = 0;
    int DIAGRAM = 1;
  }

  /**
   * This numbering differs from GoalType and DisplayType. For example, CALORIE is 1 here but 3 in
   * GoalType, so chart codes must not be reused as goal or card codes.
   */
  public interface ChartDataType {
    int STEP = 0;
    int CALORIE = 1;
    int ACTIVE_TIME = 2;
    int DISTANCE = 3;
    int SLEEP = 4;
    int HEART_RATE = 5;
    int HRV = 6;
    int WORKOUT_HEART_RATE = 7;
    int PACE = 8;
    int CADENCE = 9;
    int STRESS = 10;
    int BLOOD_OXYGEN = 11;
  }

  /**
   * Chart periods. DataDownloadType shares 0 and 1 with DAY and MONTH but has no week.
   */
  public interface ChartType {
    int DAY = 0;
    int WEEK = 1;
    int MONTH = 2;
  }

  public interface ReminderType {
    int EAT = 0;
    int METTING = 1;
    int WAKEUP = 2;
    int SLEEP = 3;
    int MEDICINE = 4;
    int DRINK = 5;
    int SPORT = 6;
    int BILLS = 7;
    int CUSTOM = 8;
    int WORK = 9;
  }

  public interface  CapsuleType{
    int TYPE_DISPLAY_NONE = 0;
    int TYPE_DISPLAY_OVERVIEW = 1;
    int TYPE_DISPLAY_DETAILS = 2;
  }

  public interface WatchFaceWidgetType {
    int HEART_RATE = 0;
    int STEPS = 1;
    int CALORIES = 2;
    int DISTANCE = 3;
    int ACTIVE_TIME = 4;
    int DATE = 5;
    int WEATHER = 6;
    int BATTERY = 7;
  }

  public interface LeaderMedalType {
    int DIAMOND = 0;
    int GOLD = 1;
    int SILVER = 2;
    int BRONZE = 3;
  }

  public interface LeaderDetailTabType {
    int TODAY = 0;
    int MEDALS = 1;
  }

  /**
   * Values 0 to 4 match DisplayType STEPS through SLEEP one for one, so a goal code also works as
   * a card code.
   */
  public interface GoalType {
    int STEPS = 0;
    int ACTIVE_TIME = 1;
    int DISTANCE = 2;
    int CALORIE = 3;
    int SLEEP = 4;
  }

  /**
   * Cards for metrics use 0 to 9. The two negative values mark layout-only items that have no
   * metric behind them.
   */
  public interface DisplayType {
    int ROUND_PROGRESS = -1;
    int BLANK_PAGE = -2;
    int STEPS = 0;
    int ACTIVE_TIME = 1;
    int DISTANCE  = 2;
    int CALORIE = 3;
    int SLEEP = 4;
    int HEART_RATE = 5;
    int EXERCISE = 6;
    int STRESS = 7;
    int MENSTRUAL_PERIOD = 8;
    int BLOOD_OXYGEN = 9;
  }

  /**
   * Negative values, so they never clash with non-negative codes that may share the same field.
   */
  public interface NotificationType {
    int NORMAL_NOTIFICATION = -1;
    int ALL_NOTIFICATION = -2;
    int ALL_SOCIAL_NOTIFICATION = -3;
    int SMS_QUICK_REPLY = -4;
    int TYPE_SOCIAL_DETAIL = -5;
  }

  public interface SettingTabType {
    int SETTING = 0;
    int ADVANCED = 1;
  }

  /**
   * Setting rows numbered one after another from 0 to 30. The next free value is 31.
   */
  public interface SettingType {
    int AUTO_SYNC = 0;
    int CONNECT = 1;
    int CALIBRATION = 2;
    int DEVICE_UNIT = 3;
    int HEART_RATE_MONITOR = 4;
    int PERSET_SLEEP = 5;
    int INACTIVITY_ALERT = 6;
    int REMINDER = 7;
    int NOTIFICATION = 8;
    int SOS = 9;
    int DISPLAY = 10;
    int GOALS = 11;
    int WEATHER = 12;
    int INFO = 13;
    int FEED_BACK = 14;
    int RESET_PWD = 15;
    int FIQ = 16;
    int LOG_OUT = 17;
    int RAISE_WAKE = 18;
    int TIME_FORMAT = 19;
    int SCREEN_TIME = 20;
    int BRIGHT_NESS = 21;
    int SHOCK = 22;
    int RESET_DEVICE = 23;
    int RESTART_DEVICE = 24;
    int CROWN_SETTING = 25;
    int L42AP_REMINDER = 26;
    int CAMERA_CAPTURE_PHOTO = 27;
    int GOOGLE_FIT = 28;
    int ALARM = 29;
    int PRIVACY = 30;
  }

  /**
   * Picker kinds numbered 0 to 22. The goal pickers 5 to 9 follow the same order as GoalType, each
   * 5 higher.
   */
  public interface WheelType {
    int BIRTHDAY = 0;
    int UNIT_TYPE = 1;
    int HEIGHT = 2;
    int WEIGHT = 3;
    int WATCH_LIST = 4;
    int GOALS_STEP = 5;
    int GOALS_ACTIVE_TIME = 6;
    int GOALS_DISTANCE = 7;
    int GOALS_CALORIE = 8;
    int GOALS_SLEEP = 9;
    int HEART_RATE_FEQUENCY = 10;
    int LOW_HR_LIMIT = 11;
    int HIGH_HR_LIMIT = 12;
    int BED_TIME = 13;
    int AWAKE_TIME = 14;
    int INACTIVITY_ALERT_AFTER = 15;
    int INACTIVITY_ALERT_START_TIME = 16;
    int INACTIVITY_ALERT_END_TIME = 17;
    int REMINDER_TIME = 18;
    int REMINDER_ALERT_TYPE = 19;
    int REMINDER_REPEAT_TYPE = 20;
    int MENSTRUATION_DURATION = 21;
    int PERIOD_DURATION = 22;
  }

  /**
   * Zero-based column position within a wheel picker, up to three columns.
   */
  public interface WheelColumnType {
    int FIRST = 0;
    int SECOND = 1;
    int THRID = 2;
  }

  /**
   * Broadcast action strings. Only the value is matched, and CLOSE_FORGROUND_SERVICE's value
   * carries a suffix that is not in its field name.
   */
  public interface BroadCastAction{
    String CLICK_FOLLOW_FRIEND_NOTIFICATION="click_follow_friend_notification";
    String CLOSE_FORGROUND_SERVICE="close_forground_service_lemovt";
    String CLICK_GLOBAL_SERVICE_NOTIFICATION="click_global_service_notification";
  }
}
