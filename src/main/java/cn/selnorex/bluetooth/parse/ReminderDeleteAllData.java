/*
 * Sends the delete-all reminders command under action 0x71. It uses the protocol type's command
 * code and SET_OPERATION_DELETE_ALL (3) as the operation byte, with no reminder data.
 */
package cn.selnorex.bluetooth.parse;

import cn.selnorex.bluetooth.parse.base.LeafCommandSendData;
import cn.selnorex.bluetooth.util.ReminderProtocolUtil;

public class ReminderDeleteAllData extends LeafCommandSendData {

    public ReminderDeleteAllData(int protocolType) {
        super(ReminderProtocolUtil.getCommandCode(protocolType), (byte) 0x71, ReminderAddOrUpdateData.SET_OPERATION_DELETE_ALL);
    }
}
