/*
 * Static helpers that hide the soft keyboard for a view's window or request it for an EditText;
 * the private constructor throws, so the class cannot be instantiated.
 */
package cn.selnorex.iting.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Description :输入法管理类
 */

public class InputMethodUtils {
    private InputMethodUtils() {
        throw new RuntimeException("can not instance it");
    }

    public static void closeInputMethod(final Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) (context.getSystemService(Context.INPUT_METHOD_SERVICE));
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Setting the window's mode to always visible makes the keyboard appear with the focused
        // field; the window keeps this mode after the call.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
