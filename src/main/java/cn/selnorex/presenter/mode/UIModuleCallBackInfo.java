/*
 * A message object passed to UI callbacks: a string type, normally one of the constants below,
 * plus whichever payload the chosen constructor fills. Each constructor sets msgType and one group
 * of payload fields and leaves the rest null. A receiver should therefore check msgType before
 * reading any payload field. All fields are public and mutable, so a receiver can also read or
 * change them directly.
 */
package cn.selnorex.presenter.mode;

import cn.selnorex.bluetooth.mode.WeatherBT;
import cn.selnorex.ota.mode.OTAPathVersion;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;

import java.util.List;

public class UIModuleCallBackInfo{

    public static final String MST_TYPE_UPDATE_UI = "MST_TYPE_UPDATE_UI";

    public static final String MSG_TYPE_CONNECT_DEVICE = "MSG_TYPE_CONNECT_DEVICE";
    public static final String MSG_TYPE_SEND_VOLUME = "MSG_TYPE_SEND_VOLUME";
    public static final String MSG_TYPE_SEND_STOP_MUSIC = "MSG_TYPE_SEND_STOP_MUSIC";
    public static final String MSG_TYPE_SEND_SONG_NAME = "MSG_TYPE_SEND_SONG_NAME";

    public static final String MSG_TYPE_SYNC_ING = "MSG_TYPE_SYNC_ING";
    public static final String MSG_TYPE_SYNC_SUCCESS = "MSG_TYPE_SYNC_SUCCESS";
    public static final String MSG_TYPE_SYNC_REAL_TIME_SUCCESS = "MSG_TYPE_SYNC_REAL_TIME_SUCCESS";
    /**
     * The string value differs from the constant name because it leaves out SYNC. Compare against
     * the constant, not against a literal built from the name.
     */
    public static final String MSG_TYPE_SYNC_GPS_DATA_SUCCESS = "MSG_TYPE_GPS_DATA_SUCCESS";
    public static final String MSG_TYPE_SYNC_ALL_SUCCESS = "MSG_TYPE_SYNC_ALL_SUCCESS";
    public static final String MSG_DOWNLOAD_DATA = "MSG_DOWNLOAD_DATA";
    public static final String MSG_PERMIT_START_DOWNLOAD_DATA = "MSG_PERMIT_START_DOWNLOAD_DATA";
    public static final String MSG_NULL = "MSG_NULL";
    public static final String MSG_UPLOAD_DATA = "MSG_UPLOAD_DATA";

    public static final String MSG_TYPE_BACKGROUND_SYNC_SUCCESS = "MSG_TYPE_BACKGROUND_SYNC_SUCCESS";

    public static final String MSG_TYPE_SERVER_ERROR = "MSG_TYPE_SERVER_ERROR";

    public static final String MSG_TYPE_PASSWORD_ERROR = "MSG_TYPE_PASSWORD_ERROR";

    public static final String MSG_TYPE_BLUETOOTH_OFF = "MSG_TYPE_BLUETOOTH_OFF";

    public static final String MSG_TYPE_BLUETOOTH_ON = "MSG_TYPE_BLUETOOTH_ON";

    public static final String MSG_TYPE_NEW_VERSION = "MSG_TYPE_NEW_VERSION";
    public static final String MSG_TYPE_NEW_VERSION_CHILD = "MSG_TYPE_NEW_VERSION_CHILD";
    /**
     * The value spells the name as A_GPS, unlike the constant name AGPS.
     */
    public static final String MSG_TYPE_NEW_AGPS_VERSION = "MSG_TYPE_NEW_A_GPS_VERSION";
    public static final String MSG_TYPE_GONE_NEW_VERSION = "MSG_TYPE_GONE_NEW_VERSION";

    public static final String MSG_TYPE_HIDE_OTA_TIP = "MSG_TYPE_HIDE_OTA_TIP";

    public static final String MSG_TYPE_LOCATION = "MSG_TYPE_LOCATION";
    public static final String MSG_TYPE_RESTART_LOCATION = "MSG_TYPE_RESTART_LOCATION";
    public static final String MSG_TYPE_CLOSE_FOREGROUND_SERVER = "MSG_TYPE_CLOSE_FOREGROUND_SERVER";

