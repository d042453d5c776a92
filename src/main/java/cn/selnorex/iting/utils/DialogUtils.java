package cn.selnorex.iting.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import cn.selnorex.iting.R;
import cn.selnorex.iting.dialog.CommonTipDialog;
import cn.selnorex.iting.listener.OnCommonTipDialogListener;

/**
 * 弹窗工具类
 */
public class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Dismisses the dialog if it is showing; null is allowed.
     */
    public static void closeDialog(Dialog dialog) {
        // The isShowing check skips dialogs that are already closed; null is ignored.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Asks to switch location on (needed to scan for the watch); OK opens the location settings.
     */
    public static void showLocationEnableDialog(final Context context) {
        new CommonTipDialog(context, R.string.s_location_service_title)
                .setDes(R.string.s_location_service_tip)
                .setDialogListener(new OnCommonTipDialogListener() {
                    @Override
                    public void onOK() {
                        // OK opens the system location settings, while Cancel does nothing here.
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        ActivityUtils.startActivity(context, intent);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    /**
     * True when Google Play services can be used; otherwise shows Google's own explanation (when
     * it can be fixed) or a toast, and returns false.
     */
    public static boolean supportGoogle(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        // Anything but SUCCESS means the services are missing, outdated or disabled.
        int result = availability.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        if (availability.isUserResolvableError(result)) {
            // Request code 0 is what the activity gets back in onActivityResult once the user
            // acts.
            Dialog dialog = availability.getErrorDialog(activity, result, 0);
            // getErrorDialog can return null.
            if (dialog != null) {
                dialog.show();
            }
        } else {
            ViewUtils.showToast(R.string.s_google_service_unavailable);
        }
        // Also false after a fix-up dialog is shown, so the caller has to check again later.
        return false;
    }
}
