/*
 * Reads two XML asset configs into bean lists and uses them to launch a phone maker's auto-start
 * or battery settings screen. findUnsupportedAutoPackage runs at init: it matches installed
 * packages to config items and saves the first exported main activity it finds into
 * SharedPreferenceConfig. goAutoSetting tries that saved component first. If the component is
 * absent or fails to launch, it scans the config for items whose type appears in the manufacturer
 * string. goBatterySetting picks the battery item whose type equals the manufacturer. Both launch
 * paths end in goSetting, which reports success as whether startActivity threw.
 */
package com.selnorex.autostart;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.selnorex.autostart.bean.AutoStartInfo;
import com.selnorex.autostart.bean.BatteryStartInfo;
import com.selnorex.autostart.field.ConfigField;
import com.selnorex.autostart.util.AssetsManager;
import com.selnorex.autostart.util.SharedPreferenceConfig;
import com.selnorex.autostart.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class AutoStartManagerHelper {
    private static final String TAG = AutoStartManagerHelper.class.getName();

    /**
     * Collects every config item naming this package, in config order. It returns null only for an
     * empty name and an empty list when nothing matches, and the caller treats both the same way.
     */
    private static List<AutoStartInfo> getMatchPackageNameList(List<AutoStartInfo> autoStartInfoList, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        List<AutoStartInfo> infoList = new ArrayList<>();
        for (AutoStartInfo autoStartInfo : autoStartInfoList) {
            if (packageName.equals(autoStartInfo.getPackageName())) {
                infoList.add(autoStartInfo);
            }
        }
        return infoList;
    }

    /**
     * Returns the first item whose type equals the manufacturer ignoring case, or null. Unlike
     * goAutoSetting, this needs an exact match: "Xiaomi" matches type "xiaomi", but "Xiaomi Inc"
     * does not.
     */
    private static BatteryStartInfo getMatchBatteryStartInfo(List<BatteryStartInfo> batteryStartList, String currentType) {
        for (BatteryStartInfo info : batteryStartList) {
            if (currentType.equalsIgnoreCase(info.getType())) {
                return info;
            }
        }
        return null;
    }

    static void findUnsupportedAutoPackage(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return;
        }
        List<ApplicationInfo> applicationList = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        // The config is parsed once here and reused for every installed package below.
        List<AutoStartInfo> localAutoStartList = getLocalAutoStartList(context);

        if (applicationList == null || applicationList.isEmpty()) {
            return;
        }

        ResolveInfo resolveInfo;
        // Walks installed apps in the order PackageManager returns them, so the first app with an
        // exported match wins.
        for (int i = 0; i < applicationList.size(); i++) {
            if (applicationList.get(i) != null
                    && !TextUtils.isEmpty(applicationList.get(i).packageName)) {
                List<AutoStartInfo> matchPackageNameList = getMatchPackageNameList(localAutoStartList, applicationList.get(i).packageName);
                if (matchPackageNameList != null && !matchPackageNameList.isEmpty()) {
                    for (AutoStartInfo autoStartInfo : matchPackageNameList) {
                        String mainActivityName = autoStartInfo.getMainActivityName();
                        // Items without a main activity cannot be checked for presence and are
                        // skipped.
                        if (TextUtils.isEmpty(mainActivityName)) {
                            continue;
                        }
                        resolveInfo = getResolveInfo(packageManager, autoStartInfo.getPackageName(), autoStartInfo.getMainActivityName());
                        if (resolveInfo != null) {
                            Log.i(TAG, "activityInfo == null :" + resolveInfo.activityInfo + "exported:" + resolveInfo.activityInfo.exported);
                            // Only an exported activity can be started by another app, so a
                            // non-exported match is passed over and the search continues.
                            if (resolveInfo.activityInfo != null && resolveInfo.activityInfo.exported) {
                                saveAutoStartInfo(context, autoStartInfo.getPackageName(), mainActivityName);
                                // Stops at the first saved match; later matches are never written.
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    private static ResolveInfo getResolveInfo(PackageManager packageManager, String packageName, String className) {
        // An explicit intent naming package and class; resolveActivity returns null when that
        // activity is not installed.
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        return packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    private static void saveAutoStartInfo(Context context, String packageName, String activityName) {
        SharedPreferenceConfig.getInstance(context).setAutoStartPackageName(packageName);
        SharedPreferenceConfig.getInstance(context).setAutoStartActivityName(activityName);
    }

    /**
     * Builds an explicit intent to one activity and reports whether startActivity accepted it.
     * Callers rely on the false return to try the next candidate.
     */
    private static boolean goSetting(Context context, String packageName, String activityName,boolean isNeedPacakgeLabel) {
        ComponentName componentName = new ComponentName(packageName, activityName);
        Intent intent = new Intent();
        // The intent carries this app's package name and label as extras only on Xiaomi devices,
        // and only when the caller asks, as the battery path does.
        if(SystemUtil.isXIAOMI() && isNeedPacakgeLabel){
            intent.putExtra(ConfigField.INTENT_PACKAGE_NAME, context.getPackageName());
            intent.putExtra(ConfigField.INTENT_PACKAGE_LABEL, SystemUtil.getAppName(context));
        }
        intent.setComponent(componentName);
        // The context may not be an Activity, and starting an activity from outside one requires a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (SecurityException | ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    static boolean goAutoSetting(Context context) {
        //get the auto start data in the SharePreference
        String packageName = SharedPreferenceConfig.getInstance(context).getAutoStartPackageName();
        String activityName = SharedPreferenceConfig.getInstance(context).getAutoStartActivityName();
        // Both cached values must be present. If the cached launch fails, control falls through to
        // the config scan rather than returning false.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(activityName)) {
            if (goSetting(context, packageName, activityName,false)) {
                return true;
            }
        }

        //Reading the ConfigFile
        boolean isDone = false;
        String currentType = SystemUtil.getManufacturer();
        List<AutoStartInfo> autoStartInfoList = getLocalAutoStartList(context);
        for (AutoStartInfo autoStartInfo : autoStartInfoList) {
            // Substring match ignoring case. A manufacturer of "Xiaomi" lowercases to "xiaomi",
            // which contains type "xiaomi", so that item is tried. Several items may share a type,
            // and they are tried in order.
            if (!currentType.toLowerCase().contains(autoStartInfo.getType().toLowerCase())) {
                continue;
            }
            isDone = goSetting(context, autoStartInfo.getPackageName(), autoStartInfo.getAutoActivityName(),false);
            if (isDone) {
                Log.i(TAG, "packageName:" + autoStartInfo.getPackageName() + "Activity:" + autoStartInfo.getAutoActivityName());
                break;
            }
        }
        // False when no item matched or every matching launch failed, including when the config is
        // empty.
        return isDone;
    }

    private static List<AutoStartInfo> getLocalAutoStartList(Context context) {
        List<AutoStartInfo> autoStartInfoList = new ArrayList<>();
        Document document = AssetsManager.openAssetFile(context, ConfigField.ASSETS_AUTO_NAME);
        // A null document yields an empty list, so callers simply find no match.
        if (document == null) {
            return autoStartInfoList;
        }

        // Each item element becomes one bean, whose constructor reads the element's attributes.
        NodeList nodeList = document.getElementsByTagName("item");
        for (int i = 0; i < nodeList.getLength(); i++) {
            autoStartInfoList.add(new AutoStartInfo(nodeList.item(i)));
        }

        return autoStartInfoList;
    }


    static boolean goBatterySetting(Context context) {
        List<BatteryStartInfo> batteryStartInfoList = getLocalBatteryStartList(context);
        String currentType = SystemUtil.getManufacturer();
        BatteryStartInfo info = getMatchBatteryStartInfo(batteryStartInfoList, currentType);
        // Only one battery item is tried; if it fails to launch, there is no fallback.
        if (info != null) {
            Log.i(TAG, "packageName:" + info.getPackageName() + "Activity:" + info.getBatteryActivity());
            return goSetting(context, info.getPackageName(), info.getBatteryActivity(),true);
        }
        return false;
    }

    private static List<BatteryStartInfo> getLocalBatteryStartList(Context context) {
        List<BatteryStartInfo> batteryStartInfoList = new ArrayList<>();
        Document document = AssetsManager.openAssetFile(context, ConfigField.ASSETS_BATTERY_AUTO_NAME);
        if (document == null) {
            return batteryStartInfoList;
        }

        NodeList nodeList = document.getElementsByTagName("item");
        for (int i = 0; i < nodeList.getLength(); i++) {
            batteryStartInfoList.add(new BatteryStartInfo(nodeList.item(i)));
        }

        return batteryStartInfoList;
    }

    //this is only a test on SAMSUNG
    private static void goTestSetting(Context context) {
        Intent intent = new Intent();
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(ComponentName.unflattenFromString("com.samsung.android.lool/com.samsung.android.sm.ui.SecondSettingMainEntrance"));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "exception:" + e.getMessage());
            context.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }

    }
}
