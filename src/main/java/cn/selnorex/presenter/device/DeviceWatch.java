/*
 * Bridges the workout interface to a single OnRideListener: start, pause, resume and stop pass
 * their times and distance straight through, and the two distance queries return whatever the
 * listener computes. With no listener set, the four lifecycle calls do nothing and both queries
 * return null, so callers must accept a null RideData.
 */
package cn.selnorex.presenter.device;

import cn.selnorex.presenter.interfaces.IRemoteDeviceWorkoutGetGPS;
import cn.selnorex.presenter.mode.RideData;

public class DeviceWatch implements IRemoteDeviceWorkoutGetGPS {
    /**
     * Only one listener at a time; a second setOnRideListener replaces the first, and passing null
     * detaches it.
     */
    private OnRideListener mRideListener;

    public void setOnRideListener(OnRideListener listener) {
        this.mRideListener = listener;
    }

    @Override
    public void start(long startTime) {
        if (mRideListener != null) {
            mRideListener.onRideStart(startTime);
        }
    }

    @Override
    public void pause(long pauseTime, long distance) {
        if (mRideListener != null) {
            mRideListener.onRidePause(pauseTime, distance);
        }
    }

    @Override
    public void resume(long resumeTime, long distance) {
        if (mRideListener != null) {
            mRideListener.onRideResume(resumeTime, distance);
        }
    }

    @Override
    public void stop(long stopTime, long distance) {
        if (mRideListener != null) {
            mRideListener.onRideStop(stopTime, distance);
        }
    }

    @Override
    public RideData getDistance(long startTime, long endTime, long time) {
        if (mRideListener != null) {
            return mRideListener.onRequestRideDistance(startTime, endTime, time);
        }
        return null;
    }

    @Override
    public RideData getPauseDistance(long startTime, long endTime) {
        if (mRideListener != null) {
            return mRideListener.onRequestPauseRideDistance(startTime, endTime);
        }
        return null;
    }

    /**
     * The two onRequest methods must return their RideData directly, since it is handed back to
     * the caller unchanged.
     */
    public interface OnRideListener {
        void onRideStart(long startTime);

        void onRidePause(long pauseTime, long distance);

        void onRideResume(long resumeTime, long distance);

        void onRideStop(long stopTime, long distance);

        RideData onRequestRideDistance(long startTime, long endTime, long time);

        RideData onRequestPauseRideDistance(long startTime, long endTime);
    }
}
