/*
 * Checks device state and runtime permissions: a stored watch ID, the Bluetooth and location
 * switches, and groups of dangerous permissions. Two styles coexist. checkGPSPermission and the
 * checkX(Activity) methods test a permission and, when it is missing, call
 * ActivityCompat.requestPermissions; the answer then arrives later in the Activity's
 * onRequestPermissionsResult, and the immediate false only means "not granted yet". The
 * EasyPermissions-backed *Permission(Context) methods only test and never prompt. The notification
 * and auto-start checks may open system settings screens as a side effect. Shared state is read
 * from PSP.INSTANCE and PresenterAppContext.INSTANCE.
 */
package cn.selnorex.presenter.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVSPCall;

import pub.devrel.easypermissions.EasyPermissions;

public class DeviceUtil {

    private static final String TAG = DeviceUtil.class.getSimpleName();

    /**
     * 监测是否可绑定APP
     *
     * @return true                可绑定
     */
    public static boolean checkBind() {
        // Bound means PSP holds a non-empty watch ID; both null and "" count as unbound.
        boolean isBind = !TextUtils.isEmpty(PSP.INSTANCE.getWatchID());
        return isBind;
    }


    /**
     * 检测蓝牙开关是否打开
     *
     * @return true                为打开蓝牙
     */
    public static boolean checkBluetoothStatus(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // A device with no Bluetooth service reports "off" instead of throwing.
        if(bluetoothManager == null) {
            return false;
        }
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        return (null != bluetoothAdapter && bluetoothAdapter.isEnabled());
    }

