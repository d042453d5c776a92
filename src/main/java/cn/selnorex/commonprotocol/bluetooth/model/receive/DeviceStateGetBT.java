package cn.selnorex.commonprotocol.bluetooth.model.receive;

import cn.selnorex.bluetoothannotation.BLEField;
import cn.selnorex.bluetoothannotation.Body;
import cn.selnorex.bluetoothannotation.Order;

/**
 * 设备状态
 */
@Body
@Order(rangeFields = {"operationCode", "size", "deviceStateByte", "unKnow"})
public class DeviceStateGetBT
{
    // 0x00 - 设置时间
    // 0x01 - 设置闹钟
    // 0x02 - 设置个人信息
    // 0x03 - 设置来电提醒
    // 0x04 - 设置短信提醒
    // 0x05 - 设置Facebook提醒
    // 0x06 - 设置Twitter提醒
    // 0x07 - 设置日历提醒
    // 0x08 - 设置Line提醒
    // 0x09 - 设置KaKao提醒
    // 0x0A - 设置WhatsApp提醒
    // 0x0B - 设置Others提醒
    public int operationCode;
    // Size为0时，该字段意义不大
    public int size;
    // Bit1 - 保留
    // Bit0 - Low Flash
    public byte deviceStateByte;
    // Three trailing bytes are consumed here so the body length matches; their meaning is not
    // interpreted.
    @BLEField(length = 3)
    public byte[] unKnow;

    // Tests bit 0 of deviceStateByte, for example 0x03 & 0x01 gives true.
    public boolean isLowBatteryFlash()
    {
        return (deviceStateByte & 0x01) != 0;
    }

    // 暂时不知道这个含义
    public boolean isLowBatteryBuzzer()
    {
        // Tests bit 1, which the field comment marks as reserved.
        return (deviceStateByte & 0x02) != 0;
    }
}
