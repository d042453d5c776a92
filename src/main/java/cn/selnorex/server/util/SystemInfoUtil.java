/*
 * Builds a PhoneInfo describing the device and the calling app: brand and model, OS version,
 * supported ABIs, app label and version, locale, time-zone offset and a device identifier. Each
 * value comes from Build, PackageManager, Locale, TimeZone or TelephonyManager, and lookups that
 * can throw fall back to "Unknow" or to their raw value instead of failing the whole call.
 */
package cn.selnorex.server.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.selnorex.server.mode.common.PhoneInfo;

import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 获取系统信息的工具类
 */

public class SystemInfoUtil
{
    /**
     * 获取本机所有的硬件信息
     * @param context
     * @return
     */
    public static PhoneInfo getPhoneInfo(Context context){
        PhoneInfo phoneInfo = new PhoneInfo();
        String phoneBrand = Build.BRAND + " "+Build.MODEL;
        String systemVersion = android.os.Build.VERSION.RELEASE;
        // On API 21 and later every supported ABI is listed in bracketed, comma-separated form,
        // such as "[arm64-v8a, armeabi-v7a]"; older releases report only the single CPU_ABI.
        String cpuInfo = Build.VERSION.SDK_INT >= 21 ? Arrays.toString(Build.SUPPORTED_ABIS) : Build.CPU_ABI;
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String appName = packageManager.getApplicationLabel(applicationInfo).toString();
        String appVersion;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appVersion = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            appVersion = "Unknow";
        }
        // Language plus lower-cased country, so English in the US gives "en_us".
        String country = Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry().toLowerCase();
        //获取手机当前时区的标准时间
        String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.ENGLISH);
        try {
            // Only the hour part before the colon is kept, so "GMT+05:30" becomes "5"; a short
            // name containing neither sign is left unchanged, and a parse failure leaves the raw
            // display name.
            if(timeZone.contains("+")){
                String[] times = timeZone.split("\\+");
                String[] strs = times[1].split(":");
                timeZone = Integer.valueOf(strs[0]).toString();
            }else if(timeZone.contains("-")){
                String[] times = timeZone.split("-");
                String[] strs = times[1].split(":");
                // The minus sign is kept here, so "GMT-05:00" becomes "-5", unlike
                // "GMT+05:00".
                timeZone = String.valueOf(-Integer.valueOf(strs[0]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String phoneImei = "Unknow";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // API 29 and above always reports "Unknow"; 26 to 28 tries the IMEI and then the MEID,
            // earlier releases use getDeviceId, and a thrown exception such as a missing
            // phone-state permission leaves "Unknow" in place.
            if (tm != null)
            {
                // 获取手机IME(IMEI即15位,和IMSI长度相同，或有的为14位)
                //Android 10及以上无法获取，所以加入判断
                if(android.os.Build.VERSION.SDK_INT>28){
                    phoneImei="Unknow";
                }else{
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O){
                        phoneImei=tm.getImei();
                        if(TextUtils.isEmpty(phoneImei)){
                            phoneImei=tm.getMeid();
                        }
                    }else{
                        phoneImei= tm.getDeviceId();
                    }
                }


            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        phoneInfo.setPhoneBrand(phoneBrand);
        phoneInfo.setSystemType("android");
        phoneInfo.setSystemVersion(systemVersion);
        phoneInfo.setCpuInfo(cpuInfo);
        phoneInfo.setAppName(appName);
        phoneInfo.setAppVersion(appVersion);
        phoneInfo.setCountry(country);
        phoneInfo.setTimeZone(timeZone);
        phoneInfo.setPhoneImei(phoneImei);
        return phoneInfo;
    }

}
