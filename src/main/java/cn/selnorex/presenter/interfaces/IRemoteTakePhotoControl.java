/*
 * Receives the watch's requests to open and close the camera.
 */
package cn.selnorex.presenter.interfaces;

/**
 * 远程拍照：手表请求打开/关闭相机
 */
public interface IRemoteTakePhotoControl {
    void startTakePhoto();

    void endTakePhoto();
}
