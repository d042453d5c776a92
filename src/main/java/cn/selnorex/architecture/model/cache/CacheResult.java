package cn.selnorex.architecture.model.cache;

/**
 * What a cache read found: the data, or nothing when the entry is missing or unreadable.
 */
public class CacheResult<T>
{

    private final T mData;

    public CacheResult(T data)
    {
        mData = data;
    }

    /**
     * A stored JSON null reads back as no data as well.
     */
    public boolean hasData()
    {
        return mData != null;
    }

    public T getData()
    {
        return mData;
    }
}
