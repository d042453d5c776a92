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
        /**
         * Callbacks through which the watch drives location tracking on the phone.
         */
        void prepare();

        void start(long startTime);

        void getCurrentLocation();

        /**
         * Coordinates arrive as long, so they are encoded integers rather than degrees.
         */
        void getDistance(long latitude, long longitude, long distance);

        void pause(long startTime, long endTime);

        /**
         * The distance passed on resume lets the phone continue from the watch's running total.
         */
        void resume(long startTime, long endTime, long distance);

        void stop(long startTime, long endTime);

    }

    /**
     * Registers the receiver for the watch's location commands.
     */
    void registerWorkoutLocationControl(IRemoteWorkoutLocationControl remoteWorkoutControl);
}
