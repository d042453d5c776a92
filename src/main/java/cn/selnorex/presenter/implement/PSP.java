/*
 * Implements PVSPCall by forwarding each getter and setter to the MSP singleton. It adds no
 * caching, conversion or defaults, so each call reads or writes whatever MSP currently stores.
 * getAutoSleepSwitch is the one method that does not forward name for name: it reads MSP's preset
 * sleep switch. LemovtRepository.getPVSPCall hands out PSP.INSTANCE.
 */
package cn.selnorex.presenter.implement;

import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.sp.implement.MSP;

/**
 * 本地设置：全部交给 sp 层的 MSP
 */
public enum PSP implements PVSPCall {
    INSTANCE;

    @Override
    public String getAccountID() {
        // A string account ID, separate from the long value that getUserId returns.
        return MSP.INSTANCE.getAccountID();
    }

    @Override
    public boolean getAntiSwitch() {
        return MSP.INSTANCE.getAntiSwitch();
    }

    @Override
    public int getBackgroundStyle() {
        return MSP.INSTANCE.getBackgroundStyle();
    }

    @Override
    public int getBatteryPower() {
        return MSP.INSTANCE.getBatteryPower();
    }

    @Override
    public int getBatteryShow() {
        return MSP.INSTANCE.getBatteryShow();
    }

    @Override
    public int getBrightScreenTime() {
        return MSP.INSTANCE.getBrightScreenTime();
    }

    @Override
    public boolean getCalendarSwitch() {
        return MSP.INSTANCE.getCalendarSwitch();
    }

    @Override
    public boolean getCallSwitch() {
        return MSP.INSTANCE.getCallSwitch();
    }

    @Override
    public boolean getCheckAutoStart() {
        return MSP.INSTANCE.getCheckAutoStart();
    }

    @Override
    public String getCityCountry() {
        return MSP.INSTANCE.getCityCountry();
    }

    @Override
    public int getDateFormat() {
        return MSP.INSTANCE.getDateFormat();
    }

    @Override
    public String getDeviceType() {
        return MSP.INSTANCE.getDeviceType();
    }

    @Override
    public String getDeviceVersion() {
        return MSP.INSTANCE.getDeviceVersion();
    }

    @Override
    public boolean getEmailSwitch() {
        return MSP.INSTANCE.getEmailSwitch();
    }

    @Override
    public boolean getFaceBookNotificationSwitch() {
        return MSP.INSTANCE.getFaceBookNotificationSwitch();
    }

    @Override
    public boolean getGoalAchievedSwitch() {
        return MSP.INSTANCE.getGoalAchievedSwitch();
    }

    /**
     * Cache date bounds for sport, sleep and heart rate are strings; each min and max has a
     * matching setter further down, and this class neither parses nor compares them.
     */
    @Override
    public String getHeartRateCacheMaxDate() {
        return MSP.INSTANCE.getHeartRateCacheMaxDate();
    }

    @Override
    public String getHeartRateCacheMinDate() {
        return MSP.INSTANCE.getHeartRateCacheMinDate();
    }

    @Override
    public String getImagePath() {
        return MSP.INSTANCE.getImagePath();
    }

    @Override
    public boolean getInactivityAlertSwitch() {
        return MSP.INSTANCE.getInactivityAlertSwitch();
    }

    @Override
    public boolean getInstagramNotificationSwitch() {
        return MSP.INSTANCE.getInstagramNotificationSwitch();
    }

    @Override
    public String getLastDeviceType() {
        return MSP.INSTANCE.getLastDeviceType();
    }

    @Override
    public String getLastWatchID() {
        return MSP.INSTANCE.getLastWatchID();
    }

    @Override
    public boolean getLineNotificationSwitch() {
        return MSP.INSTANCE.getLineNotificationSwitch();
    }

    @Override
    public boolean getLinkedinNotificationSwitch() {
        return MSP.INSTANCE.getLinkedinNotificationSwitch();
    }

    /**
     * The MAC string passes through unchanged in both directions via getMAC and setMAC.
     */
    @Override
    public String getMAC() {
        return MSP.INSTANCE.getMAC();
    }

    @Override
    public boolean getMessengerNotificationSwitch() {
        return MSP.INSTANCE.getMessengerNotificationSwitch();
    }

    @Override
    public boolean getMissCallSwitch() {
        return MSP.INSTANCE.getMissCallSwitch();
    }

    @Override
    public boolean getMoodSwitch() {
        return MSP.INSTANCE.getMoodSwitch();
    }

    /**
     * Each per-app notification switch has a matching setter below. The general switches, such as
     * this one and the email, call, SMS and sleep switches, have no setter in this class.
     */
    @Override
    public boolean getNotificationSwitch() {
        return MSP.INSTANCE.getNotificationSwitch();
    }

