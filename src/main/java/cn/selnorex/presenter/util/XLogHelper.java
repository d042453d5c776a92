/*
 * Wraps the Mars xlog library behind one shared helper: callers fill an Xlog.XLogConfig through
 * chained setters or setDefaultXLogConfig, then open the appender, after which writeXLog routes
 * each message to the matching Log call. The setters only change the held config object, so
 * changes reach xlog only when appenderOpen is called afterwards. The static block loads the
 * native libraries when the class is first used, before any Xlog call can run.
 */
package cn.selnorex.presenter.util;

import cn.selnorex.presenter.PresenterAppContext;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

/**
 * @desc      : XLog日志帮助类
 */

public class XLogHelper {

    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    private String logPath = "xlog";
    private String cachePath = "cache";

    private int Level = 1;
    private int mode = 0;
    private String logDir;
    private String namePrefix = "LeMovt";
    private String pubKey;
    private int compressMode = 0;
    private int compressLevel = 0;
    private String cacheDir;
    private int cacheDays =0;

    /**
     * Shared by every setter and passed to Xlog.appenderOpen. Edits made after opening have no
     * effect until the appender is opened again.
     */
    private Xlog.XLogConfig logConfig = new Xlog.XLogConfig();
    public static XLogHelper xLogHelper = null;

    public XLogHelper(){
        logConfig.level = DEBUG;
    }

    /**
     * Creates the instance lazily the first time it is needed. The second null check inside the
     * lock stops two threads that both passed the first check from each creating an instance.
     */
    public static XLogHelper getSingXLogHelper(){
        if (null == xLogHelper){
            synchronized (XLogHelper.class){
                if (null == xLogHelper)
                    xLogHelper = new XLogHelper();
            }
        }
        return xLogHelper;
    }

    /**
     * 函数功能：设置默认的参数
     * 参数说明：无
     * 其他说明：无
     */
    public void setDefaultXLogConfig() {
        // Turns the relative names "xlog" and "cache" into directories from the app file system
        // and stores them back into the fields, so getLogPath returns the resolved path
        // afterwards.
        logPath = PresenterAppContext.INSTANCE.getPowerContext().getAppFileSystem().getCommonLogDir(logPath);
        cachePath = PresenterAppContext.INSTANCE.getPowerContext().getAppFileSystem().getCommonLogDir(cachePath);
        logConfig.mode = 0;
        logConfig.logdir = logPath;
        logConfig.nameprefix = namePrefix;
        logConfig.pubkey = "";
        logConfig.compressmode = compressMode;
        logConfig.compresslevel = compressLevel;
        logConfig.cachedir = cachePath;
        logConfig.cachedays = 0;
        // The console, alive-time and file-size options are static Xlog calls made before
        // appenderOpen, so they are in place when the appender starts.
        Xlog.setConsoleLogOpen(true);
        Xlog.setMaxAliveTime(864000L);
        Xlog.setMaxFileSize(0);
        Xlog.appenderOpen(logConfig);
        Log.setLogImp(new Xlog());
    }

    /**
     * Use after the chained setters to apply logConfig. Installing a new Xlog as the Log
     * implementation routes later Log.x calls through the reopened appender.
     */
    public XLogHelper setAppenderOpenAndSetLogImp() {
        Xlog.appenderOpen(logConfig);
        Log.setLogImp(new Xlog());
        return this;
    }

    /**
     * Takes effect at once through static Xlog calls. These values are not stored in logConfig or
     * in any field.
     */
    public XLogHelper setIsLogOpenAndMaxAliveTimeAndFileSize(boolean isLogOpen, long maxAliveTime, long maxFileSize){
        Xlog.setConsoleLogOpen(isLogOpen);
        Xlog.setMaxAliveTime(maxAliveTime);
        Xlog.setMaxFileSize(maxFileSize);
        return this;
    }

    /**
     * 函数功能：关闭日志写入
     */
    public void appenderCloseXLog() {
        Log.appenderClose();
    }

    /**
     * 函数功能：写日志文件
     * 参数说明：logLevel：日志等级
     * tag：在屏幕上显示的标示
     * content：日志内容
     * 其他说明：无
     */
    public void writeXLog(int logLevel, String tag, String content, Object ...obj) {
        printLog(logLevel, tag, content, obj);
    }

    /**
     * 函数功能：立即写入日志文件
     * 参数说明：logLevel：日志等级
     * tag：在屏幕上显示的标示
     * content：日志内容
     * 其他说明：无
     */
    public void writeXLogAndFlush(int logLevel, String tag, String content, Object ...obj) {
        // Flushes after every write, so this entry is pushed out straight away rather than left in
        // the buffer.
        printLog(logLevel, tag, content, obj);
        Log.appenderFlush(false);
    }

    /**
     * Only VERBOSE through ERROR match a case. ASSERT, or any other value such as 1, falls through
     * the switch and nothing is logged.
     */
    private void printLog(int level, String tag, String msg, Object ...obj){
        switch (level) {
            case VERBOSE:
                Log.v(tag, msg, obj);
                break;
            case DEBUG:
                Log.d(tag, msg, obj);
                break;
            case INFO:
                Log.i(tag, msg, obj);
                break;
            case WARN:
                Log.w(tag, msg, obj);
                break;
            case ERROR:
                Log.e(tag, msg, obj);
                break;
        }
    }

    /**
     * Every setter writes both logConfig and its mirror field, then returns this. Chained calls
     * therefore continue on the same instance.
     */
    public XLogHelper setLevel(int level) {
        logConfig.level = level;
        Level = level;
        return this;
    }

    public XLogHelper setMode(int mode) {
        logConfig.mode = mode;
        this.mode = mode;
        return this;
    }

    public XLogHelper setLogDir(String logDir) {
        logConfig.logdir = logDir;
        this.logDir = logDir;
        return this;
    }

    public XLogHelper setNamePrefix(String namePrefix) {
        logConfig.nameprefix = namePrefix;
        this.namePrefix = namePrefix;
        return this;
    }

    public XLogHelper setPubKey(String pubKey) {
        logConfig.pubkey = pubKey;
        this.pubKey = pubKey;
        return this;
    }

    public XLogHelper setCompressMode(int compressMode) {
        logConfig.compressmode = compressMode;
        this.compressMode = compressMode;
        return this;
    }

    public XLogHelper setCompressLevel(int compressLevel) {
        logConfig.compresslevel = compressLevel;
        this.compressLevel = compressLevel;
        return this;
    }

    public XLogHelper setCacheDir(String cacheDir) {
        logConfig.cachedir = cacheDir;
        this.cacheDir = cacheDir;
        return this;
    }

    public XLogHelper setCacheDays(int cacheDays) {
        logConfig.cachedays = cacheDays;
        this.cacheDays = cacheDays;
        return this;
    }

    /**
     * These getters read the mirror fields, so they show only values given through the setters.
     * For example, getLogDir stays null after setDefaultXLogConfig, because that method writes
     * logConfig.logdir directly.
     */
    public String getLogPath() {
        return logPath;
    }

    public int getLevel() {
        return Level;
    }

    public int getMode() {
        return mode;
    }

    public String getLogDir() {
        return logDir;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public String getPubKey() {
        return pubKey;
    }

    public int getCompressMode() {
        return compressMode;
    }

    public int getCompressLevel() {
        return compressLevel;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public int getCacheDays() {
        return cacheDays;
    }

    static {
        // c++_shared is loaded first so that it is already present when marsxlog is loaded.
        System.loadLibrary("c++_shared");
        System.loadLibrary("marsxlog");
    }
}
