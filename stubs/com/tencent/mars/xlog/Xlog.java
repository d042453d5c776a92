/*
 * Stand-in for Mars xlog's com.tencent.mars.xlog.Xlog (a native appender): writes plain-text
 * lines to <logdir>/<nameprefix>_<yyyyMMdd>.xlog (then _1, _2... once the max file size is
 * reached), buffered until flushed or closed, skips levels below XLogConfig.level, drops files
 * older than the max alive time when opened and echoes to logcat while the console log is open.
 * Compression, encryption and the cache dir are not reproduced. Only the members the app calls.
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {

    public static class XLogConfig {
        public int level = Log.LEVEL_INFO;
        public int mode;
        public String logdir;
        public String nameprefix;
        public String pubkey;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E"};
    private static final int BUFFER_LIMIT = 16 * 1024;

    private static XLogConfig sConfig;
    private static boolean sConsoleLogOpen;
    private static long sMaxAliveSeconds = 10 * 24 * 60 * 60;
    private static long sMaxFileSize;
    private static final StringBuilder sBuffer = new StringBuilder();

    public static void setConsoleLogOpen(boolean isOpen) {
        sConsoleLogOpen = isOpen;
    }

    /**
     * @param aliveSeconds how long a log file is kept
     */
    public static void setMaxAliveTime(long aliveSeconds) {
        sMaxAliveSeconds = aliveSeconds;
    }

    /**
     * @param size bytes after which the day continues in a new file; 0 means no limit
     */
    public static void setMaxFileSize(long size) {
        sMaxFileSize = size;
    }

    public static synchronized void appenderOpen(XLogConfig config) {
        flushBuffer();
        sConfig = config;
        File dir = new File(config.logdir);
        dir.mkdirs();
        File[] files = dir.listFiles();
        long oldest = System.currentTimeMillis() - sMaxAliveSeconds * 1000;
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith(config.nameprefix + "_") && file.lastModified() < oldest) {
                    file.delete();
                }
            }
        }
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (sConsoleLogOpen) {
            android.util.Log.println(android.util.Log.VERBOSE + Math.max(0, Math.min(level, 4)), tag, msg);
        }
        synchronized (Xlog.class) {
            if (sConfig == null || level < sConfig.level) {
                return;
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            sBuffer.append(time).append(' ').append(LEVEL_NAMES[Math.max(0, Math.min(level, 4))])
                    .append('/').append(tag).append(": ").append(msg).append('\n');
            // The config's mode is ignored: lines always wait here for 16 KiB or a flush, where
            // xlog's sync mode writes each at once.
            if (sBuffer.length() >= BUFFER_LIMIT) {
                flushBuffer();
            }
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (Xlog.class) {
            // isSync is ignored; the write always finishes before this returns.
            flushBuffer();
        }
    }

    @Override
    public void appenderClose() {
        synchronized (Xlog.class) {
            flushBuffer();
            sConfig = null;
        }
    }

    private static void flushBuffer() {
        if (sConfig == null || sBuffer.length() == 0) {
            return;
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        File file = new File(sConfig.logdir, sConfig.nameprefix + "_" + day + ".xlog");
        for (int n = 1; sMaxFileSize > 0 && file.length() >= sMaxFileSize; n++) {
            file = new File(sConfig.logdir, sConfig.nameprefix + "_" + day + "_" + n + ".xlog");
        }
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(sBuffer.toString());
            sBuffer.setLength(0);
        } catch (IOException e) {
            android.util.Log.w("Xlog", "write " + file + " failed: " + e.getMessage());
        }
    }
}
