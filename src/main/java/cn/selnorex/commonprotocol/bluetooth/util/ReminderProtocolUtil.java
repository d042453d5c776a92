/*
 * Maps a reminder protocol version, as numbered in ReminderProtocolType, to the byte codes sent
 * for reminder commands, count commands and data operations.
 */
package cn.selnorex.commonprotocol.bluetooth.util;

import cn.selnorex.commonprotocol.bluetooth.version.ReminderProtocolType;

public class ReminderProtocolUtil {

    public static byte getCommandCode(int protocolVersion){
        // PERFECT is checked first, and each later test matches one exact value, so NORMAL and any
        // number outside 1 to 5 fall through to 0x92.
        if (ReminderProtocolType.isPerfect(protocolVersion)) {
            return (byte) 0x9C;
        } else if (ReminderProtocolType.isExDateShockRepeate(protocolVersion)) return (byte) 0x9B;
        else if (ReminderProtocolType.isExDateShock(protocolVersion)) return (byte) 0x97;
        else if (ReminderProtocolType.isExShock(protocolVersion)) return (byte) 0x96;
        else if (ReminderProtocolType.isExDate(protocolVersion)) return (byte) 0x95;
        else return (byte) 0x92;
    }

    /**
     * Under PERFECT the count command shares 0x9C with the main command; every other version,
     * known or not, gets 0x91.
     */
    public static byte getCountCommandCode(int protocolVersion){
        if (ReminderProtocolType.isPerfect(protocolVersion)) {
            return (byte) 0x9C;
        }else return (byte) 0x91;
    }

    public static byte getDataOperationCode(int protocolVersion){
        if (ReminderProtocolType.isPerfect(protocolVersion)) {
            return 0x02;
        }else return 0x00;
    }

}
