/*
 * Declares what a camera preview surface must offer: controller binding, its view, pause and
 * resume hooks, a video recorder and a display transform.
 */
package cn.selnorex.iting.camera.ui.surface;

import android.graphics.Matrix;
import android.media.MediaRecorder;
import android.view.View;

import cn.selnorex.iting.camera.controller.CameraController;

public interface CameraSurface {
	void setPreviewDisplay(CameraController camera_controller);
	View getView();
	void onPause();
	void onResume();
	void setVideoRecorder(MediaRecorder video_recorder);
	void setTransform(Matrix matrix);
}
