/*
 * Keeps an app-chosen Bluetooth device bonded and its HID profile connected, retrying in the
 * background. install registers broadcast receivers for ACL, bond state, screen and HID events,
 * plus activity lifecycle callbacks. Most of these events call bondAsync, which queues a doBond
 * run on a single worker thread. Each run loops over doBond0, which creates the bond, and then
 * doConnectHid, which connects the HID profile. Both act only after an activity has been created,
 * only while no activity is resumed, and only while the observer set through
 * setBluetoothDeviceObserver reports a ready device with no pending commands.
 */
package cn.selnorex.bluetooth_bond;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * BluetoothDeviceBondService
 */
public class BluetoothDeviceBondService {
    private static final String TAG = BluetoothDeviceBondService.class.getSimpleName();

    /**
     * Because this is true, a null observer makes the device lookups yield null instead of
     * throwing, and doBond0 also requires an ACL connection before it attempts a new bond.
     */
    private static final boolean DBG = true;

    /**
     * Default retry limit used by the no-argument bondAsync; doBond shows how it maps to attempts.
     */
    private static final int BOND_RETRY_COUNT = 8;
    /**
     * Pause in milliseconds before every attempt except the first; nine such pauses separate the
     * ten default attempts, so a default run that never connects lasts at least 54 seconds.
     */
    private static final long BOND_INTERVAL = 6000L;
    /**
     * Per-attempt bond timeout of 8000 * 4 = 32000 ms, passed to BluetoothUtils.bondSync.
     */
    private static final long BOND_TIMEOUT = 8000L * 4;

    /**
     * Supplies the target device and its readiness; until one is set, doBond0 and doConnectHid
     * find no device and return false.
     */
    private static BluetoothDeviceObserver sBluetoothDeviceObserver = null;

    public static void setBluetoothDeviceObserver(BluetoothDeviceObserver bluetoothDeviceObserver) {
        sBluetoothDeviceObserver = bluetoothDeviceObserver;
    }

    /**
     * Guards install so receivers and lifecycle callbacks are registered at most once; later calls
     * return immediately.
     */
    private static boolean sInstalled = false;

    private static Application sApp = null;

    private static final InnerActivityLifecycleCallbacks sActivityLifecycleCallbacks =
            new InnerActivityLifecycleCallbacks();
    /**
     * A single worker thread runs queued doBond loops one after another, so each trigger waits
     * behind any run already in progress instead of running in parallel.
     */
    private static final ExecutorService sExecutorService =
            Executors.newSingleThreadExecutor();

    /**
     * Keeps the Application for later isConnected, bondSync and HidService.init calls. Without
     * this call no activity creation is ever recorded, so doBond0 and doConnectHid pause on every
     * attempt. Each receiver registration sits in its own try, so one failure is only printed and
     * does not stop the rest.
     */
    public static void install(Application app) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;