    public static final String MSG_TYPE_GOOGLE_EXPERIENCE = "MSG_TYPE_GOOGLE_EXPERIENCE";

    public static final String MSG_TYPE_TOKEN_EXPIRED = "MSG_TYPE_TOKEN_EXPIRED";

    public static final String MSG_TYPE_REMOTE_BRIGHTNESS_CHANGE = "MSG_TYPE_REMOTE_BRIGHTNESS_CHANGE";

    /**
     * The value leaves out NEW, so it does not match the constant name.
     */
    public static final String MSG_TYPE_NEW_HEALTH_REPORT = "MSG_TYPE_HEALTH_REPORT";

    public static final String MSG_TYPE_SEND_SOS = "MSG_TYPE_SEND_SOS";
    public static final String MSG_TYPE_RED_BATTERY_WARNING = "MSG_TYPE_RED_BATTERY_WARNING";
    public static final String MSG_TYPE_YELLOW_BATTERY_WARNING = "MSG_TYPE_YELLOW_BATTERY_WARNING";
    public static final String MSG_TYPE_UPDATE_CURR_MONTH_DATA = "MSG_TYPE_UPDATE_CURR_MONTH_DATA";
    public static final String MSG_TYPE_CLOSE_ACTIVITY = "MSG_TYPE_CLOSE_ACTIVITY";
    public static final String MSG_TYPE_UPDATE_ACTIVITY_IMAGE = "MSG_TYPE_UPDATE_ACTIVITY_IMAGE";

    public static final String MSG_TYPE_UPDATE_NB_WEATHER = "MSG_TYPE_UPDATE_NB_WEATHER";

    public static final String MSG_TYPE_UPDATE_SLEEP_DATA = "MSG_TYPE_UPDATE_SLEEP_DATA";
    public static final String MSG_TYPE_UPDATE_SPORT_DATA = "MSG_TYPE_UPDATE_SPORT_DATA";

    /**
     * Every constructor sets this discriminator; receivers compare it against the constants above
     * to know which payload field is filled.
     */
    public String msgType;
    public String serverVersion;
    public OTAPathVersion otaPathVersion;
    /**
     * Untyped payload from the (String, Object) constructor; receivers must cast it according to
     * msgType.
     */
    public Object object;
    public List<WeatherBT> weatherBTS;
    public String weatherCityName;
    public AGPSInfo agpsInfo;
    public PVBluetoothCallback.BluetoothCommandType bluetoothCommandType;

    /**
     * Type-only message: every payload field stays null.
     */
    public UIModuleCallBackInfo(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Version payload: the server version string and the OTA paths are set, and the other payload
     * fields stay null.
     */
    public UIModuleCallBackInfo(String msgType, String serverVersion, OTAPathVersion otaPathVersion) {
        this.msgType = msgType;
        this.serverVersion = serverVersion;
        this.otaPathVersion = otaPathVersion;
    }

    public UIModuleCallBackInfo(String msgType, PVBluetoothCallback.BluetoothCommandType bluetoothCommandType) {
        this.msgType = msgType;
        this.bluetoothCommandType = bluetoothCommandType;
    }

    /**
     * Weather payload. This overload differs from the OTA one only in its third parameter type, so
     * a bare null third argument is ambiguous and will not compile without a cast.
     */
    public UIModuleCallBackInfo(String msgType, String weatherCityName, List<WeatherBT> weatherBTS) {
        this.msgType = msgType;
        this.weatherCityName = weatherCityName;
        this.weatherBTS = weatherBTS;
    }

    /**
     * Any second argument not matched by a more specific overload lands here. An AGPSInfo or
     * BluetoothCommandType argument goes to its own overload instead. A bare null is ambiguous
     * between those two overloads and needs a cast.
     */
    public UIModuleCallBackInfo(String msgType, Object object) {
        this.msgType = msgType;
        this.object = object;
    }

    /**
     * AGPS payload; only agpsInfo is set besides msgType.
     */
    public UIModuleCallBackInfo(String msgType, AGPSInfo agpsInfo) {
        this.msgType = msgType;
        this.agpsInfo = agpsInfo;
    }
}
