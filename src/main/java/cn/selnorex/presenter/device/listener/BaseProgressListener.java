/*
 * Turns firmware-update progress and result callbacks into a percentage for a ProgressListener and
 * a success or failure call on a PVBluetoothCallback. curUpdateMax stores the total, and each
 * later curUpdateProgress scales the current value against it. If no non-zero total has been set,
 * progress reports 0.
 */
package cn.selnorex.presenter.device.listener;

import android.os.Handler;
import android.os.Looper;

import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.bluetooth.interfaces.IUpdateProgressCallBack;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;

public class BaseProgressListener implements IUpdateProgressCallBack, cn.selnorex.ota.interfaces.IUpdateProgressCallBack {

    private ProgressListener mProgressListener;
    private PVBluetoothCallback mCallback;

    /**
     * Total set by curUpdateMax and shared with curUpdateProgress; 0 until then.
     */
    private int mMax;

    public BaseProgressListener(ProgressListener listener, PVBluetoothCallback Callback) {
        this.mProgressListener = listener;
        this.mCallback = Callback;
    }

    @Override
    public void curUpdateProgress(int value) {
        final int percent;
        if (mMax != 0) {
            // Integer percentage, truncated; for example, value 50 with max 200 gives 5000 / 200 =
            // 25.
            percent = (value * 100) / mMax;
        } else {
            percent = 0;
        }
        if (mProgressListener != null) {
            // Posting to the main looper makes the listener run on the UI thread whatever thread
            // reports progress.
            new Handler(Looper.getMainLooper()).post(() -> mProgressListener.onDataProgress(percent));
        }
    }

    @Override
    public void curUpdateMax(int value) {
        mMax = value;
    }


    @Override
    public void updateResult(boolean state) {
        if (mCallback != null) {
            if (state)
                mCallback.onSuccess(new Object[0], 0, 0, null, null);
            else
                mCallback.onFail(null, null);
        }

    }

}
