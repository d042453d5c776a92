/*
 * Keeps per-account watch face data in an ILocalStore and builds download and thumbnail folders
 * under a root cache path. Each cache entry is keyed by an account id plus a request key, and is
 * wrapped in a CacheInfo whose type argument picks what is stored: a list of local view modes, a
 * list of remote watch faces, or a list of install records. Read methods turn a missing entry into
 * an empty result. Save methods for the local and remote lists read the current entry, change it
 * and write it back. Path methods create each missing folder level from the root down before
 * returning.
 */
package cn.selnorex.watchface.cache;

import cn.selnorex.architecture.model.ILocalStore;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.watchface.cache.data.RemoteWatchFaceMode;
import cn.selnorex.watchface.cache.data.WatchFaceInstallInfoMode;
import cn.selnorex.watchface.cache.data.WatchFaceSetupInfoListMode;
import cn.selnorex.watchface.viewmode.RemoteWatchFaceListMode;
import cn.selnorex.watchface.viewmode.WatchFaceListViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 表盘缓存工具类
 */
public class WatchFaceStore {

    /**
     * Backing store for every cached list; all reads and writes in this class go through it.
     */
    private ILocalStore mLocalStore;
    /**
     * app cache path
     */
    private String mRootCachePath;

    /**
     * @param mLocalStore   ILocalStore
     * @param mRootCachePath app cache path
     */
    public WatchFaceStore(ILocalStore mLocalStore, String mRootCachePath) {
        this.mLocalStore = mLocalStore;
        this.mRootCachePath = mRootCachePath;
    }

    /**
     * 获取本地自定义表盘或者个性化表盘信息
     *
     * @param requestKey 缓存键值
     * @return 有缓存返回有效{@link WatchFaceListViewMode}，如果未缓存表盘信息，返回空的{@link WatchFaceListViewMode}
     * @throws PresenterException 获取失败
     */
    public WatchFaceListViewMode getCustomWatchFaceViewMode(String universityId, String requestKey) throws PresenterException {
        try {
            // The empty body makes an anonymous subclass, so the type argument
            // WatchFaceListViewMode is recorded in its generic superclass and can be read at
            // runtime, unlike a plain new CacheInfo<>(...).
            CacheInfo<WatchFaceListViewMode> cacheInfo = new CacheInfo<WatchFaceListViewMode>(universityId, requestKey) {
            };
            CacheResult<WatchFaceListViewMode> result = mLocalStore.getCacheData(cacheInfo);
            // An absent entry gives a fresh empty WatchFaceListViewMode instead of null.
            if (result.hasData()) {
                return result.getData();
            } else {
                return new WatchFaceListViewMode();
            }

        } catch (Exception ex) {
            // Any failure, including one from the store, is rethrown as PresenterException with
            // the original cause kept.
            throw new PresenterException("获取自定义或者个性化表盘列表异常，请检查代码!", ex);
        }
    }

    /**
     * remove a watch face from cache
     *
     * @param universityId  user id
     * @param requestKey   the category
     * @param watchFaceType watch face type
     * @param watchFaceId   watch face id
     * @throws PresenterException failed exception
     */
    public void removeCustomWatchFaceViewMode(String universityId, String requestKey, int watchFaceType, long watchFaceId) throws PresenterException {
        // Reading through getCustomWatchFaceViewMode means a missing entry becomes an empty list,
        // and that empty list is then saved under the key.
        WatchFaceListViewMode viewMode = getCustomWatchFaceViewMode(universityId, requestKey);
        Iterator<WatchFaceViewMode> iterator = viewMode.mWatchFaceViewModeList.iterator();

        // Iterator.remove lets entries be dropped while walking without a
        // ConcurrentModificationException. Every entry matching both type and id is removed, not
        // only the first one.
        while (iterator.hasNext()) {
            WatchFaceViewMode temp = iterator.next();
            if (temp.getType() == watchFaceType && temp.getWatchFaceId() == watchFaceId) {
                iterator.remove();
            }
        }

        try {
            CacheInfo<WatchFaceListViewMode> cacheInfo = new CacheInfo<WatchFaceListViewMode>(universityId, requestKey) {
            };
            mLocalStore.saveAccountCacheData(cacheInfo, viewMode);

        } catch (Exception ex) {
            throw new PresenterException("保存本地表盘异常，请检查代码!", ex);
        }
    }