        sApp = app;

        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Registered, but this action matches neither branch in onReceive0, so it is only logged.
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
        try {
            sApp.registerReceiver(new BluetoothConnectionStateReceiver(), intentFilter);
            Log.i(TAG, "register ACL receiver ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These callbacks set the created flag and track the resumed activity, which together gate
        // every bond and HID attempt.
        app.registerActivityLifecycleCallbacks(sActivityLifecycleCallbacks);

        IntentFilter intentFilter1 = new IntentFilter();
        intentFilter1.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        try {
            sApp.registerReceiver(new BluetoothDeviceBondStateReceiver(), intentFilter1);
            Log.i(TAG, "register BOND_STATE_CHANGED receiver ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter2.addAction(Intent.ACTION_SCREEN_OFF);
        try {
            sApp.registerReceiver(new ScreenStatusReceiver(), intentFilter2);
            Log.i(TAG, "register ACTION_SCREEN receiver ");
        } catch (Exception e) {
            e.printStackTrace();
        }

        IntentFilter intentFilter3 = new IntentFilter();
        intentFilter3.addAction(HidReceiver.ACTION_CONNECTION_STATE_CHANGED);
        intentFilter3.addAction(HidReceiver.ACTION_IDLE_TIME_CHANGED);
        intentFilter3.addAction(HidReceiver.ACTION_PROTOCOL_MODE_CHANGED);

        try {
            sApp.registerReceiver(new HidReceiver(), intentFilter3);
            Log.i(TAG, "register hid receiver ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The run queued here usually finds this activity still resumed and pauses, but later retries
     * in the same run can proceed once the activity has stopped.
     */
    private static void callOnActivityResumed(Activity activity) {
        Log.d(TAG, "callOnActivityResumed activity:" + activity.getClass().getSimpleName());

        bondAsync();
    }

    private static void callOnActivityPaused(Activity activity) {
        if (DBG) {
            Log.d(TAG, "callOnActivityPaused activity:" + activity.getClass().getSimpleName());
        }
    }

    /**
     * The callback has already cleared this activity's reference, so the run queued here can pass
     * the foreground check.
     */
    private static void callOnActivityStopped(Activity activity) {
        if (DBG) {
            Log.d(TAG, "callOnActivityStopped activity:" + activity.getClass().getSimpleName());
        }

        bondAsync();
    }

    private static void callOnDeviceConnected(BluetoothDevice device) {
        bondAsync();
    }

    private static void callOnDeviceDisconnected(BluetoothDevice device) {
        bondAsync();
    }

    private static void callOnScreenOn() {
        bondAsync();
    }


    private static void callOnScreenOff() {
        bondAsync();
    }

    /**
     * A HID connection queues no bond run; only a disconnect does.
     */
    private static void callOnHidDeviceConnected(BluetoothDevice device) {

    }

    private static void callOnHidDeviceDisconnected(BluetoothDevice device) {

        bondAsync();
    }

    public static void bondAsync() {
        bondAsync(BOND_INTERVAL, BOND_RETRY_COUNT);
    }

    /**
     * Returns at once; the loop runs on the shared worker thread with the given pause and retry
     * limit.
     */
    public static void bondAsync(final long interval, final int count) {
        sExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                doBond(interval, count);
            }
        });
    }

    /**
     * The first attempt runs immediately; every later one waits interval ms first, and a
     * non-positive interval retries with no pause.
     */
    private static void doBond(long interval, int count) {
        for (int i = 0; ; i++) {
            Log.d(TAG, "doBond retry:" + i + ", total retry count:" + count);
            if (i != 0) {
                if (interval > 0) {
                    SystemClock.sleep(interval);
                }
            }
            // A successful bond alone does not end the loop: after a 5 second wait it must also
            // find HID connected, otherwise the next attempt re-checks both the bond and the HID
            // state.
            if (doBond0()) {
                SystemClock.sleep(1000*5);
                if(doConnectHid()){
                    Log.d(TAG, "doConnectHid success!");
                    break;
                }
            } else {
                Log.d(TAG, "doBond failed!");
            }
            // Checked after the attempt, so with count 8 the loop breaks after index 9, giving 10
            // attempts unless HID connects earlier.
            if (i > count) {
                break;
            }
        }
    }

    /**
     * Applies the same gates as doBond0 but requires an existing bond. Returns true only when the
     * HID profile already reports connected; starting a connection still returns false, so a later
     * loop attempt confirms the state.
     */
    private static boolean doConnectHid() {
        final boolean activityCreated = sActivityLifecycleCallbacks.isActivityCreated();
        if (!activityCreated) {
            Log.d(TAG, "isActivityCreated : " + activityCreated + "! doConnectHid pause!");
            return false;
        }

        final BluetoothDevice device =
                DBG && sBluetoothDeviceObserver == null ? null : sBluetoothDeviceObserver.getBluetoothDevice();
        if (device == null) {
            Log.d(TAG, "no device to bond! doConnectHid pause!");
            return false;
        }

        final boolean hasResumedActivity = sActivityLifecycleCallbacks.hasResumedActivity();
        if (hasResumedActivity) {
            Log.d(TAG, "hasResumedActivity : " + hasResumedActivity + "! doConnectHid pause!");
            return false;
        }

        boolean isBonded = BluetoothUtils.isBonded(device);
        if (!isBonded) {
            Log.d(TAG, "isBonded " + isBonded + "! doConnectHid pause!");
            return false;
        }
        final boolean isDeviceReady = sBluetoothDeviceObserver.isDeviceReady(device);
        if(!isDeviceReady){
            Log.d(TAG, "isDeviceReady : " + isDeviceReady + "! doConnectHid pause!");
            return false;
        }

        boolean hasCommands =  sBluetoothDeviceObserver.hasCommands(device);

        if (hasCommands) {
            Log.d(TAG, "hasCommands : " + hasCommands + "! doConnectHid pause!");
            return false;
        }
        // Initialised here on first use with the Application kept by install; the 500 ms sleep
        // delays the first state query after init.
        if(!HidService.isInit()){
            HidService.init(sApp);
            SystemClock.sleep(500);
        }
        int state = HidService.getConnectionState(device);

        if (state ==  BluetoothProfile.STATE_CONNECTED) {
            Log.d(TAG, "doConnectHid hid connected!");
            return true;
        } else if(state == BluetoothProfile.STATE_DISCONNECTED){
            Log.d(TAG, "now try to doConnectHid device:" + device.toString());
            if (!(HidService.connect(device))) {
                Log.d(TAG,
                        String.format("Something wrong in doConnectHid device:%s !",
                                device.toString()));
            } else {
                Log.e(TAG,
                        String.format("doConnectHid op success ! device:%s !",
                                device.toString()));
            }
        }else {
         // Other states, such as connecting, are only logged; the next attempt checks again.
         Log.d(TAG,"doConnectHid hid state:"+state);
        }

        return  false;
    }

    /**
     * Returns true when the device is bonded, either already or after a bondSync that succeeds
     * within BOND_TIMEOUT, and false on any unmet gate. An existing bond is accepted before the
     * foreground, readiness and command checks, so those checks only guard a new bond attempt.
     */
    private static boolean doBond0() {
        final boolean activityCreated = sActivityLifecycleCallbacks.isActivityCreated();
        if (!activityCreated) {
            Log.d(TAG, "isActivityCreated : " + activityCreated + "! bonding pause!");
            return false;
        }

        final BluetoothDevice device =
                DBG && sBluetoothDeviceObserver == null ? null : sBluetoothDeviceObserver.getBluetoothDevice();
        if (device == null) {
            Log.d(TAG, "no device to bond! bonding pause!");
            return false;
        }

        boolean isBonded = BluetoothUtils.isBonded(device);
        Log.d(TAG, String.format("device:%s is bonded:%b", device.toString(), isBonded));
        if (isBonded) {
            return true;
        }

        final boolean hasResumedActivity = sActivityLifecycleCallbacks.hasResumedActivity();
        if (hasResumedActivity) {
            Log.d(TAG, "hasResumedActivity : " + hasResumedActivity + "! bonding pause!");
            return false;
        }

        final boolean isDeviceReady =  sBluetoothDeviceObserver.isDeviceReady(device);
        if (!isDeviceReady) {
            Log.d(TAG, "isDeviceReady : " + isDeviceReady + "! bonding pause!");
            return false;
        }

        boolean hasCommands = sBluetoothDeviceObserver.hasCommands(device);
        if (hasCommands) {
            Log.d(TAG, "hasCommands : " + hasCommands + "! bonding pause!");
            return false;
        }

        // Enforced only because DBG is true: a new bond is attempted only while the device has an
        // ACL connection.
        boolean isConnected = BluetoothUtils.isConnected(sApp, device);
        Log.d(TAG, String.format("device:%s is isConnected:%b!", device.toString(), isConnected));
        if (DBG) {
            if (!isConnected) {
                Log.d(TAG,
                        String.format("device:%s is isConnected:%b! bonding pause!",
                                device.toString(), isConnected));
                return false;
            }
        }

        Log.d(TAG, "now try to bond device:" + device.toString());

        // Blocks the worker thread for up to 32000 ms, which delays every queued run behind it.
        boolean result =
                BluetoothUtils.bondSync(sApp, device, BOND_TIMEOUT, TimeUnit.MILLISECONDS);
        if (!result) {
            Log.d(TAG,
                    String.format("Something wrong in bonding device:%s !", device.toString()));
        }
        if (result) {
            return true;
        }

        return false;
    }

   

    private BluetoothDeviceBondService() {

    }

    /**
     * Implemented by the app to name the single target device and to say when bonding and HID
     * connection may proceed; all three methods are called from the worker thread.
     */
    public interface BluetoothDeviceObserver {

        /**
         * Get {@link BluetoothDevice}
         */
        BluetoothDevice getBluetoothDevice();

        /**
         * Is device ready
         *
         * @return {@code true} for ready, otherwise not
         */
        boolean isDeviceReady(BluetoothDevice device);

        /**
         * Has any command to user after connected
         *
         * @return {@code true} for has command, otherwise not
         */
        boolean hasCommands(BluetoothDevice device);
    }

    /**
     * Records whether any activity was ever created and which activity is currently in the
     * foreground; both feed the gates in doBond0 and doConnectHid.
     */
    private static final class InnerActivityLifecycleCallbacks
            implements Application.ActivityLifecycleCallbacks {

        private WeakHashMap<Activity, Object> mResumedActivities;
        /**
         * Held weakly so the activity can be collected; a collected referent counts as no resumed
         * activity.
         */
        private WeakReference<Activity> mResumedActivity;

        /**
         * Set by the first onActivityCreated and never reset in this class.
         */
        private boolean mActivityCreated;

        public boolean isActivityCreated() {
            return mActivityCreated == true;
        }

        public boolean hasResumedActivity() {
            Activity activity = null;
            if (mResumedActivity != null) {
                activity = mResumedActivity == null ? null : mResumedActivity.get();
            }
            return activity != null;
        }

        public InnerActivityLifecycleCallbacks() {
            mResumedActivities = new WeakHashMap<Activity, Object>();
            mResumedActivity = null;
            mActivityCreated = false;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            mActivityCreated = true;
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            mResumedActivities.put(activity, "");
            // The reference is set before the bond run is queued, so that run's first attempt sees
            // a resumed activity.
            mResumedActivity = new WeakReference<Activity>(activity);
            callOnActivityResumed(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            callOnActivityPaused(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The reference is cleared only when the stopped activity is the latest resumed one;
            // stopping an older activity after a newer one resumed leaves the newer one tracked.
            mResumedActivities.remove(activity);
            Activity resumedActivity = mResumedActivity == null ? null : mResumedActivity.get();
            if (resumedActivity == activity) {
                mResumedActivity = null;
            }
            callOnActivityStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Turns ACL connect and disconnect broadcasts into bond runs; broadcasts with no device extra
     * are ignored.
     */
    private static final class BluetoothConnectionStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Context applicationContext = context.getApplicationContext();
            String action = intent == null ? "" : intent.getAction();
            Log.e(TAG, "Broadcast received Action : " + action);

            onReceive0(applicationContext, intent);
        }

        private void onReceive0(Context context, Intent intent) {
            String action = intent == null ? "" : intent.getAction();
            BluetoothDevice device =
                    (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (device == null) {
                return;
            }
            Log.d(TAG, "Broadcast received Action : " + action + " , device:" + device.getName()
                    + " " + device.getAddress());

            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                callOnDeviceConnected(device);
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                callOnDeviceDisconnected(device);
            }
        }

    }

    /**
     * Names bond states for logs; -1, which the receiver uses when the extra is missing, and any
     * other unknown value give BOND_UNKNOWN.
     */
    private static String getBondStateString(int state) {
        switch (state) {
            case BluetoothDevice.BOND_NONE:
                return "BOND_NONE";
            case BluetoothDevice.BOND_BONDING:
                return "BOND_BONDING";
            case BluetoothDevice.BOND_BONDED:
                return "BOND_BONDED";
        }
        return "BOND_UNKNOWN";
    }

    /**
     * Only logs bond state changes; it queues no bond run.
     */
    private static final class BluetoothDeviceBondStateReceiver extends BroadcastReceiver {

        public BluetoothDeviceBondStateReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent == null ? null : intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {

                BluetoothDevice device =
                        intent == null ? null : (BluetoothDevice) intent
                                .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);

                Log.d(TAG, "Broadcast received action : " + action + " , state:"
                        + getBondStateString(state) + " , device:" + (device == null ? null : device.getName())
                        + " " + (device == null ? null : device.getAddress()));
            }
        }
    }
   


    /**
     * 广播接收器
     */
    private static final class ScreenStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent == null ? null : intent.getAction();
            Log.d(TAG, "Broadcast received Action : " + action);
            // Screen on and screen off both queue a bond run.
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                callOnScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                callOnScreenOff();
            }
        }
    }

