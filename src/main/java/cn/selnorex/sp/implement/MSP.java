/*
 * Keeps the app's settings in a key-value store by delegating every read, write and delete to
 * SPManager.INSTANCE, so the enum holds no state of its own. Each getter passes a fixed key and a
 * type code to SPManager.getSPValue and casts the result, and each setter passes the same key to
 * setSPValue. By the casts used, code 1 goes with String, 2 with int, 3 with long and 4 with
 * boolean. Many numeric getters pass the raw value through getRealValue, which turns SPManager's
 * sentinel values, and anything that is not an Integer, Long or Float, into a fallback default. A
 * getter and its setter only stay in step while both use the same key literal and a matching value
 * type.
 */
package cn.selnorex.sp.implement;

import android.text.TextUtils;

import cn.selnorex.sp.SPDefaultCommonValue;
import cn.selnorex.sp.SPManager;
import cn.selnorex.sp.interfaces.PMSPCall;

import java.util.Calendar;

/**
 * A single constant gives one shared instance for the whole process. With no fields here, two
 * callers reading the same key always see whatever SPManager currently holds.
 */
public enum  MSP implements PMSPCall{
    INSTANCE;

    /**
     * Raw passthrough: unlike the typed getters, the result never goes through getRealValue, so
     * SPManager's sentinel values reach the caller unchanged. The caller must choose the type code
     * that matches how the key was written, following the same 1/2/3/4 pairing the typed getters
     * use.
     */
    @Override
    public Object getSPValue(String key, int type) {
        return SPManager.INSTANCE.getSPValue(key,type);
    }

    /**
     * Returns SPManager's boolean result. The typed setters below call the same method but are
     * void and drop that result, so only this entry point lets a caller see whether the write
     * reported success.
     */
    @Override
    public boolean setSPValue(String key, Object value) {
        return SPManager.INSTANCE.setSPValue(key, value);
    }

    /**
     * Removes a single key. What a later typed getter returns for it depends on what
     * SPManager.getSPValue yields for a missing key. Getters wrapped in getRealValue turn a
     * sentinel or a non-numeric result into their default.
     */
    @Override
    public boolean delSPValue(String key) {
        return SPManager.INSTANCE.delSPValue(key);
    }

    /**
     * Delegates removal of the whole store to SPManager. Every key used in this class lives there,
     * so all of them are affected at once.
     */
    @Override
    public boolean delSPFile() {
        return SPManager.INSTANCE.delSPFile();
    }

    /**
     * All initial-value logic lives in SPManager; this call adds no keys and no ordering of its
     * own.
     */
    @Override
    public void initConfigValue() {
        SPManager.INSTANCE.initConfigValue();
    }

    /**
     * The interface method name differs from the SPManager method it calls (setDiffDevice).
     * Nothing else happens here.
     */
    @Override
    public void initDiffDeviceValue() {
        SPManager.INSTANCE.setDiffDevice();
    }


    /**
     * Reads "goal_step" with code 2 and lets getRealValue swap the sentinel for 7000. If the goal
     * was never set and SPManager returns DEFAULT_INT_VALUE, the result is 7000. A stored 10000
     * comes back as 10000. The (int) cast works because both the stored Integer and the boxed
     * default are Integers.
     */
    @Override
    public int getStepGoal() {
       Object value = SPManager.INSTANCE.getSPValue("goal_step",2);

       return (int) getRealValue(value,7000);
    }

    /**
     * Storing a value equal to SPManager.DEFAULT_INT_VALUE is indistinguishable from an unset key,
     * so getStepGoal would then return 7000 instead.
     */
    @Override
    public void setStepGoal(int value) {
        SPManager.INSTANCE.setSPValue("goal_step",value);
    }

    /**
     * Same sentinel-to-default path as the step goal, with 5 as the fallback for "goal_distance".
     */
    @Override
    public int getDistanceGoal() {
        Object value = SPManager.INSTANCE.getSPValue("goal_distance",2);

        return (int) getRealValue(value,5);
    }

    @Override
    public void setDistanceGoal(int value) {
        SPManager.INSTANCE.setSPValue("goal_distance",value);
    }

    /**
     * Falls back to 60 when "goal_sport_time" holds the int sentinel or a non-numeric result.
     */
    @Override
    public int getSportTimeGoal() {
        Object value = SPManager.INSTANCE.getSPValue("goal_sport_time",2);

        return (int) getRealValue(value,60);
    }

    @Override
    public void setSportTimeGoal(int value) {
        SPManager.INSTANCE.setSPValue("goal_sport_time",value);
    }

    /**
     * Falls back to 350 for "goal_calories" through getRealValue.
     */
    @Override
    public int getCaloriesGoal() {
        Object value = SPManager.INSTANCE.getSPValue("goal_calories",2);

        return (int) getRealValue(value, 350);
    }

    @Override
    public void setCaloriesGoal(int value) {
        SPManager.INSTANCE.setSPValue("goal_calories",value);
    }

    /**
     * Falls back to 8 for "goal_sleep" through getRealValue.
     */
    @Override
    public int getSleepGoal() {
        Object value = SPManager.INSTANCE.getSPValue("goal_sleep",2);

        return (int) getRealValue(value,8);
    }

    @Override
    public void setSleepGoal(int value) {
        SPManager.INSTANCE.setSPValue("goal_sleep",value);
    }

    /**
     * Falls back to 64 for "goal_water" through getRealValue.
     */
    @Override
    public int getWaterGoal() {
        Object value = SPManager.INSTANCE.getSPValue("goal_water",2);
        return (int) getRealValue(value,64);
    }

    @Override
    public void setWaterGoal(int value) {
        SPManager.INSTANCE.setSPValue("goal_water",value);
    }

    /**
     * Code 3 with a direct (long) cast and no getRealValue. SPManager's long sentinel comes back
     * as is, and the object returned must be a Long, because the unboxing cast accepts nothing
     * else.
     */
    @Override
    public long getUserInfoId() {
        return (long) SPManager.INSTANCE.getSPValue("user_info_id",3);
    }

    @Override
    public void setUserInfoId(long value) {
        SPManager.INSTANCE.setSPValue("user_info_id",value);
    }

    /**
     * "user_id" is a separate key from "user_info_id" above and from the int "uid" further down.
     * Setting one leaves the others untouched.
     */
    @Override
    public long getUserId() {
        return (long) SPManager.INSTANCE.getSPValue("user_id",3);
    }

    @Override
    public void setUserId(long value) {
        SPManager.INSTANCE.setSPValue("user_id",value);
    }

    /**
     * String getters with code 1 cast and return the stored value with no default. Only
     * getNetFirmwareVersion and getNetFirmwareUrl turn an empty result into "".
     */
    @Override
    public String getNickName() {
        return (String) SPManager.INSTANCE.getSPValue("nick_name",1);
    }

    @Override
    public void setNickName(String value) {
        SPManager.INSTANCE.setSPValue("nick_name",value);
    }

    /**
     * Stored as an ordinary string. This class does not check whether the path exists.
     */
    @Override
    public String getImagePath() {
        return (String) SPManager.INSTANCE.getSPValue("img_path",1);
    }

    @Override
    public void setImagePath(String value) {
        SPManager.INSTANCE.setSPValue("img_path",value);
    }

    /**
     * "name" is its own key, apart from "nick_name", "first_name" and "last_name". None of them is
     * derived from the others here.
     */
    @Override
    public String getName() {
        return (String) SPManager.INSTANCE.getSPValue("name",1);
    }

    @Override
    public void setName(String value) {
        SPManager.INSTANCE.setSPValue("name",value);
    }

    @Override
    public String getEmail() {
        return (String) SPManager.INSTANCE.getSPValue("email",1);
    }

    @Override
    public void setEmail(String value) {
        SPManager.INSTANCE.setSPValue("email",value);
    }

    /**
     * Read and written like any other code 1 string. This class applies no transformation to the
     * value before or after SPManager.
     */
    @Override
    public String getPassword() {
       return (String) SPManager.INSTANCE.getSPValue("password",1);
    }

    @Override
    public void setPassword(String value) {
        SPManager.INSTANCE.setSPValue("password",value);
    }

