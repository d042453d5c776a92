/*
 * Backs ILocalStore with a FileCache in the app's cache directory, capped at 25 MiB and created
 * with version 1. Each cache operation's exception is rewrapped as PresenterException. The account
 * variants delegate to the general ones, so account data and other data share one cache and one
 * key space.
 */
package cn.selnorex.presenter.store;

import android.content.Context;

import cn.selnorex.architecture.model.ILocalStore;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.architecture.model.cache.FileCache;
import cn.selnorex.commonmodel.exception.PresenterException;

public class LocalStore implements ILocalStore {
    private FileCache mCache;
    /**
     * 25 * 1024 * 1024 = 26,214,400 bytes.
     */
    private int MAX_DISK_CACHE_SIZE = 25 * 1024 * 1024; // 25M
    private Context mContext;

    public LocalStore(Context context) throws PresenterException {
        mContext = context;
        String path = mContext.getCacheDir().getPath();
        // If the FileCache cannot be created, the constructor throws, so a constructed instance
        // always has mCache set.
        setUp(path, 1, MAX_DISK_CACHE_SIZE);
    }

    private void setUp(String path, int version, int maxSize) throws PresenterException {
        try {
            mCache = new FileCache(path, version, maxSize);
        } catch (Exception e) {
            throw new PresenterException(e);
        }
    }

    /**
     * Only contains calls this check; the other methods call mCache directly.
     */
    private void checkInit() throws PresenterException {
        if (mCache == null) throw new PresenterException("the DiskCache has not init!");
    }

    public void clear() throws PresenterException {
        try {
            mCache.clear();
        } catch (Exception e) {
            throw new PresenterException(e);
        }
    }

    /**
     * A failure is printed and replaced by a PresenterException with a fixed message, so the
     * original exception is not attached as its cause.
     */
    public boolean contains(String key) throws PresenterException {
        checkInit();
        try {
            return mCache.contains(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        throw new PresenterException("Failed to check contains!");
    }

    /**
     * Delegates to saveCacheData with no account-specific key or storage.
     */
    @Override
    public void saveAccountCacheData(CacheInfo cacheInfo, Object data) throws PresenterException {
        saveCacheData(cacheInfo, data);
    }

    @Override
    public void saveCacheData(CacheInfo cacheInfo, Object data) throws PresenterException {
        try {
            mCache.saveCacheData(cacheInfo, data);
        } catch (Exception e) {
            throw new PresenterException(e);
        }
    }

    /**
     * Reads from the same cache as getCacheData.
     */
    @Override
    public <T> CacheResult<T> getAccountCacheData(CacheInfo<T> cacheInfo) throws PresenterException {
        return getCacheData(cacheInfo);
    }

    @Override
    public <T> CacheResult<T> getCacheData(CacheInfo<T> cacheInfo) throws PresenterException {

        try {
            return mCache.getCacheData(cacheInfo);
        } catch (Exception e) {
            throw new PresenterException(e);
        }
    }
}
