/*
 * Provides static logging that forwards tagged messages at four levels to an ILogPrintfCall
 * installed by init, plus an append-only file log on external storage. The single-argument
 * variants use the calling file name as tag and prefix the caller's line number, read from a fresh
 * stack trace. writeLog works apart from the printer: it keeps the current file name in the
 * "server" SharedPreferences and starts a new timestamped file when none is recorded, the recorded
 * one is gone, or it passes the size cap.
 */
package cn.selnorex.server.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import cn.selnorex.server.interfaces.ILogPrintfCall;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class LogUtil {

    private static final String TAG = LogUtil.class.getSimpleName();

    private static ILogPrintfCall logPrintfCall;

    public static void init(ILogPrintfCall logPrintfCall) {
        LogUtil.logPrintfCall = logPrintfCall;
    }

    public static void onDestroy() {
        logPrintfCall = null;
    }

    public static void writeLog(String className, String control, String tag) {
        // The tag argument names a subdirectory, so each tag gets its own folder of files; mkdirs
        // runs before the context check, so the folder may be created even when nothing is
        // written.
        File file = new File(Environment.getExternalStorageDirectory() + "/iting/logs/" + tag);
        if (!file.exists()) {
            file.mkdirs();
        }

        Context context = ServerAppContext.INSTANCE.getContext();
        if (context == null) {
            return;
        }
        SharedPreferences serverSp = context.getSharedPreferences("server", Context.MODE_PRIVATE);
        String savePathFileName = serverSp.getString("last_log_name", "");
        // With no recorded name, a new one is built from the current time to the second plus .log
        // and stored for later calls.
        if (TextUtils.isEmpty(savePathFileName)) {
            savePathFileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(System.currentTimeMillis()) + ".log";
            serverSp.edit().putString("last_log_name", savePathFileName).apply();
        }

        File saveFile = new File(file, savePathFileName);
        // A recorded name whose file no longer exists is not reused; a fresh timestamp name is
        // stored instead.
        if (!saveFile.exists()) {
            savePathFileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(System.currentTimeMillis()) + ".log";
            serverSp.edit().putString("last_log_name", savePathFileName).apply();
            saveFile = new File(file, savePathFileName);
        } else if (saveFile.length() > 1024 * 1024 * 5) { //限制单个日志文件大小不要超过5M
            savePathFileName = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA).format(System.currentTimeMillis()) + ".log";
            serverSp.edit().putString("last_log_name", savePathFileName).apply();
            saveFile = new File(file, savePathFileName);
        }

        try {
            // Append mode keeps earlier lines; each call opens, writes one line of
            // time:className:control and closes, and any I/O error is printed and swallowed.
            BufferedWriter bw = new BufferedWriter(new FileWriter(saveFile, true));
            bw.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(System.currentTimeMillis()) + ":" + className + ":" + control);
            bw.newLine();
            bw.flush();
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void i(String tag, String content) {
        if (logPrintfCall != null) {
            logPrintfCall.iPrintf(tag, content);
        }
    }

    public static void i(String content) {
        // The Throwable is created here so that element 1 of its trace is this method's caller.
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), content, "i");
    }

    public static void w(String tag, String content) {
        if (logPrintfCall != null) {
            logPrintfCall.wPrintf(tag, content);
        }
    }

    public static void w(String content) {
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), content, "w");
    }

    public static void e(String tag, String content) {
        if (logPrintfCall != null) {
            logPrintfCall.ePrintf(tag, content);
        }
    }

    public static void e(String content) {
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), content, "e");
    }

    public static void v(String tag, String content) {
        if (logPrintfCall != null) {
            logPrintfCall.vPrintf(tag, content);
        }
    }

    public static void v(String content) {
        printfClassNameAndLineNumber(new Throwable().getStackTrace(), content, "v");
    }

    private static void printfClassNameAndLineNumber(StackTraceElement[] trace, String content, String dt) {
        String tag = trace[1].getFileName();
        int lineNumber = trace[1].getLineNumber();
        // When the file name is unavailable, the message is dropped rather than logged untagged.
        if (!TextUtils.isEmpty(tag)) {// 文件名
            String controlLine = "[第" + lineNumber + "行] " + content;// 控制行
            switch (dt) {
                case "i":
                    i(tag, controlLine);
                    break;
                case "w":
                    w(tag, controlLine);
                    break;
                case "e":
                    e(tag, controlLine);
                    break;
                case "v":
                    v(tag, controlLine);
                    break;
                default:
                    i(tag, controlLine);
                    break;
            }
        }
    }
}