    /**
     * Uses SPDefaultCommonValue.DEFAULT_GENDER as the fallback when the stored int is the
     * sentinel.
     */
    @Override
    public int getGender() {
       Object value =  SPManager.INSTANCE.getSPValue("gender",2);

       return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_GENDER);
    }

    @Override
    public void setGender(int value) {
        SPManager.INSTANCE.setSPValue("gender",value);
    }

    /**
     * The fallback is computed from the current date on every call and never written back. An
     * unset birth year therefore reads as the current year, and the value returned changes when
     * the calendar year changes.
     */
    @Override
    public int getBirthdayYear() {
        Object value = SPManager.INSTANCE.getSPValue("birthday_year",2);

        return (int) getRealValue(value, Calendar.getInstance().get(Calendar.YEAR));
    }

    @Override
    public void setBirthdayYear(int value) {
        SPManager.INSTANCE.setSPValue("birthday_year",value);
    }

    /**
     * Calendar.MONTH counts from 0, so adding 1 puts the default on a 1 to 12 scale. Called in
     * March, MONTH is 2 and an unset birth month reads as 3.
     */
    @Override
    public int getBirthdayMonth() {
        Object value = SPManager.INSTANCE.getSPValue("birthday_month",2);

        return (int) getRealValue(value,Calendar.getInstance().get(Calendar.MONTH) + 1);
    }

    @Override
    public void setBirthdayMonth(int value) {
        SPManager.INSTANCE.setSPValue("birthday_month",value);
    }

    /**
     * DAY_OF_MONTH is already 1-based, so no adjustment is needed. On the 15th an unset birth day
     * reads as 15.
     */
    @Override
    public int getBirthdayDay() {
        Object value = SPManager.INSTANCE.getSPValue("birthday_day",2);

        return (int) getRealValue(value,Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void setBirthdayDay(int value) {
        SPManager.INSTANCE.setSPValue("birthday_day",value);
    }

    /**
     * The store holds tenths as an int. The (float) cast binds before "/ 10", so the division
     * keeps the fraction: a stored 1755 returns 175.5, where int division would give 175. The
     * DEFAULT_HEIGHT fallback is divided too, so it is read on the same tenths scale.
     */
    @Override
    public float getHeight() {
        Object value = SPManager.INSTANCE.getSPValue("height",2);

        return (float) (int)getRealValue(value,SPDefaultCommonValue.DEFAULT_HEIGHT) / 10;
    }

    /**
     * Multiplies by 10 and truncates toward zero, so only one decimal survives. 170.25 becomes
     * 1702.5, then 1702, and reads back as 170.2.
     */
    @Override
    public void setHeight(float value) {
        SPManager.INSTANCE.setSPValue("height", (int) (value * 10));
    }

    /**
     * The 10.0f literal forces float division. A stored 655 returns 65.5, and DEFAULT_WEIGHT is
     * likewise treated as tenths.
     */
    @Override
    public float getWeight() {
        Object value = SPManager.INSTANCE.getSPValue("weight",2);

        return (int)getRealValue(value,SPDefaultCommonValue.DEFAULT_WEIGHT) / 10.0f;
    }

    /**
     * Same tenths encoding as height: 60.06 gives 600.6, truncated to 600, which reads back as
     * 60.0.
     */
    @Override
    public void setWeight(float value) {
        SPManager.INSTANCE.setSPValue("weight", (int) (value * 10));
    }

    /**
     * 公英制
     */
    @Override
    public int getUnit() {
        // Falls back to 0 when "unit" holds the int sentinel.
        Object value = SPManager.INSTANCE.getSPValue("unit",2);

        return (int) getRealValue(value,0);
    }

    @Override
    public void setUnit(int value) {
        SPManager.INSTANCE.setSPValue("unit",value);
    }

    /**
     * "country" and "city_country" are independent string keys with no default.
     */
    @Override
    public String getCountry() {
        return (String) SPManager.INSTANCE.getSPValue("country",1);
    }

    @Override
    public void setCountry(String value) {
        SPManager.INSTANCE.setSPValue("country",value);
    }

    /**
     * Falls back to SPDefaultCommonValue.DEFAULT_USAGE_HABITS through getRealValue.
     */
    @Override
    public int getUsageHabits() {
        Object value = SPManager.INSTANCE.getSPValue("usage_habits",2);

        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_USAGE_HABITS);
    }

    @Override
    public void setUsageHabits(int value) {
        SPManager.INSTANCE.setSPValue("usage_habits",value);
    }

    @Override
    public String getCityCountry() {
        return (String) SPManager.INSTANCE.getSPValue("city_country",1);
    }

    @Override
    public void setCityCountry(String value) {
        SPManager.INSTANCE.setSPValue("city_country",value);
    }

    /**
     * The date is kept as the caller's string. No format is parsed or enforced here.
     */
    @Override
    public String getRegisterDate() {
        return (String) SPManager.INSTANCE.getSPValue("register_date",1);
    }

    @Override
    public void setRegisterDate(String value) {
        SPManager.INSTANCE.setSPValue("register_date",value);
    }

    /**
     * Unlike most int getters, there is no getRealValue here, so the int sentinel reaches the
     * caller unchanged.
     */
    @Override
    public int getRegisterId() {
        return (int) SPManager.INSTANCE.getSPValue("register_id",2);
    }

    @Override
    public void setRegisterId(int value) {
        SPManager.INSTANCE.setSPValue("register_id",value);
    }

    @Override
    public String getLanguage() {
        return (String) SPManager.INSTANCE.getSPValue("language",1);
    }

    @Override
    public void setLanguage(String value) {
        SPManager.INSTANCE.setSPValue("language",value);
    }

    /**
     * Inlines the lookup into getRealValue, which behaves the same as the two-step form used by
     * the goal getters.
     */
    @Override
    public int getWatchFaceIndex() {
        return (int)getRealValue(SPManager.INSTANCE.getSPValue("watch_face_index",2),SPDefaultCommonValue.DEFAULT_WATCH_FACE_INDEX);
    }

    @Override
    public void setWatchFaceIndex(int value) {
        SPManager.INSTANCE.setSPValue("watch_face_index",value);
    }

    /**
     * Like the watch face index, the date, time, battery, lunar, screen and background getters
     * that follow each pair their key with the matching DEFAULT_WATCH_FACE_* constant as the
     * fallback.
     */
    @Override
    public int getDateFormat() {
        return (int)getRealValue(SPManager.INSTANCE.getSPValue("date_format",2),SPDefaultCommonValue.DEFAULT_WATCH_FACE_DATE_FORMAT);
    }

    @Override
    public void setDateFormat(int value) {
        SPManager.INSTANCE.setSPValue("date_format",value);
    }

    @Override
    public int getTimeFormat() {
        return (int)getRealValue(SPManager.INSTANCE.getSPValue("time_format",2),SPDefaultCommonValue.DEFAULT_WATCH_FACE_TIME_FORMAT);
    }

    @Override
    public void setTimeFormat(int value) {
        SPManager.INSTANCE.setSPValue("time_format",value);
    }

    @Override
    public int getBatteryShow() {
        return (int)getRealValue(SPManager.INSTANCE.getSPValue("battery_show",2),SPDefaultCommonValue.DEFAULT_WATCH_FACE_BATTERY_SHOW);
    }

    @Override
    public void setBatteryShow(int value) {
        SPManager.INSTANCE.setSPValue("battery_show",value);
    }

    @Override
    public int getLunarFormat() {
        return (int)getRealValue(SPManager.INSTANCE.getSPValue("lunar_format",2),SPDefaultCommonValue.DEFAULT_WATCH_FACE_LUNAR_FORMAT);
    }

    @Override
    public void setLunarFormat(int value) {
        SPManager.INSTANCE.setSPValue("lunar_format",value);
    }

    @Override
    public int getScreenFormat() {
        return (int)getRealValue(SPManager.INSTANCE.getSPValue("screen_format",2),SPDefaultCommonValue.DEFAULT_WATCH_FACE_SCREEN_FORMAT);
    }

    @Override
    public void setScreenFormat(int value) {
        SPManager.INSTANCE.setSPValue("screen_format",value);
    }

    @Override
    public int getBackgroundStyle() {
        return (int)getRealValue(SPManager.INSTANCE.getSPValue("background_style",2),SPDefaultCommonValue.DEFAULT_WATCH_FACE_BACKGROUND_STYLE);
    }

    @Override
    public void setBackgroundStyle(int value) {
        SPManager.INSTANCE.setSPValue("background_style",value);
    }

    /**
     * In contrast to the watch face getters above, "sport_data_show" has no fallback default; the
     * cast int is returned as stored.
     */
    @Override
    public int getSportDataShow() {
        return (int) SPManager.INSTANCE.getSPValue("sport_data_show",2);
    }

    @Override
    public void setSportDataShow(int value) {
        SPManager.INSTANCE.setSPValue("sport_data_show",value);
    }

    /**
     * Direct int cast with no default, like getSportDataShow.
     */
    @Override
    public int getUsernameFormat() {
        return (int) SPManager.INSTANCE.getSPValue("username_format",2);
    }

    @Override
    public void setUsernameFormat(int value) {
        SPManager.INSTANCE.setSPValue("username_format",value);
    }

    /**
     * Boolean getters never go through getRealValue. It has no Boolean branch, so its last case
     * would return the default for any Boolean and throw away the stored flag.
     */
    @Override
    public boolean getAutoSyncSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("auto_sync_switch",4);
    }

    @Override
    public void setAutoSyncSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("auto_sync_switch",value);
    }

    /**
     * Code 4 boolean read; "sleep_switch" is independent of "preset_sleep_switch" below.
     */
    @Override
    public boolean getSleepSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("sleep_switch",4);
    }

    @Override
    public void setSleepSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("sleep_switch",value);
    }

    @Override
    public boolean getPresetSleepSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("preset_sleep_switch",4);
    }

    @Override
    public void setPresetSleepSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("preset_sleep_switch",value);
    }

    /**
     * Hour and minute live under separate keys, each with its own default. If the hour was stored
     * but the minute never was, the result mixes the stored hour with DEFAULT_BEDTIME_MIN.
     */
    @Override
    public int getBedtimeHour() {
        Object value = SPManager.INSTANCE.getSPValue("bed_time_hour",2);

        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_BEDTIME_HOUR);
    }

    @Override
    public void setBedtimeHour(int value) {
        SPManager.INSTANCE.setSPValue("bed_time_hour",value);
    }

    /**
     * Minute half of the bedtime. It falls back independently of the hour, as described for
     * getBedtimeHour.
     */
    @Override
    public int getBedTimeMin() {
        Object value = SPManager.INSTANCE.getSPValue("bed_time_min",2);

        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_BEDTIME_MIN);
    }

    @Override
    public void setBedTimeMin(int value) {
        SPManager.INSTANCE.setSPValue("bed_time_min",value);
    }

    /**
     * Wake-up hour with its own fallback, independent of the bedtime pair and of its minute key.
     */
    @Override
    public int getAwakeTimeHour() {
        Object value = SPManager.INSTANCE.getSPValue("awake_time_hour",2);

        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_AWAKE_TIME_HOUR);
    }

    @Override
    public void setAwakeTimeHour(int value) {
        SPManager.INSTANCE.setSPValue("awake_time_hour",value);
    }

    /**
     * Wake-up minute. Its fallback applies even when the wake-up hour has been stored.
     */
    @Override
    public int getAwakeTimeMin() {
        Object value = SPManager.INSTANCE.getSPValue("awake_time_min",2);

        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_AWAKE_TIME_MIN);
    }

    @Override
    public void setAwakeTimeMin(int value) {
        SPManager.INSTANCE.setSPValue("awake_time_min",value);
    }

    /**
     * Kept as a boolean flag under code 4. Which state means what is decided by callers, not here.
     */
    @Override
    public boolean getCaloriesType() {
        return (boolean) SPManager.INSTANCE.getSPValue("calories_type",4);
    }

    @Override
    public void setCaloriesType(boolean value) {
        SPManager.INSTANCE.setSPValue("calories_type",value);
    }

    @Override
    public boolean getRingSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("ring_switch",4);
    }

    @Override
    public void setRingSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("ring_switch",value);
    }

    @Override
    public boolean getRaiseWakeSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("raise_wake_switch",4);
    }

    @Override
    public void setRaiseWakeSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("raise_wake_switch",value);
    }

    /**
     * Stored independently of "bright_screen_time". Neither value is derived from the other in
     * this class.
     */
    @Override
    public boolean getIsAlwaysBright() {
        return (boolean) SPManager.INSTANCE.getSPValue("is_always_bright",4);
    }

    @Override
    public void setIsAlwaysBright(boolean value) {
        SPManager.INSTANCE.setSPValue("is_always_bright",value);
    }

    /**
     * Falls back to SPDefaultCommonValue.DEFAULT_BRIGHT_SCREEN_TIME when unset.
     */
    @Override
    public int getBrightScreenTime() {
        Object value = SPManager.INSTANCE.getSPValue("bright_screen_time",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_BRIGHT_SCREEN_TIME);
    }

    @Override
    public void setBrightScreenTime(int value) {
        SPManager.INSTANCE.setSPValue("bright_screen_time",value);
    }

    /**
     * Falls back to SPDefaultCommonValue.DEFAULT_SNOOZE_TIME when unset.
     */
    @Override
    public int getSnoozeTime() {
        Object value = SPManager.INSTANCE.getSPValue("snooze_time",2);
        return (int) getRealValue(value, SPDefaultCommonValue.DEFAULT_SNOOZE_TIME);
    }

    @Override
    public void setSnoozeTime(int value) {
        SPManager.INSTANCE.setSPValue("snooze_time",value);
    }

    /**
     * Falls back to 0, like getUnit.
     */
    @Override
    public int getDeviceTheme() {
        Object value = SPManager.INSTANCE.getSPValue("device_theme",2);

        return (int) getRealValue(value,0);
    }

    @Override
    public void setDeviceTheme(int value) {
        SPManager.INSTANCE.setSPValue("device_theme",value);
    }

    /**
     * Falls back to SPDefaultCommonValue.DEFAULT_LAP_LENGTH when unset.
     */
    @Override
    public int getLapLength() {
        Object value = SPManager.INSTANCE.getSPValue("lap_length",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_LAP_LENGTH);
    }

    @Override
    public void setLapLength(int value) {
        SPManager.INSTANCE.setSPValue("lap_length",value);
    }

    /**
     * The pace alert value has a default, while its on/off flag "pace_alert_switch" is a separate
     * boolean key with none.
     */
    @Override
    public int getPaceAlert() {
        Object value = SPManager.INSTANCE.getSPValue("pace_alert",2);

        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_PACE_ALERT);
    }

    @Override
    public void setPaceAlert(int value) {
        SPManager.INSTANCE.setSPValue("pace_alert",value);
    }

    /**
     * Boolean read with no default, independent of the lap length value.
     */
    @Override
    public boolean getAutoLapSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("auto_lap_switch",4);
    }

    @Override
    public void setAutoLapSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("auto_lap_switch",value);
    }

    @Override
    public boolean getPaceAlertSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("pace_alert_switch",4);
    }

    @Override
    public void setPaceAlertSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("pace_alert_switch",value);
    }

    /**
     * The inactivity feature is spread over one boolean and six int keys. Each int falls back on
     * its own DEFAULT_INACTIVITY_ALERT_* constant.
     */
    @Override
    public boolean getInactivityAlertSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("inactivity_alert_switch",4);
    }

    @Override
    public void setInactivityAlertSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("inactivity_alert_switch",value);
    }

    /**
     * Falls back to DEFAULT_INACTIVITY_ALERT_INTERVAL when unset.
     */
    @Override
    public int getInactivityAlertInterval() {
        Object value = SPManager.INSTANCE.getSPValue("inactivity_alert_interval",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_INTERVAL);
    }

    @Override
    public void setInactivityAlertInterval(int value) {
        SPManager.INSTANCE.setSPValue("inactivity_alert_interval",value);
    }

    /**
     * Start and end times use four separate keys. Nothing here checks that the start comes before
     * the end, or that hours and minutes are in range.
     */
    @Override
    public int getInactivityAlertStartHour() {
        Object value = SPManager.INSTANCE.getSPValue("inactivity_alert_start_hour",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_START_HOUR);
    }

    @Override
    public void setInactivityAlertStartHour(int value) {
        SPManager.INSTANCE.setSPValue("inactivity_alert_start_hour",value);
    }

    /**
     * Start minute, with a fallback independent of the start hour.
     */
    @Override
    public int getInactivityAlertStartMin() {
        Object value = SPManager.INSTANCE.getSPValue("inactivity_alert_start_min",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_START_MIN);
    }

    @Override
    public void setInactivityAlertStartMin(int value) {
        SPManager.INSTANCE.setSPValue("inactivity_alert_start_min",value);
    }

    /**
     * End hour, with its own DEFAULT_INACTIVITY_ALERT_END_HOUR fallback.
     */
    @Override
    public int getInactivityAlertEndHour() {
        Object value = SPManager.INSTANCE.getSPValue("inactivity_alert_end_hour",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_END_HOUR);
    }

    @Override
    public void setInactivityAlertEndHour(int value) {
        SPManager.INSTANCE.setSPValue("inactivity_alert_end_hour",value);
    }

    /**
     * End minute, with a fallback independent of the end hour.
     */
    @Override
    public int getInactivityAlertEndMin() {
        Object value = SPManager.INSTANCE.getSPValue("inactivity_alert_end_min",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_END_MIN);
    }

    @Override
    public void setInactivityAlertEndMin(int value) {
        SPManager.INSTANCE.setSPValue("inactivity_alert_end_min",value);
    }

    /**
     * Falls back to DEFAULT_INACTIVITY_ALERT_CYCLE when unset.
     */
    @Override
    public int getInactivityAlertCycle() {
        Object value = SPManager.INSTANCE.getSPValue("inactivity_alert_cycle",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_CYCLE);
    }

    @Override
    public void setInactivityAlertCycle(int value) {
        SPManager.INSTANCE.setSPValue("inactivity_alert_cycle",value);
    }

    /**
     * Falls back to DEFAULT_INACTIVITY_ALERT_STEP when unset.
     */
    @Override
    public int getInactivityAlertStep() {
        Object value = SPManager.INSTANCE.getSPValue("inactivity_alert_step",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_INACTIVITY_ALERT_STEP);
    }

    @Override
    public void setInactivityAlertStep(int value) {
        SPManager.INSTANCE.setSPValue("inactivity_alert_step",value);
    }

    /**
     * Each notification type has a boolean "_switch" key and an int "_shock" key further down:
     * call, miscall, sms, email, social, calendar and anti. Writing one of the pair never changes
     * the other.
     */
    @Override
    public boolean getCallSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("call_switch",4);
    }

    @Override
    public void setCallSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("call_switch",value);
    }

    /**
     * The key is spelled "miscall_switch", and the getter and setter both use that literal.
     */
    @Override
    public boolean getMissCallSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("miscall_switch",4);
    }

    @Override
    public void setMissCallSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("miscall_switch",value);
    }

    @Override
    public boolean getSMSSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("sms_switch",4);
    }

    @Override
    public void setSMSSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("sms_switch",value);
    }

    @Override
    public boolean getEmailSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("email_switch",4);
    }

    @Override
    public void setEmailSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("email_switch",value);
    }

    @Override
    public boolean getSocialSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("social_switch",4);
    }

    @Override
    public void setSocialSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("social_switch",value);
    }

    @Override
    public boolean getCalendarSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("calendar_switch",4);
    }

    @Override
    public void setCalendarSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("calendar_switch",value);
    }

    @Override
    public boolean getAntiSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("anti_switch",4);
    }

    @Override
    public void setAntiSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("anti_switch",value);
    }

    /**
     * This key carries an "sp_" prefix that the other switch keys lack. Anything else reading the
     * flag must use "sp_notification_switch" exactly.
     */
    @Override
    public boolean getNotificationSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("sp_notification_switch",4);
    }

    @Override
    public void setNotificationSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("sp_notification_switch",value);
    }

    /**
     * Int companion of "anti_switch", with DEFAULT_ANTI_SHOCK as its fallback.
     */
    @Override
    public int getAntiShock() {
        Object value = SPManager.INSTANCE.getSPValue("anti_shock",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_ANTI_SHOCK);
    }

    @Override
    public void setAntiShock(int value) {
        SPManager.INSTANCE.setSPValue("anti_shock",value);
    }

    /**
     * Boolean read with no default, independent of the goal values and goal achievement strings.
     */
    @Override
    public boolean getGoalAchievedSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("goal_achieved_switch",4);
    }

    @Override
    public void setGoalAchievedSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("goal_achieved_switch",value);
    }

    @Override
    public boolean getMoodSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("mood_switch",4);
    }

    @Override
    public void setMoodSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("mood_switch",value);
    }

    /**
     * Falls back to DEFAULT_CALL_SHOCK. It is stored apart from "call_switch", so disabling the
     * switch leaves this value as it was.
     */
    @Override
    public int getCallShock() {
        Object value = SPManager.INSTANCE.getSPValue("call_shock",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_CALL_SHOCK);
    }

    @Override
    public void setCallShock(int value) {
        SPManager.INSTANCE.setSPValue("call_shock",value);
    }

    /**
     * Uses the "miscall_shock" spelling, matching its setter, and DEFAULT_MISCALL_SHOCK as the
     * fallback.
     */
    @Override
    public int getMissCallShock() {
        Object value = SPManager.INSTANCE.getSPValue("miscall_shock",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_MISCALL_SHOCK);
    }

    @Override
    public void setMissCallShock(int value) {
        SPManager.INSTANCE.setSPValue("miscall_shock",value);
    }

    /**
     * Falls back to DEFAULT_SMS_SHOCK when unset.
     */
    @Override
    public int getSMSShock() {
        Object value = SPManager.INSTANCE.getSPValue("sms_shock",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_SMS_SHOCK);
    }

    @Override
    public void setSMSShock(int value) {
        SPManager.INSTANCE.setSPValue("sms_shock",value);
    }

    /**
     * Falls back to DEFAULT_EMAIL_SHOCK when unset.
     */
    @Override
    public int getEmailShock() {
        Object value = SPManager.INSTANCE.getSPValue("email_shock",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_EMAIL_SHOCK);
    }

    @Override
    public void setEmailShock(int value) {
        SPManager.INSTANCE.setSPValue("email_shock",value);
    }

    /**
     * Falls back to DEFAULT_SOCIAL_SHOCK. The per-app social switches further down have no shock
     * value of their own here.
     */
    @Override
    public int getSocialShock() {
        Object value = SPManager.INSTANCE.getSPValue("social_shock",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_SOCIAL_SHOCK);
    }

    @Override
    public void setSocialShock(int value) {
        SPManager.INSTANCE.setSPValue("social_shock",value);
    }

    /**
     * Falls back to DEFAULT_CALENDAR_SHOCK when unset.
     */
    @Override
    public int getCalendarShock() {
        Object value = SPManager.INSTANCE.getSPValue("calendar_shock",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_CALENDAR_SHOCK);
    }

    @Override
    public void setCalendarShock(int value) {
        SPManager.INSTANCE.setSPValue("calendar_shock",value);
    }

    /**
     * A single strength value with DEFAULT_SHOCK_STRENGTH as the fallback, stored apart from every
     * per-type shock key.
     */
    @Override
    public int getShockStrength() {
        Object value = SPManager.INSTANCE.getSPValue("shock_strength",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_SHOCK_STRENGTH);
    }

    @Override
    public void setShockStrength(int value) {
        SPManager.INSTANCE.setSPValue("shock_strength",value);
    }

    /**
     * Boolean with no default, unlike the heart rate frequency and range values below.
     */
    @Override
    public boolean getHeartRateAutoTrackSwitch() {
        return (boolean)SPManager.INSTANCE.getSPValue("heart_rate_auto_track_switch",4);
    }

    @Override
    public void setHeartRateAutoTrackSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("heart_rate_auto_track_switch",value);
    }

    /**
     * Falls back to DEFAULT_HEART_RATE_FREQUENCY when unset.
     */
    @Override
    public int getHeartRateFrequency() {
        Object value = SPManager.INSTANCE.getSPValue("heart_rate_frequency",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_HEART_RATE_FREQUENCY);
    }

    @Override
    public void setHeartRateFrequency(int value) {
        SPManager.INSTANCE.setSPValue("heart_rate_frequency",value);
    }

    @Override
    public boolean getHeartRateRangeAlertSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("heart_rate_range_alert_switch",4);
    }

    @Override
    public void setHeartRateRangeAlertSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("heart_rate_range_alert_switch",value);
    }

    /**
     * Min and max are stored and defaulted separately, and nothing here keeps min at or below max.
     * Callers that need a valid range must check it themselves.
     */
    @Override
    public int getHeartRateMin() {
        Object value = SPManager.INSTANCE.getSPValue("heart_rate_min",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_HEART_RATE_MIN);
    }

    @Override
    public void setHeartRateMin(int value) {
        SPManager.INSTANCE.setSPValue("heart_rate_min",value);
    }

    /**
     * Falls back to DEFAULT_HEART_RATE_MAX on its own, regardless of whether the min is stored.
     */
    @Override
    public int getHeartRateMax() {
        Object value = SPManager.INSTANCE.getSPValue("heart_rate_max",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_HEART_RATE_MAX);
    }

    @Override
    public void setHeartRateMax(int value) {
        SPManager.INSTANCE.setSPValue("heart_rate_max",value);
    }

    /**
     * "watch_ID" keeps its upper-case suffix; "last_watch_id" and "temp_watch_id" further down are
     * distinct keys.
     */
    @Override
    public String getWatchID() {
        return (String) SPManager.INSTANCE.getSPValue("watch_ID",1);
    }

    @Override
    public void setWatchID(String value) {
        SPManager.INSTANCE.setSPValue("watch_ID",value);
    }

    /**
     * Stored as a plain string under "mac". No address format is checked here.
     */
    @Override
    public String getMAC() {
        return (String)SPManager.INSTANCE.getSPValue("mac",1);
    }

    @Override
    public void setMAC(String value) {
        SPManager.INSTANCE.setSPValue("mac",value);
    }

    @Override
    public String getDeviceName() {
        return (String)SPManager.INSTANCE.getSPValue("device_name",1);
    }

    @Override
    public void setDeviceName(String value) {
        SPManager.INSTANCE.setSPValue("device_name",value);
    }

    @Override
    public String getDeviceType() {
        return (String)SPManager.INSTANCE.getSPValue("device_type",1);
    }

    @Override
    public void setDeviceType(String value) {
        SPManager.INSTANCE.setSPValue("device_type",value);
    }

    @Override
    public String getDeviceVersion() {
        return (String)SPManager.INSTANCE.getSPValue("device_version",1);
    }

    @Override
    public void setDeviceVersion(String value) {
        SPManager.INSTANCE.setSPValue("device_version",value);
    }

    /**
     * Plain code 1 string with no default.
     */
    @Override
    public String getProductCode() {
        return (String)SPManager.INSTANCE.getSPValue("product_code",1);
    }

    @Override
    public void setProductCode(String value) {
        SPManager.INSTANCE.setSPValue("product_code",value);
    }

    /**
     * The goal achievement values are kept as strings under code 1, while the goals themselves are
     * ints. Any number inside has to be parsed by callers.
     */
    @Override
    public String getGoalAchievementStep() {
        return (String)SPManager.INSTANCE.getSPValue("goal_achievement_step",1);
    }

    @Override
    public void setGoalAchievementStep(String value) {
        SPManager.INSTANCE.setSPValue("goal_achievement_step",value);
    }

    @Override
    public String getGoalAchievementDistance() {
        return (String)SPManager.INSTANCE.getSPValue("goal_achievement_distance",1);
    }

    @Override
    public void setGoalAchievementDistance(String value) {
        SPManager.INSTANCE.setSPValue("goal_achievement_distance",value);
    }

    @Override
    public String getGoalAchievementCalories() {
        return (String)SPManager.INSTANCE.getSPValue("goal_achievement_calories",1);
    }

    @Override
    public void setGoalAchievementCalories(String value) {
        SPManager.INSTANCE.setSPValue("goal_achievement_calories",value);
    }

    @Override
    public String getGoalAchievementSleep() {
        return (String)SPManager.INSTANCE.getSPValue("goal_achievement_sleep",1);
    }

    @Override
    public void setGoalAchievementSleep(String value) {
        SPManager.INSTANCE.setSPValue("goal_achievement_sleep",value);
    }

    @Override
    public String getGoalAchievementSportTime() {
        return (String)SPManager.INSTANCE.getSPValue("goal_achievement_sport_time",1);
    }

    @Override
    public void setGoalAchievementSportTime(String value) {
        SPManager.INSTANCE.setSPValue("goal_achievement_sport_time",value);
    }

    /**
     * Direct int cast with no fallback.
     */
    @Override
    public int getSportSleepMode() {
        return (int)SPManager.INSTANCE.getSPValue("sport_sleep_mode",2);
    }

    @Override
    public void setSportSleepMode(int value) {
        SPManager.INSTANCE.setSPValue("sport_sleep_mode",value);
    }

    /**
     * Direct int cast with no fallback, so the int sentinel passes through.
     */
    @Override
    public int getUltraviolet() {
        return (int)SPManager.INSTANCE.getSPValue("ultraviolet",2);
    }

    @Override
    public void setUltraviolet(int value) {
        SPManager.INSTANCE.setSPValue("ultraviolet",value);
    }

    /**
     * Code 3 goes through getRealValue's Long branch, which compares against
     * SPManager.DEFAULT_LONG_VALUE before falling back to DEFAULT_LAST_SYNC_TIME.
     */
    @Override
    public long getLastSyncTime() {
        Object value = SPManager.INSTANCE.getSPValue("last_sync_time",3);
        return (long) getRealValue(value,SPDefaultCommonValue.DEFAULT_LAST_SYNC_TIME);
    }

    @Override
    public void setLastSyncTime(long value) {
        SPManager.INSTANCE.setSPValue("last_sync_time",value);
    }

    /**
     * The sport, sleep and heart rate caches each have a max and a min date string. Nothing here
     * enforces a format or that min is not after max.
     */
    @Override
    public String getSportCacheMaxDate() {
        return (String)SPManager.INSTANCE.getSPValue("sport_cache_max_date",1);
    }

    @Override
    public void setSportCacheMaxDate(String value) {
        SPManager.INSTANCE.setSPValue("sport_cache_max_date",value);
    }

    @Override
    public String getSportCacheMinDate() {
        return (String)SPManager.INSTANCE.getSPValue("sport_cache_min_date",1);
    }

    @Override
    public void setSportCacheMinDate(String value) {
        SPManager.INSTANCE.setSPValue("sport_cache_min_date",value);
    }

    /**
     * Sleep cache bounds follow the same string max/min pattern as the sport cache.
     */
    @Override
    public String getSleepCacheMaxDate() {
        return (String)SPManager.INSTANCE.getSPValue("sleep_cache_max_date",1);
    }

    @Override
    public void setSleepCacheMaxDate(String value) {
        SPManager.INSTANCE.setSPValue("sleep_cache_max_date",value);
    }

    @Override
    public String getSleepCacheMinDate() {
        return (String)SPManager.INSTANCE.getSPValue("sleep_cache_min_date",1);
    }

    @Override
    public void setSleepCacheMinDate(String value) {
        SPManager.INSTANCE.setSPValue("sleep_cache_min_date",value);
    }

    /**
     * Heart rate cache bounds, stored the same way as the sport and sleep ones.
     */
    @Override
    public String getHeartRateCacheMaxDate() {
        return (String)SPManager.INSTANCE.getSPValue("heart_rate_cache_max_date",1);
    }

    @Override
    public void setHeartRateCacheMaxDate(String value) {
        SPManager.INSTANCE.setSPValue("heart_rate_cache_max_date",value);
    }

    @Override
    public String getHeartRateCacheMinDate() {
        return (String)SPManager.INSTANCE.getSPValue("heart_rate_cache_min_date",1);
    }

    @Override
    public void setHeartRateCacheMinDate(String value) {
        SPManager.INSTANCE.setSPValue("heart_rate_cache_min_date",value);
    }

    /**
     * Stored as a plain string. "token_time" is a separate long key, so setting the token does not
     * update its time.
     */
    @Override
    public String getToken() {
        return (String)SPManager.INSTANCE.getSPValue("token",1);
    }

    @Override
    public void setToken(String value) {
        SPManager.INSTANCE.setSPValue("token",value);
    }

    /**
     * Direct long cast with no getRealValue, so the long sentinel is returned unchanged.
     */
    @Override
    public long getTokenTime() {
        return (long)SPManager.INSTANCE.getSPValue("token_time",3);
    }

    @Override
    public void setTokenTime(long value) {
        SPManager.INSTANCE.setSPValue("token_time",value);
    }

    @Override
    public String getFirstName() {
        return (String)SPManager.INSTANCE.getSPValue("first_name",1);
    }

    @Override
    public void setFirstName(String value) {
        SPManager.INSTANCE.setSPValue("first_name",value);
    }

    @Override
    public String getLastName() {
        return (String)SPManager.INSTANCE.getSPValue("last_name",1);
    }

    @Override
    public void setLastName(String value) {
        SPManager.INSTANCE.setSPValue("last_name",value);
    }

    /**
     * "account_id" is a String key, separate from the long "user_id" and the int "uid".
     */
    @Override
    public String getAccountID() {
        return (String)SPManager.INSTANCE.getSPValue("account_id",1);
    }

    @Override
    public void setAccountID(String value) {
        SPManager.INSTANCE.setSPValue("account_id",value);
    }

    /**
     * Falls back to DEFAULT_BATTERY_POWER when unset.
     */
    @Override
    public int getBatteryPower() {
        Object value = SPManager.INSTANCE.getSPValue("battery_power",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_BATTERY_POWER);
    }

    @Override
    public void setBatteryPower(int value) {
        SPManager.INSTANCE.setSPValue("battery_power",value);
    }

    /**
     * Falls back to DEFAULT_SCREEN_BRIGHTNESS when unset.
     */
    @Override
    public int getScreenBrightness() {
        Object value = SPManager.INSTANCE.getSPValue("screen_brightness",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_SCREEN_BRIGHTNESS);
    }

    @Override
    public void setScreenBrightness(int value) {
        SPManager.INSTANCE.setSPValue("screen_brightness",value);
    }

    /**
     * Unlike brightness, volume has no fallback and returns the stored int as is.
     */
    @Override
    public int getVolume() {
        return (int)SPManager.INSTANCE.getSPValue("volume",2);
    }

    @Override
    public void setVolume(int value) {
        SPManager.INSTANCE.setSPValue("volume",value);
    }

    /**
     * Falls back to DEFAULT_POWER_OFF_MODE when unset.
     */
    @Override
    public int getPowerOffMode() {
        Object value = SPManager.INSTANCE.getSPValue("power_off_mode",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_POWER_OFF_MODE);
    }

    @Override
    public void setPowerOffMode(int value) {
        SPManager.INSTANCE.setSPValue("power_off_mode",value);
    }

    /**
     * "uid" is an int key, distinct from the long "user_id".
     */
    @Override
    public int getUID() {
        return (int)SPManager.INSTANCE.getSPValue("uid",2);
    }

    @Override
    public void setUID(int value) {
        SPManager.INSTANCE.setSPValue("uid",value);
    }

    /**
     * The sort order is kept as one string; its layout is left to callers.
     */
    @Override
    public String getActivityViewSort() {
        return (String) SPManager.INSTANCE.getSPValue("activity_view_sort",1);
    }

    @Override
    public void setActivityViewSort(String value) {
        SPManager.INSTANCE.setSPValue("activity_view_sort",value);
    }

    /**
     * Boolean with no default. Whether the password is kept is not tied to the "password" key by
     * this class.
     */
    @Override
    public boolean getIsSavePassword() {
        return (boolean) SPManager.INSTANCE.getSPValue("is_save_password",4);
    }

    @Override
    public void setIsSavePassword(boolean value) {
        SPManager.INSTANCE.setSPValue("is_save_password",value);
    }

    @Override
    public boolean getAutoLogin() {
        return (boolean) SPManager.INSTANCE.getSPValue("auto_login",4);
    }

    @Override
    public void setAutoLogin(boolean value) {
        SPManager.INSTANCE.setSPValue("auto_login",value);
    }

    /**
     * The method says ThirdPart, but the key is "third_party_login"; both accessors use that key.
     */
    @Override
    public boolean getThirdPartLogin() {
        return (boolean)  SPManager.INSTANCE.getSPValue("third_party_login",4);
    }

    @Override
    public void setThirdPartLogin(boolean value) {
        SPManager.INSTANCE.setSPValue("third_party_login",value);
    }

    /**
     * The is_support_* flags are plain booleans set by callers; nothing here derives them from the
     * device values.
     */
    @Override
    public boolean getIsSupportHeartRate() {
        return (boolean) SPManager.INSTANCE.getSPValue("is_support_heart_rate",4);
    }

    @Override
    public void setIsSupportHeartRate(boolean value) {
        SPManager.INSTANCE.setSPValue("is_support_heart_rate",value);
    }

    @Override
    public boolean getIs8003Server7006() {
        return (boolean) SPManager.INSTANCE.getSPValue("is_8003_server_7006",4);
    }

    @Override
    public void setIs8003Server7006(boolean value) {
        SPManager.INSTANCE.setSPValue("is_8003_server_7006",value);
    }

    @Override
    public boolean getIsSupportSportTime() {
        return (boolean) SPManager.INSTANCE.getSPValue("is_support_sport_time",4);
    }

    @Override
    public void setIsSupportSportTime(boolean value) {
        SPManager.INSTANCE.setSPValue("is_support_sport_time",value);
    }

    @Override
    public boolean getIsSupportNewSocial() {
        return (boolean) SPManager.INSTANCE.getSPValue("is_support_new_social",4);
    }

    @Override
    public void setIsSupportNewSocial(boolean value) {
        SPManager.INSTANCE.setSPValue("is_support_new_social",value);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so this getter never returns null and
     * callers get "" whenever no version is stored.
     */
    @Override
    public String getNetFirmwareVersion() {
        String value = (String) SPManager.INSTANCE.getSPValue("net_firmware_version",1);
        return TextUtils.isEmpty(value)?"":value;
    }

    @Override
    public void setNetFirmwareVersion(String value) {
        SPManager.INSTANCE.setSPValue("net_firmware_version",value);
    }

    /**
     * Same null-to-"" normalisation as the firmware version; the stored value is left unchanged.
     */
    @Override
    public String getNetFirmwareUrl() {
        String value = (String)SPManager.INSTANCE.getSPValue("net_firmware_url",1);
        return TextUtils.isEmpty(value)?"":value;
    }

    @Override
    public void setNetFirmwareUrl(String value) {
        SPManager.INSTANCE.setSPValue("net_firmware_url",value);
    }

    /**
     * Direct int cast with no fallback.
     */
    @Override
    public int getReminderProtocol() {
        return (int) SPManager.INSTANCE.getSPValue("reminder_protocol",2);
    }

    @Override
    public void setReminderProtocol(int value) {
        SPManager.INSTANCE.setSPValue("reminder_protocol",value);
    }

    /**
     * Boolean with no default, independent of the stored city strings.
     */
    @Override
    public boolean getIsAutoWeather() {
        return (boolean) SPManager.INSTANCE.getSPValue("is_auto_weather",4);
    }

    @Override
    public void setIsAutoWeather(boolean value) {
        SPManager.INSTANCE.setSPValue("is_auto_weather",value);
    }

    @Override
    public String getWeatherCity() {
        return (String) SPManager.INSTANCE.getSPValue("weather_city",1);
    }

    @Override
    public void setWeatherCity(String value) {
        SPManager.INSTANCE.setSPValue("weather_city",value);
    }

    /**
     * The city name and city id are separate keys, and nothing here keeps them consistent.
     */
    @Override
    public String getWeatherCityId() {
        return (String) SPManager.INSTANCE.getSPValue("weather_city_id",1);
    }

    @Override
    public void setWeatherCityId(String value) {
        SPManager.INSTANCE.setSPValue("weather_city_id",value);
    }

    @Override
    public boolean getTemperatureUnit() {
        return (boolean) SPManager.INSTANCE.getSPValue("temperature_unit",4);
    }

    @Override
    public void setTemperatureUnit(boolean value) {
        SPManager.INSTANCE.setSPValue("temperature_unit",value);
    }

    @Override
    public boolean getDoNotDisturbSwitch() {
        return (boolean) SPManager.INSTANCE.getSPValue("do_not_disturb_switch",4);
    }

    @Override
    public void setDoNotDisturbSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("do_not_disturb_switch",value);
    }

    /**
     * The do-not-disturb window uses four int keys, each with its own DEFAULT_DO_NOT_DISTURB_*
     * fallback, plus the boolean switch above. Nothing here checks the start against the end.
     */
    @Override
    public int getDoNotDisturbStartHour() {
        Object value = SPManager.INSTANCE.getSPValue("do_not_disturb_start_hour",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_DO_NOT_DISTURB_START_HOUR);
    }

    @Override
    public void setDoNotDisturbStartHour(int value) {
        SPManager.INSTANCE.setSPValue("do_not_disturb_start_hour",value);
    }

    /**
     * Start minute, with a fallback independent of the start hour.
     */
    @Override
    public int getDoNotDisturbStartMin() {
        Object value = SPManager.INSTANCE.getSPValue("do_not_disturb_start_min",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_DO_NOT_DISTURB_START_MIN);
    }

    @Override
    public void setDoNotDisturbStartMin(int value) {
        SPManager.INSTANCE.setSPValue("do_not_disturb_start_min",value);
    }

    /**
     * End hour, with its own DEFAULT_DO_NOT_DISTURB_END_HOUR fallback.
     */
    @Override
    public int getDoNotDisturbEndHour() {
        Object value = SPManager.INSTANCE.getSPValue("do_not_disturb_end_hour",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_DO_NOT_DISTURB_END_HOUR);
    }

    @Override
    public void setDoNotDisturbEndHour(int value) {
        SPManager.INSTANCE.setSPValue("do_not_disturb_end_hour",value);
    }

    /**
     * End minute, with a fallback independent of the end hour.
     */
    @Override
    public int getDoNotDisturbEndMin() {
        Object value = SPManager.INSTANCE.getSPValue("do_not_disturb_end_min",2);
        return (int) getRealValue(value,SPDefaultCommonValue.DEFAULT_DO_NOT_DISTURB_END_MIN);
    }

    @Override
    public void setDoNotDisturbEndMin(int value) {
        SPManager.INSTANCE.setSPValue("do_not_disturb_end_min",value);
    }

    /**
     * Direct int cast with no fallback.
     */
    @Override
    public int getNotificationsTextSize() {
        return (int)SPManager.INSTANCE.getSPValue("notifications_text_size",2);
    }

    @Override
    public void setNotificationsTextSize(int value) {
        SPManager.INSTANCE.setSPValue("notifications_text_size",value);
    }

    @Override
    public boolean getTrackingStatus() {
        return (boolean) SPManager.INSTANCE.getSPValue("tracking_status",4);
    }

    @Override
    public void setTrackingStatus(boolean isOpen) {
        SPManager.INSTANCE.setSPValue("tracking_status",isOpen);
    }

    /**
     * Direct int cast with no fallback, independent of the analog scale flag.
     */
    @Override
    public int getAnalogModeType() {
        return (int) SPManager.INSTANCE.getSPValue("analog_mode_type",2);
    }

    @Override
    public void setAnalogModeType(int type) {
        SPManager.INSTANCE.setSPValue("analog_mode_type",type);
    }

    @Override
    public boolean getAnalogModeScale() {
        return (boolean) SPManager.INSTANCE.getSPValue("analog_mode_scale",4);
    }

    @Override
    public void setAnalogModeScale(boolean isDisplay) {
        SPManager.INSTANCE.setSPValue("analog_mode_scale",isDisplay);
    }

    /**
     * The key carries the "sp_" prefix, read as a long with no fallback.
     */
    @Override
    public long getLastExperienceTime() {
        return (long)SPManager.INSTANCE.getSPValue("sp_last_experience_time",3);
    }

    @Override
    public void setLastExperienceTime(long value) {
        SPManager.INSTANCE.setSPValue("sp_last_experience_time",value);
    }

    /**
     * Boolean partner of the experience time, under its own "sp_" key.
     */
    @Override
    public boolean getIsAlreadyExperience() {
        return (boolean)SPManager.INSTANCE.getSPValue("sp_is_already_experience",4);
    }

    @Override
    public void setIsAlreadyExperience(boolean value) {
        SPManager.INSTANCE.setSPValue("sp_is_already_experience",value);
    }

    /**
     * Direct int cast with no fallback, so a never-written key returns whatever SPManager gives
     * for code 2.
     */
    @Override
    public int getLastSoftwareVersionCode() {
        return (int)SPManager.INSTANCE.getSPValue("sp_last_software_version_code",2);
    }

    @Override
    public void setLastSoftwareVersionCode(int versionCode) {
        SPManager.INSTANCE.setSPValue("sp_last_software_version_code",versionCode);
    }

    /**
     * Code 3 long with a direct cast, under the key "leard_ddid".
     */
    @Override
    public long getDDID() {
        return (long) SPManager.INSTANCE.getSPValue("leard_ddid",3);
    }

    @Override
    public void setDDID(long value) {
        SPManager.INSTANCE.setSPValue("leard_ddid",value);
    }

    /**
     * Copying into a local before returning makes no difference; there is still no fallback
     * default.
     */
    @Override
    public int getBackLightSecond() {
        int time =  (int) SPManager.INSTANCE.getSPValue("back_light_second",2);
        return time;
    }

    @Override
    public void setBackLightSecond(int time) {
        SPManager.INSTANCE.setSPValue("back_light_second",time);
    }

    /**
    　* @desc 获取天气展示列表
    　*/
    @Override
    public String getWeatherCityShow(int index) {
        // Builds one key per index by concatenation: index 0 becomes "weather_city_list0" and
        // index 3 becomes "weather_city_list3". No bound is applied, so any int, including a
        // negative one, gives its own separate key.
        return (String) SPManager.INSTANCE.getSPValue("weather_city_list"+index,1);
    }

    /**
     * Must be called with the same index the reader uses, since the index is part of the key.
     */
    @Override
    public void setWeatherCityShow(int index, String info) {
        SPManager.INSTANCE.setSPValue("weather_city_list"+index,info);
    }

    /**
     * Stored as an int under "last_real_time_heart_rate", separate from the long
     * "last_real_heart_time" further down.
     */
    @Override
    public void setLastRealTimeHeartrate(int heartrate) {
        SPManager.INSTANCE.setSPValue("last_real_time_heart_rate",heartrate);
    }

    /**
     * Direct int cast with no fallback.
     */
    @Override
    public int getLastRealTimeHeartrate() {
        return (int)SPManager.INSTANCE.getSPValue("last_real_time_heart_rate",2);
    }



    /**
     * Kept as a caller-formatted string; no date parsing happens here.
     */
    @Override
    public String getCurrentDayValidateTime() {
        return (String) SPManager.INSTANCE.getSPValue("sp_current_day_validate_time",1);
    }

    @Override
    public void setCurrentDayValidateTime(String time) {
        SPManager.INSTANCE.setSPValue("sp_current_day_validate_time",time);
    }

    /**
     * Stored as an int rather than a boolean, and returned with no fallback.
     */
    @Override
    public int getGoogleExperience() {
        return (int) SPManager.INSTANCE.getSPValue("google_experience",2);
    }

    @Override
    public void setGoogleExperience(int value) {
        SPManager.INSTANCE.setSPValue("google_experience",value);
    }

    /**
     * One string holds the whole list. Any encoding inside it is the callers' concern.
     */
    @Override
    public String getAppInfoList() {
        return  (String) SPManager.INSTANCE.getSPValue("app_info_list",1);
    }

    @Override
    public void setAppInfoList(String value) {
        SPManager.INSTANCE.setSPValue("app_info_list",value);
    }

    /**
     * 获取消息列表的开关
     */
    @Override
    public int getGlobalNoticeListSwitch() {
        // Although described as a switch, the value is an int under code 2 and is returned with no
        // fallback.
        return (int) SPManager.INSTANCE.getSPValue("global_notice_list_switch",2);
    }

    @Override
    public void setGlobalNoticeListSwitch(int type) {
        SPManager.INSTANCE.setSPValue("global_notice_list_switch",type);
    }

    /**
     * Direct int cast with no fallback.
     */
    @Override
    public int getSocialSettingType() {
        return (int) SPManager.INSTANCE.getSPValue("social_setting_type",2);
    }

    /**
     * 设置Social选择方式监听的开关
     */
    @Override
    public void setSocialSettingType(int type) {
        SPManager.INSTANCE.setSPValue("social_setting_type",type);
    }

    /**
     * Boolean under code 4 with no fallback. The three health service toggles use independent
     * keys.
     */
    @Override
    public boolean getStravaToggleType() {
        return (boolean) SPManager.INSTANCE.getSPValue("strava_toggle_type",4);
    }

    @Override
    public void setStravaToggleType(boolean value) {
        SPManager.INSTANCE.setSPValue("strava_toggle_type",value);
    }

    /**
     * Boolean with no fallback, independent of the Strava and Samsung toggles.
     */
    @Override
    public boolean getGoogleFitToggleType() {
        return (boolean) SPManager.INSTANCE.getSPValue("google_fit_toggle_type",4);
    }

    @Override
    public void setGoogleFitToggleType(boolean value) {
        SPManager.INSTANCE.setSPValue("google_fit_toggle_type",value);
    }

    /**
     * 三星的健康
     */
    @Override
    public boolean getSamsungHealthToggleType() {
        return (boolean) SPManager.INSTANCE.getSPValue("samsung_health_toggle_type",4);
    }

    /**
     * 三星的健康
     */
    @Override
    public void setSamsungHealthToggleType(boolean value) {
        SPManager.INSTANCE.setSPValue("samsung_health_toggle_type",value);
    }


    /**
     * Device identifiers are held as plain strings with no validation or default.
     */
    @Override
    public String getIMEI() {
        return (String) SPManager.INSTANCE.getSPValue("imei",1);
    }

    @Override
    public void setIMEI(String value) {
        SPManager.INSTANCE.setSPValue("imei",value);
    }

    @Override
    public String getIMSI() {
        return (String) SPManager.INSTANCE.getSPValue("imsi",1);
    }

    @Override
    public void setIMSI(String value) {
        SPManager.INSTANCE.setSPValue("imsi",value);
    }

    @Override
    public String getCSQ() {
        return (String) SPManager.INSTANCE.getSPValue("csq",1);
    }

    @Override
    public void setCSQ(String value) {
        SPManager.INSTANCE.setSPValue("csq",value);
    }

    /**
     * "last_device_type" is separate from "device_type", so the two can hold different values.
     */
    @Override
    public String getLastDeviceType() {
        return (String) SPManager.INSTANCE.getSPValue("last_device_type",1);
    }

    @Override
    public void setLastDeviceType(String value) {
        SPManager.INSTANCE.setSPValue("last_device_type",value);
    }

    /**
     * "last_watch_id" differs from "watch_ID" and "temp_watch_id"; this class never copies one
     * into another.
     */
    @Override
    public String getLastWatchID() {
        return (String) SPManager.INSTANCE.getSPValue("last_watch_id",1);
    }

    @Override
    public void setLastWatchID(String value) {
        SPManager.INSTANCE.setSPValue("last_watch_id",value);
    }

    /**
     * Boolean with no fallback.
     */
    @Override
    public boolean getStartDownloadData() {
        return (boolean) SPManager.INSTANCE.getSPValue("start_download_data",4);
    }

    @Override
    public void setStartDownloadData(boolean value) {
        SPManager.INSTANCE.setSPValue("start_download_data",value);
    }

    @Override
    public String getTempWatchID() {
        return (String) SPManager.INSTANCE.getSPValue("temp_watch_id",1);
    }

    @Override
    public void setTempWatchID(String value) {
        SPManager.INSTANCE.setSPValue("temp_watch_id",value);
    }

    /**
     * Setter placed before its getter; both use "auto_sync_interval_time".
     */
    @Override
    public void setAutoSyncIntervalTime(int value) {
        SPManager.INSTANCE.setSPValue("auto_sync_interval_time",value);
    }

    /**
     * Direct int cast with no fallback, unlike the goal getters.
     */
    @Override
    public int getAutoSyncIntervalTime() {
        return (int)SPManager.INSTANCE.getSPValue("auto_sync_interval_time",2);
    }

    @Override
    public boolean getIsSupportManyAccount() {
        return (boolean)SPManager.INSTANCE.getSPValue("is_support_many_account",4);
    }

    @Override
    public void setIsSupportManyAccount(boolean value) {
        SPManager.INSTANCE.setSPValue("is_support_many_account",value);
    }

    /**
     * The device_* values (step, calories, distance, sleep, sport time, heart rate) are plain ints
     * with no getRealValue default, so an unset key returns SPManager's raw result.
     */
    @Override
    public void setDeviceStep(int value){
        SPManager.INSTANCE.setSPValue("device_step",value);
    }

    @Override
    public int getDeviceStep(){
        // Returns the stored int directly; compare getStepGoal, which applies a 7000 fallback.
        return (int)SPManager.INSTANCE.getSPValue("device_step",2);
    }

    @Override
    public void setDeviceCalories(int value){
        SPManager.INSTANCE.setSPValue("device_calories",value);
    }

    @Override
    public int getDeviceCalories(){
        return (int)SPManager.INSTANCE.getSPValue("device_calories",2);
    }


    @Override
    public void setDeviceDistance(int value){
        SPManager.INSTANCE.setSPValue("device_distance",value);
    }

    @Override
    public int getDeviceDistance(){
        // Direct int cast with no fallback, separate from "goal_distance".
        return (int)SPManager.INSTANCE.getSPValue("device_distance",2);
    }

    @Override
    public void setDeviceSleep(int value){
        SPManager.INSTANCE.setSPValue("device_sleep",value);
    }

    @Override
    public int getDeviceSleep(){
        return (int)SPManager.INSTANCE.getSPValue("device_sleep",2);
    }


    @Override
    public void setDeviceSportTime(int value){
        SPManager.INSTANCE.setSPValue("device_sport_time",value);
    }

    @Override
    public int getDeviceSportTime(){
        // Direct int cast with no fallback.
        return (int)SPManager.INSTANCE.getSPValue("device_sport_time",2);
    }


    @Override
    public void setDeviceHeartRate(int value){
        SPManager.INSTANCE.setSPValue("device_heart_rate",value);
    }

    @Override
    public int getDeviceHeartRate(){
        // Direct int cast with no fallback, separate from "last_real_time_heart_rate".
        return (int)SPManager.INSTANCE.getSPValue("device_heart_rate",2);
    }

    /**
     * Pairing data kept as a single string. Its layout is left to callers.
     */
    @Override
    public String getOfflinePairInfo(){
        return (String) SPManager.INSTANCE.getSPValue("offline_pair_info",1);
    }

    @Override
    public void setOfflinePairInfo(String value){
        SPManager.INSTANCE.setSPValue("offline_pair_info",value);
    }

    /**
     * 设置最新的疲劳度
     */
    @Override
    public void setLastFatigue(int value){
        SPManager.INSTANCE.setSPValue("last_fatigue",value);
    }

    /**
     * Direct int cast with no fallback.
     */
    @Override
    public int getLastFatigue(){
        return (int) SPManager.INSTANCE.getSPValue("last_fatigue",2);
    }

    /**
     *
     *  获取和设置一次测量HRV的起始时间
     */
    @Override
    public void setLastHrvTime(long time){
        SPManager.INSTANCE.setSPValue("last_hrv_time",time);
    }

    /**
     * Code 3 long with no fallback.
     */
    @Override
    public long getLastHrvTime(){
        return (long) SPManager.INSTANCE.getSPValue("last_hrv_time",3);
    }


    /**
     * 是否定时 测量Hrv的开关
     */
    @Override
    public void setHrvSwitch(boolean value){
        SPManager.INSTANCE.setSPValue("hrv_switch",value);
    }

    /**
     * Boolean with no fallback, independent of "last_hrv_time".
     */
    @Override
    public boolean getHrvSwitch(){
        return (boolean)SPManager.INSTANCE.getSPValue("hrv_switch",4);
    }


    /**
     * This key has no trailing space, unlike the click switch below.
     */
    @Override
    public boolean getVibrateSlideSwitch() {
        return (boolean)SPManager.INSTANCE.getSPValue("vibrate_slide_switch",4);
    }

    @Override
    public void setVibrateSlideSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("vibrate_slide_switch",value);
    }

    /**
     * The key ends with a space, and the getter and setter both use it exactly, so they stay in
     * step. A lookup of "vibrate_click_switch" without the space reaches a different entry.
     */
    @Override
    public boolean getVibrateClickSwitch() {
        return (boolean)SPManager.INSTANCE.getSPValue("vibrate_click_switch ",4);
    }

    @Override
    public void setVibrateClickSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("vibrate_click_switch ",value);
    }

    /**
     * Stored as a long under code 3; the getter below casts it directly.
     */
    @Override
    public void setSosTime(long value) {
        SPManager.INSTANCE.setSPValue("sos_time",value);
    }

    @Override
    public long getSosTime() {
        return (long)SPManager.INSTANCE.getSPValue("sos_time",3);
    }


    /**
     * A long time value, kept apart from the int last heart rate value.
     */
    @Override
    public void setLastRealHeartTime(long value) {
        SPManager.INSTANCE.setSPValue("last_real_heart_time",value);
    }

    @Override
    public long getLastRealHeartTime() {
        return (long)SPManager.INSTANCE.getSPValue("last_real_heart_time",3);
    }


    /**
     * The key ends with a space, matching the setter. Without the space it would be a different
     * entry.
     */
    @Override
    public boolean getDoubleClickBackSwitch() {
        return (boolean)SPManager.INSTANCE.getSPValue("double_click_back_switch ",4);
    }

    @Override
    public void setDoubleClickBackSwitch(boolean value) {
        SPManager.INSTANCE.setSPValue("double_click_back_switch ",value);
    }

    @Override
    public void setCheckAutoStart(boolean isCheck) {
        SPManager.INSTANCE.setSPValue("check_auto_start",isCheck);
    }

    /**
     * Boolean with no fallback.
     */
    @Override
    public boolean getCheckAutoStart() {
        return (boolean)SPManager.INSTANCE.getSPValue("check_auto_start",4);
    }

    /**
     * 是否同步个人信息到手环
     */
    @Override
    public boolean isSyncUserInfoToWatch() {
        // The key is "is_sync_user_info", shorter than the method names; both accessors use it.
        return (boolean) SPManager.INSTANCE.getSPValue("is_sync_user_info",4);
    }

    /**
     * 是否同步个人信息到手环
     */
    @Override
    public void setSyncUserInfoToWatch(boolean isSync) {
        SPManager.INSTANCE.setSPValue("is_sync_user_info",isSync);
    }

    /**
     * Direct int cast with no fallback.
     */
    @Override
    public int getTimerDuration(){
        return (int)SPManager.INSTANCE.getSPValue("timer_duration",2);
    }

    @Override
    public void setTimerDuration(int duration){
        SPManager.INSTANCE.setSPValue("timer_duration",duration);
    }

    /**
     * Direct int cast with no fallback.
     */
    @Override
    public int getSearchPhoneRingIndex(){
        return (int)SPManager.INSTANCE.getSPValue("search_phone_ring_index",2);
    }

    /**
     * The parameter name differs from the key, but the value is stored unchanged under
     * "search_phone_ring_index".
     */
    @Override
    public void setSearchPhoneRingIndex(int sendType){
        SPManager.INSTANCE.setSPValue("search_phone_ring_index",sendType);
    }

    /**
     * Int under "water_unit" with no fallback, separate from "goal_water" and from the general
     * "unit" key.
     */
    @Override
    public int getWaterUnit() {
        return (int)SPManager.INSTANCE.getSPValue("water_unit",2);
    }

    @Override
    public void setWaterUnit(int value) {
        SPManager.INSTANCE.setSPValue("water_unit",value);
    }

    /**
     * Long under code 3, read back by getServerTime with a direct cast.
     */
    @Override
    public void setServerTime(long value) {
        SPManager.INSTANCE.setSPValue("server_time",value);

    }

    @Override
    public long getServerTime() {
        return (long)SPManager.INSTANCE.getSPValue("server_time",3);
    }

    /**
     * The flash and buzzer flags are two independent boolean keys.
     */
    @Override
    public void setLowPowerOffFlash(boolean value) {
        SPManager.INSTANCE.setSPValue("is_low_power_off_flash",value);
    }

    @Override
    public boolean isLowPowerOffFlash() {
        return  (boolean)SPManager.INSTANCE.getSPValue("is_low_power_off_flash",4);
    }

    @Override
    public void setLowPowerOffBuzzer(boolean value) {
        SPManager.INSTANCE.setSPValue("is_low_power_off_buzzer",value);
    }

    @Override
    public boolean isLowPowerOffBuzzer() {
        return (boolean)SPManager.INSTANCE.getSPValue("is_low_power_off_buzzer",4);
    }

    /**
     * QQ
     */
    @Override
    public void setQQNotificationSwitch(boolean isTrue) {
        // Per-app switches share the "social_switch_" prefix plus an app suffix. They are separate
        // from the general "social_switch" key, so changing one app's flag leaves the general flag
        // unchanged.
        SPManager.INSTANCE.setSPValue("social_switch_qq",isTrue);
    }

    @Override
    public boolean getQQNotificationSwitch() {
        // Boolean with no fallback.
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_qq",4);
    }

    /**
     * 微信
     */
    @Override
    public void setWechatNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_wechat",isTrue);
    }

    @Override
    public boolean getWechatNotificationSwitch() {
        // Boolean with no fallback, under "social_switch_wechat".
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_wechat",4);
    }

    /**
     * FaceBook监听开关
     */
    @Override
    public void setFaceBookNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_facebook",isTrue);
    }

    @Override
    public boolean getFaceBookNotificationSwitch() {
        // Boolean with no fallback, under "social_switch_facebook".
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_facebook",4);
    }


    /**
     * Messenger监听
     */
    @Override
    public void setMessengerNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_messenger",isTrue);
    }

    @Override
    public boolean getMessengerNotificationSwitch() {
        // Boolean with no fallback, under "social_switch_messenger".
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_messenger",4);
    }

    /**
     * Twitter监听
     */
    @Override
    public void setTwitterNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_twitter",isTrue);
    }

    @Override
    public boolean getTwitterNotificationSwitch() {
        // Boolean with no fallback, under "social_switch_twitter".
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_twitter",4);
    }

    /**
     * whatsapp监听
     */
    @Override
    public void setWhatsappNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_whatsapp",isTrue);
    }

    @Override
    public boolean getWhatsappNotificationSwitch() {
        // Boolean with no fallback, under "social_switch_whatsapp".
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_whatsapp",4);
    }

    /**
     * Instagram监听
     */
    @Override
    public void setInstagramNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_instagram",isTrue);
    }

    /**
     * The LinkedIn pair sits between the Instagram setter and getter, and each method still uses
     * its own app's key.
     */
    @Override
    public void setLinkedinNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_linkedin",isTrue);
    }

    @Override
    public boolean getLinkedinNotificationSwitch() {
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_linkedin",4);
    }

    /**
     * Reads "social_switch_instagram", the same key the Instagram setter writes.
     */
    @Override
    public boolean getInstagramNotificationSwitch() {
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_instagram",4);
    }

    /**
     * Line监听
     */
    @Override
    public void setLineNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_line",isTrue);
    }

    @Override
    public boolean getLineNotificationSwitch() {
        // Boolean with no fallback, under "social_switch_line".
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_line",4);
    }

    /**
     * Viber监听
     */
    @Override
    public void setViberNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_viber",isTrue);
    }

    @Override
    public boolean getViberNotificationSwitch() {
        // Boolean with no fallback, under "social_switch_viber".
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_viber",4);
    }

    /**
     * Skype监听
     */
    @Override
    public void setSkypeNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_skype",isTrue);
    }

    @Override
    public boolean getSkypeNotificationSwitch() {
        // Boolean with no fallback, under "social_switch_skype".
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_skype",4);
    }

    /**
     * Outlook监听
     */
    @Override
    public void setOutlookNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_outlook",isTrue);
    }

    @Override
    public boolean getOutlookNotificationSwitch() {
        // Boolean with no fallback, under "social_switch_outlook".
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_outlook",4);
    }

    /**
     * 其他的监听
     */
    @Override
    public void setOthersNotificationSwitch(boolean isTrue) {
        SPManager.INSTANCE.setSPValue("social_switch_others",isTrue);
    }

    @Override
    public boolean getOthersNotificationSwitch() {
        // Covers apps without their own key, under "social_switch_others".
        return (boolean)SPManager.INSTANCE.getSPValue("social_switch_others",4);
    }


    /**
     * 返回真正的值
     * @param spValue       sp中的value
     * @param defaultValue  默认值
     */
    private Object getRealValue(Object spValue,Object defaultValue){
        // Returns either the stored object or defaultValue, never a converted value, so the
        // caller's cast must fit both. An int literal default boxes to Integer, which is why
        // getters cast the result with (int). A stored Integer equal to DEFAULT_INT_VALUE is
        // treated as unset.
        if ((spValue instanceof Integer)){
            if ((int)spValue == SPManager.DEFAULT_INT_VALUE)
                return defaultValue;
            else
                return spValue;
        }else if(spValue instanceof  Long){
            // A Long equal to SPManager.DEFAULT_LONG_VALUE is treated as unset. Any other Long,
            // including 0 if that differs from the sentinel, is returned.
            if ((long)spValue == SPManager.DEFAULT_LONG_VALUE)
                return defaultValue;
            else
                return spValue;

        }else if(spValue instanceof Float){
            // The float check is an exact == comparison against DEFAULT_FLOAT_VALUE, so only a
            // bit-for-bit equal float counts as unset.
            if ((float)spValue == SPManager.DEFAULT_FLOAT_VALUE){
                return defaultValue;
            }else{
                return spValue;
            }
        }else{
            // null and every other type, such as String or Boolean, fall here and yield
            // defaultValue. That is why the string and boolean getters never call this method.
            return defaultValue;
        }

    }
}
