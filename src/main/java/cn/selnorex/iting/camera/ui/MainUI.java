package cn.selnorex.iting.camera.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import cn.selnorex.iting.R;
import cn.selnorex.iting.camera.CameraActivity;
import cn.selnorex.iting.camera.PreferenceKeys;
import cn.selnorex.iting.camera.util.MainUtil;

/** Responsible for the main UI - the take photo button and other icons.
 */
public class MainUI {
	private static final String TAG = "MainUI";

	private final CameraActivity main_activity;

	private boolean immersive_mode;
	private boolean show_gui = true;

	public MainUI(CameraActivity main_activity) {
		this.main_activity = main_activity;
		this.setTakePhotoIcon();
		this.setBg();
	}

	public void setTakePhotoIcon(){
		if (main_activity.getPreview() != null) {
			ImageButton take_photo = (ImageButton) main_activity.findViewById(R.id.take_photo);
			take_photo.setBackgroundResource(R.mipmap.setting_camera_take_photo_green);
		}
	}

	private void setBg() {
	}

	/** Updates the state of the UI to handle immersive mode.
	 */
	public void setImmersiveMode(final boolean on) {
		immersive_mode = on;
		// The flag is set before posting, so inImmersiveMode() reflects the new state at once,
		// while view changes run on the UI thread.
		main_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(main_activity);
				final int visibility = on ? View.GONE : View.VISIBLE;
				View v = main_activity.findViewById(R.id.iv_title_right_first);
				View galleryView = main_activity.findViewById(R.id.gallery);

				// With a single camera the switch button's visibility is left untouched.
				if (main_activity.getPreview().getCameraControllerManager().getNumberOfCameras() > 1) {
					v.setVisibility(visibility);
				}
				galleryView.setVisibility(visibility);

				// The take photo button is hidden only when the preference is
				// "immersive_mode_everything" and the show-take-photo preference is on; the
				// default is "immersive_mode_low_profile".
				if( sharedPreferences.getString(PreferenceKeys.getImmersiveModePreferenceKey(), "immersive_mode_low_profile").equals("immersive_mode_everything")
						&& sharedPreferences.getBoolean(PreferenceKeys.getShowTakePhotoPreferenceKey(), true) ) {
					// if GUI is in immersive mode, we want to be truly immersive - so make the "take photo button" also hidden, and disable its clicks
					main_activity.findViewById(R.id.take_photo).setVisibility(visibility);
					main_activity.findViewById(R.id.take_photo).setClickable(!on);
				}
				// showGUI does nothing while immersive, so on leaving immersive mode the last
				// requested GUI state is reapplied here.
				if( !on ) {
					showGUI(show_gui);
				}
			}
		});
	}

	public void showGUI(final boolean show) {
		// Stored even while immersive, so setImmersiveMode(false) can restore it later.
		this.show_gui = show;
		if( !inImmersiveMode() ) {
			if( show && MainUtil.usingKitKatImmersiveMode(main_activity) ) {
				// call to make sure the application goes into immersive mode, if it should be
				main_activity.initImmersiveMode();
			}
			main_activity.runOnUiThread(() -> {
				final int visibility = show ? View.VISIBLE : View.GONE;
				View v = main_activity.findViewById(R.id.iv_title_right_first);
				View takePhotoView = main_activity.findViewById(R.id.take_photo);

				if (main_activity.getPreview().getCameraControllerManager().getNumberOfCameras() > 1) {
					v.setVisibility(visibility);
					takePhotoView.setClickable(show);
				}
			});
		}
	}

	public boolean inImmersiveMode() {
		return immersive_mode;
	}

	/**
	 * 物理按键
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// only the first press of the camera key takes a picture
		if(keyCode != KeyEvent.KEYCODE_CAMERA || event.getRepeatCount() != 0) {
			// Returning false leaves other keys and auto-repeats of the camera key to other
			// handlers.
			return false;
		}
		main_activity.takePicture();
		return true;
	}
}
