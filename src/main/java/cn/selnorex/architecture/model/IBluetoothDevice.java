package cn.selnorex.architecture.model;

/**
 * The bound watch as the repositories see it.
 */
public interface IBluetoothDevice
{

    String getDeviceId();

    String getDeviceType();

    int getUnit();

    /**
     * 表盘尺寸(像素)
     */
    int getDeviceWatchFaceSize();

    /**
     * 设备连接状态监听
     */
    interface OnDeviceConnectedListener
    {
        /**
         * Reports losing the link with false as well as gaining it with true.
         */
        void onDeviceConnect(boolean isConnected);
    }
}
