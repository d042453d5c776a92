/*
 * Keeps a static stack of live activities and offers navigation helpers built on it. Activities
 * are appended by addActivity and dropped by removeActivity, so the last element is treated as the
 * top screen. That top screen drives getTopActivity, goToPairActivity and tokenErrorFilterStart.
 * Bulk finishing walks the list from newest to oldest. A separate counter tracks whether any
 * screen is visible. The start helpers return quietly when the context or fragment host is gone,
 * and some of them gate on Bluetooth state through BluetoothUtils.
 */
package cn.selnorex.iting.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.CameraTimeActivity;
import cn.selnorex.iting.ui.activity.DeviceSearchActivity;
import cn.selnorex.iting.ui.activity.EmptyStartActivity;
import cn.selnorex.iting.ui.activity.ForgetPasswordActivity;
import cn.selnorex.iting.ui.activity.GuideActivity;
import cn.selnorex.iting.ui.activity.LoginActivity;
import cn.selnorex.iting.ui.activity.ManualTimeActivity;
import cn.selnorex.iting.ui.activity.PhotoCutActivity;
import cn.selnorex.iting.ui.activity.PolicyActivity;
import cn.selnorex.iting.ui.activity.RegisterActivity;
import cn.selnorex.iting.ui.activity.RequestPermissionActivity;
import cn.selnorex.iting.ui.activity.StartActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面跳转工具类
 */

public class ActivityUtils {
    private static final String TAG = ActivityUtils.class.getSimpleName();
    /**
     * Ordered oldest to newest by insertion; duplicates are allowed because add does no check. The
     * 10 is only the initial capacity.
     */
    private static ArrayList<Activity> sActivitys = new ArrayList<Activity>(10);

    private ActivityUtils() {
    }

    public static void addActivity(Activity activity) {
        sActivitys.add(activity);
    }

    public static boolean removeActivity(Activity activity) {
        // Removes the first matching entry and reports whether one was found.
        return sActivitys.remove(activity);
    }

    /**
     * Finishes every tracked activity whose exact runtime class differs from the given one.
     * Subclasses of the given class count as different and are finished too. The list itself is
     * left unchanged here.
     */
    public static void finishOtherActivities(Class<? extends Activity> ActivityClass) {
        if (sActivitys.size() > 0) {
            for (int index = sActivitys.size() - 1; index >= 0; index--) {
                Activity Activity = sActivitys.get(index);
                if (Activity != null) {
                    if (Activity.getClass() != ActivityClass) {
                        Activity.finish();
                    }
                }
            }
        }
    }

    /**
     * Walking from the end with a break means only the most recently added activity of that exact
     * class is finished; older instances stay.
     */
    public static void finishActivity(Class<? extends Activity> ActivityClass) {
        if (sActivitys.size() > 0) {
            for (int index = sActivitys.size() - 1; index >= 0; index--) {
                Activity Activity = sActivitys.get(index);
                if (Activity != null) {
                    if (Activity.getClass() == ActivityClass) {
                        Activity.finish();
                        break;
                    }
                }
            }
        }
    }

