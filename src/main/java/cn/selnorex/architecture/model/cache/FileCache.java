package cn.selnorex.architecture.model.cache;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Disk cache of JSON entries in a "file_cache" folder under the given path. Entries are dropped
 * when the version changes, and the least recently used go first once maxSize bytes are exceeded.
 */
public class FileCache
{

    private static final String DIR_NAME = "file_cache";

    private final File mDirectory;

    private final int mVersion;

    private final long mMaxSize;

    private final Gson mGson = new Gson();

    private DiskLruCache mDiskLruCache;

    /**
     * A different version makes DiskLruCache drop every entry on open; each entry holds one value,
     * at index 0, with maxSize counted in bytes.
     */
    public FileCache(String path, int version, long maxSize) throws IOException
    {
        mDirectory = new File(path, DIR_NAME);
        mVersion = version;
        mMaxSize = maxSize;
        mDiskLruCache = DiskLruCache.open(mDirectory, mVersion, 1, mMaxSize);
    }

    public synchronized void saveCacheData(CacheInfo cacheInfo, Object data) throws IOException
    {
        String diskKey = toDiskKey(cacheInfo.getKey());
        if (data == null)
        {
            mDiskLruCache.remove(diskKey);
            return;
        }
        DiskLruCache.Editor editor = mDiskLruCache.edit(diskKey);
        try
        {
            editor.set(0, mGson.toJson(data));
            editor.commit();
        } finally
        {
            // Does nothing after a successful commit; if toJson or commit throws, the partial edit
            // is discarded and the old value kept.
            editor.abortUnlessCommitted();
        }
    }

    /**
     * A missing entry, or one that no longer parses as the requested type, gives an empty result.
     */
    public synchronized <T> CacheResult<T> getCacheData(CacheInfo<T> cacheInfo) throws IOException
    {
        DiskLruCache.Value value = mDiskLruCache.get(toDiskKey(cacheInfo.getKey()));
        if (value == null)
        {
            return new CacheResult<>(null);
        }
        try
        {
            // The stored Type keeps its generic arguments, so List<Foo> parses to Foo objects
            // rather than maps.
            T data = mGson.fromJson(value.getString(0), cacheInfo.getDataType());
            return new CacheResult<>(data);
        } catch (JsonParseException e)
        {
            e.printStackTrace();
            return new CacheResult<>(null);
        }
    }

    /**
     * @param key an entry's key as CacheInfo.getKey() gives it
     */
    public synchronized boolean contains(String key) throws IOException
    {
        return mDiskLruCache.get(toDiskKey(key)) != null;
    }

    public synchronized void clear() throws IOException
    {
        // delete removes the folder and closes the cache, so it is opened again for later calls.
        mDiskLruCache.delete();
        mDiskLruCache = DiskLruCache.open(mDirectory, mVersion, 1, mMaxSize);
    }

    /**
     * DiskLruCache keys allow only [a-z0-9_-], so the entry key is stored by its MD5.
     */
    private static String toDiskKey(String key)
    {
        try
        {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so every key is exactly 32 lowercase hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e)
        {
            // Every Java platform is required to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
