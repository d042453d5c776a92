/*
 * Foreground service that records the screen to MP4 using a MediaProjection grant passed in its
 * start intent. onCreate posts the required notification and reads the display density.
 * onStartCommand copies the grant, output path and size from the extras and starts recording.
 * onDestroy, reached through stopService, stops the recorder, releases the display and projection,
 * and asks the media scanner to index the file.
 */
package cn.selnorex.maplibrary.serivce;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import cn.selnorex.maplibrary.R;

import java.io.File;
import java.io.IOException;

public class ScreenRecorderService extends Service {
    private static final String TAG = "ScreenRecorderService";
    private MediaRecorder mediaRecorder;
    private MediaProjectionManager mMediaProjectionManager;
    private DisplayMetrics mDisplayMetrics;

    private int resultCode;
    private Intent resultData;

    private MediaProjection mediaProjection;
    private VirtualDisplay mVirtualDisplay;
    private WindowManager windowManager;

    private int mVideoWidth;
    private int mVideoHeight;

    //比特率越大，画质越好
    private int VIDEO_BIT_RATE = 6 * 1024 * 1024;
    private int VIDEO_FRAME_RATE = 30;
    private File mSaveFile;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate");
        // Setup happens in onCreate because a service launched with startForegroundService must
        // enter the foreground soon after starting; NotificationChannel also needs API O.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setForeground();
        }

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mDisplayMetrics = new DisplayMetrics();
        // Only densityDpi is used from these metrics; width and height come from the start intent.
        windowManager.getDefaultDisplay().getRealMetrics(mDisplayMetrics);
        mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand");
        String path;
        if (intent != null) {
            // The numeric second arguments are fallbacks, used only when an extra is missing.
            resultCode = intent.getIntExtra("code", 1337);
            resultData = intent.getParcelableExtra("data");
            path = intent.getStringExtra("path");
            mSaveFile = new File(path);

            mVideoWidth = intent.getIntExtra("VideoWidth", 1080);
            mVideoHeight = intent.getIntExtra("VideoHeight", 1920);
            // Recording starts only when an intent supplies the recording fields.
            try {
                onStartRecord();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The superclass returns a sticky mode by default, so the system can restart the service
        // with a null intent, which the check above handles.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Recording is stopped before leaving the foreground; stopForeground(true) also removes
        // the notification.
        onStopRecord();
        stopForeground(true);
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    private void onStartRecord() throws IOException {
        // Prepare creates the recorder's input surface, the virtual display mirrors the screen
        // onto it, and only then does start begin encoding.
        initRecorder();
        mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, resultData);
        mVirtualDisplay = mediaProjection.createVirtualDisplay("ScreenCapture", mVideoWidth, mVideoHeight, mDisplayMetrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, mediaRecorder.getSurface(), null, null);
        mediaRecorder.start();
    }

    private void initRecorder() throws IOException {
        mediaRecorder = new MediaRecorder();
        // The source must come before the output format, and the file, encoder, rates and size
        // after it but before prepare, or MediaRecorder throws IllegalStateException.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(mSaveFile.getAbsolutePath());
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoEncodingBitRate(VIDEO_BIT_RATE);
        mediaRecorder.setVideoFrameRate(VIDEO_FRAME_RATE);
        mediaRecorder.setVideoSize(mVideoWidth, mVideoHeight);
        mediaRecorder.prepare();
    }

    private void onStopRecord() {
        if (mediaRecorder != null) {
            try {
                // Stop finalizes the MP4 and throws if no valid data was recorded; in that case
                // the reference is swapped for a new MediaRecorder, so the release and nulling
                // below run on both paths.
                mediaRecorder.stop();
            } catch (Exception e) {
                mediaRecorder = null;
                mediaRecorder = new MediaRecorder();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        // The display is released after the recorder, then the projection that created it.
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }

        // The scan broadcast lets gallery apps find the finished file; clearing mSaveFile
        // afterwards keeps a later call from broadcasting it again.
        if (mSaveFile != null) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(mSaveFile));
            sendBroadcast(intent);
        }
        mSaveFile = null;
    }

    private static final String ID = "com.apmaster.screenrecorder";
    private static final String NAME = "Channel_screenrecorder";

    private void setForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Low importance with a null sound keeps the recording notification silent.
        NotificationChannel channel = new NotificationChannel(ID, NAME, NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        manager.createNotificationChannel(channel);

        Notification notification = new NotificationCompat.Builder(this, ID)
                .setContentTitle(getResources().getString(R.string.video_recording))
                .setContentText("")
                .setSmallIcon(R.mipmap.foreground_apk)
                .build();
        // 1006 is the notification id; startForeground requires a nonzero id.
        startForeground(1006, notification);
    }
}
