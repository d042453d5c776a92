/*
 * Static helpers for the watch companion app: permission checks and requests, camera and album
 * launching, built-in tables of watch-face, widget, crown and app-icon resources, chart label
 * formatting, and the teardown paths for logout, unpairing, restart and process exit. Each table
 * builder creates a new collection on every call, so callers may change what they get without
 * affecting later calls. Several builders choose their contents from the bound device type, read
 * from SharedPreferenceService through WatchDeviceFactory, so their results change once a
 * different device is bound. The widget helpers share one type numbering from 0 to 7 and one set
 * of five slot layouts, and getDefaultWatchFaceInfos ties the two together. The teardown methods
 * run in a fixed order: finish activities, clear Bluetooth work, stop services, then kill the
 * process.
 */
package cn.selnorex.iting.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.CityTimeZone;
import cn.selnorex.iting.bean.CrownTypeBean;
import cn.selnorex.iting.bean.TimeSurfaceInfo;
import cn.selnorex.iting.bean.WatchFaceInfo;
import cn.selnorex.iting.bean.WatchFaceL42aItem;
import cn.selnorex.iting.bean.WatchfaceWidgetInfo;
import cn.selnorex.iting.bean.WidgetPositionInfo;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.media.ImagePathHolder;
import cn.selnorex.iting.service.DataSyncService;
import cn.selnorex.iting.service.GlobalNewService;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.BoxingActivity;
import cn.selnorex.iting.ui.activity.DeviceBindActivity;
import cn.selnorex.iting.ui.activity.EmptyStartActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.PBluetoothScan;
import cn.selnorex.presenter.implement.POta;
import cn.selnorex.presenter.interfaces.PVSPCall;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.LogUtil;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * All members are static, and the class keeps no state besides the log tag.
 */
public class AppUtils {
    /**
     * Tag for the LogUtil messages written by checkCanSyncData and killProcess.
     */
    private static final String TAG = "AppUtils";