    @Override
    public boolean getOthersNotificationSwitch() {
        return MSP.INSTANCE.getOthersNotificationSwitch();
    }

    @Override
    public boolean getOutlookNotificationSwitch() {
        return MSP.INSTANCE.getOutlookNotificationSwitch();
    }

    @Override
    public boolean getQQNotificationSwitch() {
        return MSP.INSTANCE.getQQNotificationSwitch();
    }

    @Override
    public boolean getRaiseWakeSwitch() {
        return MSP.INSTANCE.getRaiseWakeSwitch();
    }

    @Override
    public String getRegisterDate() {
        return MSP.INSTANCE.getRegisterDate();
    }

    @Override
    public boolean getRingSwitch() {
        return MSP.INSTANCE.getRingSwitch();
    }

    @Override
    public boolean getSMSSwitch() {
        return MSP.INSTANCE.getSMSSwitch();
    }

    /**
     * Generic read by key with an int default. The result comes back as Object, so the caller
     * casts it to the type stored under that key.
     */
    @Override
    public Object getSPValue(String key,int defValue) {
        return MSP.INSTANCE.getSPValue(key, defValue);
    }

    @Override
    public int getScreenBrightness() {
        return MSP.INSTANCE.getScreenBrightness();
    }

    @Override
    public int getShockStrength() {
        return MSP.INSTANCE.getShockStrength();
    }

    @Override
    public boolean getSkypeNotificationSwitch() {
        return MSP.INSTANCE.getSkypeNotificationSwitch();
    }

    @Override
    public String getSleepCacheMaxDate() {
        return MSP.INSTANCE.getSleepCacheMaxDate();
    }

    @Override
    public String getSleepCacheMinDate() {
        return MSP.INSTANCE.getSleepCacheMinDate();
    }

    @Override
    public boolean getSleepSwitch() {
        return MSP.INSTANCE.getSleepSwitch();
    }

    @Override
    public boolean getSocialSwitch() {
        return MSP.INSTANCE.getSocialSwitch();
    }

    @Override
    public String getSportCacheMaxDate() {
        return MSP.INSTANCE.getSportCacheMaxDate();
    }

    @Override
    public String getSportCacheMinDate() {
        return MSP.INSTANCE.getSportCacheMinDate();
    }

    @Override
    public boolean getTemperatureUnit() {
        return MSP.INSTANCE.getTemperatureUnit();
    }

    @Override
    public int getTimeFormat() {
        return MSP.INSTANCE.getTimeFormat();
    }

    @Override
    public boolean getTwitterNotificationSwitch() {
        return MSP.INSTANCE.getTwitterNotificationSwitch();
    }

    @Override
    public int getUnit() {
        return MSP.INSTANCE.getUnit();
    }

    /**
     * A long ID, distinct from the string returned by getAccountID.
     */
    @Override
    public long getUserId() {
        return MSP.INSTANCE.getUserId();
    }

    @Override
    public boolean getViberNotificationSwitch() {
        return MSP.INSTANCE.getViberNotificationSwitch();
    }

    @Override
    public boolean getVibrateSlideSwitch() {
        return MSP.INSTANCE.getVibrateSlideSwitch();
    }

    @Override
    public String getWatchID() {
        return MSP.INSTANCE.getWatchID();
    }

    @Override
    public boolean getWechatNotificationSwitch() {
        return MSP.INSTANCE.getWechatNotificationSwitch();
    }

    @Override
    public boolean getWhatsappNotificationSwitch() {
        return MSP.INSTANCE.getWhatsappNotificationSwitch();
    }

    @Override
    public boolean isLowPowerOffBuzzer() {
        return MSP.INSTANCE.isLowPowerOffBuzzer();
    }

    @Override
    public boolean isLowPowerOffFlash() {
        return MSP.INSTANCE.isLowPowerOffFlash();
    }

    /**
     * The named setters return void, so write failures are not reported through them; setSPValue
     * is the only write whose boolean result reaches the caller.
     */
    @Override
    public void setCheckAutoStart(boolean checkAutoStart) {
        MSP.INSTANCE.setCheckAutoStart(checkAutoStart);
    }

    @Override
    public void setDeviceVersion(String deviceVersion) {
        MSP.INSTANCE.setDeviceVersion(deviceVersion);
    }

    @Override
    public void setFaceBookNotificationSwitch(boolean faceBookNotificationSwitch) {
        MSP.INSTANCE.setFaceBookNotificationSwitch(faceBookNotificationSwitch);
    }

