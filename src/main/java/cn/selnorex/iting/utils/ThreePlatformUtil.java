/*
 * Checks whether an app package is installed and, if it is not, shows a toast naming that app.
 * checkIsInstalledAndShowFailTip is the entry point: it rejects empty names, then asks
 * checkIsInstalled, which delegates to PackageUtils. Only on a negative answer does it call
 * showNotInstalledTip.
 */
package cn.selnorex.iting.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.selnorex.iting.R;

/**
 * 朋友圈、QQ空间、twitter、facebook工具类
 *
 */
public class ThreePlatformUtil {

    /**
     * Translates the package name into an index first, then the index into a toast. Any package
     * outside the five listed leaves type at -1 and shows nothing. A null pkgName throws in the
     * string switch.
     */
    public static void showNotInstalledTip(String pkgName) {
        int type = -1;
        switch (pkgName) {
            case "com.tencent.mm":
                type = 0;
                break;
            case "com.tencent.mobileqq":
                type = 1;
                break;
            case "com.qzone":
                type = 2;
                break;
            case "com.twitter.android":
                type = 3;
                break;
            case "com.facebook.katana":
                type = 4;
                break;
        }
        switch (type) {
            case 0: {
                ViewUtils.showToast(R.string.no_install_wechat_tip);
                break;
            }
            case 1: {
                ViewUtils.showToast(R.string.no_install_mobile_qq_tip);
                break;
            }
            case 2: {
                ViewUtils.showToast(R.string.no_install_qzone_tip);
                break;
            }
            case 3: {
                ViewUtils.showToast(R.string.no_install_twitter_tip);
                break;
            }
            case 4: {
                ViewUtils.showToast(R.string.no_install_facebook_tip);
                break;
            }
        }
    }


    /**
     * Returns true only when the name is non-empty and the package is installed. An empty name
     * returns false with no toast at all.
     */
    public static boolean checkIsInstalledAndShowFailTip(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            new Throwable("pkgName is empty");
            return false;
        }
        if (!checkIsInstalled(context, pkgName)) {//没安装
            showNotInstalledTip(pkgName);
            return false;
        }
        return true;
    }


    /**
     * Passes the PackageUtils answer through unchanged.
     */
    public static boolean checkIsInstalled(Context context, String pkgName) {
        boolean isInstalled = PackageUtils.checkIsInstalled(context, pkgName);
        if (isInstalled) {
            return true;
        } else {
            return false;
        }
    }

}
