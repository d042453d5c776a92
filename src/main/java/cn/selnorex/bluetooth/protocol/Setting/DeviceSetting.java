package cn.selnorex.bluetooth.protocol.Setting;

import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.protocol.Leaf;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.util.Arrays;

/**
 * 80协议的简单设置：70 读取，回复 状态(00成功) + 值；71 设置，内容为值，回复 状态。
 * 读到或设好的值由 Store 记入 BluetoothVar
 */
public class DeviceSetting extends Leaf {
    /** 自动心率测量频率(分钟，0 关闭) */
    public static final byte HEART_RATE_FREQUENCY = 0x40;
    /** 设备状态(DeviceInfoService.getDeviceState，只读): 操作码 长度 状态字节 3字节 */
    public static final byte DEVICE_STATE = 0x41;
    /** 心率告警: 开关 下限 上限 */
    public static final byte HEART_RATE_ALARM_THRESHOLD = 0x49;
    /** 亮屏时长(秒) */
    public static final byte BRIGHT_SCREEN_TIME = 0x51;
    /** 震动强度 */
    public static final byte SHOCK_STRENGTH = 0x43;
    /** 天气设置: 类型 温度单位(0 摄氏度，1 华氏度) */
    public static final byte WEATHER_SETTING = 0x44;
    /** 天气(WeatherBT.parseNewBytes 的标签 + 长度 + 值) */
    public static final byte WEATHER = 0x45;
    /** 时区: 三个值 + 名称 */
    public static final byte TIME_ZONE = 0x46;
    /** 城市时区(CityTimeZoneBT.parse) */
    public static final byte CITY_TIME_ZONE = 0x47;
    /** A-GPS 位置: 时间 纬度 经度 海拔 精度(各4字节) */
    public static final byte AGPS_LOCATION = 0x48;
    /** 传输速度(校时时 3) */
    public static final byte TRAN_SPEED = 0x4C;
    /** 控制设备: 值(16 结束查找手机) */
    public static final byte CONTROL_DEVICE = 0x4D;
    /** 旧机芯心率监测: 告警开关 下限 上限 自动测量开关 频率 */
    public static final byte OLD_HEART_RATE_MONITOR = 0x4F;
    /** 多天天气: 城市名长度 城市名，每天 单位 当前 最低 最高 天气类型 */
    public static final byte WEATHER_DAYS = 0x4E;

    /**
     * Writes a read reply's value bytes, or the values that were sent, into BluetoothVar.
     */
    public interface Store {
        void store(BluetoothVar var, byte[] values);
    }

    private final Store store;
    private final byte[] values;
    private final int length;

    /**
     * 读取，回复的值至少 length 字节
     */
    public DeviceSetting(IBluetoothResultCallback callback, byte commandCode, int length, Store store) {
        super(callback, commandCode, (byte) 0x70);
        this.store = store;
        // values stays null for reads, and parse uses that null to tell a read from a set.
        this.values = null;
        this.length = length;
        super.setContentLen(ParseUtil.intToByteArray(1, 2));
        // A read sends a single zero byte.
        super.setContent(new byte[]{0});
    }

    /**
     * 设置，成功后把所设的值交给 store（可为 null）
     */
    public DeviceSetting(IBluetoothResultCallback callback, byte commandCode, Store store, byte... values) {
        super(callback, commandCode, (byte) 0x71);
        this.store = store;
        // A null varargs array becomes empty, so a set with no values sends zero content bytes.
        this.values = values == null ? new byte[0] : values;
        this.length = 0;
        super.setContentLen(ParseUtil.intToByteArray(this.values.length, 2));
        super.setContent(this.values);
    }

    @Override
    public int parse80BytesArray(int contentLen, byte[] contents) {
        if (bluetoothVar == null) {
            return -4;
        }
        // A read needs the status plus at least length value bytes, so length 3 needs contentLen
        // 4. A set only needs a zero status.
        if (contentLen < 1 || contents[0] != 0 || (values == null && contentLen < length + 1)) {
            return 1;
        }
        if (store != null) {
            // On a set, store gets the values that were sent, not reply bytes. On a read, it gets
            // the bytes after the status.
            store.store(bluetoothVar, values != null ? values : Arrays.copyOfRange(contents, 1, contentLen));
        }
        return 0;
    }
}