    @Override
    public void setHeartRateCacheMaxDate(String mHeartRateCacheMaxDate) {
        MSP.INSTANCE.setHeartRateCacheMaxDate(mHeartRateCacheMaxDate);
    }

    @Override
    public void setHeartRateCacheMinDate(String dateString) {
        MSP.INSTANCE.setHeartRateCacheMinDate(dateString);
    }

    @Override
    public void setInstagramNotificationSwitch(boolean  instagramNotificationSwitch) {
        MSP.INSTANCE.setInstagramNotificationSwitch(instagramNotificationSwitch);
    }

    @Override
    public void setLineNotificationSwitch(boolean lineNotificationSwitch) {
        MSP.INSTANCE.setLineNotificationSwitch(lineNotificationSwitch);
    }

    @Override
    public void setLinkedinNotificationSwitch(boolean linkedinNotificationSwitch) {
        MSP.INSTANCE.setLinkedinNotificationSwitch(linkedinNotificationSwitch);
    }

    @Override
    public void setMAC(String mac) {
        MSP.INSTANCE.setMAC(mac);
    }

    @Override
    public void setMessengerNotificationSwitch(boolean messengerNotificationSwitch) {
        MSP.INSTANCE.setMessengerNotificationSwitch(messengerNotificationSwitch);
    }

    @Override
    public void setOthersNotificationSwitch(boolean  othersNotificationSwitch) {
        MSP.INSTANCE.setOthersNotificationSwitch(othersNotificationSwitch);
    }

    @Override
    public void setOutlookNotificationSwitch(boolean outlookNotificationSwitch) {
        MSP.INSTANCE.setOutlookNotificationSwitch(outlookNotificationSwitch);
    }

    @Override
    public void setQQNotificationSwitch(boolean QQNotificationSwitch) {
        MSP.INSTANCE.setQQNotificationSwitch(QQNotificationSwitch);
    }

    /**
     * The reminder protocol has a setter but no getter in this class.
     */
    @Override
    public void setReminderProtocol(int reminderProtocol) {
        MSP.INSTANCE.setReminderProtocol(reminderProtocol);
    }

    /**
     * Generic write by key: the value is passed as Object, and MSP's boolean result is returned
     * unchanged.
     */
    @Override
    public boolean setSPValue(String key,Object value) {
        return MSP.INSTANCE.setSPValue(key, value);
    }

    @Override
    public void setScreenBrightness(int brightness) {
        MSP.INSTANCE.setScreenBrightness(brightness);
    }

    @Override
    public void setSkypeNotificationSwitch(boolean skypeNotificationSwitch) {
        MSP.INSTANCE.setSkypeNotificationSwitch(skypeNotificationSwitch);
    }

    @Override
    public void setSleepCacheMaxDate(String sleepCacheMaxDate) {
        MSP.INSTANCE.setSleepCacheMaxDate(sleepCacheMaxDate);
    }

    @Override
    public void setSleepCacheMinDate(String sleepCacheMinDate) {
        MSP.INSTANCE.setSleepCacheMinDate(sleepCacheMinDate);
    }

    /**
     * The SOS time and the user info ID can be written through this class but not read.
     */
    @Override
    public void setSosTime(long time) {
        MSP.INSTANCE.setSosTime(time);
    }

    @Override
    public void setSportCacheMaxDate(String sportCacheMaxDate) {
        MSP.INSTANCE.setSportCacheMaxDate(sportCacheMaxDate);
    }

    @Override
    public void setSportCacheMinDate(String sportCacheMinDate) {
        MSP.INSTANCE.setSportCacheMinDate(sportCacheMinDate);
    }

    @Override
    public void setTwitterNotificationSwitch(boolean twitterNotificationSwitch) {
        MSP.INSTANCE.setTwitterNotificationSwitch(twitterNotificationSwitch);
    }

    @Override
    public void setUserInfoId(long userInfoId) {
        MSP.INSTANCE.setUserInfoId(userInfoId);
    }

    @Override
    public void setViberNotificationSwitch(boolean viberNotificationSwitch) {
        MSP.INSTANCE.setViberNotificationSwitch(viberNotificationSwitch);
    }

    @Override
    public void setWechatNotificationSwitch(boolean wechatNotificationSwitch) {
        MSP.INSTANCE.setWechatNotificationSwitch(wechatNotificationSwitch);
    }

    @Override
    public void setWhatsappNotificationSwitch(boolean whatsappNotificationSwitch) {
        MSP.INSTANCE.setWhatsappNotificationSwitch(whatsappNotificationSwitch);
    }

    /**
     * 自动睡眠由预设睡眠页面设置，存在同一个开关里
     */
    @Override
    public boolean getAutoSleepSwitch() {
        return MSP.INSTANCE.getPresetSleepSwitch();
    }
}
