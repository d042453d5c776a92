package cn.selnorex.presenter.implement;

import android.content.Context;

import cn.selnorex.presenter.interfaces.PVBluetoothCall;
import cn.selnorex.presenter.util.LogUtil;

/**
 * 消息推送管理
 */

public enum PMessagePush {
    /**
     * Enum with a single constant, so the JVM creates exactly one instance; init must still be
     * called before context is set.
     */
    INSTANCE;

    private String TAG = PMessagePush.class.getSimpleName();
    private PVBluetoothCall pvBluetoothCall = PBluetooth.INSTANCE;

    private Context context;
    /**
     * app生成的日历最后一次的时间戳,用于实时交换提醒信息时的核验
     * app generates the last timestamp of the calendar, which is used to verify the information when exchanging prompt information in real time
     */
    private long lastCalendarTimeStamp;
    /**
     * app生成的日历最后一次的CRC,用于实时交换提醒信息时的核验
     * app generates the last CRC of the calendar, which is used to verify the information when exchanging prompt information in real time
     */
    private int lastCalendarCRC = -100;

    /**
     * Replaces any previously stored context on each call; onDestroy does not clear it.
     */
    public void init(Context context) {
        LogUtil.i(TAG, "PMessagePush ... init");
        this.context = context;
    }

    public void onDestroy() {
        LogUtil.i(TAG, "PMessagePush ... onDestroy");
    }
}
