/*
 * Wraps one server watch face record together with its local download state. The getters read
 * through to the record, so it must be non-null before any of them runs. setupDownloaded marks the
 * face as downloaded and remembers the resource MD5, and isExpired compares a newer record's MD5
 * with the current one.
 */
package cn.selnorex.watchface.cache.data;

import cn.selnorex.watchface.model.remote.WatchFaceModeSER;

/**
 * remote watch face info
 */
public class RemoteWatchFaceMode {
    /**
     * the remote data
     */
    public WatchFaceModeSER remoteData;
    /**
     * have download or not
     */
    public boolean hasDownloaded;
    /**
     * md5 of the last downloaded resource
     */
    public String lastDownloadMD5;

    public long getId() {
        return remoteData.id;
    }

    public int getTypeId() {
        return remoteData.typeId;
    }

    public RemoteWatchFaceMode(WatchFaceModeSER remoteData) {
        this.remoteData = remoteData;
        // Every new wrapper starts as not downloaded, whatever the record holds.
        this.hasDownloaded = false;

    }

    public boolean hasDownloaded() {
        return hasDownloaded;
    }

    public void setupDownloaded() {
        this.hasDownloaded = true;
        // Keeps the MD5 of the record current at the moment of download.
        lastDownloadMD5 = remoteData.resourceMd5;
    }


    public WatchFaceModeSER getRemoteData() {
        return remoteData;
    }

    public String getThumbURL() {
        return remoteData.preview;
    }


    public boolean isExpired(WatchFaceModeSER newData) {
        // Compares against remoteData's MD5, not lastDownloadMD5. A null resourceMd5 on newData
        // throws NullPointerException.
        if (newData.resourceMd5.equals(remoteData.resourceMd5)) {
            return false;
        } else {
            return true;
        }
    }

    public String getDownloadURL() {
        return getRemoteData().resourceUrl;
    }

    public String getName() {
        return getRemoteData().name;
    }
}
