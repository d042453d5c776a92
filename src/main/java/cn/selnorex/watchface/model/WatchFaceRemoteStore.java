/*
 * Contract for the network-side watch face store: it exposes the Retrofit-style network service
 * and downloads a watch face from a URL into a local file path, reporting progress.
 */
package cn.selnorex.watchface.model;

import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.architecture.model.IRemoteStore;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.model.remote.WatchFaceNetWorkService;

public interface WatchFaceRemoteStore extends IRemoteStore {
    WatchFaceNetWorkService getWatchFaceNetWorkService();
    void downloadWatchFace(String url, String filePath, ProgressListener progressListener) throws PresenterException;
}
