package cn.selnorex.bluetooth.implement;

import cn.selnorex.bluetooth.interfaces.IRemoteControlCommand;

/**
 * 设备主动发来的遥控命令，转给注册的处理者
 */
public enum RemoteControlSend {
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
        // 0x01: OTA心跳，由处理者回复 OTAHeartBeat
        if (commandCode == (byte) 0x01) {
            iRemoteControlCommand.responseOTAHeartBeat();
            return true;
        }
        return false;
    }
}
