/*
 * Enum singleton that keeps the database module's Context, set by init.
 */
package cn.selnorex.db;

import android.content.Context;

/**
 * 存储数据库模块的Context
 */
public enum DBAppContext {
    INSTANCE;

    private Context context;

    public void init(Context context) {
        this.context = context;
    }
}
