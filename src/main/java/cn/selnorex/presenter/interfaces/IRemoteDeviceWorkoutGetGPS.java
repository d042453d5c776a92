/*
 * Declares four ride lifecycle calls, each with a timestamp and the last three with a distance,
 * plus two queries returning RideData for a time window.
 */
package cn.selnorex.presenter.interfaces;

import cn.selnorex.presenter.mode.RideData;

/**
 * 描述：手表向手机端获取GPS数据
 */

public interface IRemoteDeviceWorkoutGetGPS {

    void start(long startTime);

    void pause(long pauseTime, long distance);

    void resume(long resumeTime, long distance);

    void stop(long stopTime, long distance);

    RideData getDistance(long startTime, long endTime, long time);

    RideData getPauseDistance(long startTime, long endTime);

}
