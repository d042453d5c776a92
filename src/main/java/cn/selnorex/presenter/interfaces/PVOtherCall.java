/*
 * Lets the UI register one listener each for remote photo taking, phone finding and brightness
 * change.
 */
package cn.selnorex.presenter.interfaces;

/**
 * 远程控制监听的注册
 */
public interface PVOtherCall {
    void registerRemoteTakePhoto(IRemoteTakePhotoControl remoteTakePhoto);

    void registerRemoteFindPhone(IRemoteFindPhotoControl remoteFindPhone);

    void registerRemoteBrightnessChange(IRemoteBrightnessChangeControl remoteBrightnessChange);
}
