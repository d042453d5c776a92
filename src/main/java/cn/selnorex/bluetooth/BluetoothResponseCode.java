/*
 * Holds integer error codes that a device reports when it refuses a request, such as changing
 * units or reading heart rate during a sport or breathing session.
 */
package cn.selnorex.bluetooth;

public class BluetoothResponseCode {
    // 在运动的时候，不允许改变公英制
    public static final int ERROR_CODE_SET_UNIT_WHEN_SPORT = 0x32;
    // 请求心率不成功，因为正在运动
    public static final int ERROR_CODE_REQUEST_HEAR_RATE_WHEN_SPORT = 0x33;
    // 提醒重复
    public static final int ERROR_CODE_REMINDER_REPEAT = 0x33;
    public static final int ERROR_CODE_REQUEST_HEAR_RATE_WHEN_SPORT_2 = 0x38;
    // 请求心率不成功，因为正在呼吸训练
    public static final int ERROR_ERROR_CODE_REQUEST_HEAR_RATE_WHEN_BREATH = 0x39;
}
