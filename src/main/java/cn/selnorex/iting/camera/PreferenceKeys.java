package cn.selnorex.iting.camera;

/** Keys of the camera screen's settings in the default shared preferences.
 */
public class PreferenceKeys {

	/**
	 * Renaming a key loses the value users already saved under the old one.
	 */
	public static String getImmersiveModePreferenceKey() {
		return "preference_immersive_mode";
	}

	public static String getShowTakePhotoPreferenceKey() {
		return "preference_show_take_photo";
	}
}
