/*
 * Collects UI helpers shared across screens. Before any toast appears, the toast methods read the
 * top activity's resumed flag through reflection. They then use either a reused system Toast or
 * the ToastUtils library, depending on a phone list and notification permission, and getToastView
 * lays out the text in both cases. Other helpers build setting rows from stored preferences,
 * create an endless rotation, save a view as a PNG on an I/O thread and report back on the main
 * thread, delete a MediaStore image by path, set the enabled state through a view tree and hide
 * the keyboard on focus loss. Static state is limited to the reused Toast, the time of the last
 * toast and a main-thread Handler.
 */
package cn.selnorex.iting.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SettingInfo;
import cn.selnorex.iting.bean.ToastPhoneInfo;
import cn.selnorex.iting.data.Configs;
import cn.selnorex.iting.listener.OnViewSaveListener;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.iting.view.SettingBrightnessView;
import cn.selnorex.iting.view.SettingScreenTimeView;
import cn.selnorex.iting.view.SettingShockView;
import cn.selnorex.iting.view.SettingView;
import cn.selnorex.presenter.util.ImageUtil;
import cn.selnorex.presenter.util.LogUtil;

import com.hjq.toast.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Objects;

public class ViewUtils {
    /**
     * The single system Toast that is reused across calls; it is created on the first system-toast
     * call and then gets a new view each time.
     */
    private static Toast mToast;
    /**
     * Set to SystemClock.elapsedRealtime() each time a toast passes the visibility gate.
     */
    private static long sLastToastShowTime;

    private ViewUtils() {
        // Throwing here also blocks creation through reflection, not only through normal calls.
        throw new RuntimeException("不允许实例化");
    }

    /**
     * Types 20, 21 and 22 get dedicated views filled with the screen time, brightness or shock
     * strength stored in SharedPreferenceService; any other type falls back to a plain
     * SettingView.
     */
    public static View getAdvancedItemView(Context context, SettingInfo settingInfo) {
        switch (settingInfo.getType()) {
            case 20:
                SettingScreenTimeView screenTimeView = new SettingScreenTimeView(context);
                screenTimeView.setSettingInfo(settingInfo);
                screenTimeView.setScreenTime(SharedPreferenceService.getScreenTime());
                return screenTimeView;
            case 21:
                SettingBrightnessView brightnessView = new SettingBrightnessView(context);
                brightnessView.setSettingInfo(settingInfo);
                brightnessView.setBrightNessValue(SharedPreferenceService.getBrightNess());
                return brightnessView;
            case 22:
                SettingShockView setShockView = new SettingShockView(context);
                setShockView.setSettingInfo(settingInfo);
                setShockView.setStrength(SharedPreferenceService.getShockStrength());
                return setShockView;
        }
        return new SettingView(context, settingInfo);
    }

    public static void showToast(int resId) {
        // Passes true for onlyShowVisible, so this overload shows nothing while no resumed top
        // activity is detected.
        showToast(ITINGApplication.getPowerContext().getContext().getString(resId), true);
    }

    public static void showToast(String content, boolean onlyShowVisible) {
        // Returns early only when both conditions hold; passing false for onlyShowVisible shows
        // the toast even when no activity is in front.
        if (!isNeedShowToast() && onlyShowVisible)
            return;
        sLastToastShowTime = SystemClock.elapsedRealtime();
        if (isUseSystemToast(ITINGApplication.getPowerContext().getContext())) {
            LogUtil.i("TestToast", "准备显示Toast");
            // The first call creates the Toast centered on screen; each later call takes the else
            // branch.
            if (mToast == null) {
                mToast = Toast.makeText(ITINGApplication.getPowerContext().getContext(), "", Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.CENTER, 0, 0);
            } else {
                // Queues a cancel of the shared Toast on the main thread 1500 ms later; because
                // the same object is reused, that cancel applies to whatever the Toast is showing
                // at that moment.
                handler.postDelayed(() -> mToast.cancel(), 1500);
            }
            mToast.setView(getToastView(content));
            mToast.show();
        } else {
            // When the library already holds a view that contains a tv_content TextView, the toast
            // is cancelled and shown again with the new text, without inflating a new layout.
            if (ToastUtils.getView() != null) {
                View view = ToastUtils.getView().findViewById(R.id.tv_content);
                if (view instanceof TextView && view != null) {
                    ToastUtils.cancel();
                    ToastUtils.show(content);
                    return;
                }
            }
            // Otherwise a freshly inflated view is installed before showing.
            ToastUtils.setView(getToastView(content));
            ToastUtils.show(content);
        }
    }

