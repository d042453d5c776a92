/*
 * Reads and writes stored settings for the UI. These cover account and user identifiers, bound
 * device details, display and unit choices, per-app notification switches, and the earliest and
 * latest dates of cached sport, sleep and heart-rate data. Typed getters and setters cover the
 * named settings, though not always in pairs. getSPValue and setSPValue reach any key directly.
 */
package cn.selnorex.presenter.interfaces;

/**
 * 界面读写本地设置（SharedPreferences）的入口
 */
public interface PVSPCall {
    String getAccountID();
    boolean getAntiSwitch();
    int getBackgroundStyle();
    int getBatteryPower();
    int getBatteryShow();
    int getBrightScreenTime();
    boolean getCalendarSwitch();
    boolean getCallSwitch();
    boolean getCheckAutoStart();
    String getCityCountry();
    int getDateFormat();
    String getDeviceType();
    String getDeviceVersion();
    boolean getEmailSwitch();
    boolean getFaceBookNotificationSwitch();
    boolean getGoalAchievedSwitch();
    /**
     * Each cached data range is a pair of Min and Max date strings, for sport, sleep and heart
     * rate, and each pair has setters for both ends.
     */
    String getHeartRateCacheMaxDate();
    String getHeartRateCacheMinDate();
    String getImagePath();
    boolean getInactivityAlertSwitch();
    boolean getInstagramNotificationSwitch();
    String getLastDeviceType();
    String getLastWatchID();
    boolean getLineNotificationSwitch();
    boolean getLinkedinNotificationSwitch();
    String getMAC();
    boolean getMessengerNotificationSwitch();
    boolean getMissCallSwitch();
    boolean getMoodSwitch();
    boolean getNotificationSwitch();
    boolean getOthersNotificationSwitch();
    boolean getOutlookNotificationSwitch();
    boolean getQQNotificationSwitch();
    boolean getRaiseWakeSwitch();
    String getRegisterDate();
    boolean getRingSwitch();
    boolean getSMSSwitch();
    /**
     * A generic read by key. The default is an int and the result is an untyped Object, so the
     * caller must cast it to whatever type is stored under that key.
     */
    Object getSPValue(String key,int defValue);
    int getScreenBrightness();
    int getShockStrength();
    boolean getSkypeNotificationSwitch();
    String getSleepCacheMaxDate();
    String getSleepCacheMinDate();
    boolean getSleepSwitch();
    boolean getSocialSwitch();
    String getSportCacheMaxDate();
    String getSportCacheMinDate();
    /**
     * Temperature unit is a boolean, unlike getUnit, getDateFormat and getTimeFormat, which return
     * int codes.
     */
    boolean getTemperatureUnit();
    int getTimeFormat();
    boolean getTwitterNotificationSwitch();
    int getUnit();
    /**
     * Returned as a long; the matching write is setUserInfoId, not a setUserId.
     */
    long getUserId();
    boolean getViberNotificationSwitch();
    boolean getVibrateSlideSwitch();
    String getWatchID();
    boolean getWechatNotificationSwitch();
    boolean getWhatsappNotificationSwitch();
    boolean isLowPowerOffBuzzer();
    boolean isLowPowerOffFlash();
    void setCheckAutoStart(boolean checkAutoStart);
    void setDeviceVersion(String deviceVersion);
    /**
     * Only the per-app switches from Facebook through Whatsapp have setters here. Email, call,
     * missed call, SMS, social and the master notification switch can only be read through this
     * interface.
     */
    void setFaceBookNotificationSwitch(boolean faceBookNotificationSwitch);
    void setHeartRateCacheMaxDate(String mHeartRateCacheMaxDate);
    void setHeartRateCacheMinDate(String dateString);
    void setInstagramNotificationSwitch(boolean  instagramNotificationSwitch);
    void setLineNotificationSwitch(boolean lineNotificationSwitch);
    void setLinkedinNotificationSwitch(boolean linkedinNotificationSwitch);
    void setMAC(String mac);
    void setMessengerNotificationSwitch(boolean messengerNotificationSwitch);
    void setOthersNotificationSwitch(boolean  othersNotificationSwitch);
    void setOutlookNotificationSwitch(boolean outlookNotificationSwitch);
    void setQQNotificationSwitch(boolean QQNotificationSwitch);
    void setReminderProtocol(int reminderProtocol);
    /**
     * A generic write by key that takes any Object and returns a boolean the caller can check.
     */
    boolean setSPValue(String key,Object value);
    void setScreenBrightness(int brightness);
    void setSkypeNotificationSwitch(boolean skypeNotificationSwitch);
    void setSleepCacheMaxDate(String sleepCacheMaxDate);
    void setSleepCacheMinDate(String sleepCacheMinDate);
    void setSosTime(long time);
    void setSportCacheMaxDate(String sportCacheMaxDate);
    void setSportCacheMinDate(String sportCacheMinDate);
    void setTwitterNotificationSwitch(boolean twitterNotificationSwitch);
    void setUserInfoId(long userInfoId);
    void setViberNotificationSwitch(boolean viberNotificationSwitch);
    void setWechatNotificationSwitch(boolean wechatNotificationSwitch);
    void setWhatsappNotificationSwitch(boolean whatsappNotificationSwitch);

    /**
     * 自动睡眠开关（即预设睡眠开关）
     */
    boolean getAutoSleepSwitch();
}
