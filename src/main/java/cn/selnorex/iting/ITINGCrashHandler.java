package cn.selnorex.iting;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes every uncaught exception to a file under the app's files/crash directory, then hands
 * the exception on to the handler that was installed before.
 */
public class ITINGCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created eagerly, so init and getInstance always refer to the same handler.
     */
    private static final ITINGCrashHandler INSTANCE = new ITINGCrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private File mCrashDir;

    private ITINGCrashHandler() {
    }

    public static ITINGCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Set before the handler is installed, so a crash right after init already has a
        // directory.
        mCrashDir = new File(context.getFilesDir(), "crash");
        // Installing twice must not make this handler its own successor.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        saveCrashInfo(thread, throwable);
        // Null when no handler was installed before; the crash is then only written to the file.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * One file per crash, named by its time; a failure to write is ignored so the crash itself
     * still reaches the default handler.
     */
    private void saveCrashInfo(Thread thread, Throwable throwable) {
        if (mCrashDir == null || (!mCrashDir.exists() && !mCrashDir.mkdirs())) {
            return;
        }
        // Milliseconds in the name keep crashes within one second in separate files. Locale.US
        // keeps ASCII digits whatever the device language.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(mCrashDir, "crash_" + time + ".txt")))) {
            writer.println("time: " + time);
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (Exception ignored) {
        }
    }
}
