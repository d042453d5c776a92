package cn.selnorex.iting.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File path to a Uri other apps may open: from Android 7 through the app's FileProvider (whose
 * authority is the package name), before that a plain file Uri.
 */
public class UriPathInterConversion {
    private UriPathInterConversion() {
    }

    public static Uri toUri(Context context, String path) {
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, context.getPackageName(), file);
        }
        return Uri.fromFile(file);
    }
}
