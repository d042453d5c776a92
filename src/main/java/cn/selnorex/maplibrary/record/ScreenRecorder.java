/*
 * Records the device screen to an MP4 file through MediaProjection. tryStartRecord asks the user
 * for capture permission. onStart then uses the granted result in one of two ways: on Android P
 * and older it records in this process, and on newer systems it hands the grant, output path and
 * size to ScreenRecorderService. finishRecord tears down whichever path was used. The save
 * directory is static, so every instance shares it.
 */
package cn.selnorex.maplibrary.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.selnorex.maplibrary.serivce.ScreenRecorderService;

import java.io.File;
import java.io.IOException;

/**
 * 屏幕录制工具类
 */
public class ScreenRecorder {

    /**
     * Request code sent with the capture intent, so the matching activity result can be
     * recognised.
     */
    public static final int REQUEST_MEDIA_PROJECTION_CODE = 1000;

    private MediaProjectionManager mMediaProjectionManager;
    private DisplayMetrics mDisplayMetrics;
    private MediaRecorder mMediaRecorder;
    private VirtualDisplay mVirtualDisplay;
    private MediaProjection mMediaProjection;
    private Activity mActivity;
    //屏幕尺寸信息
    private int mVideoWidth = 480;
    private int mVideoHeight = 640;
    //比特率越大，画质越好
    private int VIDEO_BIT_RATE = 6 * 1024 * 1024;
    private int VIDEO_FRAME_RATE = 30;

    //保存路径
    private File mSaveFile;
    private String mVideoName = "test";
    /**
     * Static, so setVideoPath affects every instance; while empty, getSavePath fills in the
     * default directory on first use.
     */
    private static String mVideoPath = "";

    /**
     * 初始化
     */
    public ScreenRecorder(Activity activity) {
        mMediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mDisplayMetrics = new DisplayMetrics();
        mActivity = activity;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(mDisplayMetrics);

        // Real metrics include system bar areas, so the video covers the full physical display;
        // these values replace the 480x640 defaults.
        mVideoWidth = mDisplayMetrics.widthPixels;
        mVideoHeight = mDisplayMetrics.heightPixels;
    }

    /**
     * 开始录屏
     */
    public void tryStartRecord(Activity activity) {
        mActivity.startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION_CODE);
    }

    private Intent service;

    /**
     * 开始录屏时
     */
    public void onStart(int resultCode, Intent data) {
        try {
            // The order here is fixed: prepare first, because the recorder's input surface exists
            // only after prepare; then mirror the screen onto that surface; then start encoding.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                initRecorder();
                mMediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
                mVirtualDisplay = mMediaProjection.createVirtualDisplay("ScreenCapture", mVideoWidth, mVideoHeight, mDisplayMetrics.densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mMediaRecorder.getSurface(), null, null);
                mMediaRecorder.start();
            } else {
                // 较新系统上通过前台服务录屏
                service = new Intent(mActivity, ScreenRecorderService.class);
                // These extra keys and types must match what ScreenRecorderService reads in
                // onStartCommand, or the hand-off loses values.
                service.putExtra("code", resultCode);
                service.putExtra("data", data);
                // mSaveFile stays unset on this path, so finishRecord sends no scan broadcast; the
                // service sends its own when it stops.
                service.putExtra("path", getSavePath(mVideoName).getPath());
                service.putExtra("VideoWidth", mVideoWidth);
                service.putExtra("VideoHeight", mVideoHeight);
                mActivity.startForegroundService(service);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Here IOException can only come from initRecorder, before any projection or display
            // exists, so only the recorder needs releasing.
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }

    /**
     * 录屏完成
     */
    public void finishRecord() {
        // On the in-process path, release runs first so the MP4 is finalized before the media
        // scanner is told about it.
        releaseRecord();
        if (mSaveFile != null) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(mSaveFile));
            mActivity.sendBroadcast(intent);
        }
    }

    public void setVideoName(String videoName) {
        // Null or empty names are ignored, keeping the previous name, "test" by default.
        if (!TextUtils.isEmpty(videoName)) {
            mVideoName = videoName;
        }
    }

    public static void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }

    /**
     * 获取视频保存路径
     */
    public static File getSavePath(String videoName) {
        // Example: with no path set and the name "clip", the result is <external
        // storage>/shareVideo/clip.mp4; the leading slash in the child name is joined under the
        // parent directory.
        if (TextUtils.isEmpty(mVideoPath)) {
            mVideoPath = Environment.getExternalStorageDirectory().toString() + "/shareVideo";
        }
        File file = new File(mVideoPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, "/" + videoName + ".mp4");
    }

    /**
     * 初始化MediaRecorder
     */
    private void initRecorder() throws IOException {
        mSaveFile = getSavePath(mVideoName);
        mMediaRecorder = new MediaRecorder();
        // MediaRecorder requires the video source before the output format, and the file, size,
        // encoder and rates after the format but before prepare; any other order throws
        // IllegalStateException.
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setOutputFile(mSaveFile.getAbsolutePath());
        mMediaRecorder.setVideoSize(mVideoWidth, mVideoHeight);
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mMediaRecorder.setVideoEncodingBitRate(VIDEO_BIT_RATE);
        mMediaRecorder.setVideoFrameRate(VIDEO_FRAME_RATE);
        mMediaRecorder.prepare();
    }

    /**
     * 取消录屏并释放资源
     */
    private void releaseRecord() {
        // On newer systems stopping the service runs its onDestroy, which releases the recorder,
        // display and projection there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            mActivity.stopService(service);
        } else {
            // If prepare failed in onStart, mMediaRecorder is null and there is nothing to stop.
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }

            if (mVirtualDisplay != null) {
                mVirtualDisplay.release();
                mVirtualDisplay = null;
            }

            if (mMediaProjection != null) {
                mMediaProjection.stop();
                mMediaProjection = null;
            }
        }

    }
}
