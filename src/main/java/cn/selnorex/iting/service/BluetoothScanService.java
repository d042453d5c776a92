/*
 * Finds nearby Bluetooth devices for one listener at a time. It uses a BLE scan from Lollipop on
 * and classic discovery below that. register must run first: it builds a main-looper handler, the
 * BLE callback and a broadcast receiver, and registers the receiver on the given context.
 * startDiscovery arms a timeout message (22) and, on the BLE path, a fallback message (21) that
 * switches to classic discovery if no BLE result arrives within 10 seconds. The static flags
 * sIsStopScan and sIsBroadCast are shared by the handler, both callbacks and stopDiscovery, so
 * results that arrive after a stop or during the wrong phase are dropped.
 */
package cn.selnorex.iting.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.selnorex.iting.bean.BluetoothLeDevice;
import cn.selnorex.iting.listener.OnFindBluetoothDeviceListener;
import cn.selnorex.presenter.util.LogUtil;

/**
 * 用于搜索设备
 */

public class BluetoothScanService {
    /**
     * Milliseconds of BLE-only scanning before message 21 starts classic discovery as a fallback.
     */
    private static final int MAX_LE_SCAN_TIME = 10000;//蓝牙扫描时间 10秒
    private static final String TAG = "BluetoothScanService";

    /**
     * All state is static and set by register, so the class serves a single scan session for the
     * whole process.
     */
    private static BroadcastReceiver sReceiver;//蓝牙搜索广播监听
    private static ScanCallback sBleCallback;//BLE搜索回调
    private static OnFindBluetoothDeviceListener sListener;//搜索设备回调
    private static Context sContext;
    /**
     * Null until register runs; startDiscovery then arms neither the fallback nor the timeout.
     */
    private static android.os.Handler sHandler;
    /**
     * While true, BLE results are discarded, and a discovery-finished broadcast is reported to the
     * listener as the end of the search.
     */
    private static boolean sIsBroadCast = false;//当前是否是广播搜索阶段
    /**
     * Set by stopDiscovery and cleared by startDiscovery; the handler and the BLE callback check
     * it first, so late messages and results are ignored.
     */
    private static boolean sIsStopScan = false;//当前是否已停止搜索

    private BluetoothScanService() {

    }

