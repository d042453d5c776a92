/*
 * Requests how many reminders the device holds (action 0x70, operation 0, with the protocol's
 * count command code) and stores the first reply byte in BluetoothVar.remindCount. ReminderGetData
 * compares its collected list against that count to detect completion.
 */
package cn.selnorex.bluetooth.parse;

import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.parse.base.LeafCommandSendData;
import cn.selnorex.bluetooth.parse.base.LeafData;
import cn.selnorex.bluetooth.parse.base.LeafDataParser;
import cn.selnorex.bluetooth.util.ReminderProtocolUtil;

public class ReminderGetCountData extends LeafData {

    public ReminderGetCountData(int protocolType) {
        super(new LeafCommandSendData(ReminderProtocolUtil.getCountCommandCode(protocolType), (byte)0x70, (byte)0), new ReminderGetCountParser());
    }

    private static class ReminderGetCountParser implements LeafDataParser {

        public ReminderGetCountParser() {
        }


        @Override
        public int parseData(byte[] data, BluetoothVar bluetoothVar) {
            // Only the first reply byte is read, and an empty reply throws. The parser always
            // returns 0.
            bluetoothVar.remindCount = data[0];
            return 0;
        }
    }
}
