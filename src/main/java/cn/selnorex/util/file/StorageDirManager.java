/*
 * Hands out folders under the app's external files directory from one shared instance, which holds
 * the Context passed to init; init must run before any getter, since each one dereferences that
 * Context.
 */
package cn.selnorex.util.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageDirManager
{
    /**
     * Holder class: INSTANCE is built only when getInstance first touches it, and class
     * initialization runs once, so every caller gets the same object.
     */
    private static final class Singleton
    {
        private static final StorageDirManager INSTANCE = new StorageDirManager();
    }

    public static StorageDirManager getInstance()
    {
        return Singleton.INSTANCE;
    }

    public static final String DIRECTORY_LOG = "logs";

    private Context mContext;

    private StorageDirManager()
    {
    }

    public void init(Context context)
    {
        this.mContext = context;
    }

    /**
     * 获取图片目录
     */
    public File getExternalImageDir()
    {
        // The pictures and log folders are created on demand, while getExternalDir only builds the
        // path and leaves creating it to the caller.
        File file = new File(mContext.getExternalFilesDir(null), Environment.DIRECTORY_PICTURES);
        if (!file.exists())
        {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取日志目录
     */
    public File getExternalLogDir()
    {
        File file = new File(mContext.getExternalFilesDir(null), DIRECTORY_LOG);
        if (!file.exists())
        {
            file.mkdirs();
        }
        return file;
    }

    /**
     * 获取一个外部的存储路径
     */
    public File getExternalDir(String dirName)
    {
        return new File(mContext.getExternalFilesDir(null), dirName);
    }

    /**
     * 获取项目目录
     */
    public File getRootAppDirectory()
    {
        return mContext.getExternalFilesDir(null);
    }
}
