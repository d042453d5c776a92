/*
 * Declares the access contract for a keyed settings store used across the app. It offers a generic
 * path (read by key with an int fallback, write any Object by key, delete one key, delete the
 * whole store) and two no-argument setup calls, plus typed getter and setter pairs for user
 * profile, device state, goals, notification switches, time windows, cache date bounds and sync
 * flags. Each typed pair reads and writes one named property; the interface fixes only the value
 * types, not ranges, units or call order.
 */
package cn.selnorex.sp.interfaces;

public interface PMSPCall {
    /**
     * The result is typed Object, so a caller reading a string or boolean entry must check or cast
     * the returned value; the fallback argument is typed int, so whatever the fallback is used
     * for, it can only be an int.
     */
    public Object getSPValue(String key,int defValue);
    /**
     * The value parameter is Object, so the compiler accepts any type under any key; a type
     * mismatch surfaces only when the entry is read back and cast. The boolean result lets callers
     * react to a failed write.
     */
    public boolean setSPValue(String key,Object value);
    /**
     * Targets a single key, while the next method takes no key at all, so it cannot be narrowed to
     * particular entries.
     */
    public boolean delSPValue(String key);
    public boolean delSPFile();
    /**
     * Neither setup call takes arguments or returns a value, so a failure can only reach the
     * caller as an unchecked exception.
     */
    public void initConfigValue();
    public void initDiffDeviceValue();
    /**
     * The birthday is split across three int properties, so a full date takes three setter calls,
     * such as year 1990, then month and day. A reader calling between them can see a mixed date.
     * The signatures impose no range on any part.
     */
    public void setBirthdayYear(int birthdayYear);
    public int getBirthdayYear();
    public void setBirthdayMonth(int birthdayMonth);
    public int getBirthdayMonth();
    public void setBirthdayDay(int birthdayDay);
    public int getBirthdayDay();
    /**
     * Both identifiers are long, unlike the int registerId and UID further down, so values are not
     * interchangeable without a narrowing cast.
     */
    public void setUserId(long userId);
    public long getUserId();
    public void setUserInfoId(long userInfoId);
    public long getUserInfoId();
    public void setImagePath(String imagePath);
    public String getImagePath();
    /**
     * Battery display mode and battery level are separate int properties, so reading one says
     * nothing about the other.
     */
    public void setBatteryShow(int batteryShow);
    public int getBatteryShow();
    public void setBatteryPower(int batteryPower);
    public int getBatteryPower();
    public void setCSQ(String cSQ);
    public String getCSQ();
    public void setDDID(long dDID);
    public long getDDID();
    public void setEmail(String email);
    public String getEmail();
    public void setIMEI(String iMEI);
    public String getIMEI();
    public void setIMSI(String iMSI);
    public String getIMSI();
    public void setProductCode(String productCode);
    public String getProductCode();
    /**
     * Timestamps here and in tokenTime, serverTime and lastExperienceTime are plain longs; the
     * interface does not fix their unit, so every reader and writer must agree on one.
     */
    public void setLastSyncTime(long lastSyncTime);
    public long getLastSyncTime();
    public void setPassword(String password);
    public String getPassword();
    /**
     * The lower heart-rate bound is declared apart from its upper bound (setHeartRateMax). No
     * method checks that min stays below max, so callers setting a range must keep that order
     * themselves.
     */
    public void setHeartRateMin(int heartRateMin);
    public int getHeartRateMin();
    /**
     * Token and token time are separate calls with no combined update, so a reader between the two
     * calls can see a new token with an old time.
     */
    public void setTokenTime(long tokenTime);
    public long getTokenTime();
    public void setToken(String token);
    public String getToken();
    public void setRingSwitch(boolean ringSwitch);
    public boolean getRingSwitch();
    public void setDeviceType(String deviceType);
    public String getDeviceType();
    public void setDeviceName(String deviceName);
    public String getDeviceName();
    public void setMAC(String mac);
    public String getMAC();
    public void setMoodSwitch(boolean moodSwitch);
    public boolean getMoodSwitch();
    public void setGoogleExperience(int googleExperience);
    public int getGoogleExperience();
    public void setUID(int uid);
    public int getUID();
    public void setTempWatchID(String tempWatchID);
    public String getTempWatchID();
    public void setLastWatchID(String lastWatchID);
    public String getLastWatchID();
    public void setName(String name);
    public String getName();
    public void setLastName(String lastName);
    public String getLastName();
    public void setFirstName(String firstName);
    public String getFirstName();
    public void setNickName(String nickName);
    public String getNickName();
    public void setWatchID(String watchID);
    public String getWatchID();
    public void setCityCountry(String cityCountry);
    public String getCityCountry();
    public void setRegisterDate(String registerDate);
    public String getRegisterDate();
    public void setRegisterId(int registerId);
    public int getRegisterId();
    public void setAccountID(String accountID);
    public String getAccountID();
    /**
     * The parameter is spelled coutry; it still pairs with getCountry by method name.
     */
    public void setCountry(String coutry);
    public String getCountry();
    public void setLanguage(String language);
    public String getLanguage();
    /**
     * Gender is an int whose setter parameter is named ios_gender; the getter returns the same int
     * type.
     */
    public void setGender(int ios_gender);
    public int getGender();
    /**
     * Height and weight are floats, the only float properties in this contract, so fractional
     * values round-trip without integer truncation.
     */
    public void setHeight(float height);
    public float getHeight();
    public void setWeight(float weight);
    public float getWeight();
    public void setStepGoal(int stepGoal);
    public int getStepGoal();
    public void setUltraviolet(int ultraviolet);
    public int getUltraviolet();
    public void setServerTime(long serverTime);
    public long getServerTime();
    public void setHeartRateMax(int heartRateMax);
    public int getHeartRateMax();
    public void setHeartRateFrequency(int heartRateFrequency);
    public int getHeartRateFrequency();
    public void setDeviceVersion(String deviceVersion);
    public String getDeviceVersion();
    public String getNetFirmwareVersion();
    public void setNetFirmwareVersion(String netFirmwareVersion);
    public String getNetFirmwareUrl();
    public void setNetFirmwareUrl(String netFirmwareUrl);
    public void setUnit(int unit);
    public int getUnit();
    public void setDateFormat(int dateFormat);
    public int getDateFormat();
    public void setTimeFormat(int timeFormat);
    public int getTimeFormat();
    public void setGoalAchievementStep(String goalAchievementStep);
    public String getGoalAchievementStep();
    public void setGoalAchievementDistance(String goalAchievementDistance);
    public String getGoalAchievementDistance();
    public void setGoalAchievementCalories(String goalAchievementCalories);
    public String getGoalAchievementCalories();
    public void setGoalAchievementSportTime(String goalAchievementSportTime);
    public String getGoalAchievementSportTime();
    public void setGoalAchievementSleep(String goalAchievementSleep);
    public String getGoalAchievementSleep();
    public void setLastDeviceType(String lastDeviceType);
    public String getLastDeviceType();
    public void setBackLightSecond(int backLightSecond);
    public int getBackLightSecond();
    public void setLapLength(int lapLength);
    public int getLapLength();
    public void setWeatherCity(String weatherCity);
    public String getWeatherCity();
    /**
     * The current day's validate time is kept as a String rather than a long, so comparing it with
     * other timestamps requires parsing.
     */
    public void setCurrentDayValidateTime(String currentDayValidateTime);
    public String getCurrentDayValidateTime();
    /**
     * The getter uses a get prefix while the setter's parameter is named downloadSport; the pair
     * still matches by the StartDownloadData property name.
     */
    public boolean getStartDownloadData();
    public void setStartDownloadData(boolean downloadSport);
    /**
     * Unlike most boolean properties here, this one reads through an is-prefixed getter, as do the
     * two low-power flags below.
     */
    public boolean isSyncUserInfoToWatch();
    public void setSyncUserInfoToWatch(boolean syncUserInfoToWatch);
    public void setIsSavePassword(boolean isSavePassword);
    public boolean getIsSavePassword();
    public void setRaiseWakeSwitch(boolean raiseWakeSwitch);
    public boolean getRaiseWakeSwitch();
    public void setSportSleepMode(int sportSleepMode);
    public int getSportSleepMode();
    public void setActivityViewSort(String activityViewSort);
    public String getActivityViewSort();
    public void setVolume(int volume);
    public int getVolume();
    public void setTimerDuration(int timerDuration);
    public int getTimerDuration();
    public void setIsAlwaysBright(boolean isAlwaysBright);
    public boolean getIsAlwaysBright();
    public void setBrightScreenTime(int brightScreenTime);
    public int getBrightScreenTime();
    public void setPresetSleepSwitch(boolean presetSleepSwitch);
    public boolean getPresetSleepSwitch();
    public void setSkypeNotificationSwitch(boolean skypeNotificationSwitch);
    public boolean getSkypeNotificationSwitch();
    public void setFaceBookNotificationSwitch(boolean faceBookNotificationSwitch);
    public boolean getFaceBookNotificationSwitch();
    public void setViberNotificationSwitch(boolean viberNotificationSwitch);
    public boolean getViberNotificationSwitch();
    public void setTwitterNotificationSwitch(boolean twitterNotificationSwitch);
    public boolean getTwitterNotificationSwitch();
    public void setOutlookNotificationSwitch(boolean outlookNotificationSwitch);
    public boolean getOutlookNotificationSwitch();
    public void setLineNotificationSwitch(boolean lineNotificationSwitch);
    public boolean getLineNotificationSwitch();
    public void setLinkedinNotificationSwitch(boolean linkedinNotificationSwitch);
    public boolean getLinkedinNotificationSwitch();
    public void setQQNotificationSwitch(boolean QQNotificationSwitch);
    public boolean getQQNotificationSwitch();
    public void setInstagramNotificationSwitch(boolean  instagramNotificationSwitch);
    public boolean getInstagramNotificationSwitch();
    public void setMessengerNotificationSwitch(boolean messengerNotificationSwitch);
    public boolean getMessengerNotificationSwitch();
    public void setWhatsappNotificationSwitch(boolean whatsappNotificationSwitch);
    public boolean getWhatsappNotificationSwitch();
    public void setWechatNotificationSwitch(boolean wechatNotificationSwitch);
    public boolean getWechatNotificationSwitch();
    public void setOthersNotificationSwitch(boolean  othersNotificationSwitch);
    public boolean getOthersNotificationSwitch();
    public void setSleepGoal(int sleepGoal);
    public int getSleepGoal();
    public void setBackgroundStyle(int backgroundStyle);
    public int getBackgroundStyle();
    public void setNotificationSwitch(boolean notificationSwitch);
    public boolean getNotificationSwitch();
    /**
     * Temperature unit and calories type are stored as booleans, so each allows exactly two
     * choices, whereas unit and waterUnit use ints.
     */
    public void setTemperatureUnit(boolean temperatureUnit);
    public boolean getTemperatureUnit();
    public void setCaloriesType(boolean caloriesType);
    public boolean getCaloriesType();
    public boolean isLowPowerOffBuzzer();
    public void setLowPowerOffBuzzer(boolean lowPowerOffBuzzer);
    public boolean isLowPowerOffFlash();
    public void setLowPowerOffFlash(boolean lowPowerOffFlash);
    public void setTrackingStatus(boolean trackingStatus);
    public boolean getTrackingStatus();
    /**
     * The setter's parameter is named timeFormat, but it pairs with getScreenFormat, not
     * getTimeFormat.
     */
    public int getScreenFormat();
    public void setScreenFormat(int timeFormat);
    public int getScreenBrightness();
    public void setScreenBrightness(int brightness);
    public void setNotificationsTextSize(int mNotificationsTextSize);
    public int getNotificationsTextSize();
    public int getDeviceSportTime();
    public void setDeviceSportTime(int mSportTime);
    public int getUsageHabits();
    public void setUsageHabits(int usageHabits);
    public int getDeviceHeartRate();
    public void setDeviceHeartRate(int mHeartRate);
    public int getDeviceStep();
    public void setDeviceStep(int deviceStep);
    public int getDeviceCalories();
    public void setDeviceCalories(int deviceCalories);
    public int getDeviceDistance();
    public void setDeviceDistance(int deviceDistance);
    public int getDeviceSleep();
    public void setDeviceSleep(int deviceSleep);
    public boolean getSleepSwitch();
    public void setSleepSwitch(boolean sleepSwitch);
    public int getSportDataShow();
    public void setSportDataShow(int sportDataShow);
    public boolean getIsSupportSportTime();
    public void setIsSupportSportTime(boolean isSupportSportTime);
    public boolean getCheckAutoStart();
    public void setCheckAutoStart(boolean checkAutoStart);
    public int getSportTimeGoal();
    public void setSportTimeGoal(int sportTimeGoal);
    public int getCaloriesGoal();
    public void setCaloriesGoal(int caloriesGoal);
    public int getDistanceGoal();
    public void setDistanceGoal(int distanceGoal);
    public int getWaterUnit();
    public void setWaterUnit(int waterUnit);
    public int getDeviceTheme();
    public void setDeviceTheme(int deviceTheme);
    public int getWaterGoal();
    public void setWaterGoal(int waterGoal);
    public int getReminderProtocol();
    public void setReminderProtocol(int reminderProtocol);
    public int getSnoozeTime();
    public void setSnoozeTime(int snoozeTime);
    public int getAntiShock();
    public void setAntiShock(int antiShock);
    public boolean getAntiSwitch();
    public void setAntiSwitch(boolean antiSwitch);
    /**
     * Each cache bound is a String, so ordering two bounds as dates depends on a string format the
     * interface does not fix. Min and max are set independently, so callers must keep min not
     * after max.
     */
    public String getSportCacheMinDate();
    public void setSportCacheMinDate(String sportCacheMinDate);
    public String getSportCacheMaxDate();
    public void setSportCacheMaxDate(String sportCacheMaxDate);
    public String getSleepCacheMinDate();
    public void setSleepCacheMinDate(String sleepCacheMinDate);
    public String getSleepCacheMaxDate();
    public void setSleepCacheMaxDate(String sleepCacheMaxDate);
    public String getHeartRateCacheMinDate();
    public void setHeartRateCacheMinDate(String dateString);
    public String getHeartRateCacheMaxDate();
    public void setHeartRateCacheMaxDate(String mHeartRateCacheMaxDate);
    public boolean getHeartRateAutoTrackSwitch();
    public void setHeartRateAutoTrackSwitch(boolean heartRateAutoTrackSwitch);
    public boolean getIsSupportHeartRate();
    public void setIsSupportHeartRate(boolean isSupportHeartRate);
    public boolean getIsSupportManyAccount();
    public void setIsSupportManyAccount(boolean isSupportManyAccount);
    /**
     * The inactivity window spans four int properties: start hour and minute, end hour and minute.
     * A 9:00 to 18:30 window means setInactivityAlertStartHour(9), setInactivityAlertStartMin(0),
     * setInactivityAlertEndHour(18), setInactivityAlertEndMin(30).
     */
    public int getInactivityAlertStartHour();
    public void setInactivityAlertStartHour(int inactivityAlertStartHour);
    public int getInactivityAlertStartMin();
    public void setInactivityAlertStartMin(int inactivityAlertStartMin);
    public int getInactivityAlertEndHour();
    public void setInactivityAlertEndHour(int inactivityAlertEndHour);
    public int getInactivityAlertEndMin();
    public void setInactivityAlertEndMin(int inactivityAlertEndMin);
    public int getInactivityAlertCycle();
    public void setInactivityAlertCycle(int inactivityAlertCycle);
    public int getInactivityAlertInterval();
    public void setInactivityAlertInterval(int inactivityAlertInterval);
    public int getInactivityAlertStep();
    public void setInactivityAlertStep(int inactivityAlertStep);
    public boolean getInactivityAlertSwitch();
    public void setInactivityAlertSwitch(boolean inactivityAlertSwitch);
    /**
     * Awake and bed times follow the same hour-plus-minute split. The minute getter is spelled
     * getBedTimeMin while the hour getter is getBedtimeHour, so callers must match the exact
     * casing.
     */
    public int getAwakeTimeHour();
    public void setAwakeTimeHour(int awakeTimeHour);
    public int getAwakeTimeMin();
    public void setAwakeTimeMin(int awakeTimeMin);
    public int getBedtimeHour();
    public void setBedtimeHour(int bedtimeHour);
    public int getBedTimeMin();
    public void setBedTimeMin(int bedTimeMin);
    public boolean getHeartRateRangeAlertSwitch();
    public void setHeartRateRangeAlertSwitch(boolean heartRateRangeAlertSwitch);
    public boolean getGoalAchievedSwitch();
    public void setGoalAchievedSwitch(boolean goalAchievedSwitch);
    public boolean getIsAutoWeather();
    public void setIsAutoWeather(boolean isAutoWeather);
    /**
     * The do-not-disturb window again takes four separate calls plus its own switch. Nothing ties
     * the switch to the times, so a window can be stored while the switch stays off.
     */
    public int getDoNotDisturbStartHour();
    public void setDoNotDisturbStartHour(int doNotDisturbStartHour);
    public int getDoNotDisturbStartMin();
    public void setDoNotDisturbStartMin(int doNotDisturbStartMin);
    public int getDoNotDisturbEndHour();
    public void setDoNotDisturbEndHour(int doNotDisturbEndHour);
    public int getDoNotDisturbEndMin();
    public void setDoNotDisturbEndMin(int doNotDisturbEndMin);
    public boolean getDoNotDisturbSwitch();
    public void setDoNotDisturbSwitch(boolean doNotDisturbSwitch);
    /**
     * A whole app list travels as one String, so any structure inside it is packed and unpacked by
     * the caller.
     */
    public String getAppInfoList();
    public void setAppInfoList(String appInfoList);
    public int getPaceAlert();
    public void setPaceAlert(int paceAlert);
    public boolean getPaceAlertSwitch();
    public void setPaceAlertSwitch(boolean paceAlertSwitch);
    public int getAnalogModeType();
    public void setAnalogModeType(int analogModeType);
    public boolean getSocialSwitch();
    public void setSocialSwitch(boolean socialSwitch);
    public boolean getCallSwitch();
    public void setCallSwitch(boolean callSwitch);
    public boolean getEmailSwitch();
    public void setEmailSwitch(boolean emailSwitch);
    public boolean getSMSSwitch();
    public void setSMSSwitch(boolean smsSwitch);
    public boolean getCalendarSwitch();
    public void setCalendarSwitch(boolean calendarSwitch);
    public boolean getMissCallSwitch();
    public void setMissCallSwitch(boolean missCallSwitch);
    /**
     * Each notification channel has its own int shock setting alongside its boolean switch, so
     * silencing a channel and changing its vibration are independent operations.
     */
    public int getSocialShock();
    public void setSocialShock(int socialShock);
    public int getCallShock();
    public void setCallShock(int callShock);
    public int getMissCallShock();
    public void setMissCallShock(int missCallShock);
    public int getEmailShock();
    public void setEmailShock(int emailShock);
    public int getSMSShock();
    public void setSMSShock(int smsShock);
    public int getCalendarShock();
    public void setCalendarShock(int calendarShock);
    public int getSearchPhoneRingIndex();
    public void setSearchPhoneRingIndex(int searchPhoneRingIndex);
    public int getShockStrength();
    public void setShockStrength(int shockStrength);
    public int getPowerOffMode();
    public void setPowerOffMode(int powerOffMode);
    /**
     * This property is indexed by an int id, unlike the single-valued properties around it, so one
     * store holds several display city names side by side.
     */
    public String getWeatherCityShow(int id);
    public void setWeatherCityShow(int id,String city);
    public boolean getThirdPartLogin();
    public void setThirdPartLogin(boolean thirdPartLogin);
    public long getLastExperienceTime();
    public void setLastExperienceTime(long lastExperienceTime);
    /**
     * The getter for this flag is declared here, but its setter, setIsAlreadyExperience, comes
     * after the analog scale pair.
     */
    public boolean getIsAlreadyExperience();
    /**
     * The setter's parameter is named pairInfoList, yet the value is a single String, like
     * getAppInfoList.
     */
    public String getOfflinePairInfo();
    public void setOfflinePairInfo(String pairInfoList);
    /**
     * Some getters omit the public modifier; interface methods are implicitly public in Java, so
     * visibility is the same for every member.
     */
    public void setGoogleFitToggleType(boolean type);
    boolean getGoogleFitToggleType();
    public void setSamsungHealthToggleType(boolean type);
    boolean getSamsungHealthToggleType();
    public boolean getAnalogModeScale();
    public void setAnalogModeScale(boolean scale);
    public void setIsAlreadyExperience(boolean isAlreadyexperience);
    public String getWeatherCityId();
    public void setWeatherCityId(String cityId);
    /**
     * Stores one boolean under the name Is8003Server7006; the name is kept exactly as declared.
     */
    public boolean getIs8003Server7006();
    public void setIs8003Server7006(boolean is8003Server7006);
    public int getLunarFormat();
    public void setLunarFormat(int lunarFormat);
    public void setStravaToggleType(boolean stravaToggleType);
    boolean getStravaToggleType();
    public int getSocialSettingType();
    public void setSocialSettingType(int socialSettingType);
    boolean getAutoLapSwitch();
    void setAutoLapSwitch(boolean autoLapSwitch);

