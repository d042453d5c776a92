package cn.selnorex.architecture.model.cache;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Names one cache entry. Create it as an anonymous subclass, {@code new CacheInfo<Foo>(key) {}},
 * so the data type survives erasure: the entry's key is the type plus the given keys, and the type
 * is what the data is read back as.
 */
public abstract class CacheInfo<T>
{

    private final Type mDataType;

    private final String mKey;

    public CacheInfo(Object... keys)
    {
        // getClass() is the anonymous subclass, whose generic superclass carries the type
        // argument; a direct subclass without one fails here.
        Type superClass = getClass().getGenericSuperclass();
        if (!(superClass instanceof ParameterizedType))
        {
            throw new IllegalStateException("CacheInfo must be created as new CacheInfo<Type>(...) {}");
        }
        // The argument may itself be generic, such as List<Foo>, so Gson can rebuild nested
        // element types.
        mDataType = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        // For example, new CacheInfo<UserInfo>("a", 3) {} gives the key "class
        // cn.selnorex.baselib.bean.UserInfo_a_3".
        StringBuilder key = new StringBuilder(mDataType.toString());
        for (Object k : keys)
        {
            key.append('_').append(k);
        }
        mKey = key.toString();
    }

    public Type getDataType()
    {
        return mDataType;
    }

    public String getKey()
    {
        return mKey;
    }
}
