/*
 * Reports whether the device has an active network and can show a toast when it has none.
 * checkNetWork asks ConnectivityManager for the active NetworkInfo and treats any exception as
 * offline. The no-message overload passes -1, so no toast appears, while showNetWorkTip passes the
 * not-connected string. checkNetWorkNew does the same check below API 23 and checks the active
 * network's transports on newer systems.
 */
package cn.selnorex.iting.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import cn.selnorex.iting.R;

/**
 * Description :对网络操作的管理类
 */

public class NetWorkUtils {
    private NetWorkUtils() {

    }

    public static boolean checkNetWork(Context context) {
        return checkNetWork(context, -1);
    }

    public static boolean checkNetWork(Context context, int msgResId) {
        if (context == null) {
            return false;
        }
        boolean isNetConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            try {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected())
                    isNetConnected = true;
            } catch (Exception e) {
            }
        }

        // The toast appears only for a positive resource id and only when offline.
        if (msgResId > 0 && !isNetConnected) {
            ViewUtils.showToast(msgResId);
        }
        return isNetConnected;
    }

    public static boolean showNetWorkTip(Context context) {
        return checkNetWork(context, R.string.s_net_unconnect);
    }

    /**
     * 系统版本23及以上时通过NetworkCapabilities判断是否有WiFi或蜂窝网络
     */
    public static boolean checkNetWorkNew(Context context, int msgResId) {
        if (context == null) {
            return false;
        }
        boolean isNetConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            if (Build.VERSION.SDK_INT < 23) {
                try {
                    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected())
                        isNetConnected = true;
                } catch (Exception e) {
                }
            } else {
                Network network = cm.getActiveNetwork();
                if (network != null) {
                    NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(network);
                    if (networkCapabilities != null) {
                        // A Wi-Fi or cellular transport returns true at once, skipping the toast.
                        // The transport alone is enough; the network need not be validated. Any
                        // other transport, such as Ethernet, or a null network counts as offline
                        // and may trigger the toast.
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            return true;
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            return true;
                        }
                    }
                }
            }
        }

        if (msgResId > 0 && !isNetConnected) {
            ViewUtils.showToast(msgResId);
        }
        return isNetConnected;
    }
}