    /**
     * On API 21 and later, every task of the app is finished and removed through ActivityManager
     * first. After that, each tracked activity is finished and the list is emptied.
     */
    public static void finishAllActivity() {
        Context context = ITINGApplication.getPowerContext().getContext();
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.AppTask> appTaskList = manager.getAppTasks();
                if (appTaskList != null && appTaskList.size() > 0) {
                    for (ActivityManager.AppTask task : appTaskList) {
                        if (task != null) {
                            task.finishAndRemoveTask();
                        }
                    }
                }
            }
        }
        if (sActivitys.size() > 0) {
            for (int index = sActivitys.size() - 1; index >= 0; index--) {
                Activity activity = sActivitys.get(index);
                if (activity != null) {
                    activity.finish();
                }
            }
            sActivitys.clear();
        }
        // The list is replaced with an empty one so later adds, removes and lookups keep working.
        sActivitys = new ArrayList<Activity>(10);
    }

    public static Activity getLastActivity() {
        // Returns the entry just below the top. With three tracked activities it returns index 1.
        // With fewer than two it returns null.
        if (sActivitys.size() >= 2)
            return sActivitys.get(sActivitys.size() - 2);
        return null;
    }

    public static void addVisibleCount() {
        // Plain counter with no lower bound. Correct results depend on each add call being paired
        // with one reduce call.
        sVisibleCount += 1;
    }

    private static int sVisibleCount = 0;

    public static void reduceVisibleCount() {
        sVisibleCount -= 1;
    }


    public static boolean isFront() {
        // True while at least one increment has not yet been matched by a decrement.
        return sVisibleCount > 0;
    }

    /**
     * @param context             Activity实例或者Application 实例
     * @param destinationActivity 目标activity
     */
    public static void startActivity(final Context context, Class<? extends Activity> destinationActivity) {
        // A null context is ignored. The activity and non-activity branches build the same
        // explicit intent.
        if (context == null)
            return;
        if (context instanceof Activity) {
            Intent intent = new Intent(context, destinationActivity);
            ((Activity) context).startActivity(intent);
        } else {
            Intent intent = new Intent(context, destinationActivity);
            context.startActivity(intent);
        }
    }

    /**
     * Returns silently when the fragment is null or is no longer attached to an activity.
     * Fragment.startActivity is used so the start goes through the fragment.
     */
    public static void startActivity(Fragment from, Class<? extends Activity> destinationActivity) {
        if (from == null) {
            return;
        }
        FragmentActivity fragmentActivity = from.getActivity();
        if (fragmentActivity == null) {
            return;
        }
        Intent intent = new Intent(fragmentActivity, destinationActivity);
        from.startActivity(intent);
    }

    public static void startActivity(Fragment from, Class<? extends Activity> destinationActivity, Bundle extras) {
        if (from == null) {
            return;
        }
        FragmentActivity fragmentActivity = from.getActivity();
        if (fragmentActivity == null) {
            return;
        }
        Intent intent = new Intent(fragmentActivity, destinationActivity);
        // The bundle's entries are copied into the intent as extras.
        intent.putExtras(extras);
        from.startActivity(intent);
    }

    public static void startActivityForResult(Fragment from, Class<? extends Activity> destinationActivity, int requestCode) {
        if (from == null) {
            return;
        }
        FragmentActivity fragmentActivity = from.getActivity();
        if (fragmentActivity == null) {
            return;
        }
        Intent fragment = new Intent(fragmentActivity, destinationActivity);
        // The result comes back to the fragment's onActivityResult under the given request code.
        from.startActivityForResult(fragment, requestCode);
    }


    /**
     * Unlike the other helpers, from is dereferenced before any null check, so it must not be
     * null. The crop screen is started with request code 1002, so the caller should match that
     * code in its result handler.
     */
    public static void goToCropActivity(Fragment from, String filePath, int maxWidth, int maxHeight, String corpPath, float aspectRatio, boolean isCropCircle) {
        FragmentActivity activity = from.getActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PhotoCutActivity.class);
        intent.putExtra("crop_max_width", maxWidth);
        intent.putExtra("crop_max_height", maxHeight);
        intent.putExtra("photo_path", filePath);
        intent.putExtra("crop_aspect", aspectRatio);
        intent.putExtra("is_crop_circle", isCropCircle);
        intent.putExtra("crop_path", corpPath);
        ActivityUtils.startActivityForResult(from, intent, 1002);
    }

    public static void startActivityForResult(Fragment from, Intent intent, int requestCode) {
        if (from == null) {
            return;
        }
        FragmentActivity fragmentActivity = from.getActivity();
        if (fragmentActivity == null) {
            return;
        }
        // The caller builds the intent itself. Only the fragment and its host activity are checked
        // here.
        from.startActivityForResult(intent, requestCode);
    }

    public static void goToPairActivity() {
        // Does nothing when no activity is tracked. When Bluetooth is off, checkBluetoothStatus
        // asks the user to enable it and returns false, so the search screen is not opened on this
        // call.
        Activity topActivity = getTopActivity();
        if (topActivity == null) {
            return;
        }
        if (BluetoothUtils.checkBluetoothStatus(topActivity)) {
            topActivity.startActivity(new Intent(topActivity, DeviceSearchActivity.class));
        }
    }


    public static Activity getTopActivity() {
        // The most recently added activity, or null when the list is empty.
        if (sActivitys.size() > 0) {
            return sActivitys.get(sActivitys.size() - 1);
        }
        return null;
    }

    public static boolean tokenErrorFilterStart() {
         // True only when the top activity is an instance of one of the eight listed screen
         // classes. Returns false when no activity is tracked.
         return getTopActivity() != null && (getTopActivity() instanceof LoginActivity
                || getTopActivity() instanceof RegisterActivity
                || getTopActivity() instanceof ForgetPasswordActivity
                || getTopActivity() instanceof StartActivity
                || getTopActivity() instanceof EmptyStartActivity
                || getTopActivity() instanceof PolicyActivity
                || getTopActivity() instanceof RequestPermissionActivity
                 || getTopActivity() instanceof GuideActivity
        );
    }

    public static void goToSettingCalibrationActivity(final Context context) {
        // Proceeds only when a device is bound and Bluetooth is both on and connected. Otherwise
        // checkAllBluetoothState has already shown its dialog, prompt or toast.
        if (BluetoothUtils.checkAllBluetoothState(context)) {
            IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            Intent intent = new Intent();
            // Devices that report camera-time support get the camera screen; all others get the
            // manual screen. Both screens receive calibration_type 1.
            if (device.isSupportCameraTime()) {
                intent.setClass(context, CameraTimeActivity.class);
            } else {
                intent.setClass(context, ManualTimeActivity.class);
            }
            intent.putExtra("calibration_type", 1);
            startActivity(context, intent);
        }
    }

    public static void startActivity(final Context context, Intent intent) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Activities that are finishing or destroyed are skipped so nothing is started from a
            // dying screen. Other contexts start the intent directly.
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
        }
        context.startActivity(intent);
    }

    public static void startHomeLauncher(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checks that some activity can handle the home intent. If none can, the app's task is
        // sent to the background instead.
        ActivityInfo info = intent.resolveActivityInfo(ITINGApplication.getPowerContext().getContext().getPackageManager(), 0);
        if (info != null) {
            startActivity(activity, intent);
        } else {
            activity.moveTaskToBack(false);
        }
    }

    public static boolean containtsThridLoginActivity() {
        if (sActivitys.size() > 0) {
            for (int index = sActivitys.size() - 1; index >= 0; index--) {
                Activity Activity = sActivitys.get(index);
                if (Activity != null) {
                    // Matches on the simple class name string, so no compile-time reference to
                    // that class is needed. The loop stops at the first match.
                    if ("SignInHubActivity".equals(Activity.getClass().getSimpleName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
