/*
 * Looks up an installed app's display label by package name.
 */
package cn.selnorex.messagepushnew.impl.notification.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageUtil {


    /**
     * Resolves the ApplicationInfo and then its label. Returns an empty string when the package is
     * not found (the exception is printed, not thrown) or when the label is empty.
     */
    public static String getAppName(Context context, String packageName) {

        String appName = "";
        PackageManager packageManager = context.getPackageManager();

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            CharSequence applicationLabel = packageManager.getApplicationLabel(applicationInfo);

            if (!TextUtils.isEmpty(applicationLabel)) {
                appName = applicationLabel.toString();
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        return appName;
    }

}
