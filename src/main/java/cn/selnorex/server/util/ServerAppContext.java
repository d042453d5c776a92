package cn.selnorex.server.util;

import android.content.Context;

/**
 * 存储服务器的Context
 */
public enum ServerAppContext
{
    INSTANCE;

    private Context context;

    /**
     * 传递context,支持之前可以获取application context的方式
     * @param context Application的context
     */
    public void init(Context context){
        // Holds whatever Context is passed; a null here makes getContext return null and
        // checkNetWork report no network.
        this.context = context;
    }

    /**
     * 传递context
     * @param context context
     * @param isHaveSportLib 是否存在运动支持库
     */
    public void init(Context context,boolean isHaveSportLib){
        // The isHaveSportLib flag is ignored; this overload behaves exactly like init(Context).
        this.context = context;
    }

    public Context getContext()
    {
        return context;
    }
}