    /**
     * 检测GPS开关是否打开
     *
     * @return false            为未打开，true为打开
     */
    public static boolean checkGPSStatus(Context context) {
        // Below API 23 the method returns true without reading any provider. Either the GPS
        // provider or the network provider being on is enough to pass.
        if(Build.VERSION.SDK_INT >= 23) { // 仅在6.0及以上版本检查定位开关
            LogUtil.i(TAG, "手机Android系统是6.0或以上的，需要检查GPS...");
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gpsProviderFlag = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); // 是否有打开GPS模块
            boolean networkProviderFlag = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER); // 是否有打开网络定位
            LogUtil.i(TAG, "gpsProviderFlag : " + gpsProviderFlag + " networkProviderFlag : " + networkProviderFlag);
            // False only when both providers are off.
            if(!gpsProviderFlag && !networkProviderFlag) {
                LogUtil.i(TAG, "GPS没有打开");
                return false;
            }
        }
        return true;
    }

    /**
     * 检测GPS开关是否打开
     *
     * @return false            为未打开，true为打开
     */
    public static boolean checkGPSStatus() {
        // Unlike the Context overload, this one has no SDK gate and accepts only the GPS provider,
        // so network location alone gives false.
        LogUtil.i(TAG, "手机Android系统是6.0或以上的，需要检查GPS...");
        LocationManager locationManager = (LocationManager) PresenterAppContext.INSTANCE.getContext().getSystemService(Context.LOCATION_SERVICE);
        if(locationManager != null) {
            //gps定位
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER); // 是否有打开GPS模块
        }
        return false;
    }


    /**
     * 判断定位权限
     */
    public static boolean checkGPSPermission(Context context) {
        if(context == null) {
            return false;
        }

        // Only coarse location is tested and requested; fine location plays no part in this check.
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
           != PackageManager.PERMISSION_GRANTED) { //如果没有这个权限
            LogUtil.i(TAG, "没有GPS权限.............");
            // A non-Activity context gets no prompt, only the false return. Request code 666 is
            // the value the Activity's onRequestPermissionsResult will receive.
            if(context != null && context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        666);
                LogUtil.i(TAG, "该Context是Activity");
            }
            return false;
        } else {
            LogUtil.i(TAG, "有GPS权限.............");
            return true;
        }
    }

    /**
     * 检查存储权限
     */
    public static boolean checkWriteStatus(final Activity context) {
        if(Build.VERSION.SDK_INT >= 23) { // 当前系统为Android 6.0或以上时
            // Only WRITE is tested, but WRITE and READ are requested together under request code
            // 1. The camera and SMS requests use the same code, so a result handler must read the
            // permissions array to tell them apart.
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
               != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * 检查相机权限
     */
    public static boolean checkWriteCameraStatus(final Activity context) {
        if(Build.VERSION.SDK_INT >= 23) { // 当前系统为Android 6.0或以上时
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
               != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.CAMERA},
                        1);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * 检查有没有相机权限
     */
    public static boolean checkCamera(Context context) {
        // Runs the same test as checkWriteCameraStatus but never prompts, so it can be called with
        // any Context.
        if(Build.VERSION.SDK_INT >= 23) {
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
               != PackageManager.PERMISSION_GRANTED) {
                return false;
            } else {
                return true;
            }
        }
        return true;
    }


    /**
     * 检查短信读取和发送短信的权限权限
     */
    public static boolean checkSMS(final Activity context) {
        if(Build.VERSION.SDK_INT >= 23) {// 当前系统为Android 6.0或以上时
            // Only READ_SMS is tested, though SEND_SMS is requested with it. A grant of READ alone
            // returns true here, while checkSMSPermission still returns false.
            if(ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS)
               != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS},
                        1);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }


    /**
     * 检查短信相关权限是否被允许
     *
     * @param context
     * @return
     */
    public static boolean checkSMSPermission(Context context) {
        // hasPermissions is true only when every listed permission is granted.
        return EasyPermissions.hasPermissions(context, new String[]{Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS});
    }

    /**
     * 检查联系人相关的权限权限是否被开启
     */
    public static boolean checkContactPermission(Context context) {
        return EasyPermissions.hasPermissions(context, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.GET_ACCOUNTS});
    }

    /**
     * 检查电话相关
     *
     * @param context
     * @return
     */
    public static boolean checkPhonePermission(Context context) {
        return EasyPermissions.hasPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE});
    }

    public static boolean checkAnswerPhonePermission(Context context) {
        // From API 26 on, ANSWER_PHONE_CALLS is the permission that is needed.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return EasyPermissions.hasPermissions(context, new String[]{Manifest.permission.ANSWER_PHONE_CALLS});
        }
        // Below API 26, MODIFY_PHONE_STATE is checked instead.
        return EasyPermissions.hasPermissions(context, new String[]{Manifest.permission.MODIFY_PHONE_STATE});
    }


    /**
     * 检查位置相关
     *
     * @param context
     * @return
     */
    public static boolean checkLocationPermission(Context context) {
        return EasyPermissions.hasPermissions(context, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
    }


    /**
     * 检查日历相关的权限权限是否被开启
     */
    public static boolean checkCalendarPermission(Context context) {
        return EasyPermissions.hasPermissions(context, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR});
    }

    /**
     * 检查存储设置的权限
     *
     * @param context
     * @return
     */
    public static boolean checkStorgePermission(Context context) {
        return EasyPermissions.hasPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * 检查有没有相机权限
     */
    public static boolean checkCameraPermission(Context context) {
        return EasyPermissions.hasPermissions(context, new String[]{Manifest.permission.CAMERA});
    }


    /**
     * 检查是否打开通知
     *
     * @return true  为打开
     */
    @SuppressLint("InlinedApi")
    public static boolean checkNotificationPermission(Context context) {
        // The secure setting holds the enabled notification listeners as colon-separated,
        // flattened ComponentNames.
        String enabledNotificationListeners =
                Settings.Secure.getString(
                        context.getContentResolver(),
                        "enabled_notification_listeners");
        if(!TextUtils.isEmpty(enabledNotificationListeners)) {
            String packageName = context.getPackageName();
            //过滤得到一个数组集合
            final String[] names = enabledNotificationListeners.split(":");
            for(String name : names) {
                //解析展开成一个ComponentName
                final ComponentName componentName = ComponentName.unflattenFromString(name);
                if(componentName != null) {
                    //比较包名是否与本应用一致
                    if(TextUtils.equals(packageName, componentName.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        // When this app is not listed, the listener settings screen is opened if some activity
        // resolves the action, and false is still returned. The user's choice has to be checked
        // again later.
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        //判断系统中是否存在可以启动的
        if(context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            context.startActivity(intent);
        }
        return false;
    }
    /**
     * 检查是否打开通知
     *
     * @return true  为打开
     */

    public static boolean checkNotificationPermissionE(Context context) {
        String enabledNotificationListeners =
                Settings.Secure.getString(
                        context.getContentResolver(),
                        "enabled_notification_listeners");
        // Tests the raw setting with a substring match on the package name. There is no
        // ComponentName parsing and no prompt.
        return enabledNotificationListeners != null && enabledNotificationListeners.contains(context.getPackageName());
    }

    /**
     * 检查是否设置为开机自启动
     * @param context
     * @param pvspCall
     */
    public static void checkAutoStartPermission(Context context, PVSPCall pvspCall) {
        // The flag is set before anything is launched, so while pvspCall keeps reporting true the
        // settings screen is tried at most once, even if the launch fails.
        if(pvspCall.getCheckAutoStart()) return;
        pvspCall.setCheckAutoStart(true);
        Intent intent =new Intent();

        // Brand and model strings choose the target. One brand gets an explicit security-center
        // component; a second brand with one matching model gets this package's app-details page.
        if (Build.BRAND.contains("Xiaomi")) {
            ComponentName componentName = new ComponentName("com.miui.securitycenter","com.miui.permcenter.autostart.AutoStartManagementActivity");
            intent.setComponent(componentName);
        }

        else if (Build.BRAND.contains("OPPO") && Build.MODEL.contains("PAFM00")) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        }

        // Any failure is swallowed by the empty catch, including the case where no activity
        // matches the bare intent used on other brands.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }


    /**
     * 获取工程名称
     */
    public static String getApplicationName(Context context) {
        // The label comes from PackageManager.getApplicationLabel for this app's own package.
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

}