    /**
     * 校验是否开启notification
     */
    public static boolean checkNotificationPermission(final Context context,
                                                      final Class<? extends NotificationListenerService> clazz) {
        // Built from the caller's context and listener class, so only that exact component,
        // package plus class name, counts as enabled.
        ComponentName cn = new ComponentName(context, clazz);
        // The secure setting holds the enabled listeners as flattened component names joined by
        // colons; a null or empty value means none is enabled, and the method returns false.
        String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (String name : names) {
                // unflattenFromString returns null for a malformed entry, and such entries are
                // skipped rather than failing the whole check. Example: "pkg/.Listener:other/.X"
                // splits into two names, and true is returned as soon as one equals cn.
                final ComponentName cn2 = ComponentName.unflattenFromString(name);
                if (cn2 != null) {
                    if (cn2.equals(cn)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 根据requestCode申请不同权限
     */
    public static void showRequestPermission(Fragment fragment, int requestCode) {
        // Each known request code picks one permission group and a rationale string with the app
        // name filled in by updateAppName; the same code is passed on so the permission result
        // callback can tell the groups apart.
        switch (requestCode) {
            case 34311:
                EasyPermissions.requestPermissions(fragment, updateAppName(R.string.s_permission_sms_open, fragment.getContext()), requestCode, Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS);
                break;
            case 34314:
                EasyPermissions.requestPermissions(fragment, updateAppName(R.string.s_permission_contact_open, fragment.getContext()), requestCode, Manifest.permission.READ_CONTACTS);
                break;
            case 34313:
                EasyPermissions.requestPermissions(fragment, updateAppName(R.string.s_permission_phone_open, fragment.getContext()), requestCode, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE);
                break;
            case 34312:
                EasyPermissions.requestPermissions(fragment, updateAppName(R.string.s_permission_location_open, fragment.getContext()), requestCode, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case 34316:
                EasyPermissions.requestPermissions(fragment, updateAppName(R.string.s_permission_storage_open, fragment.getContext()), requestCode, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 34315:
                EasyPermissions.requestPermissions(fragment, updateAppName(R.string.s_permission_camera_open, fragment.getContext()), requestCode, Manifest.permission.CAMERA);
                break;
            case 34318:
                EasyPermissions.requestPermissions(fragment, updateAppName(R.string.s_permission_calendar_open, fragment.getContext()), requestCode, Manifest.permission.READ_CALENDAR);
                break;
            default:
                // Any other code requests the full list from ConfigUtils under request code 34319
                // instead of the code passed in, and builds the rationale from the launcher name
                // plus a generic message rather than through updateAppName.
                EasyPermissions.requestPermissions(fragment, fragment.getString(R.string.launcher_name) + " " + fragment.getString(R.string.s_permission_all_open), 34319, ConfigUtils.getAllRequestPermissions());
                break;
        }
    }

    /**
     * 根据请求权限列表确定需要申请哪些权限类型
     */
    public static String getPermissionDes(Context context, List<String> permissions) {
        // Turns a list of permission names into a space-led run of group labels, with each group
        // at most once. Example: CAMERA, READ_SMS, SEND_SMS give " <camera label> <sms label>",
        // because SEND_SMS finds the SMS flag already set. An empty list, or one holding only
        // permissions not listed below, returns "".
        StringBuilder des = new StringBuilder();
        // One flag per group, from index 0 for camera through index 6 for calendar.
        boolean[] hasAdd = new boolean[7];
        Arrays.fill(hasAdd, false);
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.CAMERA:
                    // The label is appended only the first time; setting the flag after the check
                    // keeps later permissions of the same group from repeating it.
                    if (!hasAdd[0]) {
                        des.append(" " + context.getString(R.string.s_permission_camera));
                    }
                    hasAdd[0] = true;
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    if (!hasAdd[1]) {
                        des.append(" " + context.getString(R.string.s_permission_storage));
                    }
                    hasAdd[1] = true;
                    break;
                case Manifest.permission.READ_SMS:
                case Manifest.permission.SEND_SMS:
                case Manifest.permission.RECEIVE_MMS:
                    if (!hasAdd[2]) {
                        des.append(" " + context.getString(R.string.s_permission_sms));
                    }
                    hasAdd[2] = true;
                    break;
                case Manifest.permission.READ_CONTACTS:
                case Manifest.permission.WRITE_CONTACTS:
                case Manifest.permission.GET_ACCOUNTS:
                    if (!hasAdd[3]) {
                        des.append(" " + context.getString(R.string.s_permission_contact));
                    }
                    hasAdd[3] = true;
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                case Manifest.permission.READ_CALL_LOG:
                case Manifest.permission.CALL_PHONE:
                    if (!hasAdd[4]) {
                        des.append(" " + context.getString(R.string.s_permission_phone));
                    }
                    hasAdd[4] = true;
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    if (!hasAdd[5]) {
                        des.append(" " + context.getString(R.string.s_permission_location));
                    }
                    hasAdd[5] = true;
                    break;
                case Manifest.permission.READ_CALENDAR:
                case Manifest.permission.WRITE_CALENDAR:
                    if (!hasAdd[6]) {
                        des.append(" " + context.getString(R.string.s_permission_calendar));
                    }
                    hasAdd[6] = true;
                    break;
            }
        }
        return des.toString();
    }

    /**
     * Reads the label the package manager shows for this application; a null context or a null
     * label gives "" instead of throwing.
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }

        CharSequence sequence = context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
        return sequence == null ? "" : sequence.toString();
    }

    /**
     * Formats string resource resid with the app label as its single argument, so the resource
     * needs a placeholder for it; a null context gives "" before any resource lookup.
     */
    public static String updateAppName(int resid, Context context) {
        if (context == null) {
            return "";
        }
        String app = getAppName(context);
        String result = context.getString(resid, app);
        return result;
    }

    /**
     * Thin wrapper over Context.getString with format arguments; unlike updateAppName, it does not
     * guard against a null context.
     */
    public static String updateText(Context context, int id, Object... params) {
        return context.getString(id, params);
    }

    /**
     * A device counts as bound only when stored bind info exists and carries a non-empty device
     * id; unPairDevice saves null info, after which this returns false.
     */
    public static boolean hasBindDevice() {
        BindDeviceInfo bindDeviceInfo = SharedPreferenceService.getBindDeviceInfo();
        if (bindDeviceInfo == null ||
                TextUtils.isEmpty(bindDeviceInfo.getDeviceId())) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when a device is bound. Otherwise it opens DeviceBindActivity from the fragment
     * as a side effect and returns false, so on false the caller only has to stop its own action.
     */
    public static boolean checkToPairDevice(Fragment fragment) {
        if (hasBindDevice()) {
            return true;
        }
        ActivityUtils.startActivity(fragment, DeviceBindActivity.class);
        return false;
    }

    /**
     * The fragment itself serves as the ImagePathHolder that receives the target file.
     */
    public static File openCamera(AppBaseFragment fragment, int requestCode) {
        return openCamera(fragment, fragment, requestCode);
    }

    /**
     * Returns the file the camera will write to. It returns null without launching anything when
     * external storage isn't mounted, when the folder can't be created, or, on N and later, when
     * the fragment has no activity.
     */
    public static File openCamera(Fragment fragment, ImagePathHolder holder, int requestCode) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Prefers the public DCIM folder and falls back to an "iting" folder at the storage
            // root if DCIM comes back null.
            File pictureFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            if (pictureFolder == null) {
                pictureFolder = new File(Environment.getExternalStorageDirectory(), "iting");
            }
            if (!pictureFolder.exists()) {
                boolean mkdirs = pictureFolder.mkdirs();
                if (!mkdirs) {
                    return null;
                }
            }
            // A random UUID name keeps each capture from overwriting an earlier photo in the
            // shared folder.
            File imageFile = new File(pictureFolder, UUID.randomUUID().toString() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Activity activity = fragment.getActivity();
                if (activity == null) {
                    return null;
                }
                Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName(), imageFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            }

            // The path is stored on the holder before the launch because the capture result intent
            // need not carry it; the caller reads it back when the result arrives.
            holder.setCameraAlbumSelectFile(imageFile);
            ActivityUtils.startActivityForResult(fragment, intent, requestCode);
            return imageFile;

        }
        // Reached only when external storage isn't mounted.
        return null;
    }


    /**
     * 从相册中选择图片
     */
    public static boolean openAlbum(Fragment fragment, int requestCode) {
        // Opens the picker library in single-image mode with BoxingActivity as the host. Any
        // exception is swallowed and reported as false, and true only means the launch call
        // returned.
        try {
            BoxingConfig config = (new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                    .withMediaPlaceHolderRes(R.drawable.ic_boxing_default_image));
            Boxing.of(config).withIntent(fragment.getActivity(), BoxingActivity.class)
                    .start(fragment, requestCode);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds one top-level entry, keyed by the system_watch title, whose value maps each category
     * title to its preview images. LinkedHashMap keeps the categories in insertion order: art,
     * concise, sport, commerce.
     */
    public static Map<Integer, Map<Integer, Integer[]>> getSystemWatchFaceInfos() {
        IWatchDevice currentDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        Map<Integer, Map<Integer, Integer[]>> watchFaceName = new LinkedHashMap<>();
        Map<Integer, Integer[]> listMap = new LinkedHashMap<>();
        listMap.put(R.string.art_watch, new Integer[]{
                R.mipmap.system_watch_art_1,
                R.mipmap.system_watch_art_2,
                R.mipmap.system_watch_art_3,
                R.mipmap.system_watch_art_4
        });
        listMap.put(R.string.concise_watch, new Integer[]{
                R.mipmap.system_watch_concise_1,
                R.mipmap.system_watch_concise_2,
                R.mipmap.system_watch_concise_3
        });
        listMap.put(R.string.sport_watch, new Integer[]{
                R.mipmap.system_watch_sport_1,
                R.mipmap.system_watch_sport_2,
                R.mipmap.system_watch_sport_3
        });
        // For the three listed device types, the commerce category holds three previews in the
        // order 1, 5, 2; every other type gets all five in order. Flattened, that makes 13 or 15
        // images.
        if ("P01A_LEMOVT".equals(currentDevice.getDeviceType())
                || "P02A_LEMOVT".equals(currentDevice.getDeviceType())
                || "P01A-FG".equals(currentDevice.getDeviceType())
        ) {
            listMap.put(R.string.commerce_watch, new Integer[]{
                    R.mipmap.system_watch_commer_1,
                    R.mipmap.system_watch_commer_5,
                    R.mipmap.system_watch_commer_2,
            });
        } else {
            listMap.put(R.string.commerce_watch, new Integer[]{
                    R.mipmap.system_watch_commer_1,
                    R.mipmap.system_watch_commer_2,
                    R.mipmap.system_watch_commer_3,
                    R.mipmap.system_watch_commer_4,
                    R.mipmap.system_watch_commer_5
            });
        }
        watchFaceName.put(R.string.system_watch, listMap);
        return watchFaceName;
    }

    /**
     * Flattens the category map into one list in category order, so an image's index follows art 1
     * to 4, then concise 1 to 3, and so on. Example for a device outside the three listed types:
     * art fills 0 to 3, concise 4 to 6 and sport 7 to 9, so index 10 is commerce image 1.
     */
    public static List<Integer> getSystemWatchFaceInfoLists() {
        List<Integer> watchFaceName = new ArrayList<>();
        Map<Integer, Map<Integer, Integer[]>> systemWatchFaceInfos = getSystemWatchFaceInfos();
        Map<Integer, Integer[]> listMap = systemWatchFaceInfos.get(R.string.system_watch);
        Iterator<Integer> iterator = listMap.keySet().iterator();
        while (iterator.hasNext()) {
            watchFaceName.addAll(Arrays.asList(listMap.get(iterator.next())));
        }
        return watchFaceName;
    }


    /**
     * Ten fixed previews in numeric order; unlike getSystemWatchFaceInfoLists, this list doesn't
     * depend on the bound device.
     */
    public static List<Integer> getW007SystemWatchFaceInfoLists() {
        List<Integer> watchFaceList = new ArrayList<>();
        watchFaceList.add(R.mipmap.w007ga_system_watch_art_01);
        watchFaceList.add(R.mipmap.w007ga_system_watch_art_02);
        watchFaceList.add(R.mipmap.w007ga_system_watch_art_03);
        watchFaceList.add(R.mipmap.w007ga_system_watch_art_04);
        watchFaceList.add(R.mipmap.w007ga_system_watch_art_05);
        watchFaceList.add(R.mipmap.w007ga_system_watch_art_06);
        watchFaceList.add(R.mipmap.w007ga_system_watch_art_07);
        watchFaceList.add(R.mipmap.w007ga_system_watch_art_08);
        watchFaceList.add(R.mipmap.w007ga_system_watch_art_09);
        watchFaceList.add(R.mipmap.w007ga_system_watch_art_10);
        return watchFaceList;

    }

    /**
     * Eight selectable widgets, each starting unselected. The fifth constructor argument is the
     * widget type, 0 to 7, which matches the switch in getRealWatchfaceWidgetIcons and the order
     * of getWatchFaceDetailsWidgetInfos.
     */
    public static List<WatchfaceWidgetInfo> getWatchFaceWidgetInfos() {
        List<WatchfaceWidgetInfo> watchfaceWidgetInfos = new ArrayList<>(8);
        watchfaceWidgetInfos.add(new WatchfaceWidgetInfo(R.mipmap.watchface_heart_rate, R.mipmap.watchface_heart_rate_sel, R.mipmap.watchface_details_heart_rate, R.string.watchface_heart_rate, 0, false));
        watchfaceWidgetInfos.add(new WatchfaceWidgetInfo(R.mipmap.watchface_steps, R.mipmap.watchface_setps_sel, R.mipmap.watchface_details_steps, R.string.watchface_steps, 1, false));
        watchfaceWidgetInfos.add(new WatchfaceWidgetInfo(R.mipmap.watchface_calories, R.mipmap.watchface_calories_sel, R.mipmap.watchface_details_calories, R.string.watchface_calories, 2, false));
        watchfaceWidgetInfos.add(new WatchfaceWidgetInfo(R.mipmap.watchface_distance, R.mipmap.watchface_distance_sel, R.mipmap.watchface_details_distance, R.string.watchface_distance, 3, false));
        watchfaceWidgetInfos.add(new WatchfaceWidgetInfo(R.mipmap.watchface_active_time, R.mipmap.watchface_active_time_sel, R.mipmap.watchface_details_active_time, R.string.watchface_activie_time, 4, false));
        watchfaceWidgetInfos.add(new WatchfaceWidgetInfo(R.mipmap.watchface_date, R.mipmap.watchface_date_sel, R.mipmap.watchface_details_date, R.string.watchface_date, 5, false));
        watchfaceWidgetInfos.add(new WatchfaceWidgetInfo(R.mipmap.watchface_weather, R.mipmap.watchface_weather_se, R.mipmap.watchface_details_weather, R.string.watchface_weather, 6, false));
        watchfaceWidgetInfos.add(new WatchfaceWidgetInfo(R.mipmap.watchface_battery, R.mipmap.watchface_battery_sel, R.mipmap.watchface_details_battery, R.string.watchface_battery, 7, false));
        return watchfaceWidgetInfos;
    }

    /**
     * Same order as types 0 to 7 above, so a list index equals a widget type.
     */
    public static List<Integer> getWatchFaceDetailsWidgetInfos() {
        List<Integer> watchfaceWidgetInfos = new ArrayList<>(8);
        watchfaceWidgetInfos.add(R.mipmap.watchface_details_heart_rate);
        watchfaceWidgetInfos.add(R.mipmap.watchface_details_steps);
        watchfaceWidgetInfos.add(R.mipmap.watchface_details_calories);
        watchfaceWidgetInfos.add(R.mipmap.watchface_details_distance);
        watchfaceWidgetInfos.add(R.mipmap.watchface_details_active_time);
        watchfaceWidgetInfos.add(R.mipmap.watchface_details_date);
        watchfaceWidgetInfos.add(R.mipmap.watchface_details_weather);
        watchfaceWidgetInfos.add(R.mipmap.watchface_details_battery);
        return watchfaceWidgetInfos;
    }

    /**
     * Five slot layouts, where layout k holds k + 1 slots; each slot has the same background and
     * three fractional values. getWidgetPositionInfo indexes this table by layout and slot. Layout
     * 4 reuses the three slots of layout 2 and the two slots of layout 1 in reverse order.
     */
    public static List<WidgetPositionInfo[]> getWatchfaceWidgetPositionInfos() {
        List<WidgetPositionInfo[]> watchfaceWidgetPositionInfos = new ArrayList<>(5);
        watchfaceWidgetPositionInfos.add(new WidgetPositionInfo[]{
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.390F, 0.135F, 0.225F)});
        watchfaceWidgetPositionInfos.add(new WidgetPositionInfo[]{
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.240F, 0.595F, 0.225F),
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.535F, 0.595F, 0.225F)});
        watchfaceWidgetPositionInfos.add(new WidgetPositionInfo[]{
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.145F, 0.310F, 0.225F),
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.390F, 0.135F, 0.225F),
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.630F, 0.310F, 0.225F)});
        watchfaceWidgetPositionInfos.add(new WidgetPositionInfo[]{
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.135F, 0.390F, 0.225F),
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.390F, 0.135F, 0.225F),
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.645F, 0.390F, 0.225F),
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.390F, 0.645F, 0.225F)});
        watchfaceWidgetPositionInfos.add(new WidgetPositionInfo[]{
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.145F, 0.310F, 0.225F),
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.390F, 0.135F, 0.225F),
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.630F, 0.310F, 0.225F),
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.535F, 0.595F, 0.225F),
                new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.240F, 0.595F, 0.225F)});
        return watchfaceWidgetPositionInfos;
    }

    /**
     * Returns a new list on each call. Each entry holds a resource URI from UIUtil, and setCircle
     * returns the item, which lets each add take the constructor and the flag in one expression.
     */
    public static LinkedList<WatchFaceL42aItem> getL42AWatchFaceList() {
        LinkedList<WatchFaceL42aItem> mWatchFaceL42aItemList = new LinkedList<>();

        // Y3 gets eleven neutral faces with the custom entry last, twelve items, and no
        // replacement step.
        if (WatchDeviceFactory.CurrentDeviceType.isY3()) {
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_neutral_01)).setCircle(false));
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_neutral_02)).setCircle(false));
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_neutral_03)).setCircle(false));
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_neutral_04)).setCircle(false));
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_neutral_05)).setCircle(false));
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_neutral_06)).setCircle(false));
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_neutral_07)).setCircle(false));
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_neutral_08)).setCircle(false));
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_neutral_09)).setCircle(false));
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_neutral_10)).setCircle(false));
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_neutral_11)).setCircle(false));
            mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                    UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_custom),
                    true
            ).setCircle(false));

        } else {
            if (mWatchFaceL42aItemList.size() == 0) {
                // Other devices get twelve numbered faces with the custom entry last, thirteen
                // items; face 08 at index 7 and the custom entry are built with the extra true
                // argument.
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_01)).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_02)).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_03)).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_04)).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_05)).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_06)).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_07)).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_08),
                        true
                ).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_09)).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_10)).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_11)).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_12)).setCircle(false));
                mWatchFaceL42aItemList.add(new WatchFaceL42aItem(
                        UIUtil.getResourceUri(R.mipmap.l42ap_watch_face_custom),
                        true
                ).setCircle(false));
            }
            // If a merged image for slot 7 exists in the watch-face photo folder, it replaces the
            // bundled preview at index 7, the eighth item. That fixed index relies on the order of
            // the adds above.
            String path = ITINGApplication.getPowerContext().getAppFileSystem().getWatchFacePhotoDir()
                    + File.separator + "WatchFaces/l42ap_7_merge.jpg";
            if (new File(path).exists()) {
                mWatchFaceL42aItemList.get(7).imgUri = UIUtil.getImagePathUri(path);
            }
        }
        return mWatchFaceL42aItemList;
    }

    /**
     * Same five layouts and values as getWatchfaceWidgetPositionInfos, but as mutable lists
     * instead of arrays; a change to one table needs the same change in the other to keep the two
     * in step.
     */
    public static List<List<WidgetPositionInfo>> getWatchfaceWidgetPositionInfos2() {
        List<List<WidgetPositionInfo>> watchfaceWidgetPositionInfos = new ArrayList<>(5);
        List<WidgetPositionInfo> watchfaceWidgetPositionInfos0 = new ArrayList<>();
        watchfaceWidgetPositionInfos0.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.390F, 0.135F, 0.225F));
        watchfaceWidgetPositionInfos.add(watchfaceWidgetPositionInfos0);
        List<WidgetPositionInfo> watchfaceWidgetPositionInfos1 = new ArrayList<>();
        watchfaceWidgetPositionInfos1.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.240F, 0.595F, 0.225F));
        watchfaceWidgetPositionInfos1.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.535F, 0.595F, 0.225F));
        watchfaceWidgetPositionInfos.add(watchfaceWidgetPositionInfos1);
        List<WidgetPositionInfo> watchfaceWidgetPositionInfos2 = new ArrayList<>();
        watchfaceWidgetPositionInfos2.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.145F, 0.310F, 0.225F));
        watchfaceWidgetPositionInfos2.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.390F, 0.135F, 0.225F));
        watchfaceWidgetPositionInfos2.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.630F, 0.310F, 0.225F));
        watchfaceWidgetPositionInfos.add(watchfaceWidgetPositionInfos2);
        List<WidgetPositionInfo> watchfaceWidgetPositionInfos3 = new ArrayList<>();
        watchfaceWidgetPositionInfos3.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.135F, 0.390F, 0.225F));
        watchfaceWidgetPositionInfos3.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.390F, 0.135F, 0.225F));
        watchfaceWidgetPositionInfos3.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.645F, 0.390F, 0.225F));
        watchfaceWidgetPositionInfos3.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.390F, 0.645F, 0.225F));
        watchfaceWidgetPositionInfos.add(watchfaceWidgetPositionInfos3);
        List<WidgetPositionInfo> watchfaceWidgetPositionInfos4 = new ArrayList<>();
        watchfaceWidgetPositionInfos4.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.145F, 0.310F, 0.225F));
        watchfaceWidgetPositionInfos4.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.390F, 0.135F, 0.225F));
        watchfaceWidgetPositionInfos4.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.630F, 0.310F, 0.225F));
        watchfaceWidgetPositionInfos4.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.535F, 0.595F, 0.225F));
        watchfaceWidgetPositionInfos4.add(new WidgetPositionInfo(R.drawable.watchface_widget_bg, 0.240F, 0.595F, 0.225F));
        watchfaceWidgetPositionInfos.add(watchfaceWidgetPositionInfos4);

        return watchfaceWidgetPositionInfos;
    }

    /**
     * Five copies of the same placeholder, one for each slot of the largest layout.
     */
    public static List<Integer> getDefaultWatchfaceWidgetIcons() {
        List<Integer> integers = new ArrayList<>(5);
        integers.add(R.drawable.watchface_widget_bg);
        integers.add(R.drawable.watchface_widget_bg);
        integers.add(R.drawable.watchface_widget_bg);
        integers.add(R.drawable.watchface_widget_bg);
        integers.add(R.drawable.watchface_widget_bg);
        return integers;
    }


    /**
     * Index 0 to 5 matches the type accepted by getRealWatchfaceDialIcon.
     */
    public static List<Integer> getWatchfaceDials() {
        List<Integer> icons = new ArrayList<>(6);
        icons.add(R.mipmap.watchface_dial1);
        icons.add(R.mipmap.watchface_dial2);
        icons.add(R.mipmap.watchface_dial3);
        icons.add(R.mipmap.watchface_dial4);
        icons.add(R.mipmap.watchface_dial5);
        icons.add(R.mipmap.watchface_dial6);
        return icons;
    }

    /**
     * Index 0 to 5 matches the type accepted by getRealWatchfaceSecondHandIcon.
     */
    public static List<Integer> getWatchfaceSecondHands() {
        List<Integer> icons = new ArrayList<>(6);
        icons.add(R.mipmap.watchface_second_hands1);
        icons.add(R.mipmap.watchface_second_hands2);
        icons.add(R.mipmap.watchface_second_hands3);
        icons.add(R.mipmap.watchface_second_hands4);
        icons.add(R.mipmap.watchface_second_hands5);
        icons.add(R.mipmap.watchface_second_hands6);
        return icons;
    }

    /**
     * Maps each widget type to its detail icon and keeps the input's order and length. Any type
     * outside 0 to 7, such as the -1 set by getDefaultWidgetInfos for an empty slot, maps to the
     * placeholder background. Example: [1, -1, 7] gives steps, placeholder, battery.
     */
    public static List<Integer> getRealWatchfaceWidgetIcons(List<Integer> widgetTypes) {
        List<Integer> icons = new ArrayList<>();
        for (int type : widgetTypes) {
            switch (type) {
                case 0:
                    icons.add(R.mipmap.watchface_details_heart_rate);
                    break;
                case 1:
                    icons.add(R.mipmap.watchface_details_steps);
                    break;
                case 2:
                    icons.add(R.mipmap.watchface_details_calories);
                    break;
                case 3:
                    icons.add(R.mipmap.watchface_details_distance);
                    break;
                case 4:
                    icons.add(R.mipmap.watchface_details_active_time);
                    break;
                case 5:
                    icons.add(R.mipmap.watchface_details_date);
                    break;
                case 6:
                    icons.add(R.mipmap.watchface_details_weather);
                    break;
                case 7:
                    icons.add(R.mipmap.watchface_details_battery);
                    break;
                default:
                    icons.add(R.drawable.watchface_widget_bg);
                    break;
            }
        }
        return icons;
    }
    /**
     * Crown options depend on the bound device, in three groups: S21 and S22, then the S11 to S14
     * family, then every other device. The last constructor argument is a numeric code reused
     * across the groups; for example, 9 goes with the second time zone in all three.
     */
    public static List<CrownTypeBean> getCrownList() {
        List<CrownTypeBean> mCrownTypeBeans = new ArrayList<>();
        IWatchDevice currentDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        // Eight entries: time zone, date, week, music, volume up and down, previous song and next
        // song.
        if ("S21".equals(currentDevice.getDeviceType()) || "S22".equals(currentDevice.getDeviceType())) {
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_timezone, R.mipmap.crown_time_zone_selected, R.string.crown_second_timezone, R.string.crown_tip_timezone, R.mipmap.crown_time_zone_s, 9));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_date, R.mipmap.crown_date_selected, R.string.crown_date, R.string.crown_tip_date, R.mipmap.crown_date_s, 20));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_week, R.mipmap.crown_week_selected, R.string.crown_week, R.string.crown_tip_week, R.mipmap.crown_week_s, 21));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_music_pause, R.mipmap.crown_play_music_sel, R.string.crown_pause_music, R.string.crown_tip_pause_music, R.mipmap.crown_play_music_s, 23));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_volume_up, R.mipmap.crown_volume_h_sel, R.string.crown_volume_up, R.string.crown_tip_volume_up, R.mipmap.crown_volume_h_s, 26));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_volume_down, R.mipmap.crown_volume_l_sel, R.string.crown_volume_down, R.string.crown_tip_volume_down, R.mipmap.crown_volume_l_s, 27));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_last_song, R.mipmap.crown_last_song_sel, R.string.crown_last_song, R.string.crown_tip_last_song, R.mipmap.crown_last_song_s, 24));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_next_song, R.mipmap.crown_next_song_sel, R.string.crown_next_song, R.string.crown_tip_next_song, R.mipmap.crown_next_song_s, 25));
        } else if (WatchDeviceFactory.CurrentDeviceType.isS11()
                || WatchDeviceFactory.CurrentDeviceType.isS12()
                || WatchDeviceFactory.CurrentDeviceType.isS13()
                || WatchDeviceFactory.CurrentDeviceType.isS14()) {
            // Eight entries; music uses the crown_control_music strings instead of the pause ones,
            // and camera, find phone and steps replace week and the song skips.
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_timezone, R.mipmap.crown_time_zone_selected, R.string.crown_second_timezone, R.string.crown_tip_timezone, R.mipmap.crown_time_zone_s, 9));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_date, R.mipmap.crown_date_selected, R.string.crown_date, R.string.crown_tip_date, R.mipmap.crown_date_s, 20));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_camera, R.mipmap.crown_camera_sel, R.string.crown_camera, R.string.crown_tip_camera, R.mipmap.crown_camera_s, 6));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_find_phone, R.mipmap.crown_find_phone_sel, R.string.crown_find_phone, R.string.crown_tip_find_phone, R.mipmap.crown_find_phone_s, 16));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_music_pause, R.mipmap.crown_play_music_sel, R.string.crown_control_music, R.string.crown_tip_control_music, R.mipmap.crown_play_music_s, 23));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_volume_up, R.mipmap.crown_volume_h_sel, R.string.crown_volume_up, R.string.crown_tip_volume_up, R.mipmap.crown_volume_h_s, 26));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_volume_down, R.mipmap.crown_volume_l_sel, R.string.crown_volume_down, R.string.crown_tip_volume_down, R.mipmap.crown_volume_l_s, 27));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_step, R.mipmap.crown_steps_selected, R.string.crown_steps, R.string.crown_tip_step, R.mipmap.crown_steps_s, 14));
        } else {
            // Six entries; this is the only group with the multi-function option, under code 22.
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_timezone, R.mipmap.crown_time_zone_selected, R.string.crown_second_timezone, R.string.crown_tip_timezone, R.mipmap.crown_time_zone_s, 9));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_date, R.mipmap.crown_time_zone_selected, R.string.crown_date, R.string.crown_tip_date, R.mipmap.crown_date_s, 20));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_week, R.mipmap.crown_week_selected, R.string.crown_week, R.string.crown_tip_week, R.mipmap.crown_week_s, 21));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_step, R.mipmap.crown_steps_selected, R.string.crown_steps, R.string.crown_tip_step, R.mipmap.crown_steps_s, 14));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_camera, R.mipmap.crown_camera_sel, R.string.crown_camera, R.string.crown_tip_camera, R.mipmap.crown_camera_s, 6));
            mCrownTypeBeans.add(new CrownTypeBean(R.drawable.select_crown_multi, R.mipmap.crown_multi_selected, R.string.crown_multi, R.string.crown_tip_multi, R.mipmap.crown_multi_function_s, 22));
        }
        return mCrownTypeBeans;
    }

    /**
     * Builds five default faces with ids 0 to 4, where face i supports i + 1 widgets and every
     * slot starts empty.
     */
    public static List<WatchFaceInfo> getDefaultWatchFaceInfos() {
        List<WatchFaceInfo> watchFaceInfos = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            WatchFaceInfo watchFaceInfo = getWatchFaceInfo(i);
            watchFaceInfos.add(watchFaceInfo);
        }
        return watchFaceInfos;
    }

    /**
     * Example: i = 2 gives watch id 2, a support count of 3, and three empty widgets placed at the
     * slots of layout 2.
     */
    private static WatchFaceInfo getWatchFaceInfo(int i) {
        WatchFaceInfo watchFaceInfo = new WatchFaceInfo();
        watchFaceInfo.setWatchID(i);
        watchFaceInfo.setSupportWidgetNum(i + 1);
        watchFaceInfo.setWatchfaceWidgetInfos(getDefaultWidgetInfos(i));
        return watchFaceInfo;
    }

    /**
     * Creates i + 1 empty widgets, with j running from 0 to i inclusive. Type -1 marks a slot as
     * unassigned, which getRealWatchfaceWidgetIcons shows as the placeholder. i must be between 0
     * and 4, or getWidgetPositionInfo indexes past the end of the layout list and throws.
     */
    public static List<WatchfaceWidgetInfo> getDefaultWidgetInfos(int i) {
        List<WatchfaceWidgetInfo> watchfaceWidgetInfos = new ArrayList<>();
        for (int j = 0; j <= i; j++) {
            WatchfaceWidgetInfo watchfaceWidgetInfo = new WatchfaceWidgetInfo();
            watchfaceWidgetInfo.setType(-1);
            watchfaceWidgetInfo.setSel(false);
            watchfaceWidgetInfo.setSelIcon(0);
            watchfaceWidgetInfo.setWidgetPositionInfo(getWidgetPositionInfo(i, j));
            watchfaceWidgetInfos.add(watchfaceWidgetInfo);
        }
        return watchfaceWidgetInfos;
    }

    /**
     * Rebuilds the whole layout table on each call and returns slot j of layout i. Example: i = 2,
     * j = 1 gives the slot at 0.390F, 0.135F.
     */
    private static WidgetPositionInfo getWidgetPositionInfo(int i, int j) {
        List<WidgetPositionInfo[]> watchfaceWidgetPositionInfos = getWatchfaceWidgetPositionInfos();
        WidgetPositionInfo[] watchfaceWidgetPositionInfos1 = watchfaceWidgetPositionInfos.get(i);
        return watchfaceWidgetPositionInfos1[j];
    }

    /**
     * Six groups of two to four variants. The first argument is a running index from 0 to 13 and
     * the second is the group index from 0 to 5. Then come the image, the _cn image, the
     * simplicity flag passed straight through, the label, and two numeric codes.
     */
    public static ArrayList<ArrayList<TimeSurfaceInfo>> getS21WatchFaceInfo(boolean isSimplicity) {
        ArrayList<ArrayList<TimeSurfaceInfo>> timeSurfaceInfo = new ArrayList<>();
        ArrayList<TimeSurfaceInfo> timeSurfaceOnes = new ArrayList<>();
        timeSurfaceOnes.add(new TimeSurfaceInfo(0, 0, R.mipmap.s21_system_watch_01_01, R.mipmap.s21_system_watch_01_01_cn, isSimplicity, R.string.s_12_hours, 0, 2));
        timeSurfaceOnes.add(new TimeSurfaceInfo(1, 0, R.mipmap.s21_system_watch_01_02, R.mipmap.s21_system_watch_01_02_cn, isSimplicity, R.string.s_24_hours, 0, 1));
        timeSurfaceInfo.add(timeSurfaceOnes);
        ArrayList<TimeSurfaceInfo> timeSurfaceTwos = new ArrayList<>();
        timeSurfaceTwos.add(new TimeSurfaceInfo(2, 1, R.mipmap.s21_system_watch_02_01, R.mipmap.s21_system_watch_02_01_cn, isSimplicity, R.string.s_mm_dd, 5, 0));
        timeSurfaceTwos.add(new TimeSurfaceInfo(3, 1, R.mipmap.s21_system_watch_02_02, R.mipmap.s21_system_watch_02_02_cn, isSimplicity, R.string.s_dd_mm, 6, 0));
        timeSurfaceInfo.add(timeSurfaceTwos);
        ArrayList<TimeSurfaceInfo> timeSurfaceThrees = new ArrayList<>();
        timeSurfaceThrees.add(new TimeSurfaceInfo(4, 2, R.mipmap.s21_system_watch_03_01, R.mipmap.s21_system_watch_03_01_cn, isSimplicity, R.string.s_mm_dd, 5, 0));
        timeSurfaceThrees.add(new TimeSurfaceInfo(5, 2, R.mipmap.s21_system_watch_03_02, R.mipmap.s21_system_watch_03_02_cn, isSimplicity, R.string.s_dd_mm, 6, 0));
        timeSurfaceInfo.add(timeSurfaceThrees);
        ArrayList<TimeSurfaceInfo> timeSurfaceFours = new ArrayList<>();
        timeSurfaceFours.add(new TimeSurfaceInfo(6, 3, R.mipmap.s21_system_watch_04_01, R.mipmap.s21_system_watch_04_01_cn, isSimplicity, R.string.s_yy_mm_dd, 1, 0));
        timeSurfaceFours.add(new TimeSurfaceInfo(7, 3, R.mipmap.s21_system_watch_04_02, R.mipmap.s21_system_watch_04_02_cn, isSimplicity, R.string.s_dd_mm_yy, 2, 0));
        timeSurfaceInfo.add(timeSurfaceFours);
        ArrayList<TimeSurfaceInfo> timeSurfaceFives = new ArrayList<>();
        timeSurfaceFives.add(new TimeSurfaceInfo(8, 4, R.mipmap.s21_system_watch_05_01, R.mipmap.s21_system_watch_05_01_cn, isSimplicity, R.string.s_mm_dd, 5, 0));
        timeSurfaceFives.add(new TimeSurfaceInfo(9, 4, R.mipmap.s21_system_watch_05_02, R.mipmap.s21_system_watch_05_02_cn, isSimplicity, R.string.s_dd_mm, 6, 0));
        timeSurfaceInfo.add(timeSurfaceFives);
        ArrayList<TimeSurfaceInfo> timeSurfaceSixs = new ArrayList<>();
        timeSurfaceSixs.add(new TimeSurfaceInfo(10, 5, R.mipmap.s21_system_watch_06_01, R.mipmap.s21_system_watch_06_01_cn, isSimplicity, R.string.s_12_hours_yy_mm_dd, 1, 2));
        timeSurfaceSixs.add(new TimeSurfaceInfo(11, 5, R.mipmap.s21_system_watch_06_02, R.mipmap.s21_system_watch_06_02_cn, isSimplicity, R.string.s_24_hours_yy_mm_dd, 1, 1));
        timeSurfaceSixs.add(new TimeSurfaceInfo(12, 5, R.mipmap.s21_system_watch_06_03, R.mipmap.s21_system_watch_06_03_cn, isSimplicity, R.string.s_12_hours_dd_mm_yy, 2, 2));
        timeSurfaceSixs.add(new TimeSurfaceInfo(13, 5, R.mipmap.s21_system_watch_06_04, R.mipmap.s21_system_watch_06_04, isSimplicity, R.string.s_24_hours_dd_mm_yy, 2, 1));
        timeSurfaceInfo.add(timeSurfaceSixs);
        return timeSurfaceInfo;
    }

    /**
     * Same table as getS21WatchFaceInfo, except that groups 1 and 2 use the longer constructor,
     * with a trailing 0 for group 1 and a trailing 1 for group 2.
     */
    public static ArrayList<ArrayList<TimeSurfaceInfo>> getW04DWatchFaceInfo(boolean isSimplicity) {
        ArrayList<ArrayList<TimeSurfaceInfo>> timeSurfaceInfo = new ArrayList<>();
        ArrayList<TimeSurfaceInfo> timeSurfaceOnes = new ArrayList<>();
        timeSurfaceOnes.add(new TimeSurfaceInfo(0, 0, R.mipmap.s21_system_watch_01_01, R.mipmap.s21_system_watch_01_01_cn, isSimplicity, R.string.s_12_hours, 0, 2));
        timeSurfaceOnes.add(new TimeSurfaceInfo(1, 0, R.mipmap.s21_system_watch_01_02, R.mipmap.s21_system_watch_01_02_cn, isSimplicity, R.string.s_24_hours, 0, 1));
        timeSurfaceInfo.add(timeSurfaceOnes);
        ArrayList<TimeSurfaceInfo> timeSurfaceTwos = new ArrayList<>();
        timeSurfaceTwos.add(new TimeSurfaceInfo(2, 1, R.mipmap.s21_system_watch_02_01, R.mipmap.s21_system_watch_02_01_cn, isSimplicity, R.string.s_mm_dd, 5, 0, 0));
        timeSurfaceTwos.add(new TimeSurfaceInfo(3, 1, R.mipmap.s21_system_watch_02_02, R.mipmap.s21_system_watch_02_02_cn, isSimplicity, R.string.s_dd_mm, 6, 0, 0));
        timeSurfaceInfo.add(timeSurfaceTwos);
        ArrayList<TimeSurfaceInfo> timeSurfaceThrees = new ArrayList<>();
        timeSurfaceThrees.add(new TimeSurfaceInfo(4, 2, R.mipmap.s21_system_watch_03_01, R.mipmap.s21_system_watch_03_01_cn, isSimplicity, R.string.s_mm_dd, 5, 0, 1));
        timeSurfaceThrees.add(new TimeSurfaceInfo(5, 2, R.mipmap.s21_system_watch_03_02, R.mipmap.s21_system_watch_03_02_cn, isSimplicity, R.string.s_dd_mm, 6, 0, 1));
        timeSurfaceInfo.add(timeSurfaceThrees);
        ArrayList<TimeSurfaceInfo> timeSurfaceFours = new ArrayList<>();
        timeSurfaceFours.add(new TimeSurfaceInfo(6, 3, R.mipmap.s21_system_watch_04_01, R.mipmap.s21_system_watch_04_01_cn, isSimplicity, R.string.s_yy_mm_dd, 1, 0));
        timeSurfaceFours.add(new TimeSurfaceInfo(7, 3, R.mipmap.s21_system_watch_04_02, R.mipmap.s21_system_watch_04_02_cn, isSimplicity, R.string.s_dd_mm_yy, 2, 0));
        timeSurfaceInfo.add(timeSurfaceFours);
        ArrayList<TimeSurfaceInfo> timeSurfaceFives = new ArrayList<>();
        timeSurfaceFives.add(new TimeSurfaceInfo(8, 4, R.mipmap.s21_system_watch_05_01, R.mipmap.s21_system_watch_05_01_cn, isSimplicity, R.string.s_mm_dd, 5, 0));
        timeSurfaceFives.add(new TimeSurfaceInfo(9, 4, R.mipmap.s21_system_watch_05_02, R.mipmap.s21_system_watch_05_02_cn, isSimplicity, R.string.s_dd_mm, 6, 0));
        timeSurfaceInfo.add(timeSurfaceFives);
        ArrayList<TimeSurfaceInfo> timeSurfaceSixs = new ArrayList<>();
        timeSurfaceSixs.add(new TimeSurfaceInfo(10, 5, R.mipmap.s21_system_watch_06_01, R.mipmap.s21_system_watch_06_01_cn, isSimplicity, R.string.s_12_hours_yy_mm_dd, 1, 2));
        timeSurfaceSixs.add(new TimeSurfaceInfo(11, 5, R.mipmap.s21_system_watch_06_02, R.mipmap.s21_system_watch_06_02_cn, isSimplicity, R.string.s_24_hours_yy_mm_dd, 1, 1));
        timeSurfaceSixs.add(new TimeSurfaceInfo(12, 5, R.mipmap.s21_system_watch_06_03, R.mipmap.s21_system_watch_06_03_cn, isSimplicity, R.string.s_12_hours_dd_mm_yy, 2, 2));
        timeSurfaceSixs.add(new TimeSurfaceInfo(13, 5, R.mipmap.s21_system_watch_06_04, R.mipmap.s21_system_watch_06_04, isSimplicity, R.string.s_24_hours_dd_mm_yy, 2, 1));
        timeSurfaceInfo.add(timeSurfaceSixs);
        return timeSurfaceInfo;
    }

    /**
     * A null context throws inside the try, and the method then returns "" instead of passing the
     * exception on.
     */
    public static String getAppPackageName(Context mContext) {
        String packageName = "";
        try {
            packageName = mContext.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /**
     * The input is seconds since the epoch, so it is multiplied by 1000 to get milliseconds; "MMM
     * dd" in the default locale gives a short month name and the day.
     */
    public static String getChartDayTip(long createdTimeDate) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd", Locale.getDefault());
        return format.format(createdTimeDate * 1000);
    }

    /**
     * Takes the hour in the device time zone and shows a one-hour range. Example: a time of 09:30
     * gives "9 -- 10", and 23:15 gives "23 -- 24", because the end hour is not wrapped.
     */
    public static String getChartHourTip(long startTimeDate) {
        SimpleDateFormat format = new SimpleDateFormat("HH", Locale.getDefault());
        // The "HH" text is parsed back into an int, which drops the leading zero and allows one to
        // be added for the end hour.
        int hoursOfDay = Integer.valueOf(format.format(startTimeDate * 1000));
        return hoursOfDay + " -- " + (hoursOfDay + 1);
    }

    /**
     * Same pattern and seconds input as getChartDayTip.
     */
    public static String getChartWeekMonthTip(long createdTimeDate) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd", Locale.getDefault());
        return format.format(createdTimeDate * 1000);
    }

    /**
     * The four-digit year of a timestamp given in seconds.
     */
    public static String getChartYearTip(long createdTimeDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.getDefault());
        return format.format(createdTimeDate * 1000);
    }

    /**
     * "EEE" gives the short weekday name in the default locale, for a timestamp given in seconds.
     */
    public static String getChartWeekTip(long createdTimeDate) {
        SimpleDateFormat format = new SimpleDateFormat("EEE", Locale.getDefault());
        return format.format(createdTimeDate * 1000);
    }

    /**
     * The checks run in order: user info, bind info, network. The first one that fails is logged
     * and makes the method return false.
     */
    public static boolean checkCanSyncData() {
        if (SharedPreferenceService.getUserInfo() == null) {
            LogUtil.i(TAG, "用户信息为空");
            return false;
        }
        if (SharedPreferenceService.getBindDeviceInfo() == null) {
            LogUtil.i(TAG, "绑定信息为空");
            return false;
        }
        if (!NetWorkUtils.checkNetWork(ITINGApplication.getPowerContext().getContext())) {
            LogUtil.i(TAG, "无网络");
            return false;
        }
        return true;
    }

    public static void killProcess() {
        // The stack trace of a new Throwable is logged so that the call site of a manual kill
        // shows up in the log.
        LogUtil.i(TAG, "killProcess:" + Log.getStackTraceString(new Throwable("手动 ： killProcess")));
        // Activities are finished and Bluetooth work is cleared and disconnected before the
        // process dies. Cancelling notifications and stopping the service need the application
        // context, and both are skipped if it is null.
        ActivityUtils.finishAllActivity();
        PBluetooth.INSTANCE.clearSendCommand();
        //断开蓝牙连接
        PBluetoothScan.INSTANCE.stopScan();
        POta.INSTANCE.onBluetoothClose();
        PBluetooth.INSTANCE.disConnect();
        PBluetooth.INSTANCE.endService();
        //结束所有服务
        Context context = ITINGApplication.getPowerContext().getContext();
        if (context != null) {
            NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.cancelAll();
            context.stopService(new Intent(context, GlobalNewService.class));
        }
        // Kills the current process, so nothing after this call runs.
        Process.killProcess(Process.myPid());
    }

    /**
     * 重启APP
     */
    public static void restartApp() {
        // Same teardown as killProcess, except that notifications are left in place and an alarm
        // is set to relaunch the app.
        ActivityUtils.finishAllActivity();
        PBluetooth.INSTANCE.clearSendCommand();
        //断开蓝牙连接
        PBluetoothScan.INSTANCE.stopScan();
        POta.INSTANCE.onBluetoothClose();
        PBluetooth.INSTANCE.disConnect();
        PBluetooth.INSTANCE.endService();
        //结束所有服务
        Context context = ITINGApplication.getPowerContext().getContext();
        if (context != null) {
            context.stopService(new Intent(context, GlobalNewService.class));
            //重启app
            Intent intent = new Intent(context, EmptyStartActivity.class);
            // The PendingIntent is held by the system, so the alarm 500 ms ahead still fires after
            // the process is killed below and starts EmptyStartActivity in a new process.
            // RTC_WAKEUP lets it fire even while the device sleeps.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 500, pendingIntent);
        }
        // Must come after the alarm is set. If the context was null, no relaunch is scheduled and
        // the app simply exits.
        Process.killProcess(Process.myPid());
    }

    /**
     * Unit 1 converts the metre value to miles; any other unit value converts it to kilometres.
     */
    public static float returnDistanceValue(int value, PVSPCall pvspCall) {
        return pvspCall.getUnit() == 1 ? UnitUtils.meterToMileN(value) : UnitUtils.meterToKMN(value);
    }

    /**
     * Returns the SHA-1 of the first signing certificate as uppercase hex pairs joined by colons,
     * or null if the package or the algorithm can't be found.
     */
    public static String sHA1(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            // GET_SIGNATURES fills in the signing certificates, and only the first one is hashed.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns negative bytes into 0 to 255, and a single digit gets a
                // leading zero. Example: bytes 0x0A and 0xFF give "0A:FF:", and the trailing colon
                // is cut off below.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1) hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon the loop leaves; a SHA-1 digest always has 20 bytes, so
            // length - 1 is within range.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears the install cache, the OTA info, the database info and the Bluetooth state, saves
     * null bind info, turns Bluetooth off if allowed, then opens the bind screen.
     */
    public static void unPairDevice(Context context) {
        // Cache clearing sits in its own try, so a failure there doesn't stop the remaining
        // resets.
        try {
            //清空缓存
            PresenterAppContext.INSTANCE.getAppContext().getWatchFaceManager().clearInstallCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToolUtils.INSTANCE.resetOtaUpdateInfo();
        ToolUtils.INSTANCE.resetDBInfo();

        BluetoothUtils.resetBluetooth();
        // Saving null is what makes hasBindDevice and checkCanSyncData report no device
        // afterwards.
        SharedPreferenceService.saveBindDeviceInfo(null);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            // Bluetooth is switched off only when ConfigUtils allows it; a device without an
            // adapter skips this step.
            if (ConfigUtils.canDisableBluetooth()) {
                adapter.disable();
            }
        }
        //跳转到蓝牙绑定页面
        if (context instanceof Activity) {
            ActivityUtils.startActivity(context, DeviceBindActivity.class);
        } else {
            Intent intent = new Intent(context, DeviceBindActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityUtils.startActivity(context, intent);
        }
    }

    /**
     * Reads a bundled JSON file, Chinese or English as chosen by LanguageUtil, into a map keyed by
     * IATA code in file order. It returns null on any read or parse failure.
     */
    public static Map<String, CityTimeZone> getCityTimeZoneMap() {
        Map<String, CityTimeZone> cityTimeZoneMap = new LinkedHashMap<>();
        InputStream inputStream;
        if (LanguageUtil.isChina()) {
            inputStream = ITINGApplication.getPowerContext().getContext().getResources().openRawResource(R.raw.timezone_cn);
        } else {
            inputStream = ITINGApplication.getPowerContext().getContext().getResources().openRawResource(R.raw.timezone_en);
        }
        Writer writer = new StringWriter();
        // The whole stream is copied into a string in chunks of 1024 chars, decoded as UTF-8.
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        String jsonString = writer.toString();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // optJSONArray gives null when "timezone" is missing; the loop then throws, and the
            // catch turns that into a null result.
            JSONArray jsonArray = jsonObject.optJSONArray("timezone");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                CityTimeZone cityTimeZone = new CityTimeZone();
                cityTimeZone.id = jsonObject1.optString("id");
                cityTimeZone.city = jsonObject1.optString("city");
                cityTimeZone.country = jsonObject1.optString("country");
                cityTimeZone.timezone = jsonObject1.optString("timezone");
                cityTimeZone.iata = jsonObject1.optString("iata");
                cityTimeZone.letter = jsonObject1.optString("letter");
                // Entries without an IATA code are dropped. A repeated code is logged, and the
                // later entry replaces the earlier one, while LinkedHashMap keeps the key at its
                // first position.
                if (!TextUtils.isEmpty(cityTimeZone.iata)) {
                    if (cityTimeZoneMap.containsKey(cityTimeZone.iata)) {
                        LogUtil.i("testRRR", "----相同iata : " + cityTimeZone.iata + " " + cityTimeZone.toString());
                    }
                    cityTimeZoneMap.put(cityTimeZone.iata, cityTimeZone);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return cityTimeZoneMap;
    }


    /**
     * Joins the device's OTA BLE name with the part of the stored bind name after the last '#'.
     * Example: a bind name "Watch#A1B2" gives the OTA name followed by "A1B2"; with no '#',
     * lastIndexOf returns -1, the substring starts at 0, and the whole name is used.
     */
    public static String getDfuName() {
        String dfuName = "";
        // Any exception inside, such as a null stored name, is swallowed, and the method returns
        // dfuName as it stands, which stays "" unless the join has already happened.
        try {
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if (device == null) {
                return "";
            }
            String otaName = device.getOTABleName();
            String originalBleName = SharedPreferenceService.getBindDeviceName();
            String originalPostfix = originalBleName.substring(originalBleName.lastIndexOf("#") + 1);
            dfuName = otaName + originalPostfix;
        } catch (Exception e) {
        }
        return dfuName;
    }

    /**
     * Bluetooth must be usable first. From Android M, BLE scan results also need location services
     * to be on, so a dialog asks the user to enable them and the method returns false.
     */
    public static boolean checkCanBindDevice(Context context) {
        if (!BluetoothUtils.checkBluetoothStatus(context)) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtils.isLocationEnabled(context)) {
                //未打开地理位置
                DialogUtils.showLocationEnableDialog(context);
                return false;
            }
        }
        return true;
    }

    /**
     * Reads the language code of the application context's current configuration and returns true
     * when it ends with "cs".
     */
    public static boolean isCsLanguage() {
        Locale locale = ITINGApplication.getPowerContext().getContext().getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("cs")) {
            return true;
        }
        return false;
    }

    /**
     * Same check as isCsLanguage, for a language code ending with "de".
     */
    public static boolean isDeLanguage() {
        Locale locale = ITINGApplication.getPowerContext().getContext().getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        return language.endsWith("de");
    }


    /**
     * Maps notification source keys to their icons. Most keys are app package names, while
     * "notification_all_calls" and "notification_all_message" are not packages and stand for all
     * calls and all messages. Several package variants share one icon id, and a new unordered
     * HashMap is built on every call.
     */
    public static Map<String, Integer> getSupportAppLogoMaps(){
        Map<String, Integer> appPackageLogoMap = new HashMap<>();
        appPackageLogoMap.put("com.android.email", R.mipmap.icon_set_notification_apps_email);
        appPackageLogoMap.put("com.android.calendar", R.mipmap.icon_set_notification_apps_calendar);
        appPackageLogoMap.put("notification_all_calls", R.mipmap.icon_set_notification_everyone_calls);
        appPackageLogoMap.put("notification_all_message", R.mipmap.icon_set_notification_everyone_messager);
        appPackageLogoMap.put("com.tencent.mm", R.mipmap.icon_set_notification_apps_wechat);
        appPackageLogoMap.put("com.viber.voip", R.mipmap.icon_set_notification_apps_viber);
        appPackageLogoMap.put("com.snapchat.android", R.mipmap.icon_set_notification_apps_snapchat);
        appPackageLogoMap.put("com.whatsapp", R.mipmap.icon_set_notification_apps_whatsapp);

        Integer qqIconId = R.mipmap.icon_set_notification_apps_qq;
        appPackageLogoMap.put("com.tencent.mobileqq", qqIconId);
        appPackageLogoMap.put("com.tencent.qqlite", qqIconId);
        appPackageLogoMap.put("com.tencent.mobileqqi", qqIconId);
        appPackageLogoMap.put("com.facebook.katana", R.mipmap.icon_set_notification_apps_facebook);
        appPackageLogoMap.put("com.facebook.orca", R.mipmap.icon_set_notification_apps_messenger);
        appPackageLogoMap.put("com.google.android.talk", R.mipmap.icon_set_notification_apps_hangouts);
        appPackageLogoMap.put("com.google.android.gm", R.mipmap.icon_set_notification_apps_gmail);
        Integer outLookIconId = R.mipmap.icon_set_notification_apps_outlook;
        appPackageLogoMap.put("com.outlook.Z7", outLookIconId);
        appPackageLogoMap.put("com.microsoft.office.outlook", outLookIconId);
        appPackageLogoMap.put("com.instagram.android", R.mipmap.icon_set_notification_apps_instagram);
        appPackageLogoMap.put("com.twitter.android", R.mipmap.icon_set_notification_apps_twitter);
        appPackageLogoMap.put("com.linkedin.android", R.mipmap.icon_set_notification_apps_linkedin);
        appPackageLogoMap.put("com.ubercab", R.mipmap.icon_set_notification_apps_uber);
        appPackageLogoMap.put("jp.naver.line.android", R.mipmap.icon_set_notification_apps_line);
        Integer skypeIconId = R.mipmap.icon_set_notification_apps_skype;
        appPackageLogoMap.put("com.skype.android.verizon", skypeIconId);
        appPackageLogoMap.put("com.skype.polaris", skypeIconId);
        appPackageLogoMap.put("com.skype.rover", skypeIconId);
        appPackageLogoMap.put("com.skype.raider", skypeIconId);
        appPackageLogoMap.put("com.booking", R.mipmap.icon_set_notification_apps_booking);
        appPackageLogoMap.put("com.airbnb.android", R.mipmap.icon_set_notification_apps_airbnb);
        Integer flipboardIconId = R.mipmap.icon_set_notification_apps_flipboard;
        appPackageLogoMap.put("flipboard.cn", flipboardIconId);
        appPackageLogoMap.put("com.flipboard", flipboardIconId);
        Integer telegramIconId = R.mipmap.icon_set_notification_apps_telegram;
        appPackageLogoMap.put("com.andguru.telegram.messenger", telegramIconId);
        appPackageLogoMap.put("org.zs.telegram.messenger", telegramIconId);
        appPackageLogoMap.put("org.telegram.messenger", telegramIconId);
        appPackageLogoMap.put("com.dropbox.android", R.mipmap.icon_set_notification_apps_dropbox);
        appPackageLogoMap.put("com.shazam.android", R.mipmap.icon_set_notification_apps_shazam);
        appPackageLogoMap.put("me.lyft.android", R.mipmap.icon_set_notification_apps_lift);
        appPackageLogoMap.put("com.waze", R.mipmap.icon_set_notification_apps_waze);
        appPackageLogoMap.put("com.Slack", R.mipmap.icon_set_notification_apps_slack);
        appPackageLogoMap.put("com.deliveroo.orderapp", R.mipmap.icon_set_notification_apps_deliveroo);
        appPackageLogoMap.put("com.pinterest", R.mipmap.icon_set_notification_apps_pinterest);
        appPackageLogoMap.put("com.netflix.mediaclient", R.mipmap.icon_set_notification_apps_netflix);
        appPackageLogoMap.put("com.google.android.youtube", R.mipmap.icon_set_notification_apps_youtube);
        appPackageLogoMap.put("com.google.android.apps.maps", R.mipmap.icon_set_notification_apps_googlemap);
        appPackageLogoMap.put("com.paypal.android.p2pmobile", R.mipmap.icon_set_notification_apps_paypal);
        appPackageLogoMap.put("com.airfrance.android.dinamoprd", R.mipmap.icon_set_notification_apps_airfrance);
        appPackageLogoMap.put("com.nextradiotv.bfmtvandroid", R.mipmap.icon_set_notification_apps_bfmtv);
        appPackageLogoMap.put("com.lemonde.androidapp", R.mipmap.icon_set_notification_apps_lemonde);
        appPackageLogoMap.put("com.cnn.mobile.android.phone", R.mipmap.icon_set_notification_apps_cnn);
        appPackageLogoMap.put("com.freerange360.mpp.businessinsider", R.mipmap.icon_set_notification_apps_businessinsider);
        appPackageLogoMap.put("fr.playsoft.lefigarov3", R.mipmap.icon_set_notification_apps_lefigaro);
        appPackageLogoMap.put("com.indiegogo.android", R.mipmap.icon_set_notification_apps_indiegogo);
        appPackageLogoMap.put("com.kickstarter.kickstarter", R.mipmap.icon_set_notification_apps_kickstarter);
        appPackageLogoMap.put("com.jeanmarcmorandini", R.mipmap.icon_set_notification_apps_stripedashboard);
        appPackageLogoMap.put("com.afklm.mobile.android.gomobile.klm", R.mipmap.icon_set_notification_apps_klm);
        appPackageLogoMap.put("com.mttnow.droid.easyjet", R.mipmap.icon_set_notification_apps_easyjet);
        appPackageLogoMap.put("com.yoc.swiss.swiss", R.mipmap.icon_set_notification_apps_swiss);
        appPackageLogoMap.put("com.lufthansa.android.lufthansa", R.mipmap.icon_set_notification_apps_lufthansa);
        appPackageLogoMap.put("com.aa.android", R.mipmap.icon_set_notification_apps_americanairlines);
        appPackageLogoMap.put("com.delta.mobile.android", R.mipmap.icon_set_notification_apps_flydelta);
        appPackageLogoMap.put("com.jetsmarter.SmartJets", R.mipmap.icon_set_notification_apps_jetsmarter);
        appPackageLogoMap.put("com.sdu.didi.psnger", R.mipmap.icon_set_notification_apps_didi);
        appPackageLogoMap.put("com.ubercab.eats", R.mipmap.icon_set_notification_apps_ubereats);
        appPackageLogoMap.put("com.opentable", R.mipmap.icon_set_notification_apps_opentable);
        appPackageLogoMap.put("net.mention.android", R.mipmap.icon_set_notification_apps_mention);
        appPackageLogoMap.put("com.swissquote.android", R.mipmap.icon_set_notification_apps_swissquote);
        appPackageLogoMap.put("com.diagral.diagralconnect", R.mipmap.icon_set_notification_apps_diagralconnect);
        appPackageLogoMap.put("com.nest.android", R.mipmap.icon_set_notification_apps_nest);
        appPackageLogoMap.put("com.netatmo.camera", R.mipmap.icon_set_notification_apps_netatmosecurity);
        appPackageLogoMap.put("jeanmarcmorandini", R.mipmap.icon_set_notification_apps_ubsfinancial);
        appPackageLogoMap.put("de.number26.android", R.mipmap.icon_set_notification_apps_n26mobilebank);

        appPackageLogoMap.put("com.sina.weibo", R.mipmap.icon_set_notification_apps_weibo);
        appPackageLogoMap.put("com.kakao.talk", R.mipmap.icon_set_notification_apps_kakaotalk);
        return appPackageLogoMap;
    }

    /**
     * Notifies the device disconnect, stops data sync, resets Bluetooth and clears auto login,
     * then opens LoginActivity with "is_exit_login" set to true.
     */
    public static void loginOut(Activity activity) {
        //断开蓝牙连接
        PBluetooth.INSTANCE.notifyDeviceDisConnect(null);

        //取消数据同步
        DataSyncService.getInstance().stop();

        BluetoothUtils.resetBluetooth();
        SharedPreferenceService.setAutoLogin(false);

        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("is_exit_login", true);
        ActivityUtils.startActivity(activity, intent);
        // LoginActivity is started first, and only then are the other activities finished, with
        // LoginActivity passed as the class to keep.
        ActivityUtils.finishOtherActivities(LoginActivity.class);
    }

    /**
     * True when the two values share any set bit. Example: 0b0110 with flag 0b0100 gives 4, so the
     * result is true; a zero flag always gives false.
     */
    public static boolean checkFlag(int dataValue, int flag) {
        return (dataValue & flag) > 0;
    }
    /**
     * Types 0 to 5 map to the full-size dial that matches the same index in getWatchfaceDials; any
     * other type returns 0, which is never a valid resource id.
     */
    public static int getRealWatchfaceDialIcon(int type) {
        switch (type) {
            case 0:
                return R.mipmap.watchface_real_dial1;

            case 1:
                return R.mipmap.watchface_real_dial2;

            case 2:
                return R.mipmap.watchface_real_dial3;

            case 3:
                return R.mipmap.watchface_real_dial4;

            case 4:
                return R.mipmap.watchface_real_dial5;

            case 5:
                return R.mipmap.watchface_real_dial6;

        }
        return 0;
    }
    /**
     * Types 0 to 5 map to the full-size second hand that matches getWatchfaceSecondHands; unknown
     * types return 0.
     */
    public static int getRealWatchfaceSecondHandIcon(int type) {
        switch (type) {
            case 0:
                return R.mipmap.watchface_real_second_hands1;
            case 1:
                return R.mipmap.watchface_real_second_hands2;
            case 2:
                return R.mipmap.watchface_real_second_hands3;
            case 3:
                return R.mipmap.watchface_real_second_hands4;
            case 4:
                return R.mipmap.watchface_real_second_hands5;
            case 5:
                return R.mipmap.watchface_real_second_hands6;
        }
        return 0;
    }

    /**
     * Vibration is the default label, and only types 9, 4, 12 and 10 select another one. Example:
     * 12 gives sound plus vibration, while 3 falls through to plain vibration.
     */
    public static int getReminderAlertTypeDes(int type) {
        int des = R.string.s_vibration;
        switch (type) {
            case 9:
                des = R.string.s_sound;
                break;
            case 4:
                des = R.string.s_vibration_x2;
                break;
            case 12:
                des = R.string.s_sound_vibration;
                break;
            case 10:
                des = R.string.s_sound_x2;
                break;
        }
        return des;
    }

}
