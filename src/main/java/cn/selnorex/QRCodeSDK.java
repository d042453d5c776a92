package cn.selnorex;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Camera driver for QR scanning: opens the back camera on a preview surface and hands preview
 * frames to the decode handler.
 */
public enum QRCodeSDK {
    INSTANCE;

    private static final String TAG = "QRCodeSDK";

    private Context mContext;
    private Camera mCamera;
    private boolean mPreviewing;

    public void initContext(Context context) {
        // The application context is kept, not the caller's, so this enum singleton never holds an
        // Activity past its life.
        mContext = context.getApplicationContext();
    }

    /**
     * Releases a camera an earlier screen left open, so openDriver starts clean.
     */
    public void initCamera() {
        closeDriver();
    }

    /**
     * @return false when the camera cannot be opened (no camera, no permission, in use)
     */
    public boolean openDriver(SurfaceHolder holder) {
        try {
            // A camera left open by an earlier call is reused; only its preview display and
            // orientation are set again.
            if (mCamera == null) {
                mCamera = Camera.open();
                if (mCamera == null) {
                    return false;
                }
            }
            mCamera.setPreviewDisplay(holder);
            // Frames arrive in landscape; DecodeHandler rotates them before decoding.
            mCamera.setDisplayOrientation(90);
            return true;
        } catch (IOException | RuntimeException e) {
            LogUtil.i(TAG, "openDriver failed: " + e.getMessage());
            closeDriver();
            return false;
        }
    }

    /**
     * Does nothing when no camera is open, so it may be called repeatedly, as initCamera and the
     * failure path do.
     */
    public void closeDriver() {
        if (mCamera != null) {
            stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void startPreview() {
        if (mCamera != null && !mPreviewing) {
            mCamera.startPreview();
            mPreviewing = true;
        }
    }

    public void stopPreview() {
        // The mPreviewing flag guards both calls, so stopping twice or before starting does
        // nothing.
        if (mCamera != null && mPreviewing) {
            // Clears a pending frame request so no frame is delivered once the preview has
            // stopped.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mPreviewing = false;
        }
    }

    /**
     * Sends the next preview frame to handler as message what, with arg1 the width, arg2 the
     * height and obj the NV21 bytes.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (mCamera != null && mPreviewing) {
            // A one-shot callback gives at most one frame per call; the handler asks again for the
            // next frame.
            mCamera.setOneShotPreviewCallback((data, camera) -> {
                // The size is read when the frame arrives, so arg1 and arg2 describe the bytes
                // sent with it.
                Camera.Size size = camera.getParameters().getPreviewSize();
                handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
            });
        }
    }
}
