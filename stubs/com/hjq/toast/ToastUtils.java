/*
 * Stand-in for com.hjq.toast.ToastUtils (the Toast library): shows the text as a platform Toast,
 * in the custom view when one is set. Only the members the app calls.
 */
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static Handler sHandler;
    private static Toast sToast;
    private static View sView;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
        sHandler = new Handler(Looper.getMainLooper());
    }

    public static void show(int id) {
        show(sApplication.getResources().getText(id));
    }

    /**
     * Replaces the toast on screen; may be called from any thread.
     */
    public static void show(CharSequence text) {
        // The library drops null or empty text; this stub shows it.
        sHandler.post(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
            if (sView != null) {
                TextView textView = findTextView(sView);
                if (textView != null) {
                    textView.setText(text);
                }
                sToast = new Toast(sApplication);
                sToast.setView(sView);
                sToast.setDuration(Toast.LENGTH_SHORT);
            } else {
                sToast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
            }
            sToast.show();
        });
    }

    public static void cancel() {
        sHandler.post(() -> {
            if (sToast != null) {
                sToast.cancel();
            }
        });
    }

    /**
     * The view later toasts are shown in; the text goes into its first TextView.
     */
    public static void setView(View view) {
        sView = view;
    }

    public static View getView() {
        return sView;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }
}
