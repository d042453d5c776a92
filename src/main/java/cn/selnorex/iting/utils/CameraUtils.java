/*
 * Configures an android.hardware.Camera preview. It applies a requested focus mode when the camera
 * supports it, picks a preview size, writes the parameters to the camera and sizes the
 * CameraSurfaceView to match. The size is either the largest supported one or the one closest to
 * the screen. If applying it throws, fixed 1920x1080 and then 1280x720 sizes are tried; exceptions
 * are printed and never reach the caller.
 */
package cn.selnorex.iting.utils;

import android.content.Context;
import android.hardware.Camera;

import cn.selnorex.iting.view.CameraSurfaceView;

import java.util.List;

public class CameraUtils {

    /**
     * Uses continuous-video focus and the largest supported preview size.
     */
    public static void setCameraPreviewParams(Context context, Camera camera, CameraSurfaceView cameraView){
        setCameraPreviewParams(context, camera, cameraView,
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO, false);
    }

    public static void setCameraPreviewParams(Context context, Camera camera, CameraSurfaceView cameraView, String focusMode, boolean nearScreen){
        Camera.Parameters cameraParameters = camera.getParameters();
        // A null or unsupported focusMode leaves the current focus mode as it is. Because the same
        // Parameters object is reused, the focus mode is retried with every fallback size.
        List<String> supportedFocusModes = cameraParameters.getSupportedFocusModes();
        if(focusMode != null && supportedFocusModes != null && supportedFocusModes.contains(focusMode)) {
            cameraParameters.setFocusMode(focusMode);
        }
        //设置preview size
        int width = DeviceUtils.getScreenWidth();
        int height = DeviceUtils.getScreenHeight();
        Camera.Size selectedPreviewSize = null;
        List<Camera.Size> supportedPreviewSize = cameraParameters.getSupportedPreviewSizes();
        // Starts at Integer.MAX_VALUE so the first size examined always becomes the nearest-size
        // candidate.
        int defDeltaSize = Integer.MAX_VALUE;
        if(supportedPreviewSize != null && supportedPreviewSize.size() > 0) {
            selectedPreviewSize = supportedPreviewSize.get(0);
            //选取最大的preview size
            if(!nearScreen) {
                for (Camera.Size size : supportedPreviewSize) {
                    // The strict comparison keeps the earliest of several sizes with the same
                    // area.
                    if ((selectedPreviewSize.width * selectedPreviewSize.height)
                            < (size.width * size.height)) {
                        selectedPreviewSize = size;
                    }
                }
            }else { //选取最接近屏幕尺寸的preview size
                for (Camera.Size size : supportedPreviewSize) {
                    // Sizes are matched crosswise, preview width against screen height and preview
                    // height against screen width. Example: screen 1080x2340 and size 1920x1080
                    // give |1920-2340| + |1080-1080| = 420.
                    int deltaSize = Math.abs(size.width - height) + Math.abs(size.height - width);
                    if(defDeltaSize > deltaSize){
                        selectedPreviewSize = size;
                        defDeltaSize = deltaSize;
                    }
                }
            }
        }
        boolean fail = true;
        if(selectedPreviewSize != null) {
            try {
                //设置选中的preview size
                cameraParameters.setPreviewSize(selectedPreviewSize.width, selectedPreviewSize.height);
                camera.setParameters(cameraParameters);
                //设置surface view比例
                cameraView.setAspectSize(selectedPreviewSize.height, selectedPreviewSize.width);
                fail = false;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(fail){
            try {
                //失败时退回1920x1080
                cameraParameters.setPreviewSize(1920, 1080);
                camera.setParameters(cameraParameters);
                //设置surface view比例
                cameraView.setAspectSize(1080, 1920);
                fail = false;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // If this last setting also throws, the camera keeps whatever parameters it already had
        // and no error reaches the caller.
        if(fail){
            try {
                //失败时退回1280x720
                cameraParameters.setPreviewSize(1280, 720);
                camera.setParameters(cameraParameters);
                //设置surface view比例
                cameraView.setAspectSize(720, 1280);
                fail = false;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
