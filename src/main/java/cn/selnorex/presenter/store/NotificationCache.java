/*
 * Saves, reads and clears a clock notification container for each device in an ILocalStore, keyed
 * by "cache_clock_notification" plus the device uid. Each call builds a fresh anonymous CacheInfo
 * with that key. The T51 variants build the same key, so they read and write the same entry as the
 * plain ones. Clearing writes null under the key instead of removing it, and presence is decided
 * by the result's hasData.
 */
package cn.selnorex.presenter.store;

import cn.selnorex.architecture.model.ILocalStore;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.baselib.bean.ClockNotificationContainer;

/**
 * Description: 通知提醒缓存类
 */

public class NotificationCache {

    private ILocalStore mLocalStore;

    /**
     * The uid is appended with no separator, so uid "A1" gives the key
     * "cache_clock_notificationA1".
     */
    private final String CACHE_CLOCK_NOTIFICATION = "cache_clock_notification";

    public NotificationCache(ILocalStore mLocalStore) {
        this.mLocalStore = mLocalStore;
    }

    // uid 用来区别是哪个设备
    public void saveClockNotificationContainer(String uid, ClockNotificationContainer container) throws Exception {
        CacheInfo<ClockNotificationContainer> cacheInfo = new CacheInfo<ClockNotificationContainer>(CACHE_CLOCK_NOTIFICATION + uid) {
        };
        mLocalStore.saveCacheData(cacheInfo, container);
    }

    //T51
    public void saveClockNotificationContainerT51(String uid, ClockNotificationContainer container) throws Exception {
        CacheInfo<ClockNotificationContainer> cacheInfo = new CacheInfo<ClockNotificationContainer>(CACHE_CLOCK_NOTIFICATION + uid) {
        };
        mLocalStore.saveCacheData(cacheInfo, container);
    }

    public boolean hasClockNotificationContainer(String uid) throws Exception {
        CacheResult<ClockNotificationContainer> result = getClockNotificationContainer(uid);
        // Presence is checked by reading the entry in full and asking the result for data.
        return result.hasData();
    }

    public void clearClockNotificationContainer(String uid) throws Exception {
        // Saves null under the same key, so whether hasClockNotificationContainer then returns
        // false depends on how the cache reports a stored null.
        saveClockNotificationContainer(uid, null);
    }

    //T51
    public void clearClockNotificationContainerT51(String uid) throws Exception {
        // Clears the same key as clearClockNotificationContainer.
        saveClockNotificationContainerT51(uid, null);
    }

    public CacheResult<ClockNotificationContainer> getClockNotificationContainer(String uid) throws Exception {
        CacheInfo<ClockNotificationContainer> cacheInfo = new CacheInfo<ClockNotificationContainer>(CACHE_CLOCK_NOTIFICATION + uid) {
        };
        return mLocalStore.getCacheData(cacheInfo);
    }
}