    /**
     * Listens for HID input profile broadcasts by their action strings; only connection state
     * changes lead to any action, and only a disconnect queues a bond run.
     */
    private static final class HidReceiver extends BroadcastReceiver {

        /**
         * Action HID connection state changed
         */
        public static final String ACTION_CONNECTION_STATE_CHANGED =
                "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED";

        /**
         * Action HID idle time changed
         */
        public static final String ACTION_IDLE_TIME_CHANGED =
                "android.bluetooth.input.profile.action.IDLE_TIME_CHANGED";

        /**
         * Action HID protocol mode changed
         */
        public static final String ACTION_PROTOCOL_MODE_CHANGED =
                "android.bluetooth.input.profile.action.PROTOCOL_MODE_CHANGED";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent == null ? null : intent.getAction();

            BluetoothDevice btDevice =
                    (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            Log.d(TAG, "HID received Action : " + action
                    + " , device:" + (btDevice == null ? null : btDevice.getName()) + " "
                    + (btDevice == null ? null : btDevice.getName()));

            if (ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                if (btDevice == null) {
                    return;
                }
                // A missing state extra gives -1, which matches neither branch and is ignored.
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);

                if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    callOnHidDeviceDisconnected(btDevice);
                } else if (state == BluetoothProfile.STATE_CONNECTED) {
                    callOnHidDeviceConnected(btDevice);
                }
            } else if (ACTION_PROTOCOL_MODE_CHANGED.equals(action)) {

            } else if (ACTION_IDLE_TIME_CHANGED.equals(action)) {

            }
        }
    }

    

    private static boolean sSupportHiddenApi = true;

    static {
        // On API 28 and above the class initialiser tries to lift hidden API restrictions and
        // stores whether that worked; below 28 the flag stays true.
        if (Build.VERSION.SDK_INT >= 28) {
            sSupportHiddenApi = makeSupportHiddenApi();
        }
    }

    /**
     * Exempt all hidden APIs from restrictions through VMRuntime
     */
    private static boolean makeSupportHiddenApi() {
        // Looks up forName and getDeclaredMethod on Class and invokes them reflectively to reach
        // VMRuntime.getRuntime and setHiddenApiExemptions, then calls the latter on the runtime
        // instance; any exception is printed and reported as false.
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class
                    .getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);

            Class<?> vmRuntimeClass =
                    (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime",
                    null);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod
                    .invoke(vmRuntimeClass, "setHiddenApiExemptions",
                            new Class[]{String[].class});
            Object vmRuntime = getRuntime.invoke(null);
            setHiddenApiExemptions.invoke(vmRuntime, new Object[]{new String[]{"L"}});
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

  

}
