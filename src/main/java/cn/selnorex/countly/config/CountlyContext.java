/*
 * Supplies analytics settings from two sources: device facts come from the Android Context or
 * Build, and the Config getters delegate to a Config set later. setConfig must be called before
 * any Config getter, and getPhoneId needs a non-null Context; otherwise a CountException is thrown
 * instead of a null dereference.
 */
package cn.selnorex.countly.config;

import android.content.Context;
import android.os.Build;

import cn.selnorex.countly.exception.CountException;
import cn.selnorex.countly.util.AndroidSeiralNumberUtil;

public class CountlyContext implements Config {


private static final String PLATFORM_ANDROID="android";

    private Context mContext;


    /**
     * Null until setConfig is called, so each Config getter calls checkConfig before delegating.
     */
    private Config mConfig;

    public CountlyContext(Context mContext) {
        this.mContext = mContext;
    }

    public void setConfig(Config mConfig) {
        this.mConfig = mConfig;
    }

    /**
     * Throws before the utility is reached if the constructor was given a null Context.
     */
    public String getPhoneId() throws CountException {
        checkAndroidContext();
        return AndroidSeiralNumberUtil.getPhoneId(mContext);
    }

   public String getPlatform(){
        return PLATFORM_ANDROID;
   }
    public String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

   public String getBrand(){
        return Build.BRAND;
   }
    @Override
    public String getAppKey() throws CountException {
        checkConfig();
        return mConfig.getAppKey();
    }

    @Override
    public String getAppName() throws CountException {
        checkConfig();
        return mConfig.getAppName();
    }

    @Override
    public String getUserId() throws CountException {
        checkConfig();
        return mConfig.getUserId();
    }



    @Override
    public String getDeviceId() throws CountException {
        checkConfig();
        return mConfig.getDeviceId();
    }

    @Override
    public String getDeviceType() throws CountException {
        checkConfig();
        return mConfig.getDeviceType();
    }

    @Override
    public String getAppVersion() throws CountException {
        checkConfig();
        return mConfig.getAppVersion();
    }

    /**
     * The message of each thrown exception names the missing setup step.
     */
    private void checkAndroidContext() throws CountException {
        if (mContext == null)
            throw new CountException("please set context First!");
    }

    private void checkConfig() throws CountException {
        if (mConfig == null)
            throw new CountException("please set config First!");
    }


}
