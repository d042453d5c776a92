/*
 * Declares the phone-side cache of CacheInfo entries, with separate save and read methods for
 * shared data and for data of the signed-in account. Every method can fail with
 * PresenterException.
 */
package cn.selnorex.architecture.model;

import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.commonmodel.exception.PresenterException;

/**
 * 手机本地缓存; the account variants keep data of the signed-in account.
 */
public interface ILocalStore
{

    void saveAccountCacheData(CacheInfo cacheInfo, Object data) throws PresenterException;

    void saveCacheData(CacheInfo cacheInfo, Object data) throws PresenterException;

    <T> CacheResult<T> getAccountCacheData(CacheInfo<T> cacheInfo) throws PresenterException;

    <T> CacheResult<T> getCacheData(CacheInfo<T> cacheInfo) throws PresenterException;
}
