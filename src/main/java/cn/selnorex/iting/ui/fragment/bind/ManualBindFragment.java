/*
 * Lists nearby watches whose Bluetooth name starts with one of the prefixes chosen by the
 * "watch_type" extra, then connects to and binds the one the user taps. A main-looper Handler
 * drives the flow with message codes: 12 clears matching bonded devices and starts a scan, 16
 * refreshes the list, 20 ends the search after 30 seconds, 1001 sends the bind command a second
 * after connecting, and 1 finishes a successful bind. Scan and Bluetooth callbacks feed the shared
 * mWatchInfos list and the flags mIsFinishScan, mIsConnecting and mBindResult. The bind outcomes
 * handled here (a supported success, an unsupported type, a bind failure, Bluetooth turning off
 * while connecting, or the three-minute timeout) go through showResultActivity, which opens
 * BindResultActivity.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth_bond.BluetoothDeviceBondService;
import cn.selnorex.bluetooth_bond.BluetoothHelper;
import cn.selnorex.bluetooth_bond.BluetoothUtils;
import cn.selnorex.bluetoothscan.interfaces.IBluetoothScanResultCallBack;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.BindDeviceAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.BluetoothLeDevice;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.bean.WatchInfo;
import cn.selnorex.iting.bond.HidBluetoothDeviceNameFilter;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnFindBluetoothDeviceListener;
import cn.selnorex.iting.listener.OnRecyclerItemClickListener;
import cn.selnorex.iting.service.BluetoothScanService;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.BindResultActivity;
import cn.selnorex.iting.ui.activity.QRBindActivity;
import cn.selnorex.iting.ui.activity.WristBandPairingActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//搜索并连接
public class ManualBindFragment extends AppBaseFragment implements IBluetoothScanResultCallBack,OnRecyclerItemClickListener<WatchInfo>,OnFindBluetoothDeviceListener {

    final String TAG = "ManualBindFragment";

    @BindView(R.id.tv_right)
    TextView mTvQRCode;
    @BindView(R.id.rv_device)
    RecyclerView mRvDevice;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    @BindView(R.id.iv_loading)
    ImageView mIvLoading;

    /**
     * The adapter reads this list directly, so entries added here only appear after
     * notifyDataSetChanged runs from message 16 or 20.
     */
    private List<WatchInfo> mWatchInfos = new ArrayList<>(20);
    //手表信息对象


    private BindDeviceInfo mBindDeviceInfo = new BindDeviceInfo();
    //手表适配器
    private BindDeviceAdapter mAdapter;
    //消息处理
    private Handler mHandler;
    //手表前缀
    private String[] mBleNamePrexs;
    //手表类型
    private int mWatchType = 0;
    //绑定结果
    private boolean          mBindResult;
    //是否正在连接手表
    private boolean          mIsConnecting = false;
    //是否停止扫描蓝牙
    private boolean          mIsFinishScan = false;
    //最大搜索时间，30*1000
    private static final int MAX_SEARCH_TIME = 30 * 1000;
    private static final String LOCK="lock";
    /**
     * Set once a bind outcome has been recorded; onResume uses it to replay a result that arrived
     * while the app was in the background.
     */
    private boolean isReceiveBleBind;


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_manual_bind;
    }

    @Override
    public void initData() {
        // Must run before initView, which attaches this adapter and posts the search timeout on
        // mHandler.
        mAdapter = new BindDeviceAdapter(getActivity(), mWatchInfos, this);
        //处理消息
        mHandler = getHandler(Looper.getMainLooper(),new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // onResume sends message 12 at once, and the scan-stop callbacks and onBluetoothOn
                // resend it after 2 seconds, so each scan round begins by removing matching bonded
                // devices.
                if (msg.what == 12) {
                    BluetoothHelper.removeBondedDevicesByFilter(new HidBluetoothDeviceNameFilter(mBleNamePrexs));
                    scanDevice();
                } else if (msg.what == 1){
                    // Reads the device type from preferences, which onBluetoothSuccess saves
                    // before calling showResultActivity(true), so the type is stored by the time
                    // this message runs a second later.
                    if (!TextUtils.isEmpty(WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType())
                            .getNewWatchFaceAssetsPath())) {
                        ITINGApplication.initNewWatchFaceConfig(getActivity().getApplicationContext());
                    }
                    EventBus.getDefault().post(new EventBusMsg(21));
                    goToResultActivity(true);
                } else if (msg.what == 1001) {
                    IWatchDevice watchDevice = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
                    mBluetoothCall.bindDevice(ManualBindFragment.this, watchDevice.getManualBindType(), mBindDeviceInfo.getDeviceType(), mBindDeviceInfo.getDeviceMac());
                } else if (msg.what == 16) {
                    // Dropping message 20 cancels the 30-second cut-off once any watch is shown,
                    // so scanning keeps restarting until the user taps a device or the fragment
                    // pauses.
                    mHandler.removeMessages(20);
                    updateScanWatchList();
                } else if (msg.what == 20) {
                    // Reached only when no list refresh happened within 30 seconds; the flag stops
                    // onStopScan and onStopDiscovery from restarting the scan before the activity
                    // closes.
                    mIsFinishScan = true;
                    BluetoothScanService.stopDiscovery();
                    updateScanWatchList();
                    finishActivity();
                }
                return false;
            }
        });
        Activity activity = getActivity();
        // Without a host activity there is no intent to read, so the watch type stays 0 and no
        // prefixes are set.
        if (activity == null) return;
        mWatchType = activity.getIntent().getIntExtra("watch_type", 0);
        // Values other than 0, 1, 3 and 4 match no case and leave the prefix array unset.
        switch (mWatchType) {
            case 0:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.HYBRID_BLE_NAME_PREXS;
                break;
            case 1:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.SMART_BLE_NAME_PREXS;
                break;
            case 3:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.MOVEMENT_BLE_NAME_PREXS;
                break;
            case 4:
                mBleNamePrexs = WatchDeviceFactory.TypeBleNamePrexs.HYBRID_SMART_NAME_PREXS;
                break;
        }
    }

    //Initialize the interface
    @Override
    public void initView() {
        setTitle(R.string.add_your_device, false);
        showBackIcon();
        setRightText(R.string.qr_code, -1, 14);
        mRvDevice.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvDevice.setAdapter(mAdapter);
        // The spinner runs until updateScanWatchList clears it; the delayed message 20 sent next
        // ends the search after 30 seconds if no refresh cancels it first.
        ViewUtils.startRotateAnimation(mIvLoading,1000);
        //设置扫描的最大时间
        mHandler.sendEmptyMessageDelayed(20,MAX_SEARCH_TIME);
    }

    //Initialize event
    @Override
    public void initEvent() {
        setOnclickListener(mTvQRCode);
    }

    //The click event of the control
    @Override
    public void clickView(View view) {
        // The QR screen receives the same watch_type extra; nothing opens when checkCanBindDevice
        // rejects the phone.
        if (view.getId() == R.id.tv_right) {
            postCountEvent("binding_ScanQRcode");
            if (!AppUtils.checkCanBindDevice(getActivity())) return;

            Intent intent = new Intent(getActivity(), QRBindActivity.class);
            intent.putExtra("watch_type",mWatchType);
            ActivityUtils.startActivity(getActivity(),intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first avoids a second queued scan start when a scan-stop callback already
        // scheduled one.
        mHandler.removeMessages(12);
        //开始扫描
        mHandler.sendEmptyMessage(12);
        //手电话时只是杀死了进程，未来得及发消息，可以判断是否将进程切到后台接收消息
        if (ITINGApplication.isActive()&&isReceiveBleBind) {
            showResultActivity(mBindResult);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // With message 12 removed and isResumed now false, the scan-stop callbacks also stop
        // rescheduling, so no new scan starts in the background.
        mHandler.removeMessages(12);
        //切换后台停止扫描
        BluetoothScanService.stopDiscovery();
    }

    @Override
    public void onDestroy() {
        // Clears every pending message and the bind timeout so none of them run after the fragment
        // is destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //扫描 蓝牙设备
    private void scanDevice() {
        // Connected and bonded devices are passed to onFindDevice too, through the same name
        // filter and duplicate check as scanned ones.
        BluetoothScanService.startDiscovery(this);
        //搜索已连接和绑定的设备
        searchConnectedDevices();
        searchBondedDevices();

    }

    //搜索已连接的设备
    private void searchConnectedDevices() {
        List<BluetoothDevice> connectedDevices = BluetoothUtils.getConnectedDevices(getActivity());
        if (connectedDevices == null) return;
        for (BluetoothDevice bluetoothDevice : connectedDevices) {
            // Each device is posted as its own task, so onFindDevice runs after scanDevice returns
            // rather than inside this loop.
            getHandler().post(()-> onFindDevice(BluetoothLeDevice.from(bluetoothDevice.getAddress(),bluetoothDevice.getName())));
        }
    }
    //搜索以前绑定的设备
    private void searchBondedDevices() {
        List<BluetoothDevice> bluetoothDevices = BluetoothUtils.getBondedDevices();
        if (bluetoothDevices == null) return;
        for (BluetoothDevice bluetoothDevice : bluetoothDevices) {
            getHandler().post(()-> onFindDevice(BluetoothLeDevice.from(bluetoothDevice.getAddress(),bluetoothDevice.getName())));
        }
    }


    //更新扫描的手表列表
    private void updateScanWatchList() {
        // Called on each debounced refresh and at the 30-second cut-off, so the spinner hides as
        // soon as the first watch is listed.
        mIvLoading.clearAnimation();
        mLlLoading.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    //连接手表
    private void connectToWatch(WatchInfo watchInfo) {
        // The device type comes from the Bluetooth name, and that type decides below between the
        // pairing screen and a direct connect.
        mBindDeviceInfo.setDeviceName(watchInfo.getDeviceName());
        mBindDeviceInfo.setDeviceMac(watchInfo.getDeviceMac());
        //设置手表类型
        mBindDeviceInfo.setDeviceType(WatchDeviceFactory.getDeviceTypeByBleName(watchInfo.getDeviceName()));
        //获取手表配置信息
       IWatchDevice watchDevice = WatchDeviceFactory.getDevice(mBindDeviceInfo.getDeviceType());
        //需要跳转界面配对的手表
        if (watchDevice.isSupportManualBindJump()) {
            // These watches pair in WristBandPairingActivity, which receives the filled
            // BindDeviceInfo; this fragment starts no timeout for that path.
            Intent intent = new Intent(getActivity(), WristBandPairingActivity.class);
            intent.putExtra("bind_device_info",mBindDeviceInfo);
            ActivityUtils.startActivity(getActivity(),intent);
        } else {
            showCircleLoadingDialog(false);
            // mIsConnecting lets onBluetoothDisconnect treat Bluetooth turning off as a failed
            // bind; the runnable fires after 180000 ms, three minutes, unless showResultActivity
            // removes it first.
            mIsConnecting = true;
            mHandler.postDelayed(mBindTimeRunnable,180000L);
            //绑定分两种情况，一种需要先发送0x03包，一种则不需要
            mBluetoothCall.connect(mBindDeviceInfo.getDeviceMac(),watchDevice.isNeedSend03ToDevice());
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi) {
        // Devices with no name or address are dropped because the name decides whether it is a
        // watch and both values go into the WatchInfo.
        if (device == null|| TextUtils.isEmpty(device.getName()) || TextUtils.isEmpty(device.getAddress())) return;

        LogUtil.i(TAG, "scanDevice->deviceName:" + device.getName());

        //是手表
        boolean isWatch = false;
        // A plain prefix test: for example, the name "AB-1234" matches a prefix "AB" but not a
        // prefix "ABC".
        for (String bleNamePrex : mBleNamePrexs) {
            if (device.getName().startsWith(bleNamePrex)) {
                isWatch = true;
                break;
            }
        }

        if (!isWatch) return;

        //加入适配器
        WatchInfo watchInfo = new WatchInfo(device.getName(), device.getAddress());

        // Duplicates are filtered with List.contains, which relies on WatchInfo.equals; each new
        // entry restarts a 500 ms timer, so devices found at 0, 200 and 400 ms give one refresh at
        // 900 ms.
        if (!mWatchInfos.contains(watchInfo)) {

            mWatchInfos.add(watchInfo);
            //更新
            mHandler.removeMessages(16);
            mHandler.sendEmptyMessageDelayed(16,500);
        }
    }

    @Override
    public void onStopScan(boolean explicitStop) {
        // Ignored once the screen is gone or paused; onResume restarts the scan through message 12
        // instead.
        if (!checkIsActivite() || !isResumed()) return;

        // mIsFinishScan is set by the 30-second cut-off and by a device tap, and either must keep
        // the scan stopped.
        if (!mIsFinishScan) {
            //继续扫描
            mHandler.removeMessages(12);
            mHandler.sendEmptyMessageDelayed(12,2000);
        }
    }

    @Override
    public void onFindDevice(BluetoothLeDevice device) {
        // Same filter, duplicate check and debounce as onLeScan, applied to devices reported
        // through this listener.
        String deviceName = device.getName();
        String deviceMac = device.getAddress();
        if (TextUtils.isEmpty(deviceName) || TextUtils.isEmpty(deviceMac)) return;

        LogUtil.i(TAG, "scanDevice->deviceName:" + deviceName);

        //是手表
        boolean isWatch = false;
        for (String bleNamePrex : mBleNamePrexs) {
            if (deviceName.startsWith(bleNamePrex)) {
                isWatch = true;
                break;
            }
        }

        if (!isWatch) return;

        //加入适配器
        WatchInfo watchInfo = new WatchInfo(device.getName(), device.getAddress());

        if (!mWatchInfos.contains(watchInfo)) {

            mWatchInfos.add(watchInfo);
            //更新
            mHandler.removeMessages(16);
            mHandler.sendEmptyMessageDelayed(16,500);
        }
    }

    @Override
    public void onStopDiscovery() {
        // Same restart rule as onStopScan, for the discovery-stopped callback.
        if (!checkIsActivite() || !isResumed()) return;

        if (!mIsFinishScan) {
            //继续扫描
            mHandler.removeMessages(12);
            mHandler.sendEmptyMessageDelayed(12,2000);
        }

    }

    /**
     * Bind timeout posted by connectToWatch; showResultActivity removes it once an outcome
     * arrives.
     */
    private final Runnable mBindTimeRunnable = new Runnable() {
        @Override
        public void run() {

            // A success already recorded means the timeout has nothing left to report.
            if(mBindResult){
                return;
            }
            showResultActivity(false);
        }
    };

    private void showResultActivity(boolean bindResult) {
       if(!checkIsActivite())return;
       //标记接收到蓝牙事件，进程挂掉在恢复时候不自动发送
        mBindResult = bindResult;
        isReceiveBleBind = true;
        // In the background nothing else happens now; onResume sees isReceiveBleBind and calls
        // this again with the stored result.
        if(!ITINGApplication.isActive()) return;

       //停止扫描
        BluetoothScanService.stopDiscovery();
        //移除绑定超时
        mHandler.removeCallbacks(mBindTimeRunnable);

        // On failure Bluetooth is reset and, only where ConfigUtils allows it, the adapter is
        // turned off.
        if (!bindResult) {
            LogUtil.i(TAG, "绑定超时");
            //绑定超时，重置蓝牙
            cn.selnorex.iting.utils.BluetoothUtils.resetBluetooth();
            //关闭蓝牙
            if (ConfigUtils.canDisableBluetooth()) BluetoothAdapter.getDefaultAdapter().disable();
        }
        if (bindResult) {

            // Success waits one second through message 1 rather than opening the result screen
            // here; repeated calls keep only the latest pending message.
            GlobalValue.isForceUpdateWeather = true;
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessageDelayed(1,1000);

        } else {
            goToResultActivity(false);
        }
    }
    private void goToResultActivity(boolean isBindSuccess) {
        closeCircleLoadingDialog();
        //强制更校准时间
        SharedPreferenceService.setFinishCalibrationTime(false);
        Intent intent = new Intent(getActivity(), BindResultActivity.class);
        intent.putExtra("bind_result",isBindSuccess);
        // NEW_TASK is set before starting, then finishOtherActivities is asked to close the rest
        // of the stack except BindResultActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(getActivity(),intent);
        //finish历史activity
        ActivityUtils.finishOtherActivities(BindResultActivity.class);
    }

    //Phase I: connect bluetooth, BLE link release process Step II: send BLE bind Step III: Synchronization
    @Override
    public void onBluetoothConnected() {
        LogUtil.i(TAG, "蓝牙已连接，开始发送绑定命令");
        //连接成功后延时发送绑定指令
        if (!checkIsActivite() || ActivityUtils.getTopActivity() != getActivity()) return;
        mHandler.removeMessages(1001);
        mHandler.sendEmptyMessageDelayed(1001,1000);
    }

    //蓝牙已打开
    @Override
    public void onBluetoothOn() {
        LogUtil.i(TAG, "蓝牙一打开，继续扫描");
        // Also requires the fragment to be resumed, then restarts the scan after 2 seconds.
        if (!checkIsActivite() || ActivityUtils.getTopActivity() != getActivity() || !isResumed()) return;

        mHandler.removeMessages(12);
        mHandler.sendEmptyMessageDelayed(12,2000);
    }

    @Override
    public void onBluetoothSuccess(String macAddress, Object[] values, PVBluetoothCallback.BluetoothCommandType responseCmd) {
        // Other command types are left to the base class; only BIND_SUCCESS is handled here.
        super.onBluetoothSuccess(macAddress, values, responseCmd);
        if(!checkIsActivite())return;
        //蓝牙事件成功回调
        //绑定成功
        if (responseCmd.equals(PVBluetoothCallback.BluetoothCommandType.BIND_SUCCESS)) {
            // Type, id and version are re-read from mSpCall after binding, replacing the type
            // derived from the name in connectToWatch.
            mBindDeviceInfo.setDeviceType(mSpCall.getDeviceType());
            mBindDeviceInfo.setDeviceId(mSpCall.getWatchID());
            mBindDeviceInfo.setDeviceVersion(mSpCall.getDeviceVersion());
            //绑定设备
            BluetoothDeviceBondService.bondAsync();
            // An unsupported type is reported as a failed bind and its info is not saved.
            if (!WatchDeviceFactory.isSupportDevice(mBindDeviceInfo.getDeviceType())) {
                showResultActivity(false);
            } else {
                LogUtil.e("csfsfs","绑定成功的信息1： "+ new Gson().toJson(mBindDeviceInfo));
                //保存绑定信息到本地
                SharedPreferenceService.saveBindDeviceInfo(mBindDeviceInfo);
                //跳转到绑定成功页面
                showResultActivity(true);
            }
        }
    }

    @Override
    public void onBluetoothFail(String macAddress, PVBluetoothCallback.BluetoothCommandType responseCmd){
        if(!checkIsActivite())return;
        super.onBluetoothFail(macAddress, responseCmd);
        //蓝牙事件失败回调
        if (responseCmd.equals(PVBluetoothCallback.BluetoothCommandType.BIND_FAIL)) {
            // A failure that arrives after success was recorded is ignored.
            if(mBindResult)return;
            showResultActivity(false);
        }
    }
    @Override
    public void onBluetoothDisconnect(boolean isBluetoothOff) {
        LogUtil.i(TAG, "isBluetoothOff =" + isBluetoothOff + " mIsConnecting =" + mIsConnecting
                + " ActivityUtils.getTopActivity() =" + (ActivityUtils.getTopActivity() == getActivity()) + " mBindResult =" + mBindResult);
        // Only a Bluetooth power-off during a connect started here, with this screen on top,
        // counts as a failure; other disconnects are only logged.
        if (isBluetoothOff) {
            if (mIsConnecting && ActivityUtils.getTopActivity() == getActivity()) {
                //是已成功的
                if(mBindResult)return;
                showResultActivity(false);
            }
        }
    }

    //选择设备后停止扫描并连接
    @Override
    public void onItemClickListener(View view, int position, WatchInfo watchInfo) {
        //判断某些机型不支持绑定
        if(!AppUtils.checkCanBindDevice(getActivity())) return;

        // Setting the flag and removing message 20 keeps onStopScan from restarting discovery and
        // keeps the 30-second cut-off from closing the activity mid-bind.
        mIsFinishScan = true;
        mHandler.removeMessages(20);
        BluetoothScanService.stopDiscovery();
        connectToWatch(watchInfo);
    }


}
