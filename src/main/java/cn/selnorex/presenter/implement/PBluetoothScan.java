/*
 * Runs at most one legacy LE scan. startScan stops any running scan, forwards each result's device
 * and RSSI to the given callback, and posts a timeout on the main thread. The timeout and stopScan
 * both go through stop, which clears the shared callback fields under the enum's lock.
 */
package cn.selnorex.presenter.implement;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import cn.selnorex.bluetoothscan.interfaces.IBluetoothScanResultCallBack;
import cn.selnorex.presenter.interfaces.PVBluetoothScanCall;
import cn.selnorex.presenter.util.LogUtil;

/**
 * 蓝牙扫描：用系统的 BLE 扫描，把扫到的设备交给 bluetoothscan 的回调；每次扫描最长 SCAN_PERIOD，
 * 到时结束时回调 onStopScan(false)（主动 stopScan 不回调，界面收到回调会再次启动扫描）。同一时间只有一个扫描
 */
public enum PBluetoothScan implements PVBluetoothScanCall {
    INSTANCE;

    private static final String TAG = PBluetoothScan.class.getSimpleName();

    /**
     * 一次扫描的时长（毫秒）
     */
    private static final long SCAN_PERIOD = 10000;

    /**
     * Bound to the main looper, so the timeout fires on the UI thread whichever thread started the
     * scan.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mScanTimeout = () -> stop(true);

    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    private IBluetoothScanResultCallBack mCallBack;

    @Override
    public synchronized void startScan(IBluetoothScanResultCallBack callBack) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            LogUtil.w(TAG, "蓝牙不可用，不扫描");
            return;
        }
        // Stopping first removes the old timeout and unregisters the old callback, so the new scan
        // gets a fresh period; the replaced scan's callback receives no onStopScan.
        stop(false);
        mCallBack = callBack;
        // The scanRecord is dropped; only the device and RSSI reach the callback.
        mLeScanCallback = (device, rssi, scanRecord) -> callBack.onLeScan(device, rssi);
        adapter.startLeScan(mLeScanCallback);
        mHandler.postDelayed(mScanTimeout, SCAN_PERIOD);
    }

    @Override
    public void stopScan() {
        stop(false);
    }

    /**
     * @param isTimeout 扫描时间到：回调 onStopScan(false)
     */
    private synchronized void stop(boolean isTimeout) {
        // Removed before the null check, so a pending timeout never outlives a stopped scan, even
        // when no scan is running.
        mHandler.removeCallbacks(mScanTimeout);
        if (mLeScanCallback == null) {
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.stopLeScan(mLeScanCallback);
        }
        mLeScanCallback = null;
        // The callback is saved before the fields are cleared, so it can still be notified
        // afterwards. A scan that is started and left alone reports onStopScan(false) after 10000
        // ms.
        IBluetoothScanResultCallBack callBack = mCallBack;
        mCallBack = null;
        if (isTimeout) {
            callBack.onStopScan(false);
        }
    }
}