    /**
     * The global notice list switch is an int, not a boolean, so it can carry more than two
     * states.
     */
    int getGlobalNoticeListSwitch();
    void setGlobalNoticeListSwitch(int globalNoticeListSwitch);
    /**
     * The last real-time heart rate and its time are separate properties, so a rate can be stored
     * without a matching time.
     */
    long getLastRealHeartTime();
    void setLastRealHeartTime(long lastRealHeartTime);
    int getLastRealTimeHeartrate();
    void setLastRealTimeHeartrate(int lastRealTimeHeartrate);
    /**
     * The HRV time and fatigue value are likewise written by separate calls.
     */
    public void setLastHrvTime(long lastHrvTime);
    public long getLastHrvTime();
    public void setLastFatigue(int lastFatigue);
    public int getLastFatigue();
    boolean getHrvSwitch();
    void setHrvSwitch(boolean hrvSwitch);
    public boolean getAutoSyncSwitch();
    public void setAutoSyncSwitch(boolean autoSyncSwitch);
    /**
     * The auto-sync interval is an int with no unit fixed by the signature, and the separate
     * auto-sync switch decides whether it matters.
     */
    public int getAutoSyncIntervalTime();
    public void setAutoSyncIntervalTime(int time);


    /**
     * Auto-login is a plain boolean, independent of the stored password and isSavePassword flag.
     */
    boolean getAutoLogin();

