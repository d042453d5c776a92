/*
 * Shows a live camera preview and turns each shot into a JPEG file plus a thumbnail in the gallery
 * view. The camera is opened in onCreate, reopened in onResume and released in onPause. The
 * preview needs both a CameraController and a surface holder, and either may arrive first, so
 * openCamera and surfaceCreated each start it when the other is already present.
 */
package cn.selnorex.iting.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseActivity;
import cn.selnorex.iting.camera.controller.CameraController;
import cn.selnorex.iting.camera.controller.CameraControllerException;
import cn.selnorex.iting.camera.ui.MainUI;
import cn.selnorex.iting.camera.util.LogUtil;
import cn.selnorex.iting.camera.util.MainUtil;
import cn.selnorex.presenter.implement.POther;
import cn.selnorex.presenter.interfaces.IRemoteTakePhotoControl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Camera screen used as the watch's remote shutter: the watch's take-photo command, the take
 *  photo button and the camera key each take a photo, which is saved to the app's pictures folder.
 */
public class CameraActivity extends AppBaseActivity implements SurfaceHolder.Callback, IRemoteTakePhotoControl {
	private static final String TAG = "CameraActivity";

	private MainUI mainUI;
	private CameraController cameraController;
	private SurfaceHolder surfaceHolder;
	/**
	 * Kept across close and reopen, so onResume returns to the camera last chosen.
	 */
	private int cameraId = 0;
	/**
	 * Blocks a second shot until the JPEG callback runs; closeCamera also clears it, so a release
	 * during a shot does not leave the button dead.
	 */
	private boolean takingPicture = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		SurfaceView surfaceView = new SurfaceView(this);
		((FrameLayout) findViewById(R.id.camera_layout)).addView(surfaceView);
		surfaceView.getHolder().addCallback(this);
		findViewById(R.id.take_photo).setOnClickListener(v -> takePicture());
		findViewById(R.id.iv_title_right_first).setOnClickListener(v -> switchCamera());
		openCamera();
		mainUI = new MainUI(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// the watch's shutter only works while this screen is shown
		POther.INSTANCE.registerRemoteTakePhoto(this);
		// Only true after onPause released the camera or an open failed, since onCreate already
		// opened it.
		if( cameraController == null ) {
			openCamera();
		}
	}

	@Override
	protected void onPause() {
		POther.INSTANCE.registerRemoteTakePhoto(null);
		closeCamera();
		super.onPause();
	}

	public CameraController getPreview() {
		return cameraController;
	}

	private void openCamera() {
		try {
			cameraController = new CameraController(cameraId);
			if( surfaceHolder != null ) {
				startPreview();
			}
		}
		catch(CameraControllerException e) {
			LogUtil.i(TAG, "failed to open camera " + cameraId);
			// A null controller stands for no camera; takePicture, switchCamera and onResume each
			// check for it.
			cameraController = null;
		}
	}

	private void closeCamera() {
		if( cameraController != null ) {
			cameraController.release();
			cameraController = null;
			takingPicture = false;
		}
	}

	private void startPreview() {
		try {
			cameraController.setPreviewDisplay(surfaceHolder);
			cameraController.startPreview();
		}
		catch(CameraControllerException e) {
			LogUtil.i(TAG, "failed to start preview");
		}
	}

	private void switchCamera() {
		if( cameraController == null ) {
			return;
		}
		int numberOfCameras = cameraController.getCameraControllerManager().getNumberOfCameras();
		if( numberOfCameras > 1 ) {
			closeCamera();
			// With two cameras, id 0 goes to 1 and 1 wraps back to 0; with one camera nothing is
			// reopened.
			cameraId = (cameraId + 1) % numberOfCameras;
			openCamera();
		}
	}

	/** Hides the system bars when the settings ask for immersive mode.
	 */
	public void initImmersiveMode() {
		if( MainUtil.usingKitKatImmersiveMode(this) ) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
	}

	public void takePicture() {
		if( cameraController == null ) {
			LogUtil.i(TAG, "no camera to take a photo");
			return;
		}
		if( takingPicture ) {
			LogUtil.i(TAG, "photo already in progress");
			return;
		}
		takingPicture = true;
		cameraController.takePicture(jpeg -> {
			takingPicture = false;
			savePicture(jpeg);
		});
	}

	private void savePicture(byte[] jpeg) {
		// Saved under the app's own external pictures directory and named by the current
		// millisecond clock.
		File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
		try( FileOutputStream out = new FileOutputStream(file) ) {
			out.write(jpeg);
		}
		catch(IOException e) {
			LogUtil.i(TAG, "failed to save photo: " + e.getMessage());
			return;
		}
		LogUtil.i(TAG, "photo saved: " + file.getAbsolutePath());
		// The thumbnail is decoded at full size from the same bytes; if decoding fails, the
		// previous image stays.
		Bitmap thumb = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
		if( thumb != null ) {
			((ImageView) findViewById(R.id.gallery)).setImageBitmap(thumb);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// mainUI sees each key first, so keys it consumes never reach the default handling.
		return mainUI.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		if( cameraController != null ) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Clearing the holder stops openCamera from starting a preview without a surface.
		surfaceHolder = null;
	}

	/** The watch asks for a photo.
	 */
	@Override
	public void startTakePhoto() {
		// runOnUiThread moves the watch's calls to the UI thread, where the camera and the views
		// are used.
		runOnUiThread(this::takePicture);
	}

	/** The watch leaves its camera screen.
	 */
	@Override
	public void endTakePhoto() {
		runOnUiThread(this::finish);
	}
}
