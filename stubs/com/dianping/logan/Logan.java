/*
 * Stand-in for Logan (com.dianping.logan.Logan, a native, encrypted logger): keeps written lines
 * in memory, appends them on flush to a plain-text file per day (<path>/<yyyy-MM-dd>) on a
 * background thread, drops day files older than LoganConfig's day on init, stops a day file at
 * maxFile bytes or when free space falls below minSDCard, and uploads a day file by HTTP POST.
 * The encryption key and IV are not used. Only the members the app calls.
 */
package com.dianping.logan;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Logan {

    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    private static final StringBuilder sBuffer = new StringBuilder();
    private static LoganConfig sConfig;

    public static void init(LoganConfig config) {
        synchronized (Logan.class) {
            sConfig = config;
        }
        sExecutor.execute(() -> {
            File dir = new File(config.mPath);
            dir.mkdirs();
            File[] files = dir.listFiles();
            long oldest = System.currentTimeMillis() - config.mDay;
            if (files != null) {
                for (File file : files) {
                    if (file.lastModified() < oldest) {
                        file.delete();
                    }
                }
            }
        });
    }

    /**
     * @param type the caller's log type, written in front of the line
     */
    public static void w(String log, int type) {
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date());
        synchronized (Logan.class) {
            // Before init the line is dropped silently here; Logan's own w throws a
            // RuntimeException instead.
            if (sConfig != null) {
                sBuffer.append(time).append(" [").append(type).append("] ").append(log).append('\n');
            }
        }
    }

    /**
     * Writes what w collected to today's file.
     */
    public static void f() {
        final LoganConfig config;
        final String text;
        synchronized (Logan.class) {
            if (sConfig == null || sBuffer.length() == 0) {
                return;
            }
            config = sConfig;
            text = sBuffer.toString();
            sBuffer.setLength(0);
        }
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        sExecutor.execute(() -> append(config, new File(config.mPath, day), text));
    }

    /**
     * Posts the file of the given day (yyyy-MM-dd) to url; the callback gets the HTTP status and
     * body, or -1 when there is no such file or the request fails.
     */
    public static void s(String url, String date, String appId, String unionId, String deviceId,
                         String buildVersion, String appVersion, SendLogCallback callback) {
        f();
        final LoganConfig config;
        synchronized (Logan.class) {
            config = sConfig;
        }
        sExecutor.execute(() -> {
            File file = config == null ? null : new File(config.mPath, date);
            if (file == null || !file.exists()) {
                callback.onLogSendCompleted(-1, null);
                return;
            }
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "binary/octet-stream");
                connection.setRequestProperty("fileDate", date);
                connection.setRequestProperty("appId", appId);
                connection.setRequestProperty("unionId", unionId);
                connection.setRequestProperty("deviceId", deviceId);
                connection.setRequestProperty("buildVersion", buildVersion);
                connection.setRequestProperty("appVersion", appVersion);
                try (OutputStream out = connection.getOutputStream()) {
                    Files.copy(file.toPath(), out);
                }
                int code = connection.getResponseCode();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                    if (in != null) {
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            body.write(buffer, 0, n);
                        }
                    }
                }
                connection.disconnect();
                callback.onLogSendCompleted(code, body.toByteArray());
            } catch (IOException e) {
                callback.onLogSendCompleted(-1, null);
            }
        });
    }

    private static void append(LoganConfig config, File file, String text) {
        File dir = file.getParentFile();
        dir.mkdirs();
        if (dir.getUsableSpace() < config.mMinSDCard || file.length() + text.length() > config.mMaxFile) {
            return;
        }
        try (Writer writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException e) {
            android.util.Log.w("Logan", "write " + file + " failed: " + e.getMessage());
        }
    }
}
