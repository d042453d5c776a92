/*
 * Runs a scan loop between the main thread and a dedicated decode thread. Frames are requested
 * from QRCodeSDK for delivery to the decode thread's handler as MSG_DECODE, and outcomes arrive
 * here as MSG_DECODE_SUCCEEDED or MSG_DECODE_FAILED. A failure asks for the next frame at once. A
 * success hands the text to the callback and leaves the loop idle until restartPreviewAndDecode is
 * called. quitSynchronously stops the preview, ends the decode thread and drops results still
 * queued.
 */
package cn.selnorex.qrCode.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.selnorex.QRCodeSDK;
import cn.selnorex.interfaces.DecodeCallBack;

import com.google.zxing.Result;

import java.util.concurrent.CountDownLatch;

/**
 * 扫码流程控制：在主线程接收解码结果，解码失败时再取下一帧预览交给解码线程
 */
public final class CaptureActivityHandler extends Handler {
    private static final int MSG_DECODE = 2;
    private static final int MSG_DECODE_FAILED = 3;
    private static final int MSG_DECODE_SUCCEEDED = 4;
    private static final int MSG_QUIT = 7;

    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final DecodeCallBack mCallBack;
    private final DecodeThread mDecodeThread;
    private State mState;

    /**
     * Starts the decode thread and the camera preview, then asks for the first frame.
     */
    public CaptureActivityHandler(DecodeCallBack callBack) {
        // Bound to the main looper, so handleMessage and the callback run on the UI thread
        // whichever thread constructs this object.
        super(Looper.getMainLooper());
        mCallBack = callBack;
        mDecodeThread = new DecodeThread(callBack);
        mDecodeThread.start();
        // Starts in SUCCESS only so that the guard in restartPreviewAndDecode lets the first frame
        // request through.
        mState = State.SUCCESS;
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DECODE_SUCCEEDED:
                mState = State.SUCCESS;
                // The preview is not restarted here; the next scan waits for
                // restartPreviewAndDecode. Message codes not listed fall through and are ignored.
                mCallBack.handleDecode(((Result) msg.obj).getText());
                break;
            case MSG_DECODE_FAILED:
                // 未识别，继续取下一帧
                mState = State.PREVIEW;
                QRCodeSDK.INSTANCE.requestPreviewFrame(mDecodeThread.getHandler(), MSG_DECODE);
                break;
        }
    }

    /**
     * 识别出结果后重新开始预览和识别；正在识别时不做处理
     */
    public void restartPreviewAndDecode() {
        // PREVIEW means a frame request is already out and DONE means quit was called, so both
        // skip the restart.
        if (mState == State.SUCCESS) {
            mState = State.PREVIEW;
            QRCodeSDK.INSTANCE.startPreview();
            QRCodeSDK.INSTANCE.requestPreviewFrame(mDecodeThread.getHandler(), MSG_DECODE);
        }
    }

    /**
     * 停止预览并结束解码线程，丢弃还未处理的结果
     */
    public void quitSynchronously() {
        mState = State.DONE;
        QRCodeSDK.INSTANCE.stopPreview();
        Message.obtain(mDecodeThread.getHandler(), MSG_QUIT).sendToTarget();
        try {
            // Waits at most 500 ms. If the thread has not ended by then, the method carries on
            // anyway.
            mDecodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Cleared after the join so that results posted before the decode thread stopped never
        // reach the callback, since handleMessage does not check DONE.
        removeMessages(MSG_DECODE_SUCCEEDED);
        removeMessages(MSG_DECODE_FAILED);
    }

    /**
     * 解码线程，DecodeHandler 在其 Looper 上处理预览帧
     */
    private static final class DecodeThread extends Thread {
        private final DecodeCallBack mCallBack;
        /**
         * Counted down once run has created mHandler, which also makes that write visible to any
         * thread returning from await.
         */
        private final CountDownLatch mHandlerInitLatch = new CountDownLatch(1);
        private Handler mHandler;

        DecodeThread(DecodeCallBack callBack) {
            mCallBack = callBack;
        }

        Handler getHandler() {
            try {
                // Blocks until run has built the handler; right after start() it could still be
                // null. If the wait is interrupted, the flag is restored and the returned handler
                // may be null.
                mHandlerInitLatch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return mHandler;
        }

        @Override
        public void run() {
            // prepare must come before the handler is created so that the handler binds to this
            // thread's looper. loop then blocks until the looper is quit.
            Looper.prepare();
            mHandler = new DecodeHandler(mCallBack);
            mHandlerInitLatch.countDown();
            Looper.loop();
        }
    }
}