    /**
     * save or update current watch face info.
     *
     * @param universityId   thr account
     * @param requestKey    the watch face category
     * @param watchFaceMode {@link WatchFaceViewMode}
     * @throws PresenterException failed exception
     */
    public void saveCustomWatchFaceMode(String universityId, String requestKey, WatchFaceViewMode watchFaceMode) throws PresenterException {
        try {
            CacheInfo<WatchFaceListViewMode> cacheInfo = new CacheInfo<WatchFaceListViewMode>(universityId, requestKey) {
            };
            CacheResult<WatchFaceListViewMode> cacheResult = mLocalStore.getCacheData(cacheInfo);
            WatchFaceListViewMode watchFaceListViewMode;

            if (cacheResult.hasData()) {
                watchFaceListViewMode = cacheResult.getData();
            } else {
                watchFaceListViewMode = new WatchFaceListViewMode();
            }

            //update the cache information
            int oldIndexInList = -1;

            // Only the watch face id is matched here, while removal also checks the type. The loop
            // stops at the first match. Example: with [A(id 5), B(id 7)], saving a new id 7 finds
            // index 1 and removes B, then the insert gives [new 7, A 5].
            for (int i = 0; i < watchFaceListViewMode.mWatchFaceViewModeList.size(); i++) {
                WatchFaceViewMode currentWatchFaceMode = watchFaceListViewMode.mWatchFaceViewModeList.get(i);
                if (currentWatchFaceMode.getWatchFaceId() == watchFaceMode.getWatchFaceId()) {
                    oldIndexInList = i;
                    break;
                }
            }

            if (oldIndexInList >= 0) {
                //shift the cache watch face info to the first
                watchFaceListViewMode.mWatchFaceViewModeList.remove(oldIndexInList);
            }

            // The saved face always goes to the head, so the list runs from most recently saved to
            // oldest.
            watchFaceListViewMode.mWatchFaceViewModeList.add(0, watchFaceMode);

            CacheInfo<WatchFaceListViewMode> cacheInfoToSave = new CacheInfo<WatchFaceListViewMode>(universityId, requestKey) {
            };
            mLocalStore.saveAccountCacheData(cacheInfoToSave, watchFaceListViewMode);
        } catch (Exception ex) {
            throw new PresenterException("保存本地表盘异常，请检查代码!", ex);
        }
    }

    /**
     * get the cached online watch faces.
     *
     * @return the cached list, or an empty list if nothing is cached
     * @throws PresenterException failed exception
     */
    public List<RemoteWatchFaceMode> getOnLineWatchFaceMode(String universityId, String requestKey) throws PresenterException {
        try {
            CacheInfo<RemoteWatchFaceListMode> cacheInfo = new CacheInfo<RemoteWatchFaceListMode>(universityId, requestKey) {
            };
            CacheResult<RemoteWatchFaceListMode> cacheResult = mLocalStore.getCacheData(cacheInfo);

            if (cacheResult.hasData()) {
                // Returns the cached list object itself, not a copy made here.
                return cacheResult.getData().mWatchFaceViewModeList;
            } else {
                return new ArrayList<>();
            }
        } catch (Exception ex) {
            throw new PresenterException("获取在线表盘缓冲异常，请检查代码！", ex);
        }
    }

    /**
     * update the remote watch face info.
     */
    public void saveOnLineWatchFaceMode(String universityId, String requestKey, List<RemoteWatchFaceMode> onLineWatchFaceList) throws PresenterException {
        try {
            CacheInfo<RemoteWatchFaceListMode> cacheInfo = new CacheInfo<RemoteWatchFaceListMode>(universityId, requestKey) {
            };

            CacheResult<RemoteWatchFaceListMode> cacheResult = mLocalStore.getCacheData(cacheInfo);
            RemoteWatchFaceListMode onLineWatchFaceListMode;

            // An existing entry is reused only as a container. Its list is replaced outright
            // below, so the given list fully replaces the cached remote faces.
            if (!cacheResult.hasData()) {
                onLineWatchFaceListMode = new RemoteWatchFaceListMode();
            } else {
                onLineWatchFaceListMode = cacheResult.getData();
            }

            onLineWatchFaceListMode.mWatchFaceViewModeList = onLineWatchFaceList;

            // Written with saveCacheData, while the local custom lists above use
            // saveAccountCacheData.
            mLocalStore.saveCacheData(new CacheInfo<RemoteWatchFaceListMode>(universityId, requestKey) {
            }, onLineWatchFaceListMode);
        } catch (Exception ex) {
            throw new PresenterException("未能成功保存在线表盘缓冲，请检查代码！", ex);
        }
    }

