/*
 * Runs the app's periodic background Bluetooth sync and checks the access token when started.
 * onStart validates the token, then, if no timer exists yet, starts a 60-second interval on the
 * main thread. Each tick passes a chain of guards and then starts a sync through either the
 * old-device or the current Bluetooth path. The shared flag GlobalValue.isSyncBluetoothData marks
 * a sync in progress; it is set before a sync starts and cleared only in the sync callbacks.
 * onStop disposes the timer so a later onStart can create a new one.
 */
package cn.selnorex.iting.service;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.commonmodel.exception.NetworkError;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.bean.EventBusMsg;
import cn.selnorex.iting.data.GlobalValue;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.PresenterAppContext;
import cn.selnorex.presenter.implement.OldLeMovtBluetooth;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.mode.Result;
import cn.selnorex.presenter.mode.UIModuleCallBackInfo;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.server.ServerVal;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public enum  NetSyncService {
    INSTANCE;
    /**
     * Null means no timer is running; this is what keeps repeated onStart calls from stacking
     * timers.
     */
    private Disposable disposable;

    public void onStart(AppContext appContext) {
        // When this filter returns true, onStart returns before both the token check and the timer
        // start.
        if (ActivityUtils.tokenErrorFilterStart()){
            return;
        }
        // The token check is sent on every onStart, even when the timer already exists.
        appContext.getAccountManager().checkToken(ServerVal.accessToken, new BaseDataListener<Result>() {
            @Override
            public void onNext(Result result) {
                super.onNext(result);
                LogUtil.i("NetSyncService", "token正常");
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                handleTokenError(throwable);
            }
        });
        if(disposable == null){
            // The first tick comes after 60 seconds, not immediately, and every tick is handled on
            // the main thread.
            disposable = Observable.interval(60, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        if (!SharedPreferenceService.isAutoSync()){
                            return;
                        }
                        if(!BluetoothUtils.checkAllBluetoothState(ITINGApplication.getPowerContext().getContext(), false, false)) {
                            return;
                        }
                        // Skips a tick while a sync command is already pending in PBluetooth.
                        if(PBluetooth.INSTANCE.checkContainSyncCommand()) {
                            return;
                        }

                        // Skips when the last recorded sync is within 2000 ms of now in either
                        // direction, e.g. last sync at 1000 and now 2500 gives 1500, so the tick
                        // is skipped.
                        if(Math.abs(System.currentTimeMillis() - SharedPreferenceService.getLastSyncTime()) < 2000){
                            return;
                        }
                        if(GlobalValue.isSyncBluetoothData) {
                            return;
                        }
                        // Set before the sync starts so later ticks skip while this one runs; only
                        // the callbacks below reset it.
                        GlobalValue.isSyncBluetoothData = true;
                        // The bound device type decides between the old-device sync and the
                        // PBluetooth sync.
                        if (WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).isOldLemovtDevice()) {
                            OldLeMovtBluetooth.getInstance().syncBluetoothData(new PVBluetoothCallback() {
                                @Override
                                public void onSuccess(Object[] objects, int ackMode, int mainCmd, String deviceAddress, BluetoothCommandType bluetoothCommandType) {
                                    GlobalValue.isSyncBluetoothData = false;
                                    EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_BACKGROUND_SYNC_SUCCESS"));
                                    SharedPreferenceService.setLastSyncTime(System.currentTimeMillis());
                                }

                                @Override
                                public void onFail(String deviceAddress, BluetoothCommandType bluetoothCommandType) {
                                    GlobalValue.isSyncBluetoothData = false;
                                }
                            }, SharedPreferenceService.getBindDeviceMac());
                        }else {
                            // The automatic refresh event is counted only on this path.
                            PresenterAppContext.INSTANCE.getAppContext().getEventCountManager().addEvent("MainPage_reflash_automatically", System.currentTimeMillis());
                            PBluetooth.INSTANCE.syncBluetoothData(new PVBluetoothCallback() {
                                @Override
                                public void onSuccess(Object[] objects, int ackMode, int mainCmd, String deviceAddress, BluetoothCommandType bluetoothCommandType) {
                                    // onSuccess can report other command types; only SYNC_SUCCESS
                                    // clears the flag, records the sync time and posts events, and
                                    // any other type leaves the flag set.
                                    if (bluetoothCommandType == BluetoothCommandType.SYNC_SUCCESS){
                                        GlobalValue.isSyncBluetoothData = false;
                                        EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_BACKGROUND_SYNC_SUCCESS"));
                                        SharedPreferenceService.setLastSyncTime(System.currentTimeMillis());
                                        // Unlike the old-device path, this path also posts
                                        // EventBusMsg code 4.
                                        EventBus.getDefault().post(new EventBusMsg(4));
                                    }

                                }
                                @Override
                                public void onFail(String deviceAddress, BluetoothCommandType bluetoothCommandType) {
                                    GlobalValue.isSyncBluetoothData = false;
                                }
                            }, ConfigUtils.getSyncType(), SharedPreferenceService.getBindDeviceMac());
                        }
                    });
        }
    }

    public void onStop() {
        // Disposing and nulling the handle lets the next onStart build a fresh timer; any
        // exception here is printed and swallowed.
        try {
            if (disposable != null){
                disposable.dispose();
                disposable = null;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleTokenError(Throwable throwable) {
        // Only NetworkError is examined; these four error codes post a token-expired message and
        // every other code or error type posts nothing.
        if (throwable instanceof NetworkError){
            LogUtil.i("NetSyncService", "token已失效,请重新登录");
            int errorCode = ((NetworkError) throwable).getErrorCode();
            switch (errorCode) {
                case -9527:
                case -9526:
                case -9525:
                case -9524:
                    EventBus.getDefault().post(new UIModuleCallBackInfo("MSG_TYPE_TOKEN_EXPIRED"));
                    break;
            }
        }
    }
}
