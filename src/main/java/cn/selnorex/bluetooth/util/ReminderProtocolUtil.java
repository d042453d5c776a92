/*
 * Maps a reminder protocol type to the byte command codes for setting reminders and for querying
 * the reminder history count, plus the extra operation byte that only the perfect protocol
 * carries.
 */
package cn.selnorex.bluetooth.util;

public class ReminderProtocolUtil {

    /**
     * 判断当前手机类型获取设置提醒的命令字
     */
    public static byte getCommandCode(int protocolType) {
        // Checks run in this order, so a type for which several predicates hold gets the code of
        // the first match; a type matching none falls to -110.
        if (ReminderProtocolType.isPerfect(protocolType)) {
            return -100;
        } else if (ReminderProtocolType.isExDateShockRepeate(protocolType)) {
            return -101;
        } else if (ReminderProtocolType.isExDateShock(protocolType)) {
            return -105;
        } else if (ReminderProtocolType.isExShock(protocolType)) {
            return -106;
        } else if (ReminderProtocolType.isExDate(protocolType)) {
            return -107;
        } else {
            return -110;
        }
    }

    /**
     * 判断当前手机类型，获取提醒历史记录条数命令字
     */
    public static byte getCountCommandCode(int protocolType) {
        if (ReminderProtocolType.isPerfect(protocolType)) {
            return -100;
        } else {
            return -111;
        }
    }

    /**
     * 完善版协议在协议中多携带一个 byte 的标识，根据协议类型获取该标识
     */
    public static byte getDataOperationCode(int protocolType) {
        byte operationCode = 0;
        if (ReminderProtocolType.isPerfect(protocolType)) {
            operationCode = 2;
        }
        return operationCode;
    }

}