    /**
     * Each call replaces the handler and both callbacks and registers a new receiver on the given
     * context.
     */
    public static void register(Context context) {
        sContext = context;
        sHandler = new android.os.Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message 21 is the BLE fallback and message 22 is the overall timeout, both
                // posted by startDiscovery.
                if (msg.what == 21) {
                    // BLE 搜索无结果时改用广播搜索
                    if (sIsStopScan)
                        return;
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter == null || !adapter.isEnabled()) {
                        return;
                    }
                    // Set before discovery starts, so the BLE scan, which keeps running, now has
                    // its results dropped in onScanResult.
                    sIsBroadCast = true;
                    LogUtil.i(TAG, "startDiscovery开始扫描");
                    adapter.startDiscovery();
                } else if (msg.what == 22) {
                    // 搜索超时
                    if (sIsStopScan)
                        return;
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter == null || !adapter.isEnabled()) {
                        return;
                    }
                    // The timeout stops the BLE scan and any classic discovery started here,
                    // then reports the stop to the listener.
                    OnFindBluetoothDeviceListener listener = sListener;
                    // sIsBroadCast is read before stopDiscovery resets it. The listener was saved
                    // above because stopDiscovery sets sListener to null.
                    if (sIsBroadCast)
                        adapter.cancelDiscovery();
                    stopDiscovery();
                    if (listener != null)
                        listener.onStopDiscovery();
                }

            }
        };

        // The BLE scanner API needs Lollipop; below it sBleCallback stays null and only classic
        // discovery is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sBleCallback = new ScanCallback() {
                @Override
                public void onScanResult(int callbackType, ScanResult result) {
                    if (sIsStopScan)
                        return;
                    // Any result carrying a device cancels the pending fallback, so classic
                    // discovery starts only if BLE found nothing in the first 10 seconds.
                    if (sHandler != null && result != null && result.getDevice() != null)
                        sHandler.removeMessages(21);
                    if (result == null || sIsBroadCast || sListener == null)
                        return;
                    BluetoothDevice device = result.getDevice();
                    ScanRecord record = result.getScanRecord();
                    if (device != null) {
                        String address = device.getAddress();
                        String scanRecordName = record != null ? record.getDeviceName() : null;
                        String bluetoothName = device.getName();
                        // Prefers the adapter's cached name and falls back to the name advertised
                        // in the scan record. For example, an empty device name with a record name
                        // "X" gives "X"; both may be null.
                        String usedName = TextUtils.isEmpty(bluetoothName) ? scanRecordName : bluetoothName;
                        LogUtil.i(TAG, "address : " + address + "- name : " + device.getName() + "scanRecord :" + scanRecordName);
                        BluetoothLeDevice btDevice = BluetoothLeDevice.from(address, usedName);
                        sListener.onFindDevice(btDevice);
                    }
                }

                @Override
                public void onScanFailed(int errorCode) {

                }
            };
        }
        // Handles classic discovery results and the adapter turning off.
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    BluetoothLeDevice btDevice = BluetoothLeDevice.from(device.getAddress(), device.getName());
                    // Classic results are not filtered by sIsStopScan, but stopDiscovery nulls
                    // sListener, so results after a stop go nowhere.
                    if (sListener != null)
                        sListener.onFindDevice(btDevice);
                } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                    LogUtil.i(TAG, "开始扫描蓝牙设备");
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    LogUtil.i(TAG, "结束扫描");
                    // The timeout path sets sIsStopScan before discovery finishes, so a search
                    // that ends by timeout reports onStopDiscovery once, not twice.
                    if (sListener != null && !sIsStopScan && sIsBroadCast)
                        sListener.onStopDiscovery();
                } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    boolean isStateOff = (state == BluetoothAdapter.STATE_OFF);
                    // When the adapter turns off, only flags and timers are cleared, because
                    // stopDiscovery skips stopScan on a disabled adapter.
                    if (isStateOff) {
                        LogUtil.i(TAG, "蓝牙已经关闭");
                        stopDiscovery();
                    }
                }
            }
        };
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        sContext.registerReceiver(sReceiver, filter);
    }

    /**
     * Unregisters only the receiver. Pending handler messages and a running scan are left as they
     * are.
     */
    public static void unRegister() {
        if (sContext != null && sReceiver != null) {
            sContext.unregisterReceiver(sReceiver);
        }
    }

    /**
     * 搜索蓝牙设备
     */
    public static void startDiscovery(OnFindBluetoothDeviceListener listener) {
        if (listener == null) {
            throw new RuntimeException("must set listener");
        }
        // Uses a default overall timeout of 30 seconds.
        startDiscovery(listener, 30 * 1000);
    }

    /**
     * delayTime is the number of milliseconds until message 22 ends the search and calls
     * onStopDiscovery.
     */
    public static void startDiscovery(OnFindBluetoothDeviceListener listener, int delayTime) {
        if (listener == null) {
            throw new RuntimeException("must set listener");
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

        // With no adapter or a disabled one, this returns silently and the listener is never
        // called.
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        // Clears any previous scan and pending timers first. stopDiscovery nulls sListener, so the
        // new listener must be assigned after this call.
        stopDiscovery();
        sListener = listener;
        sIsStopScan = false;
        if (sHandler != null)
            sHandler.sendEmptyMessageDelayed(22, delayTime);
        // Below Lollipop, classic discovery starts at once and only the timeout is armed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            sIsBroadCast = true;
            adapter.startDiscovery();
        } else {
            //5.0手机使用BLE搜索设备
            LogUtil.i(TAG, "BLE开始扫描");
            if (sHandler != null)
                sHandler.sendEmptyMessageDelayed(21, MAX_LE_SCAN_TIME);
            ScanSettings.Builder builder = new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);//低延时
            // Null filters scan for every advertising device; results go to sBleCallback.
            adapter.getBluetoothLeScanner().startScan(null, builder.build(), sBleCallback);
        }
    }

    /**
     * 停止扫描
     */
    public static void stopDiscovery() {
        // The listener is cleared first so that no further callbacks reach it; classic discovery
        // is not cancelled here.
        sListener = null;
        sIsStopScan = true;
        sIsBroadCast = false;
        if (sHandler != null) {
            sHandler.removeMessages(21);
            sHandler.removeMessages(22);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Flags and timers are already reset, so a disabled adapter only skips stopping the BLE
        // scanner.
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            adapter.getBluetoothLeScanner().stopScan(sBleCallback);
        }
    }


}
