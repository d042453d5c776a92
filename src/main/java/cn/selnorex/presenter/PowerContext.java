/*
 * The one context type shared by the workout, settings, message push and watch face modules. It
 * redeclares the inherited store getters with covariant return types, so every implementer returns
 * the presenter's concrete BlueToothDevice and store classes.
 */
package cn.selnorex.presenter;

import cn.selnorex.commonsetting.SettingContext;
import cn.selnorex.messagepush.MPContext;
import cn.selnorex.presenter.device.BlueToothDevice;
import cn.selnorex.presenter.store.LocalStore;
import cn.selnorex.presenter.store.bluetooth.BluetoothStore;
import cn.selnorex.presenter.store.db.DataBaseStore;
import cn.selnorex.presenter.store.remote.RemoteStore;
import cn.selnorex.watchface.WatchFaceContext;
import cn.selnorex.workout.WorkOutContext;

/**
 * 各模块（运动、设置、消息推送、表盘）共用的上下文：同一套设备、蓝牙、远程、本地和数据库仓库
 */
public interface PowerContext extends WorkOutContext, SettingContext, MPContext, WatchFaceContext {

    @Override
    BlueToothDevice getBlueToothDevice();

    @Override
    BluetoothStore getBlueToothStore();

    @Override
    RemoteStore getRemoteStore();

    @Override
    LocalStore getLocalStore();

    @Override
    DataBaseStore getDataBaseStore();
}
