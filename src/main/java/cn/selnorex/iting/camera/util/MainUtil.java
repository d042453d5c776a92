package cn.selnorex.iting.camera.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.selnorex.iting.camera.PreferenceKeys;

/** Helpers for the camera screen's settings.
 */
public class MainUtil {

	/** Whether the system bars are hidden (KitKat immersive mode) together with the GUI: true for
	 *  "immersive_mode_gui" and "immersive_mode_everything", false for the default
	 *  "immersive_mode_low_profile".
	 */
	public static boolean usingKitKatImmersiveMode(Context context) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		// If nothing is stored, low profile is used, so the system bars stay visible.
		String immersiveMode = sharedPreferences.getString(PreferenceKeys.getImmersiveModePreferenceKey(), "immersive_mode_low_profile");
		// Any other stored value also counts as not immersive.
		return immersiveMode.equals("immersive_mode_gui") || immersiveMode.equals("immersive_mode_everything");
	}
}
