/*
 * Sets up the app process when it starts. Unless the process name is known and differs from the
 * package name, onCreate runs a fixed sequence. It starts routing, crash handling, preferences,
 * image loading, the database, the shared module contexts and server settings, Bugly upgrades,
 * push, Bluetooth scanning and bonding, watch faces and logging. The class is also its own
 * activity lifecycle callback, feeding ActivityUtils a list of live activities and a count of
 * visible ones. A front/back listener starts and stops NetSyncService and keeps the static
 * appOnFront flag that isActive reports. Static getters expose the PresenterAppContext contexts
 * that BuglyUtil relies on.
 */
package cn.selnorex.iting;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.multidex.MultiDex;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothAppContext;
import cn.selnorex.bluetooth_bond.BluetoothDeviceBondService;
import cn.selnorex.bluetoothscan.BluetoothScanAppContext;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.db.DBAppContext;
import cn.selnorex.iting.adapter.BoxingGlideLoader;
import cn.selnorex.iting.bond.HidBluetoothDeviceObserver;
import cn.selnorex.iting.mvp.watchface.WatchFaceSource;
import cn.selnorex.iting.service.BluetoothScanService;
import cn.selnorex.iting.service.NetSyncService;
import cn.selnorex.iting.ui.activity.MainActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppFrontBackHelper;
import cn.selnorex.iting.utils.PackageUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.ota.interfaces.ILogPrintfCall;
import cn.selnorex.ota.util.OtaAppContext;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.LePowerContext;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.LoganHelper;
import cn.selnorex.server.ServerVal;
import cn.selnorex.server.util.ServerAppContext;
import cn.selnorex.sp.SpAppContext;
import cn.selnorex.thirdpartyloginshare.ThirdPartLoginShareAppContext;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selnorex.autostart.AutoStartManager;
import com.bilibili.boxing.BoxingMediaLoader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.hjq.toast.ToastUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.ui.UILifecycleListener;

import org.litepal.LitePal;

import timber.log.Timber;

