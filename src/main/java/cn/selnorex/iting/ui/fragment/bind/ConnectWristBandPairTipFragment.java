/*
 * Drives manual Bluetooth pairing of a watch. It reads the watch type from the host activity's
 * intent, scans for devices whose names start with that type's prefixes, and lists them in a wheel
 * dialog. Scan hits are merged into mWatchInfos under LOCK, and a debounced handler message then
 * refreshes the open dialog; each time a scan stops while the dialog is showing, another scan is
 * queued two seconds later. Picking a device either hands off to WristBandPairingActivity or
 * connects from here, sends the bind command one second after connection, and waits up to three
 * minutes for a bind result. Either outcome ends at WristBandPairResultActivity, and the host
 * activity finishes.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetoothscan.interfaces.IBluetoothScanResultCallBack;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.WatchInfo;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.ConnectQRCodeTipActivity;
import cn.selnorex.iting.ui.activity.WristBandPairResultActivity;
import cn.selnorex.iting.ui.activity.WristBandPairingActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/***
 * 连接手环提示页面
 */

public class ConnectWristBandPairTipFragment extends AppBaseFragment implements OnWheelSelectListener, DialogInterface.OnDismissListener, IBluetoothScanResultCallBack{

    @BindView(R.id.tv_right)
    TextView mTvQRCode;

    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.tv_open_ble_title)
    TextView mTvOpenBleTitle;
    @BindView(R.id.tv_open_ble_des)
    TextView mTvOpenBleDes;
    @BindView(R.id.iv_bind_watch)
    ImageView mIvBindWatch;

    /**
     * Monitor that guards mWatchInfos between onLeScan, which adds to it, and getWatchNameList,
     * which reads it.
     */
    private static final String LOCK = "lock";
    final String TAG = "ConnectWristBandPairTipFragment";
    /**
     * Main-looper handler. Message 12 rescans, 16 refreshes the dialog list, 1001 sends the bind
     * command and 1 opens the success screen; it also runs the bind timeout runnable.
     */
    private Handler mHandler;
    /**
     * Devices found so far, in discovery order. Its indexes line up with the names from
     * getWatchNameList, and connectToWatch relies on that. Repeats are skipped through
     * List.contains, that is through WatchInfo.equals.
     */
    private List<WatchInfo> mWatchInfos = new ArrayList<>(20);
    /**
     * Gets name, MAC and type when a device is picked, then type, id and version from the bind
     * result, before it is saved.
     */
    private BindDeviceInfo mBindDeviceInfo = new BindDeviceInfo();
    private int mWatchType = 0;//设备类型
    /**
     * Set when a direct connect starts. A disconnect counts as a bind failure only after this is
     * set.
     */
    private boolean mIsConnecting = false;
    /**
     * Written only by showResultActivity. Once it is true, the timeout, a BIND_FAIL and a
     * disconnect are all ignored.
     */
    private boolean mBindResult;//绑定结果
    /**
     * Stays null for watch type 2. onLeScan then skips every device.
     */
    private String[] mBleNamePrexs;//蓝牙名开头

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_connect_wrist_band_tip;
    }

    @Override
    public void initView() {
        setTitle(R.string.binding, false);
        showBackIcon();
        setRightText(R.string.qr_code, ContextCompat.getColor(getActivity(), R.color.colorQRCodeManual), 14);
    }

    @Override
    public void initData() {
        // The handler is created before the activity null check below, so clicks and scan
        // callbacks can post to it even if initData returns early.
        mHandler = getHandler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 12) {
                    scanDevice();
                }else if (msg.what == 1) {
                    goToResultActivity(true);
                }else if (msg.what == 1001) {
                    // Looks the device up again from the stored type so that the bind command uses
                    // that device's manual bind type.
                    IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
                    mBluetoothCall.bindDevice(ConnectWristBandPairTipFragment.this, iWatchDevice.getManualBindType(), mBindDeviceInfo.getDeviceType(), mBindDeviceInfo.getDeviceMac());
                }else if (msg.what == 16) {
                    updateScanWatchList();
                }
                // Returning false lets the Handler's own handleMessage see the message too.
                return false;
            }
        });

        Activity context = getActivity();
        if (context == null) {
            return;
        }
        // When the extra is missing, the type falls back to 0, the hybrid watch prefixes.
        mWatchType = context.getIntent().getIntExtra("watch_type", 0);
        // Types 0 and 1 share the serial-number tip text and differ only in their name prefixes;
        // type 3 also swaps the picture. Any value other than 0, 1 or 3 keeps the layout's
        // defaults and leaves mBleNamePrexs null.
        switch (mWatchType) {
            case 0://混合手表
            case 1://智能手表
                if (0 == mWatchType) {
                    mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.HYBRID_BLE_NAME_PREXS;
                }else {
                    mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.SMART_BLE_NAME_PREXS;
                }
                mTvOpenBleTitle.setText(R.string.view_serial_number_tip);
                mTvOpenBleDes.setText(R.string.find_serial_number_tip);
                break;
            case 2://智能手环
                break;
            case 3:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.MOVEMENT_BLE_NAME_PREXS;
                mTvOpenBleTitle.setText(R.string.crown_open_bluetooth_tip);
                mTvOpenBleDes.setText(R.string.empty_str);
                mIvBindWatch.setImageResource(R.mipmap.binding_movement_watch);
                break;
        }
    }

    @Override
    public void initEvent() {
        setOnclickListener(mTvQRCode, mBtnNext);
    }

    @Override
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // When AppUtils.checkCanBindDevice refuses, neither the dialog nor a scan starts.
                if (!AppUtils.checkCanBindDevice(getActivity())) {
                    return;
                }
                // The dialog is shown before the first scan so that onStopScan finds it open and
                // keeps rescanning.
                showWatchSelectDialog();
                mHandler.sendEmptyMessage(12);
                break;
            case R.id.tv_right:
                Intent intent = new Intent(getActivity(), ConnectQRCodeTipActivity.class);
                // Passes the same watch type on to the QR code screen.
                intent.putExtra("watch_type", mWatchType);
                ActivityUtils.startActivity(getActivity(), intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            // Removing all messages and callbacks, the bind timeout included, keeps delayed work
            // from running against the fragment after it is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void scanDevice() {
        // Calls stopScan before startScan so that each rescan begins from a stopped scan.
        mBluetoothScanCall.stopScan();
        mBluetoothScanCall.startScan(this);
    }

    private void updateScanWatchList() {
        List<String> watchNameList = getWatchNameList();
        // Only an open dialog is refreshed. mWatchInfos keeps growing regardless and is read again
        // when a dialog is next shown.
        if (mWheelSelectDialog != null && mWheelSelectDialog.isShowing()) {
            mWheelSelectDialog.setFirstList(watchNameList);
        }
    }

    /**
     * 显示选择手表的dialog
     */
    private void showWatchSelectDialog() {
        // Opens with whatever devices are already known, which may be none; later finds reach it
        // through updateScanWatchList.
        showWheelSelectDialog(getWatchNameList(), null, null, this);
        mWheelSelectDialog.setWheelType(4);
        mWheelSelectDialog.setDesTitle(R.string.serial_number);
        // Dismissing the dialog stops the scan and clears mWheelSelectDialog, which also ends the
        // rescan loop in onStopScan.
        mWheelSelectDialog.setOnDismissListener(this);
    }

    //得到手表名称列表
    private List<String> getWatchNameList() {
        List<String> watchList = new ArrayList<>(20);
        synchronized (LOCK) {
            for (WatchInfo value : mWatchInfos) {
                watchList.add(value.getDeviceName());
            }
        }
        return watchList;
    }

    //连接到指定手表
    private void connectToWatch(String value) {
        // Maps the picked name back to its list position. If two devices share a name, indexOf
        // returns the first one found; a name no longer in the list does nothing.
        int index = getWatchNameList().indexOf(value);
        if (index < 0) {
            return;
        }
        WatchInfo watchInfo = mWatchInfos.get(index);
        mBindDeviceInfo.setDeviceName(watchInfo.getDeviceName());
        mBindDeviceInfo.setDeviceMac(watchInfo.getDeviceMac());
        // The type is derived from the BLE name, not from mWatchType.
        mBindDeviceInfo.setDeviceType(WatchDeviceFactory.getDeviceTypeByBleName(watchInfo.getDeviceName()));
        IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());

        // Devices that support the jump continue pairing in WristBandPairingActivity with the
        // collected info; all others connect from this screen.
        if (iWatchDevice.isSupportManualBindJump()) {
            Intent intent = new Intent(getActivity(), WristBandPairingActivity.class);
            intent.putExtra("bind_device_info", mBindDeviceInfo);
            ActivityUtils.startActivity(getActivity(), intent);
        }else {
            showLoadingDialog(false);
            // The flag is set before connecting so that an automatic disconnect during the attempt
            // reports failure. The 180000 ms (three-minute) timeout runs alongside the connection.
            mIsConnecting = true;
            //启动绑定定时器
            mHandler.postDelayed(mBindTimeRunnable, 180000L);

            mBluetoothCall.connect(mBindDeviceInfo.getDeviceMac(), iWatchDevice.isNeedSend03ToDevice());
        }
    }

    @Override
    public void onEndSelect(String first, String second, String th) {
        // Nothing connects unless BluetoothUtils.checkBluetoothStatus passes. Only the first wheel
        // column is used.
        if (!BluetoothUtils.checkBluetoothStatus(getActivity())) {
            return;
        }
        connectToWatch(first);
    }

    @Override
    public void onSelect(String first, String second, String th) {

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Every dismissal ends scanning, including one that follows a selection.
        mBluetoothScanCall.stopScan();
        mWheelSelectDialog = null;
    }

    @Override
    public void onLeScan(BluetoothDevice device, final int rssi) {
        // Advertisements without a name or address are skipped before prefix matching.
        if (mBleNamePrexs == null || device == null || TextUtils.isEmpty(device.getName()) || TextUtils.isEmpty(device.getAddress())) {
            return;
        }
        LogUtil.i(TAG,"scanDevice->deviceName:" + device.getName());
        boolean isContain = false;
        // String.startsWith is case-sensitive, and one matching prefix is enough to keep the
        // device.
        for (String value : mBleNamePrexs) {
            if (device.getName().startsWith(value)) {
                isContain = true;
                break;
            }
        }
        if (isContain) {
            synchronized (LOCK) {
                WatchInfo watchInfo = new WatchInfo(device.getName(), device.getAddress());
                if (!mWatchInfos.contains(watchInfo)) {
                    mWatchInfos.add(watchInfo);
                    // Debounce: each new device moves the refresh to 500 ms later. A burst of
                    // finds at 0, 200 and 400 ms therefore gives one dialog update at about 900
                    // ms.
                    mHandler.removeMessages(16);
                    mHandler.sendEmptyMessageDelayed(16, 500);
                }
            }
        }
    }

    @Override
    public void onStopScan(boolean isSuccess) {
        //当蓝牙扫描结束的时候，如果还显示着扫描手表的dialog，就要启动定时扫描
        if (checkIsActivite() && mWheelSelectDialog != null && mWheelSelectDialog.isShowing()) {
            // Removing any pending 12 first keeps at most one rescan queued. The loop repeats 2 s
            // after each stop until the dialog closes.
            mHandler.removeMessages(12);
            mHandler.sendEmptyMessageDelayed(12, 2000l);
        }
    }

    //绑定定时任务，超过绑定约定时间，就返回配对结果页面，提示绑定失败
    private Runnable mBindTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // If the bind has already succeeded, the timer does nothing.
            if (mBindResult) {
                return;
            }
            showResultActivity(false);
        }
    };

    private void showResultActivity(boolean isSuccess) {
        // When the fragment is inactive the call is ignored entirely, so mBindResult does not
        // change.
        if (!checkIsActivite()) {
            return;
        }
        mBindResult = isSuccess;
        //停止扫描
        mBluetoothScanCall.stopScan();
        // Cancels the three-minute timer so that it cannot report failure after this outcome.
        mHandler.removeCallbacks(mBindTimeRunnable);
        if (!isSuccess) {//如果绑定失败，就断开蓝牙连接
            LogUtil.i(TAG, "绑定超时");
            BluetoothUtils.resetBluetooth();
            // Bluetooth is switched off only when ConfigUtils.canDisableBluetooth allows it.
            if (ConfigUtils.canDisableBluetooth()) {
                BluetoothAdapter.getDefaultAdapter().disable();
            }
        }

        if (isSuccess) {
            GlobalValue.isForceUpdateWeather = true;
            mHandler.removeMessages(1);
            // Success waits 1 s through message 1 before opening the result screen, and removing
            // any earlier 1 keeps it to one launch. Failure opens the screen at once.
            mHandler.sendEmptyMessageDelayed(1,1000);
        }else {
            goToResultActivity(false);
        }
    }

    private void goToResultActivity(boolean isSuccess) {//进入绑定结果页面
        closeLoadingDialog();
        // Clears the finish-calibration flag every time a result screen opens.
        SharedPreferenceService.setFinishCalibrationTime(false);
        Intent intent = new Intent(getActivity(), WristBandPairResultActivity.class);
        intent.putExtra("bind_result", isSuccess);
        ActivityUtils.startActivity(getActivity(), intent);
        // Finishing the host activity removes this screen from the back stack.
        finishActivity();
    }

    @Override
    public void onBluetoothConnected() {
        LogUtil.i(TAG, "蓝牙已连接，开始发送绑定命令");
        // Ignored unless this fragment's activity is on top, so a connection made while another
        // screen is in front sends no bind command from here.
        if (!checkIsActivite() || ActivityUtils.getTopActivity() != getActivity()) {
            return;
        }
        mHandler.removeMessages(1001);
        // The bind command goes out 1 s after connection through message 1001. A repeated connect
        // replaces the pending one.
        mHandler.sendEmptyMessageDelayed(1001, 1000);
    }

    @Override
    public void onBluetoothSuccess(final String address, Object[] values, PVBluetoothCallback.BluetoothCommandType cmdType) {
        super.onBluetoothSuccess(address, values, cmdType);
        if (!checkIsActivite()) {
            return;
        }
        if (cmdType.equals(PVBluetoothCallback.BluetoothCommandType.BIND_SUCCESS)) {
            // Type, id and version are read from mSpCall after the bind, and the type overwrites
            // the one derived from the BLE name.
            mBindDeviceInfo.setDeviceType(mSpCall.getDeviceType());
            mBindDeviceInfo.setDeviceId(mSpCall.getWatchID());
            mBindDeviceInfo.setDeviceVersion(mSpCall.getDeviceVersion());
            // An unsupported device type is treated as failure, and nothing is saved.
            if (!WatchDeviceFactory.isSupportDevice(mBindDeviceInfo.getDeviceType())) {
                showResultActivity(false);
                return;
            }
            LogUtil.e("csfsfs", "绑定成功的信息1： " + new Gson().toJson(mBindDeviceInfo));
            //SP缓存绑定信息
            SharedPreferenceService.saveBindDeviceInfo(mBindDeviceInfo);
            showResultActivity(true);

        }
    }

    @Override
    public void onBluetoothFail(String address, PVBluetoothCallback.BluetoothCommandType cmdType) {
        // When the fragment is inactive, even super.onBluetoothFail is skipped.
        if (!checkIsActivite()) {
            return;
        }
        super.onBluetoothFail(address, cmdType);
        // Only BIND_FAIL counts; other failed commands leave the bind waiting on the timer.
        if (cmdType.equals(PVBluetoothCallback.BluetoothCommandType.BIND_FAIL)) {
            if (mBindResult) {
                return;
            }
            showResultActivity(false);
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean autoDisconnect) {
        // Only automatic disconnects after a direct connect has started count as failure. A manual
        // disconnect, or one before connectToWatch, is ignored.
        if (autoDisconnect && mIsConnecting) {
            if (mBindResult) {
                return;
            }
            showResultActivity(false);
        }
    }
}