    public static void showToastSuccess() {
        showToast(R.string.s_successful);
    }

    public static void showToastFailed() {
        showToast(R.string.failed);
    }


    public static void startRotateAnimation(View view, long duration) {
        view.startAnimation(getRotateAnim(duration));
    }

    /**
     * Turns 0 to 360 degrees around the view's own center at a constant rate; duration is the time
     * of one turn in milliseconds, and the turn repeats without end.
     */
    public static Animation getRotateAnim(long duration) {
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setFillBefore(true);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        return rotateAnimation;
    }

    //获取ViewGroup中指定类型的SettingView
    public static SettingView getSettingView(ViewGroup viewGroup, int type) {
        // Checks only direct children and returns the first SettingView whose type matches, or
        // null when none does.
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof SettingView) {
                SettingView saveToPhotoView = (SettingView) childAt;
                if (saveToPhotoView.getSettingType() == type) {
                    return saveToPhotoView;
                }
            }
        }
        return null;
    }

    /**
     * Main-thread handler used for the delayed Toast cancel.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void saveViewToPhotoFile(Activity context, View view, String photoName, OnViewSaveListener onViewSaveListener) {
        // A missing directory is created first; if mkdirs fails, the listener gets onSaveFailed
        // and nothing else happens.
        String dir = ITINGApplication.getPowerContext().getAppFileSystem().getSharePhotoDir("SharePhoto");
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            boolean mnk = dirFile.mkdirs();
            if (!mnk) {
                onViewSaveListener.onSaveFailed();
                return;
            }
        }
        // The view is captured on the calling thread before any work moves off it; a null bitmap
        // fails at once.
        Bitmap bitmap = BitmapUtils.getBitmap(view);
        if (bitmap == null) {
            onViewSaveListener.onSaveFailed();
            return;
        }
        photoName = photoName + ".png";
        File file = new File(dirFile, photoName);
        String savePath = file.getPath();
        Flowable.just(savePath).map(new Function<String, Boolean>() {
            @Override
            public Boolean apply(String fileName) throws Exception {
                // Runs on an I/O thread. An existing file of the same name counts as success and
                // is not overwritten, so a view saved again under that name keeps the earlier
                // image.
                if (new File(fileName).exists()) {
                    return true;
                } else {
                    return ImageUtil.saveBitmapToImage(bitmap, savePath, Bitmap.CompressFormat.PNG, 100);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isExist) throws Exception {
                        // Runs on the main thread; the flag is the save result. True yields the
                        // path and its Uri to the listener, while false or any error in the chain
                        // yields onSaveFailed.
                        if (!isExist) {
                            onViewSaveListener.onSaveFailed();
                        } else {
                            Uri uri = UriPathInterConversion.toUri(context, savePath);
                            onViewSaveListener.onSaveSuccess(savePath, uri);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onViewSaveListener.onSaveFailed();
                    }
                });
    }

    //ScrollView按子View高度累加计算
    public static int getViewHeight(View view) {
        // Sums the laid-out heights of a ScrollView's children, for example 300 and 500 give 800;
        // any other view returns its measured height.
        if (view instanceof ScrollView) {
            ScrollView scrollView = (ScrollView) view;
            int count = scrollView.getChildCount();
            int height = 0;
            for (int i = 0; i < count; i++) {
                View view1 = scrollView.getChildAt(i);
                height = height + view1.getHeight();
            }
            return height;
        }
        return view.getMeasuredHeight();
    }

    public static boolean deleteImage(Context context, String path) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selectString = MediaStore.Images.Media._ID;
        // Looks up image rows whose DATA column equals path and reads only their _ID.
        Cursor cursor = MediaStore.Images.Media.query(
                resolver,
                uri,
                new String[]{selectString},
                MediaStore.Images.Media.DATA + "=?",
                new String[]{path},
                null);
        boolean isSuccess = false;
        // Only the first matching row is deleted, and the call succeeds only when exactly one row
        // is removed; no match returns false.
        if (cursor != null && cursor.moveToFirst()) {
            long id = cursor.getLong(0);
            Uri deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
            int count = context.getContentResolver().delete(deleteUri, null, null);
            isSuccess = count == 1;
        }
        // The cursor is closed in either case.
        if (cursor != null) {
            cursor.close();
        }
        return isSuccess;
    }

    /**
     * Decides whether the system Toast can be used: a brand and model pair found in
     * Configs.NO_TOAST_PHONES gives false at once, and lookup goes through equals on
     * ToastPhoneInfo.
     */
    public static boolean isUseSystemToast(Context context) {
        LogUtil.i("TestToast", "Brand:" + Build.BRAND);
        LogUtil.i("TestToast", "Model:" + Build.MODEL);
        String curBrand = Build.BRAND;
        String curModel = Build.MODEL;
        if (!(curBrand == null || curModel == null)) {
            Boolean isListContains = Arrays.asList(Configs.NO_TOAST_PHONES).contains(new ToastPhoneInfo(curBrand, curModel));
            if (isListContains) {
                return false;
            }
        }
        // From API 24 the answer is whether notifications are enabled for the app.
        if (Build.VERSION.SDK_INT >= 24) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            boolean areNotificationsEnabled = manager.areNotificationsEnabled();
            return areNotificationsEnabled;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            try {
                // API 19 to 23 call the hidden checkOpNoThrow method with the value of the static
                // OP_POST_NOTIFICATION field and compare the result with MODE_ALLOWED. The
                // argument to get is ignored because the field is static.
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException e) {
            } catch (NoSuchMethodException e) {
            } catch (NoSuchFieldException e) {
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException e) {
            } catch (RuntimeException e) {
            }
            // Any reflection failure falls through to true, as do releases below API 19.
            return true;
        } else {
            return true;
        }
    }

    /**
     * Returns false when there is no top activity. Otherwise it searches the activity's class and
     * its superclasses, stopping before Activity itself, for a declared field named mResumed, and
     * returns the value of the first one found, or false.
     */
    public static boolean isNeedShowToast() {
        boolean isResume = false;
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null)
            return false;
        Class clazz = activity.getClass();
        Field mResumed;
        while (clazz != null && clazz != Activity.class) {
            try {
                mResumed = clazz.getDeclaredField("mResumed");
                if (!mResumed.isAccessible())
                    mResumed.setAccessible(true);
                isResume = mResumed.getBoolean(activity);
                return isResume;
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }
        return isResume;
    }

    private static View getToastView(String content) {
        // Inflated without a parent, so both toast paths get a standalone view with content set
        // into tv_content.
        View view = LayoutInflater.from(ITINGApplication.getPowerContext().getContext()).inflate(R.layout.view_toast, null);
        TextView textView = view.findViewById(R.id.tv_content);
        textView.setText(content);
        return view;
    }

    /**
     * Walks the tree depth-first and sets the flag on every descendant but not on viewGroup
     * itself.
     */
    public static void setViewGroupEanble(ViewGroup viewGroup, boolean enabled) {
        int count = viewGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            view.setEnabled(enabled);
            if (view instanceof ViewGroup) {
                setViewGroupEanble((ViewGroup) view, enabled);
            }
        }
    }

    /**
     * Does nothing when either argument is null; otherwise it hides the keyboard whenever the
     * field loses focus, using the view's own focus-listener setter.
     */
    public static void setFocusLostHideKeyboard(Context context, CommonEditTextView commonEditTextView) {
        if (context != null && commonEditTextView != null) {
            commonEditTextView.setFocusChangeListener((view, b) -> {
                if (!b) {
                    InputMethodUtils.closeInputMethod(Objects.requireNonNull(context), view);
                }
            });
        }
    }

    /**
     * 设置EditText输入框的焦点离开后隐藏输入框的事件
     *
     * @param context
     * @param editText
     */
    public static void setFocusLostHideKeyboard(Context context, EditText editText) {
        if (context != null && editText != null) {
            // Replaces any OnFocusChangeListener already set on editText, since a view holds only
            // one.
            editText.setOnFocusChangeListener((view, b) -> {
                if (!b) {
                    InputMethodUtils.closeInputMethod(Objects.requireNonNull(context), view);
                }
            });
        }
    }

}