    void setAutoLogin(boolean autoLogin);

    /**
     * The SOS time is a long, like the other timestamps in this contract.
     */
    long getSosTime();
    void setSosTime(long time);
    /**
     * The last software version code is an int, so callers can compare it numerically with a
     * current code.
     */
    int getLastSoftwareVersionCode();
    void setLastSoftwareVersionCode(int code);
    boolean getIsSupportNewSocial();
    void setIsSupportNewSocial(boolean isSupportNewSocial);
    /**
     * The double-click-back and both vibration feedback settings are three independent booleans.
     */
    boolean getDoubleClickBackSwitch();
    void setDoubleClickBackSwitch(boolean doubleClickBackSwitch);
    boolean getVibrateClickSwitch();
    void setVibrateClickSwitch(boolean vibrateClickSwitch);
    boolean getVibrateSlideSwitch();
    void setVibrateSlideSwitch(boolean vibrateSlideSwitch);
    /**
     * The username format is an int code whose meaning is left to callers.
     */
    int getUsernameFormat();
    void setUsernameFormat(int usernameFormat);
    /**
     * The watch face is selected by an int index; the interface sets no bounds on it, so callers
     * must keep it within the faces they offer.
     */
    int getWatchFaceIndex();
    void setWatchFaceIndex(int watchFaceIndex);
}
