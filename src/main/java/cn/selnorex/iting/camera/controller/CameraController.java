package cn.selnorex.iting.camera.controller;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/** Wraps one opened camera of the (old) Android Camera API: preview and taking a JPEG photo.
 */
@SuppressWarnings("deprecation")
public class CameraController {
	private final int cameraId;
	private Camera camera;

	/** Called with the JPEG bytes of a photo.
	 */
	public interface OnPictureTakenListener {
		void onPictureTaken(byte[] jpeg);
	}

	public CameraController(int cameraId) throws CameraControllerException {
		this.cameraId = cameraId;
		try {
			camera = Camera.open(cameraId);
		}
		catch(RuntimeException e) {
			// Camera.open throws when the camera is in use or missing; both cases become
			// CameraControllerException.
			throw new CameraControllerException();
		}
		if( camera == null ) {
			throw new CameraControllerException();
		}
	}

	public int getCameraId() {
		return cameraId;
	}

	public CameraControllerManager getCameraControllerManager() {
		// A new manager on each call; it reads system-wide camera info, not this opened camera.
		return new CameraControllerManager() {
			@Override
			public boolean isFrontFacing(int cameraId) {
				Camera.CameraInfo info = new Camera.CameraInfo();
				Camera.getCameraInfo(cameraId, info);
				return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
			}

			@Override
			public int getNumberOfCameras() {
				return Camera.getNumberOfCameras();
			}
		};
	}

	public void setPreviewDisplay(SurfaceHolder holder) throws CameraControllerException {
		try {
			camera.setPreviewDisplay(holder);
		}
		catch(IOException e) {
			throw new CameraControllerException();
		}
	}

	public void startPreview() {
		camera.startPreview();
	}

	/** Takes a photo; the preview stops while it is taken and starts again before the listener
	 *  is called.
	 */
	public void takePicture(final OnPictureTakenListener listener) {
		camera.takePicture(null, null, (data, cam) -> {
			// The preview stops for the shot and must be restarted, or it stays frozen.
			cam.startPreview();
			listener.onPictureTaken(data);
		});
	}

	public void release() {
		// After release the controller cannot be used again; the activity drops it and makes a new
		// one.
		camera.stopPreview();
		camera.release();
		camera = null;
	}
}
