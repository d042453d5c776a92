package cn.selnorex.architecture.model.cache;

import cn.selnorex.architecture.repository.BaseRepository;

/**
 * The cache of one page: which entry, and whether it belongs to the signed-in account. Reads and
 * writes go through the repository's local store.
 */
public class CacheLoader<T>
{

    private final CacheInfo<T> mCacheInfo;

    private final boolean mIsAccountCache;

    /**
     * With isAccountCache true, the entry is kept under the signed-in account; with false, it is
     * shared.
     */
    public CacheLoader(CacheInfo<T> cacheInfo, boolean isAccountCache)
    {
        mCacheInfo = cacheInfo;
        mIsAccountCache = isAccountCache;
    }

    public CacheInfo<T> getCacheInfo()
    {
        return mCacheInfo;
    }

    public boolean isAccountCache()
    {
        return mIsAccountCache;
    }

    /**
     * The account flag chooses whether the account entry or the shared entry is read.
     */
    public CacheResult<T> getPageCache(BaseRepository repository) throws Exception
    {
        return repository.getCacheDataSync(mCacheInfo, mIsAccountCache);
    }

    public void savePageCache(BaseRepository repository, T data) throws Exception
    {
        repository.saveCacheData(mCacheInfo, mIsAccountCache, data);
    }
}
