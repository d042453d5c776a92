/*
 * Creates and returns app folders under the app-specific external files directory, or under the
 * internal files directory when external storage is unavailable. Each getter creates its folder on
 * demand and returns its absolute path.
 */
package cn.selnorex.presenter;

import android.content.Context;

import java.io.File;

/**
 * App 的文件目录（都在应用私有的外部目录下，没有外部存储时用内部目录）
 */
public class AppFileSystem {
    private final Context mContext;

    public AppFileSystem(Context context) {
        mContext = context;
    }

    private String ensureDir(String name) {
        // getExternalFilesDir returns null when shared storage is not available, hence the
        // fallback.
        File root = mContext.getExternalFilesDir(null);
        if (root == null) {
            root = mContext.getFilesDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 日志目录下的子目录
     */
    public String getCommonLogDir(String name) {
        // The two levels are joined with the separator, so getCommonLogDir("ota") gives
        // <root>/log/ota and mkdirs creates both.
        return ensureDir("log" + File.separator + name);
    }

    /**
     * 分享图片目录下的子目录
     */
    public String getSharePhotoDir(String name) {
        return ensureDir("share" + File.separator + name);
    }

    public String getWatchFacePhotoDir() {
        return ensureDir("watchface");
    }

    /**
     * 拍照校时的照片目录
     */
    public String getAdjustTimeDir() {
        return ensureDir("adjustTime");
    }

    /**
     * 外部缓存目录下的子目录（没有外部缓存时用内部缓存），不存在则创建
     */
    public String ensureExternalCacheDirAndReturn(Context context, String name) {
        // Uses the context passed in rather than mContext, and the cache folders, whose files the
        // system may clear.
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
