/*
 * Bridges the app's Bluetooth layer to the workout, message-push, setting and architecture module
 * interfaces. It owns a BluetoothContext and a BluetoothStore built on it, and it forwards
 * remote-control listener registration to the RemoteControlManager singleton. Capability questions
 * are answered by comparing the bound device type, read from SharedPreferenceService on every
 * call, against DeviceType constants. setup must run before release: it subscribes the object to
 * EventBus, whose connection actions onCallBackHandle fans out to connect listeners, and it
 * registers a receiver that tells the store when the adapter turns off.
 */
package cn.selnorex.presenter.device;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.selnorex.architecture.model.IBluetoothDevice;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.commonsetting.model.bt.SettingBluetoothDevice;
import cn.selnorex.messagepush.MessagePushConfig;
import cn.selnorex.messagepush.MessagePushType;
import cn.selnorex.messagepush.model.MPBluetoothDevice;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.remotecontrol.RemoteControlManager;
import cn.selnorex.presenter.store.bluetooth.BluetoothContext;
import cn.selnorex.presenter.store.bluetooth.BluetoothStore;
import cn.selnorex.presenter.util.CommonUtil;
import cn.selnorex.workout.model.bt.WorkoutBluetoothDevice;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlueToothDevice implements IBluetoothDevice, MPBluetoothDevice, WorkoutBluetoothDevice, SettingBluetoothDevice
{
    private BluetoothContext mContext;
    private BluetoothStore mBluetoothStore;
    private BroadcastReceiver mBluetoothStateReceiver; //监听蓝牙开关状态
    private List<OnDeviceConnectedListener> mConnectListenerList;

    public BlueToothDevice(Context context)
    {
        mContext = new BluetoothContext(context);
        // The store is handed the same BluetoothContext that isBind and isConnect read, together
        // with this device and the PBluetooth singleton.
        mBluetoothStore = new BluetoothStore(this, mContext, PBluetooth.INSTANCE);
        mConnectListenerList = new ArrayList<>();
    }

    @Override
    public void registerAGPSControlListener(AGPSControl l)
    {
        RemoteControlManager.INSTANCE.registerAGPSControlListener(l);
    }

    @Override
    public void registerMusicControlListener(IRemoteMusicControl l)
    {
        RemoteControlManager.INSTANCE.registerRemoteMusicControl(l);
    }

    @Override
    public void registerPhoneListener(IRemotePhoneControl l)
    {
        RemoteControlManager.INSTANCE.registerRemotePhoneControl(l);
    }

    @Override
    public void addConnectListener(OnDeviceConnectedListener l)
    {
        // Duplicates are allowed: a listener added twice is notified twice, and each remove call
        // takes out one occurrence.
        mConnectListenerList.add(l);
    }

    @Override
    public void removeConnectListener(OnDeviceConnectedListener l)
    {
        mConnectListenerList.remove(l);
    }

    public BluetoothContext getBluetoothContext()
    {
        return mContext;
    }

    @Override
    public MessagePushConfig getMessagePushConfig()
    {
        // The first matching branch wins. Y2 is in the new-social list, so it gets
        // ofPerfectSocial, W04D gets ofW04d, and no bound type or any other type gets ofNew.
        MessagePushType pushType;
        //注意不要搞错推送顺序
        if (isSupportNewSocial())
        {
            pushType = MessagePushType.ofPerfectSocial();
        }else if(DeviceType.W04D.equals(SharedPreferenceService.getBindDeviceType()))
        {
            pushType = MessagePushType.ofW04d();
        }else
        {
            pushType = MessagePushType.ofNew();
        }

        // Example for W04D: calendar false, social detail true, music false, group notification
        // false.
        MessagePushConfig pushConfig = new MessagePushConfig(pushType);
        pushConfig.setSupportCalendar(isSupportCalendarPush());
        pushConfig.setSupportSocialDetail(isSupportSocialDetailType());
        pushConfig.setSupportMusic(isSupportMusicPush());
        pushConfig.setSupportGroupNotification(isSupportGroupNotification());

        return pushConfig;
    }

    private boolean isSupportGroupNotification() {
        return false;
    }

    private boolean isSupportMusicPush()
    {
        return !DeviceType.W04D.equals(SharedPreferenceService.getBindDeviceType());
    }

    private boolean isSupportSocialDetailType()
    {
        //推送开窗
        return true;
    }

    private boolean isSupportCalendarPush()
    {
        // Calling equals on the constant keeps a null bound type from throwing; it simply yields
        // false.
        return DeviceType.L42AP.equals(SharedPreferenceService.getBindDeviceType()) ||
                DeviceType.Squarz_L42A.equals(SharedPreferenceService.getBindDeviceType()) || DeviceType.Finfit_L42A.equals(SharedPreferenceService.getBindDeviceType()) ||
                DeviceType.Y2.equals(SharedPreferenceService.getBindDeviceType()) || DeviceType.Y3.equals(SharedPreferenceService.getBindDeviceType());
    }

    private boolean isSupportNewSocial()
    {
        // Twelve types qualify, and every type in the calendar list is also among them.
        return DeviceType.LeMovt_T51.equals(SharedPreferenceService.getBindDeviceType()) ||
                DeviceType.L42AP.equals(SharedPreferenceService.getBindDeviceType()) ||
                DeviceType.LEMOVT_P01A.equals(SharedPreferenceService.getBindDeviceType()) || DeviceType.LEMOVT_P03A.equals(SharedPreferenceService.getBindDeviceType()) ||
                DeviceType.LEMOVT_P03B.equals(SharedPreferenceService.getBindDeviceType()) || DeviceType.LEMOVT_P02A.equals(SharedPreferenceService.getBindDeviceType())
                || DeviceType.Y2.equals(SharedPreferenceService.getBindDeviceType())
                || DeviceType.FG_P01A.equals(SharedPreferenceService.getBindDeviceType())
                || DeviceType.Y3.equals(SharedPreferenceService.getBindDeviceType())
                || DeviceType.Squarz_L42A.equals(SharedPreferenceService.getBindDeviceType())
                || DeviceType.Finfit_L42A.equals(SharedPreferenceService.getBindDeviceType())
                || DeviceType.L42PP.equals(SharedPreferenceService.getBindDeviceType());
    }

    @Override
    public boolean isBind()
    {
        return mContext.isBind();
    }

    public boolean isConnect()
    {
        return mContext.isConnect();
    }

    public void setup(Context context)
    {
        CommonUtil.setEventBus(true, this);
        //监听蓝牙开关状态
        mBluetoothStateReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // A missing extra reads as -1 and matches no case; only STATE_OFF reaches the
                // store, and STATE_ON does nothing.
                int clock = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (clock) {
                    case BluetoothAdapter.STATE_OFF: //如果蓝牙关闭
                        mBluetoothStore.onBluetoothClosed();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.setPriority(999);
        context.registerReceiver(mBluetoothStateReceiver, filter);
    }

    public void release(Context context)
    {
        CommonUtil.setEventBus(false, this);
        // Android throws IllegalArgumentException for a receiver that was never registered, so
        // each release needs a prior setup and runs once per setup.
        context.unregisterReceiver(mBluetoothStateReceiver);
    }

    public BluetoothStore getBluetoothStore()
    {
        return mBluetoothStore;
    }

    /**
     * EventBus calls this on the main thread for every posted String, so listeners run there, and
     * actions not listed are ignored. Listeners must not add or remove connect listeners inside
     * onDeviceConnect, because the loop walks the ArrayList directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBackHandle(String action)
    {
        switch (action)
        {
            case "cn.selnorex.bluetooth.connected":
                for (OnDeviceConnectedListener l : mConnectListenerList)
                {
                    l.onDeviceConnect(true);
                }
                break;
            case "cn.selnorex.bluetooth.connected.exception":
            case "cn.selnorex.bluetooth.timeout":
            case "cn.selnorex.bluetooth.disconnected":
                for (OnDeviceConnectedListener l : mConnectListenerList)
                {
                    l.onDeviceConnect(false);
                }
                break;
        }
    }

    @Override
    public void registerWorkoutLocationControl(WorkoutBluetoothDevice.IRemoteWorkoutLocationControl l)
    {
        RemoteControlManager.INSTANCE.registerWorkoutLocationListener(l);
    }

    // 是否支持多运动
    @Override
    public boolean isSupportMultiSport()
    {
        return DeviceType.LeMovt_T51.equals(SharedPreferenceService.getBindDeviceType());
    }

    @Override
    public String getDeviceId()
    {
        return SharedPreferenceService.getBindDeviceId();
    }

    @Override
    public String getDeviceType()
    {
        return SharedPreferenceService.getBindDeviceType();
    }

    @Override
    public int getUnit() {
        return PSP.INSTANCE.getUnit();
    }

    @Override
    public int getDeviceWatchFaceSize() {
        // L42PP gets 240. Every other type, bound or not, gets 390, so the T51 branch returns the
        // same value as the default.
        if (DeviceType.LeMovt_T51.equals(SharedPreferenceService.getBindDeviceType())) {
            return 390;
        } else if (DeviceType.L42PP.equals(SharedPreferenceService.getBindDeviceType())) {
            return 240;
        } else {
            return 390;
        }
    }

    @Override
    public int getReminderProtocol() {
        return 5;
    }
}
