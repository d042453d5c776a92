/*
 * Lets an activity's window draw into a display cutout. From API 28, hideSystemUI uses the
 * platform cutout mode. Below that, setFullScreenWithSystemUi picks a vendor path from
 * Build.MANUFACTURER, asks that vendor's detection method whether a notch exists, and only then
 * applies the matching full-screen call. Detection and flag calls reach hidden vendor APIs by
 * reflection and turn failures into a log line or false, so on devices without those APIs nothing
 * changes. showSystemUI brings the bars back while keeping the layout extended.
 */
package cn.selnorex.presenter.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchTools {
    /*
     * 华为刘海屏相关常量
     */
    //刘海屏全屏显示FLAG
    public static final int FLAG_NOTCH_SUPPORT = 0x00000100;
    //标识竖屏状态下是否使用刘海区域
    public static final int FLAG_NOTCH_PORTRAIT = 0x00000200;
    //标识横屏状态下是否使用刘海区域
    public static final int FLAG_NOTCH_HORIZONTAL = 0x00000400;

    /*
     * vivo刘海屏以及圆角屏
     */
    public static final int VIVO_NOTCH = 0x00000020;//是否有凹槽
    public static final int VIVO_FILLET = 0x00000008;//是否有圆角


    /**
     * 隐藏状态栏和导航栏并全屏
     *
     * @param activity
     */
    public static void hideSystemUI(Activity activity) {
        // On API 28 and above only the cutout mode is set; no system UI visibility flags change
        // here. SHORT_EDGES lets content extend into the cutout on the screen's short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        } else {
            setFullScreenWithSystemUi(activity);
        }
    }


    private static void setFullScreenWithSystemUi(Activity activity){
        int releaseName = -1;
        // Manufacturer strings are matched exactly and case-sensitively. Any other value leaves
        // releaseName at -1, and the second switch then does nothing.
        switch (Build.MANUFACTURER){
            case "HUAWEI":
                releaseName = 0;
                break;
            case "xiaomi":
                releaseName = 1;
                break;
            case "vivo":
                releaseName = 2;
                break;
            case "OPPO":
                releaseName = 3;
                break;
        }
        // Each branch acts only when its own detection reports a notch. The branch guarded by
        // hasNotchVivo reuses setFullScreenWithSystemUiOPPO, and both branches that call it pass
        // listen=false, so no visibility listener is installed.
        switch (releaseName){
            case 0:
                if (hasNotchHuaWei(activity)) {
                    setFullScreenWithSystemUiHuaWei(activity);
                }
                break;
            case 1:
                if (hasNotchXiaoMi(activity)) {
                    setFullScreenWithSystemUiXiaoMi(activity);
                }
                break;
            case 2:
                if (hasNotchVivo(activity)) {
                    setFullScreenWithSystemUiOPPO(activity, false);
                }
                break;
            case 3:
                if (hasNotchOPPO(activity)) {
                    setFullScreenWithSystemUiOPPO(activity, false);
                }
                break;
        }
    }

    public static void showSystemUI(Activity activity) {
        // setSystemUiVisibility replaces the whole flag set, so hide flags set earlier are cleared
        // and the bars reappear. These layout flags keep content laid out behind the bars.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                //布局稳定
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        //布局延伸到导航栏区域
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        //布局延伸到状态栏区域
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }


    /**
     * 判断华为是否有刘海屏
     *
     * @param context 上下文
     * @return boolean true代表有刘海，false代表没有刘海
     */
    public static boolean hasNotchHuaWei(Context context) {
        boolean ret = false;
        try {
            // The class is looked up through the context's loader, and hasNotchInScreen is called
            // as a static method with no arguments. A missing class or method leaves ret false.
            ClassLoader loader = context.getClassLoader();
            Class HwNotchSizeUtil = loader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } finally {
            // Returning from finally also discards any throwable still in flight, so this method
            // never throws and yields false on every failure.
            return ret;
        }
    }

    /**
     * 刘海屏全屏显示 全屏显示FLAG
     */
    public static void setFullScreenWithSystemUiHuaWei(Activity activity) {
        // Without a window there are no layout params to wrap, so nothing is done.
        if (activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams
                = activity.getWindow().getAttributes();
        try {
            Class layoutParamsExCls
                    = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con
                    = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            // The vendor wrapper is built around this window's own LayoutParams object, and
            // addHwFlags is invoked on that wrapper with FLAG_NOTCH_SUPPORT.
            Object layoutParamsExObj
                    = con.newInstance(layoutParams);
            Method method
                    = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(
                    layoutParamsExObj
                    , FLAG_NOTCH_SUPPORT);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (IllegalAccessException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (InstantiationException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (InvocationTargetException e) {
            Log.e("test", "hw add notch screen flag api error");
        } catch (Exception e) {
            // Any other failure, such as an unchecked exception from the invoked call, is logged
            // under its own message and also ignored.
            Log.e("test", "other Exception");
        }
    }

    /**
     * 读取小米刘海屏系统属性值
     *
     * @param context 上下文
     * @return boolean true代表有刘海，false代表没有刘海
     */
    public static boolean hasNotchXiaoMi(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // SystemProperties is a hidden platform class, so its getInt(String, int) is reached
            // by reflection and called statically.
            Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
            //参数类型
            Class[] typeArgs = new Class[2];
            typeArgs[0] = String.class;
            typeArgs[1] = int.class;
            Method get = SystemProperties.getMethod("getInt", typeArgs);
            //参数
            Object[] valueArgs = new Object[2];
            valueArgs[0] = "ro.miui.notch";
            // Default returned when the property is absent.
            valueArgs[1] = 0;
            // Only a value of exactly 1 counts as a notch. For example, an absent property gives
            // the default 0 and so false, and any failure also leaves false.
            ret = (int) get.invoke(SystemProperties, valueArgs) == 1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return ret;
        }
    }

    public static void setFullScreenWithSystemUiXiaoMi(Activity activity) {
        // Does nothing below API 26. The notch is checked again here, so a caller that has already
        // checked runs hasNotchXiaoMi twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                boolean hasNotch = hasNotchXiaoMi(activity);
                if (hasNotch) {
                    //在Window上应用扩展flag
                    Method addExtraFlags = Window.class.getMethod("addExtraFlags", int.class);
                    // addExtraFlags is looked up by reflection on Window. If a build lacks it,
                    // getMethod throws and the catch only logs.
                    addExtraFlags.invoke(activity.getWindow(), 0x00000300);
                }
            } catch (Exception e) {
                Log.e("test", "addExtraFlags not found.");
            }
        }
    }


    /**
     * 判断vivo是否有刘海屏
     *
     * @param context 上下文
     * @return boolean true代表有刘海，false代表没有刘海
     */
    public static boolean hasNotchVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // FtFeature is loaded through the context's class loader. isFeatureSupport is then
            // called statically with VIVO_NOTCH, which is boxed to an Integer for invoke.
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            //参数类型
            Class[] argCls = new Class[1];
            argCls[0] = int.class;
            Method get = FtFeature.getMethod("isFeatureSupport", argCls);
            ret = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtVivo Exception");
        } finally {
            // As in hasNotchHuaWei, returning from finally means no exception escapes and every
            // failure gives false.
            return ret;
        }

    }


    /**
     * OPPO判断是否有刘海屏
     *
     * @param activity 上下文
     */
    public static boolean hasNotchOPPO(Activity activity) {
        // Returns false when there is no window. Otherwise the answer comes from a declared system
        // feature without reflection, so no exception handling is needed.
        if (activity.getWindow() == null) {
            return false;
        }
        return activity.getWindow().getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * OPPO全屏隐藏 SystemUi,并隐藏刘海屏
     *
     * @param activity 上下文
     * @param listen   是否监听用户手势操作
     */
    public static void setFullScreenWithSystemUiOPPO(final Activity activity, boolean listen) {

        // Flags are added up by API level; below 16 the value stays 0, which clears every system
        // UI flag.
        int systemUiVisibility = 0;
        if (Build.VERSION.SDK_INT >= 16) {
            // Lays content out behind both bars and hides both of them.
            systemUiVisibility |= (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19, one more flag bit is OR-ed into the set.
            systemUiVisibility |= 0x00001000;
        }
        // As in showSystemUI, this call replaces the decor view's whole flag set.
        activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        //监听用户手势操作
        if (listen) {
            // The listener stays registered after it fires. It re-applies the flags with
            // listen=false, which sets them again without installing a second listener.
            activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // A visibility of 0 means no hide flags remain, for example after the bars
                    // have been brought back; the full-screen flags are then restored.
                    if (visibility == 0) {
                        setFullScreenWithSystemUiOPPO(activity, false);
                    }

                }
            });
        }

    }


}
