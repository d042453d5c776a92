/*
 * Receives the watch's requests to start and stop phone finding.
 */
package cn.selnorex.presenter.interfaces;

/**
 * 远程查找手机：手表请求开始/结束查找手机
 */
public interface IRemoteFindPhotoControl {
    void startFindPhone();

    void endFindPhone();
}
