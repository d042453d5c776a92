/*
 * Receives each command the watch sends to the phone, one method per command: music and volume,
 * camera, find-phone, call answers, SOS, sensor and NFC uploads, sync requests for weather, AGPS
 * and data, OTA heart beat, workout GPS, brightness and rectify steps.
 */
package cn.selnorex.bluetooth.interfaces;

/**
 * 设备对手机的遥控命令
 */
public interface IRemoteControlCommand {
    void setPhoneNextSong();

    void setPhonePreSong();

    void setPhonePlay();

    void setPhonePause();

    /**
     * Sets an absolute level, while the two methods below only step it up or down.
     */
    void setPhoneVolumes(int volumes);

    void setPhoneVolumesIncrease();

    void setPhoneVolumesReduce();

    void startTakePhoto();

    void startFindPhone();

    void endFindPhone();

    void endTakePhoto();

    void setIncomeCallResponse(int type);

    void endRectify();

    void getSOSSignal(long time);

    void sendReply(int type, String content, int crcValueLen, byte crc8Value, int crc32Value, Object smsListData);

    void getThreeAxesSensorData(byte[] data);

    void checkMusicStatus();

    void uploadNFCData(byte[] param);

    void requestSyncWeather();

    void requestAGPSData();

    void requestSyncData();

    void controlAVI(boolean open);

    void responseOTAHeartBeat();

    void workoutGetGPS(int operation, long taskStamp, long value1, long value2, long value3);

    void sendReplyContent(int i, int type, String msg);

    void deviceActiveResponse(int param1, int param2);

    void deviceBrightnessChange(int param);

    void measureRealHeartRateFail();

    void rectifyHour();

    void rectifyMin();
}
