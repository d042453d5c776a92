/*
 * Receives each real-time heart rate reading together with a long timestamp.
 */
package cn.selnorex.bluetooth.interfaces;

public interface IRealTimeHeartRateCallback
{
    void getRealTimeHeartRate(int heartRate, long timeMillis);
}