    /**
     * get the remote watch face download local path.
     */
    public String getRemoteWatchFaceDownloadPath(String universityId, String requestKey, String watchFaceId) {
        // Builds root/watch_face/<universityId + requestKey>/<watchFaceId>. It creates each
        // missing level in order because File.mkdir makes only the last directory and fails if its
        // parent is missing. The mkdir results are not checked. Example: root "/c", id "u1", key
        // "k", face "9" gives "/c/watch_face/u1k/9", with the id and key joined without a
        // separator.
        File cacheRootRile = new File(mRootCachePath);
        if (!cacheRootRile.exists()) {
            cacheRootRile.mkdir();
        }

        File watchFaceCacheRootFile = new File(mRootCachePath + File.separator + "watch_face");
        if (!watchFaceCacheRootFile.exists()) {
            watchFaceCacheRootFile.mkdir();
        }

        File userRootCacheFile = new File(watchFaceCacheRootFile + File.separator + universityId + requestKey);
        if (!userRootCacheFile.exists()) {
            userRootCacheFile.mkdir();
        }

        File watchFaceDownloadLocalPathFile = new File(userRootCacheFile + File.separator + watchFaceId);
        if (!watchFaceDownloadLocalPathFile.exists()) {
            watchFaceDownloadLocalPathFile.mkdir();
        }

        // Returns the absolute path of the per-face directory, not a file inside it.
        return watchFaceDownloadLocalPathFile.getAbsolutePath();
    }

    /**
     * get a new local watch face thumb path.
     */
    public String getLocalWatchFaceRandomThumbPath(String userId, String key) {
        // Uses the same folder layout as getRemoteWatchFaceDownloadPath, but ends in a local_thumb
        // folder under the account folder.
        File cacheRootRile = new File(mRootCachePath);
        if (!cacheRootRile.exists()) {
            cacheRootRile.mkdir();
        }

        File watchFaceCacheRootFile = new File(mRootCachePath + File.separator + "watch_face");
        if (!watchFaceCacheRootFile.exists()) {
            watchFaceCacheRootFile.mkdir();
        }

        File userRootCacheFile = new File(watchFaceCacheRootFile + File.separator + userId + key);
        if (!userRootCacheFile.exists()) {
            userRootCacheFile.mkdir();
        }

        File localCacheRootFile = new File(userRootCacheFile + File.separator + "local_thumb");
        if (!localCacheRootFile.exists()) {
            localCacheRootFile.mkdir();
        }

        // Only the path is made here, not the file. The name is the current time in milliseconds,
        // so two calls within the same millisecond return the same path.
        return localCacheRootFile + "/" + System.currentTimeMillis() + ".png";
    }

    /**
     * 保存表盘安装过后的动态ID，或者安装序号
     */
    public void saveWatchFaceInstallInfo(String universityId, String key, List<WatchFaceInstallInfoMode> watchFaceSetupInfoModeList) throws PresenterException {
        try {
            // The given list replaces whatever is stored under the key; nothing is merged with the
            // old entry.
            WatchFaceSetupInfoListMode watchFaceSetupInfoListMode = new WatchFaceSetupInfoListMode();
            watchFaceSetupInfoListMode.watchFaceSetupInfoModeList = watchFaceSetupInfoModeList;

            CacheInfo<WatchFaceSetupInfoListMode> cacheInfo = new CacheInfo<WatchFaceSetupInfoListMode>(universityId, key) {
            };
            mLocalStore.saveCacheData(cacheInfo, watchFaceSetupInfoListMode);
        } catch (Exception ex) {
            throw new PresenterException("", ex);
        }
    }

    /**
     * 清除手表的安装信息
     */
    public void clearInstallInfo(String universityId, String key) throws Exception {
        // Clearing stores an empty container instead of deleting the key, so a later
        // getWatchFaceInstallInfo returns an empty list. Unlike the other methods, failures here
        // propagate without being wrapped.
        WatchFaceSetupInfoListMode watchFaceSetupInfoListMode = new WatchFaceSetupInfoListMode();
        CacheInfo<WatchFaceSetupInfoListMode> cacheInfo = new CacheInfo<WatchFaceSetupInfoListMode>(universityId, key) {
        };
        mLocalStore.saveCacheData(cacheInfo, watchFaceSetupInfoListMode);
    }

    /**
     * 获取表盘在本地的安装信息，无缓存时返回空列表
     */
    public List<WatchFaceInstallInfoMode> getWatchFaceInstallInfo(String universityId, String key) throws PresenterException {
        try {
            CacheInfo<WatchFaceSetupInfoListMode> cacheInfo = new CacheInfo<WatchFaceSetupInfoListMode>(universityId, key) {
            };
            CacheResult<WatchFaceSetupInfoListMode> result = mLocalStore.getCacheData(cacheInfo);
            // Returns the stored list itself when present, or a new empty ArrayList when there is
            // no entry.
            if (result.hasData()) {
                WatchFaceSetupInfoListMode watchFaceSetupInfoListMode = result.getData();
                return watchFaceSetupInfoListMode.watchFaceSetupInfoModeList;
            } else {
                return new ArrayList<WatchFaceInstallInfoMode>();
            }

        } catch (Exception ex) {
            throw new PresenterException("", ex);
        }
    }
}
