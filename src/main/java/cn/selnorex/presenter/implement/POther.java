/*
 * Singleton that registers listeners for remote photo taking, find-phone and screen brightness by
 * handing each one straight to RemoteControlManager.INSTANCE. It keeps no state of its own, so any
 * rules on replacing or null listeners come from that manager.
 */
package cn.selnorex.presenter.implement;

import cn.selnorex.presenter.interfaces.IRemoteBrightnessChangeControl;
import cn.selnorex.presenter.interfaces.IRemoteFindPhotoControl;
import cn.selnorex.presenter.interfaces.IRemoteTakePhotoControl;
import cn.selnorex.presenter.interfaces.PVOtherCall;
import cn.selnorex.presenter.remotecontrol.RemoteControlManager;

/**
 * 远程控制监听的注册
 */
public enum POther implements PVOtherCall {
    INSTANCE;

    /**
     * 监听远程拍照
     * @param remoteTakePhoto
     */
    @Override
    public void registerRemoteTakePhoto(IRemoteTakePhotoControl remoteTakePhoto) {
        // A plain pass-through, and the two methods below follow the same pattern.
        RemoteControlManager.INSTANCE.registerRemoteTakePhoto(remoteTakePhoto);
    }

    /**
     * 监听远程Find Phone
     * @param remoteFindPhone
     */
    @Override
    public void registerRemoteFindPhone(IRemoteFindPhotoControl remoteFindPhone) {
        RemoteControlManager.INSTANCE.registerRemoteFindPhone(remoteFindPhone);
    }

    /**
     * 监听远程显示屏幕亮度
     * @param remoteBrightnessChange
     */
    @Override
    public void registerRemoteBrightnessChange(IRemoteBrightnessChangeControl remoteBrightnessChange) {
        RemoteControlManager.INSTANCE.registerRemoteBrightnessChange(remoteBrightnessChange);
    }

}
