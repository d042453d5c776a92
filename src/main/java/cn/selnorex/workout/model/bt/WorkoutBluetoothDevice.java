/*
 * Extends the Bluetooth device contract with workout features: a check for multi-sport support and
 * the registration of an IRemoteWorkoutLocationControl, whose methods cover a location session
 * from prepare and start through pause, resume and stop.
 */
package cn.selnorex.workout.model.bt;

import cn.selnorex.architecture.model.IBluetoothDevice;

public interface WorkoutBluetoothDevice extends IBluetoothDevice {

    /**
     * 判断设备是否支持连续运动方案
     *
     * @return 返回true则表示支持连续运动方案
     */
    boolean isSupportMultiSport();

    /**
     * 手机请求手表获取定位信息控制接口
     */
    interface IRemoteWorkoutLocationControl {
        void prepare();

        void start(long taskStamp);

        void getCurrentLocation();

        /**
         * Takes the session's task stamp together with previous distance and time values.
         */
        void getDistance(long taskStamp, long prDistance, long prTime);

        void pause(long taskStamp, long pauseTime);

        void resume(long taskStamp, long pauseTime, long resumeTime);

        void stop(long taskStamp, long stopTime);

    }

    void registerWorkoutLocationControl(IRemoteWorkoutLocationControl remoteWorkoutControl);
}
