/*
 * Asks the device for a reminder id (action 0x70, operation 0x04, command code for protocol type
 * 5) and stores the first reply byte in BluetoothVar.remindId. Its parser always returns 0.
 */
package cn.selnorex.bluetooth.parse;

import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.parse.base.LeafCommandSendData;
import cn.selnorex.bluetooth.parse.base.LeafData;
import cn.selnorex.bluetooth.parse.base.LeafDataParser;
import cn.selnorex.bluetooth.util.ReminderProtocolUtil;

public class ReminderGetIdData extends LeafData {

    public ReminderGetIdData() {
        super(new LeafCommandSendData(ReminderProtocolUtil.getCommandCode(5), (byte)0x70, (byte)0x04), new ReminderGetIDParser());
    }

    private static class ReminderGetIDParser implements LeafDataParser {

        public ReminderGetIDParser() {
        }


        @Override
        public int parseData(byte[] data, BluetoothVar bluetoothVar) {
            // Only the first reply byte is kept, and an empty reply throws.
            bluetoothVar.remindId = data[0];
            return 0;
        }
    }
}
