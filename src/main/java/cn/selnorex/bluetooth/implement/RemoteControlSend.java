package cn.selnorex.bluetooth.implement;

import cn.selnorex.bluetooth.interfaces.IRemoteControlCommand;
import cn.selnorex.bluetooth.util.ParseUtil;

import java.nio.charset.StandardCharsets;

/**
 * 设备主动发来的遥控命令，转给注册的处理者
 * <br>
 * 80协议帧 6F | 命令码 | 动作 | 长度 | 内容 | 8F，内容中的数值低位在前：<br>
 * 01 OTA心跳；D0 音乐：0 播放 1 暂停 2 下一曲 3 上一曲 4 音量加 5 音量减 6 音量(0-100) 7 查询状态；<br>
 * D1 拍照：0 拍照 1 结束；D2 查找手机：0 开始 1 结束；D3 来电：0 接听，其它 挂断；<br>
 * D4 快捷回复：类型 | 语言 | 固定回复语编号 | 自定义内容CRC(2) | 名字或号码(UTF-8)；<br>
 * D5 回复内容：类型 | 序号 | 内容(UTF-8)；D6 请求：0 天气 1 AGPS 2 同步数据；<br>
 * D7 SOS：时间(4)；D9 亮度；DA 指针校准：0 结束 1 时针 2 分针；DD 三轴数据；DE NFC数据；<br>
 * DF AVI：1 打开；E0 设备激活：参数1 | 参数2；E1 实时心率测量失败；<br>
 * E9 运动GPS：状态(0 开始 1 暂停 2 继续 3 结束 4 距离 5 准备 6 当前位置) | 时间(4) | 值1(4) | 值2(4) | 值3(4)
 * <br>
 * 手机的应答（动作 80，见 MBluetooth）：D2 查找手机：动作；D4 快捷回复：类型 | 1 成功 0 失败；E2 应答：类型 | 值
 */
public enum RemoteControlSend {
    /**
     * The single INSTANCE holds one handler for every device. A later registration replaces the
     * earlier one, and registering null makes handle return false.
     */
    INSTANCE;

    private IRemoteControlCommand iRemoteControlCommand;

    public void registerRemoteControl(IRemoteControlCommand remoteControlCommand) {
        this.iRemoteControlCommand = remoteControlCommand;
    }

    /**
     * 处理设备主动发来的80协议命令
     *
     * @param commandCode 命令码
     * @param contents    内容
     * @return 是否已处理
     */
    public boolean handle(byte commandCode, byte[] contents) {
        if (iRemoteControlCommand == null) {
            return false;
        }
        // The field is read once, so one frame reaches one handler even if it is replaced
        // meanwhile.
        IRemoteControlCommand command = iRemoteControlCommand;
        // The first content byte is read unsigned. Empty contents give 0, so an empty D0, D1, D2,
        // D6 or DA frame takes the action-0 branch.
        int op = contents.length > 0 ? contents[0] & 0xFF : 0;
        // The case labels need the byte cast, because 0xD0 as an int is outside the byte range.
        switch (commandCode) {
            case (byte) 0x01: // OTA心跳，由处理者回复 OTAHeartBeat
                command.responseOTAHeartBeat();
                return true;
            case (byte) 0xD0:
                switch (op) {
                    case 0: command.setPhonePlay(); break;
                    case 1: command.setPhonePause(); break;
                    case 2: command.setPhoneNextSong(); break;
                    case 3: command.setPhonePreSong(); break;
                    case 4: command.setPhoneVolumesIncrease(); break;
                    case 5: command.setPhoneVolumesReduce(); break;
                    case 6: command.setPhoneVolumes((int) value(contents, 1, 1)); break;
                    // Actions 7 to 255 all query the music status.
                    default: command.checkMusicStatus(); break;
                }
                return true;
            case (byte) 0xD1:
                if (op == 0) {
                    command.startTakePhoto();
                } else {
                    command.endTakePhoto();
                }
                return true;
            case (byte) 0xD2:
                if (op == 0) {
                    command.startFindPhone();
                } else {
                    command.endFindPhone();
                }
                return true;
            case (byte) 0xD3:
                command.setIncomeCallResponse(op);
                return true;
            case (byte) 0xD4:
                // Fields are taken by position, not by parameter name. The language byte goes into
                // crcValueLen. The reply number goes into crc8Value, so 200 becomes -56 as a byte.
                // Bytes 3-4, low byte first, go into crc32Value, so 34 12 gives 4660.
                command.sendReply(op, text(contents, 5), (int) value(contents, 1, 1), (byte) value(contents, 2, 1),
                        (int) value(contents, 3, 2), null);
                return true;
            case (byte) 0xD5:
                // The sequence number goes into the parameter named type.
                command.sendReplyContent(op, (int) value(contents, 1, 1), text(contents, 2));
                return true;
            case (byte) 0xD6:
                if (op == 0) {
                    command.requestSyncWeather();
                } else if (op == 1) {
                    command.requestAGPSData();
                } else {
                    command.requestSyncData();
                }
                return true;
            case (byte) 0xD7:
                // The time is bytes 0-3, low byte first, with no action byte. Fewer than four
                // bytes gives 0.
                command.getSOSSignal(value(contents, 0, 4));
                return true;
            case (byte) 0xD9:
                command.deviceBrightnessChange(op);
                return true;
            case (byte) 0xDA:
                if (op == 0) {
                    command.endRectify();
                } else if (op == 1) {
                    command.rectifyHour();
                } else {
                    command.rectifyMin();
                }
                return true;
            case (byte) 0xDD:
                // The whole contents, action byte included, are passed as the same array.
                command.getThreeAxesSensorData(contents);
                return true;
            case (byte) 0xDE:
                command.uploadNFCData(contents);
                return true;
            case (byte) 0xDF:
                command.controlAVI(op == 1);
                return true;
            case (byte) 0xE0:
                command.deviceActiveResponse(op, (int) value(contents, 1, 1));
                return true;
            case (byte) 0xE1:
                command.measureRealHeartRateFail();
                return true;
            case (byte) 0xE9:
                // All four values need 17 bytes of contents. Each missing field becomes 0 on its
                // own.
                command.workoutGetGPS(op, value(contents, 1, 4), value(contents, 5, 4), value(contents, 9, 4), value(contents, 13, 4));
                return true;
            default:
                return false;
        }
    }

    /**
     * 内容中 offset 起 size 字节的无符号数（低位在前），超出内容为 0
     */
    private static long value(byte[] contents, int offset, int size) {
        // The end index passed to bytesToLong is inclusive. Contents that are too short give 0,
        // never a partial value.
        return contents.length < offset + size ? 0 : ParseUtil.bytesToLong(contents, offset, offset + size - 1);
    }

    private static String text(byte[] contents, int offset) {
        return contents.length <= offset ? "" : new String(contents, offset, contents.length - offset, StandardCharsets.UTF_8);
    }
}