public class ITINGApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Log tag used by the front/back listener and the lifecycle callbacks.
     */
    final String TAG = "ITINGApplication";
    /**
     * Starts true, so isActive reports foreground before the first onFront or onBack arrives;
     * being static, it describes the process, not an instance.
     */
    private static boolean appOnFront = true;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate, so classes in
        // secondary dex files can load during initialisation.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The process name is looked up from the current pid; a null or empty name is treated like
        // the main process, and setup continues.
        String pName = ToolUtils.INSTANCE.getProcessName(android.os.Process.myPid());
        String packageName = this.getPackageName();
        // 只在主进程中初始化
        if (!TextUtils.isEmpty(pName) && !pName.equals(packageName)) {
            // Secondary processes stop here and get none of the setup below.
            return;
        }
        initRouter();
        // Registered early so every activity created after this point passes through the callbacks
        // below.
        registerActivityLifecycleCallbacks(this);
        ITINGCrashHandler.getInstance().init(this);
        ToastUtils.init(this);
        // Must run before initBase, which reads the access token from this service.
        SharedPreferenceService.init(this);
        AutoStartManager.init(this);
        initFresco();
        initDB();
        initBase();
        initBuglyConfig();
        initJpush();
        BoxingMediaLoader.getInstance().init(new BoxingGlideLoader());
        // listener is a field set at construction, so it is already non-null here although it is
        // declared further down.
        new AppFrontBackHelper().register(this, listener);
        // Paired with unRegister in onTerminate.
        BluetoothScanService.register(this);
        initNewWatchFaceConfig(this);
        initLogger();
        setupBondService();
    }

    /**
     * Initialises PresenterAppContext, then loads the built-in watch faces found under the path
     * watchface/t51 into the app context's watch face manager.
     */
    public static void initNewWatchFaceConfig(Context context) {
        // A PresenterException from either call is printed and swallowed so start-up continues; if
        // init throws, the watch faces are not loaded.
        try {
            PresenterAppContext.INSTANCE.init(context);
            WatchFaceSource.initSystemWatchFaceStore(context, getAppContext().getWatchFaceManager(), "watchface/t51");

        } catch (PresenterException e) {
            e.printStackTrace();

        }

    }

    private void initRouter() {
        ARouter.init(this);
    }
    private final void setupBondService() {
        BluetoothDeviceBondService.install(this);
        BluetoothDeviceBondService.setBluetoothDeviceObserver(new HidBluetoothDeviceObserver());
    }
    /**
     * Sets Logan's default config, plants a Timber tree, and routes the OTA module's own LogUtil
     * through the app's LogUtil.
     */
    private void initLogger() {
        LoganHelper.getSingLoganHelper().setDefaultLoganConfig();
        Timber.plant(new LogUtil.AppsCommonTree(true));
        cn.selnorex.ota.util.LogUtil.init(new ILogPrintfCallOTA());
    }

    /**
     * Forwards each OTA log level to the app LogUtil method of the same level, so OTA messages
     * share the app's logging; as an inner class, each instance holds the application.
     */
    public class ILogPrintfCallOTA implements ILogPrintfCall {
        @Override
        public void iPrintf(String tag, String info) {
            LogUtil.i(tag, info);
        }

        @Override
        public void wPrintf(String tag, String info) {
            LogUtil.w(tag, info);
        }

        @Override
        public void ePrintf(String tag, String info) {
            LogUtil.e(tag, info);
        }

        @Override
        public void vPrintf(String tag, String info) {
            LogUtil.v(tag, info);
        }
    }

    @Override
    public void onTerminate() {
        // Undoes the BluetoothScanService.register call made in onCreate.
        BluetoothScanService.unRegister();
        super.onTerminate();
    }

    /**
     * Reflects the last front or back report from the listener; true before any report.
     */
    public static boolean isActive() {
        return appOnFront;
    }

    private void initFresco() {
        // Downsampling, resize and rotate for network images, and RGB_565 bitmaps at 2 bytes per
        // pixel instead of 4 for ARGB_8888 all cut the memory used by decoded images.
        Fresco.initialize(this,
                ImagePipelineConfig.newBuilder(this)
                        .setDownsampleEnabled(true)
                        .setResizeAndRotateEnabledForNetwork(true)
                        .setBitmapsConfig(Bitmap.Config.RGB_565)
                        .build());
    }

    private void initBase() {
        BluetoothAppContext.INSTANCE.init(this, true, true);
        BluetoothScanAppContext.INSTANCE.init(this);
        SpAppContext.INSTANCE.init(this, ToolUtils.INSTANCE.getStateSPMap(), ToolUtils.INSTANCE.getDefaultMap());

        PresenterAppContext.INSTANCE.setContext(this);
        ServerAppContext.INSTANCE.init(this, true);
        ServerVal.customerCode = "LeMovt";
        DBAppContext.INSTANCE.init(this);
        ThirdPartLoginShareAppContext.INSTANCE.init(this);
        OtaAppContext.INSTANCE.init(this);


        // Server settings are filled in after the module contexts; the release flag and app id
        // come from BuildConfig.
        ServerVal.isRelease = BuildConfig.isRelease;
        ServerVal.appId = BuildConfig.appId;
        // Uses the system property selnorex.server.host when it is set, otherwise the build's
        // serverAddress.
        ServerVal.host = System.getProperty("selnorex.server.host", BuildConfig.serverAddress);
        // Read once here, so ServerVal holds the token stored at launch.
        ServerVal.accessToken = SharedPreferenceService.getAccessToken();
        ServerVal.appVersion = PackageUtils.getAppVersion(this);

    }

    private void initJpush() {
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }


    /**
     * Configures the Beta upgrade UI: the allowed activity, custom layouts, icons, every prompt
     * string and the dialog listener. Bugly.init is called last, once all Beta fields are
     * assigned.
     */
    private void initBuglyConfig() {
        //本app可显示升级界面的activity类
        Beta.canShowUpgradeActs.add(MainActivity.class);
        //设置自定义升级对话框的布局文件ID
        Beta.upgradeDialogLayoutId = R.layout.dialog_upgrate_tip;
        // 设置自定义升级弹窗提示界面的布局文件ID
        Beta.tipsDialogLayoutId = R.layout.dialog_update_net_tip;
        // 设置升级弹窗对话框的大图标ID
        Beta.largeIconId = R.mipmap.iting_pro_logo;
        // 设置升级弹窗对话框的小图标ID
        Beta.smallIconId = R.mipmap.foreground_apk;

        // Each prompt text comes from string resources, so it follows the app's current language.
        Beta.strToastYourAreTheLatestVersion = getString(R.string.strToastYourAreTheLatestVersion);//"您已经是最新版本了"
        Beta.strToastCheckUpgradeError = getString(R.string.strToastCheckUpgradeError);//"检查更新失败"
        Beta.strToastCheckingUpgrade = getString(R.string.strToastCheckingUpgrade);//"正在检查更新"
        Beta.strNotificationDownloading = getString(R.string.strNotificationDownloading);//"正在下载"
        Beta.strNotificationClickToView = getString(R.string.strNotificationClickToView);//"点击查看"
        Beta.strNotificationClickToInstall = getString(R.string.strNotificationClickToInstall);//"点击安装"
        Beta.strNotificationClickToContinue = getString(R.string.strNotificationClickToContinue);//"点击继续下载"
        Beta.strNotificationClickToRetry = getString(R.string.strNotificationClickToRetry);//"点击重新下载"
        Beta.strNotificationDownloadSucc = getString(R.string.strNotificationDownloadSucc);//"下载成功"
        Beta.strNotificationDownloadError = getString(R.string.strNotificationDownloadError);//"下载失败"
        Beta.strNotificationHaveNewVersion = getString(R.string.strNotificationHaveNewVersion);//"有新的更新"
        Beta.strUpgradeDialogUpgradeBtn = getString(R.string.strUpgradeDialogUpgradeBtn);//"立即更新"
        Beta.strUpgradeDialogInstallBtn = getString(R.string.strUpgradeDialogInstallBtn);//"立即安装"
        Beta.strUpgradeDialogRetryBtn = getString(R.string.strUpgradeDialogRetryBtn);//"重试"
        Beta.strUpgradeDialogContinueBtn = getString(R.string.strUpgradeDialogContinueBtn);//"继续"
        Beta.strUpgradeDialogCancelBtn = getString(R.string.strUpgradeDialogCancelBtn);//"暂不更新"
        Beta.strNetworkTipsMessage = getString(R.string.strNetworkTipsMessage);//"正在使用移动网络，安装包较大，建议连接wifi下载。"
        Beta.strNetworkTipsTitle = getString(R.string.strNetworkTipsTitle);//"网络提醒"
        Beta.strNetworkTipsConfirmBtn = getString(R.string.strNetworkTipsConfirmBtn);//"好的"
        Beta.strNetworkTipsCancelBtn = getString(R.string.strNetworkTipsCancelBtn);//"取消更新"
        // This assignment comes after the resource value above, so the cancel button label ends up
        // empty.
        Beta.strUpgradeDialogCancelBtn = "";
        // Only onCreate does any work: it hands the dialog view, built from upgradeDialogLayoutId,
        // and the upgrade info to BuglyUtil to size and fill. The other stages are left empty.
        Beta.upgradeDialogLifecycleListener = new UILifecycleListener<UpgradeInfo>() {
            @Override
            public void onCreate(Context context, View view, UpgradeInfo upgradeInfo) {
                BuglyUtil.updateUpGradeDialog(view, upgradeInfo);
            }

            @Override
            public void onStart(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onResume(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onPause(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onStop(Context context, View view, UpgradeInfo upgradeInfo) {

            }

            @Override
            public void onDestroy(Context context, View view, UpgradeInfo upgradeInfo) {

            }
        };
        Bugly.init(this, BuildConfig.buglyId, false);
    }

    private void initDB() {
        // LitePal must be initialised before getDatabase; a null database skips the index setup.
        LitePal.initialize(this);
        SQLiteDatabase sqLiteDatabase = LitePal.getDatabase();
        if (sqLiteDatabase == null) {
            return;
        }
        // 睡眠数据以 timeStamp、accountId、deviceId、type 组合唯一
        try {
            // IF NOT EXISTS lets these run on every launch without failing on indexes that already
            // exist. Each unique index then rejects a second row with the same key columns.
            // Creating an index fails if existing rows already share a key.
            sqLiteDatabase.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_Sport_timeStamp on SportCacheDB" +
                            "(timeStamp, accountId, deviceId)");
            sqLiteDatabase.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_Sleep_timeStamp on SleepNewDB" +
                            "(timeStamp, accountId, deviceId, type)");
            sqLiteDatabase.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_HeartRate_timeStamp on HeartRateNewDB" +
                            "(timeStamp, accountId, deviceId)");
            sqLiteDatabase.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS index_MoodNewDB_timeStamp on MoodNewDB" +
                            "(timeStamp, accountId, deviceId)");
        } catch (Exception e) {
            // Any SQL failure is printed and start-up continues; statements after the one that
            // failed are not run.
            e.printStackTrace();
        }
    }

    /**
     * Static access to the presenter's power context; BuglyUtil takes its Context from it to
     * resolve resources.
     */
    public static LePowerContext getPowerContext() {
        return PresenterAppContext.INSTANCE.getPowerContext();
    }

    /**
     * Static access to the presenter app context, used for the watch face manager and for starting
     * NetSyncService.
     */
    public static AppContext getAppContext() {
        return PresenterAppContext.INSTANCE.getAppContext();
    }

    /**
     * Ties network sync to app visibility: onFront starts NetSyncService with the app context,
     * onBack stops it, and each one updates appOnFront.
     */
    public AppFrontBackHelper.OnAppStatusListener listener =
            new AppFrontBackHelper.OnAppStatusListener() {
                @Override
                public void onFront() {
                    LogUtil.i(TAG, "app进入前台");
                    NetSyncService.INSTANCE.onStart(ITINGApplication.getAppContext());
                    appOnFront = true;
                }

                @Override
                public void onBack() {
                    LogUtil.i(TAG, "app进入后台");
                    NetSyncService.INSTANCE.onStop();
                    appOnFront = false;
                }
            };

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtil.i(TAG, "activity:" + activity.getClass().getSimpleName() + "->onActivityCreated");
        // Tracked until onActivityDestroyed removes it.
        ActivityUtils.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.i(TAG, "activity:" + activity.getClass().getSimpleName() + "->onActivityStarted");
        // Paired with reduceVisibleCount in onActivityStopped, so the count equals started minus
        // stopped activities; for example, two started and one stopped gives 1.
        ActivityUtils.addVisibleCount();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtil.i(TAG, "activity:" + activity.getClass().getSimpleName() + "->onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtil.i(TAG, "activity:" + activity.getClass().getSimpleName() + "->onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.i(TAG, "activity:" + activity.getClass().getSimpleName() + "->onActivityStopped");
        ActivityUtils.reduceVisibleCount();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogUtil.i(TAG,
                "activity:" + activity.getClass().getSimpleName() + "->onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtil.i(TAG, "activity:" + activity.getClass().getSimpleName() + "->onActivityDestroyed");
        // Removes the activity added in onActivityCreated.
        ActivityUtils.removeActivity(activity);
    }
}
