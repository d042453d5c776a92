/*
 * Wraps the Logan logging library behind a lazily created singleton that keeps its configuration
 * in mutable fields. Callers adjust paths, key, IV and limits through the chaining setters, then
 * call setDefaultLoganConfig or setLoganConfig to build a LoganConfig and initialise Logan. After
 * that, writeLog, writeXLogAndFlush and uploading act on the initialised library. The setters
 * change only the fields, so a change takes effect at the next init call.
 */
package cn.selnorex.presenter.util;

import android.util.Log;

import cn.selnorex.presenter.PresenterAppContext;

import com.dianping.logan.Logan;
import com.dianping.logan.LoganConfig;
import com.dianping.logan.SendLogCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LoganHelper {

    /**
     * Shared instance created by getSingLoganHelper. Every setter returns this field rather than
     * this, so chained calls continue on the singleton.
     */
    public static LoganHelper mLoganHelper;

    /**
     * These are relative names until setDefaultLoganConfig replaces logPath and cachePath with the
     * directories that getCommonLogDir returns for them. The log file path is logPath joined to
     * fileName with the platform separator.
     */
    private String logPath = "logan";
    private String fileName = "logan_v1";
    private String cachePath = "cache";

    /**
     * Passed to Logan as the bytes of these strings, using the platform default charset; the
     * builder comments call for 16 bytes each.
     */
    private String encryptKey16 = "0123456789012345";
    private String encryptIV16 = "0123456789012345";

    /**
     * Retention is in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000. The two size limits
     * below are in bytes: 50 × 1024 × 1024 = 52,428,800 each.
     */
    private long mDay = 7 * 24 * 60 * 60 * 1000L;
    private long mMinSDCard = 50 * 1024 * 1024L;
    private long mMaxFile = 50 * 1024 * 1024L;

    /**
     * The unsynchronised null test skips the lock once the instance exists. The second test inside
     * the lock stops two threads that both saw null from each creating an instance.
     */
    public static LoganHelper getSingLoganHelper() {
        if (mLoganHelper == null) {
            synchronized (LoganHelper.class) {
                if (mLoganHelper == null) {
                    mLoganHelper = new LoganHelper();
                }
            }
        }
        return mLoganHelper;
    }

    /**
     * Resolves both directory names through the app file system before building the config, so a
     * second call passes the already-resolved values back into getCommonLogDir. To re-initialise
     * with the fields as they stand, use setLoganConfig.
     */
    public void setDefaultLoganConfig() {
        logPath = PresenterAppContext.INSTANCE.getPowerContext().getAppFileSystem().getCommonLogDir(logPath);
        cachePath = PresenterAppContext.INSTANCE.getPowerContext().getAppFileSystem().getCommonLogDir(cachePath);
        LoganConfig config = new LoganConfig.Builder()
                .setCachePath(cachePath)                               // 缓存文件绝对路径，必须是展示设置的
                .setPath(logPath + File.separator + fileName)          // log路径
                .setEncryptKey16(encryptKey16.getBytes())              // 16位的加密key
                .setEncryptIV16(encryptIV16.getBytes())                // 16位的加密iv

                .setDay(mDay)                                          // 默认7天 设置几天后的日志文件自动删除
                .setMinSDCard(mMinSDCard)                              // 默认50M 日志允许最小sd卡上的剩余空间
                .setMaxFile(mMaxFile)                                  // 默认50M 日志允许写入sd卡的最大空间
                .build();

        Logan.init(config);
    }

    /**
     * Builds the same config as setDefaultLoganConfig but uses logPath and cachePath exactly as
     * stored, so values given through setLogPath or setCachePath are passed to Logan as given.
     */
    public void setLoganConfig() {
        LoganConfig config = new LoganConfig.Builder()
                .setCachePath(cachePath)                               // 缓存文件绝对路径，必须是展示设置的
                .setPath(logPath + File.separator + fileName)          // log路径
                .setEncryptKey16(encryptKey16.getBytes())              // 16位的加密key
                .setEncryptIV16(encryptIV16.getBytes())                // 16位的加密iv

                .setDay(mDay)                                          // 默认7天 设置几天后的日志文件自动删除
                .setMinSDCard(mMinSDCard)                              // 默认50M 日志允许最小sd卡上的剩余空间
                .setMaxFile(mMaxFile)                                  // 默认50M 日志允许写入sd卡的最大空间
                .build();

        Logan.init(config);
    }

    /**
     * Only the first level is read and any extra values are ignored. With no level, or with 0,
     * checkType turns it into 1: writeLog(msg) and writeLog(msg, 0) both write type 1, while
     * writeLog(msg, 3) writes type 3.
     */
    public void writeLog(String message, int... levelType) {

        Logan.w(message, checkType(levelType.length > 0 ? levelType[0] : 0));

    }

    /**
     * Chooses the type the same way as writeLog, then Logan.f flushes buffered entries to the log
     * file at once.
     */
    public void writeXLogAndFlush(String message, int... levelType) {
        Logan.w(message, checkType(levelType.length > 0 ? levelType[0] : 0));
        Logan.f();
    }

    /**
     * Asks Logan to send the log for today's date, formatted as yyyy-MM-dd in the default locale
     * and time zone, along with fixed type, user and device values. The callback runs when sending
     * ends and only writes the HTTP status and response body to logcat. It decodes the body with
     * the default charset and uses an empty string when the body is null.
     */
    public void uploading() {
        //上传地址
        Logan.s("https://openlogan.inf.test.sankuai.com/logan/upload.json",
                //日期
                new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())),
                "1", //type
                "logan-test-unionid", //用户标识
                "deviceId", //deviceId
                "buildVersion", //buildVersion
                "appVersion", //appVersion
                new SendLogCallback() {
                    @Override
                    public void onLogSendCompleted(int i, byte[] bytes) {
                        Log.d("MainActivity", "日志上传结果, http状态码: " + i + ", 详细: " + (bytes != null ? new String(bytes) : ""));
                    }
                });
    }

    /**
     * Each setter only stores its value; none of them re-initialises Logan.
     */
    public LoganHelper setCachePath(String cachePath) {
        this.cachePath = cachePath;
        return mLoganHelper;
    }

    public LoganHelper setLogPath(String logPath) {
        this.logPath = logPath;
        return mLoganHelper;
    }

    public LoganHelper setFileName(String fileName) {
        this.fileName = fileName;
        return mLoganHelper;
    }

    public LoganHelper setEncryptKey16(String encryptKey16) {
        this.encryptKey16 = encryptKey16;
        return mLoganHelper;
    }

    public LoganHelper setEncryptIV16(String encryptIV16) {
        this.encryptIV16 = encryptIV16;
        return mLoganHelper;
    }

    public LoganHelper setDay(long day) {
        this.mDay = day;
        return mLoganHelper;
    }

    public LoganHelper setMinSDCard(long minSDCard) {
        this.mMinSDCard = minSDCard;
        return mLoganHelper;
    }

    public LoganHelper setMaxFile(long maxFile) {
        this.mMaxFile = maxFile;
        return mLoganHelper;
    }

    public String getLogPath() {
        return logPath;
    }

    public String getCachePath() {
        return cachePath;
    }

    public String getEncryptKey16() {
        return encryptKey16;
    }

    public String getEncryptIV16() {
        return encryptIV16;
    }

    public long getDay() {
        return mDay;
    }

    public long getMinSDCard() {
        return mMinSDCard;
    }

    public long getMaxFile() {
        return mMaxFile;
    }

    // 类型为0时使用默认类型1
    private int checkType(int type) {
        // Only 0 is remapped; any other value, negative included, is returned unchanged.
        if (type == 0) {
            return 1;
        }
        return type;
    }

}
