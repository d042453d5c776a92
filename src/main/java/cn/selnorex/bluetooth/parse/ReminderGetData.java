/*
 * Requests the device's stored reminders (action 0x70 with protocol-specific command and operation
 * codes) and parses each reply into a ReminderFinalBT appended to
 * BluetoothVar.reminderFinalBTDataList. The parser picks one of six byte layouts by protocol type.
 * It compares the list size with remindCount, which ReminderGetCountData must fill first, to
 * decide when every reminder has arrived. A reply with index 1 starts a fresh list, and a reply
 * whose index equals the count while the list is short clears it.
 */
package cn.selnorex.bluetooth.parse;

import cn.selnorex.bluetooth.BluetoothManager;
import cn.selnorex.bluetooth.BluetoothVar;
import cn.selnorex.bluetooth.mode.ReminderFinalBT;
import cn.selnorex.bluetooth.parse.base.LeafCommandSendData;
import cn.selnorex.bluetooth.parse.base.LeafData;
import cn.selnorex.bluetooth.parse.base.LeafDataParser;
import cn.selnorex.bluetooth.parse.base.PerfectProtocolParser;
import cn.selnorex.bluetooth.util.LogUtil;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.bluetooth.util.ReminderProtocolType;
import cn.selnorex.bluetooth.util.ReminderProtocolUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;

public class ReminderGetData extends LeafData {

    /**
     * The tag takes BluetoothManager's class name, so these logs share that tag.
     */
    public static final String TAG = BluetoothManager.class.getSimpleName();

    public ReminderGetData(int protocolType) {
        super(new LeafCommandSendData(ReminderProtocolUtil.getCommandCode(protocolType), (byte) 0x70, ReminderProtocolUtil.getDataOperationCode(protocolType)), new ReminderGetParser(protocolType));
    }

    private static class ReminderGetParser implements LeafDataParser {
        private int protocolType;

        public ReminderGetParser(int protocolType) {
            this.protocolType = protocolType;
        }

        @Override
        public int parseData(byte[] data, BluetoothVar bluetoothVar) throws Exception {
            // 3 is returned while more replies are expected, 0 when the list reaches remindCount,
            // and 5 when a gap forces the list to be cleared.
            int result = 3;
            ReminderFinalBT reminderFinalBT = parseReminderBT(data);
            // The list is restarted when it is missing, empty, or the reply has index 1, so a
            // retry that starts again at index 1 discards earlier partial results.
            if (bluetoothVar.reminderFinalBTDataList == null || bluetoothVar.reminderFinalBTDataList.size() == 0 || reminderFinalBT.index == 1) {
                bluetoothVar.reminderFinalBTDataList = new LinkedList<>();
            }
            bluetoothVar.reminderFinalBTDataList.add(reminderFinalBT);

            // Example with remindCount 3: indexes 1, 2, 3 give sizes 1, 2, 3 and return 0 on the
            // third reply. Indexes 1 and 3 give size 2 at index 3, so the branch below clears the
            // list and returns 5. A count of 0 never matches, since the list holds at least one
            // entry here.
            if (bluetoothVar.reminderFinalBTDataList.size() == bluetoothVar.remindCount) {
                LogUtil.i(TAG, "获取完所有提醒数据!!!");
                result = 0;
            } else {
                // 如果最后一条的序列和总个数相同但是总数还是不够的一种错误
                if (reminderFinalBT.index == bluetoothVar.remindCount) {
                    bluetoothVar.reminderFinalBTDataList.clear();
                    LogUtil.i(TAG, "有提醒数据丢失，需要重新获取!!!");
                    result = 5;
                }
            }

            return result;
        }

        private ReminderFinalBT parseReminderBT(byte[] data) throws Exception {
            ReminderFinalBT reminderBT;
            // Perfect is checked first. Any type matching none of the branches falls back to the
            // normal layout.
            if (ReminderProtocolType.isPerfect(protocolType)) {
                reminderBT = parseReminderBTPerfect(data);
            } else if (ReminderProtocolType.isExDate(protocolType)) {
                reminderBT = parseReminderExDate(data);
            } else if (ReminderProtocolType.isExShock(protocolType)) {
                reminderBT = parseReminderExShock(data);
            } else if (ReminderProtocolType.isExDateShock(protocolType)) {
                reminderBT = parseReminderExDateShock(data);
            } else if (ReminderProtocolType.isExDateShockRepeate(protocolType)) {
                reminderBT = parseReminderExDateShockRepeat(data);
            } else {
                reminderBT = parseReminderBTNormal(data);
            }
            return reminderBT;
        }

        /**
         * Normal layout: index, type, hour, minute, cycle, enable, then optional UTF-8 content
         * from byte 6. Content stays unset for a 6-byte reply, and a shorter reply throws out of
         * parseData.
         */
        private ReminderFinalBT parseReminderBTNormal(byte[] data) throws Exception {
            ReminderFinalBT reminderFinalBT = new ReminderFinalBT();
            reminderFinalBT.index = data[0] & 0xff;
            reminderFinalBT.type = data[1] & 0xff;
            ReminderFinalBT.Time time = new ReminderFinalBT.Time();
            time.hour = data[2] & 0xff;
            time.min = data[3] & 0xff;
            reminderFinalBT.timeList = new ArrayList<>();
            reminderFinalBT.timeList.add(time);
            reminderFinalBT.cycle = data[4];
            reminderFinalBT.enable = (data[5] & 0xff) != 0;
            if (data.length > 6) {
                reminderFinalBT.content = new String(data, 6, data.length - 6, StandardCharsets.UTF_8);
            }

            return reminderFinalBT;
        }

        /**
         * Date layout: bytes 2 to 5 fill the date, 6 and 7 the time, 8 the cycle, 9 the enable
         * flag, and content starts at byte 10.
         */
        private ReminderFinalBT parseReminderExDate(byte[] data) throws Exception {
            ReminderFinalBT reminderFinalBT = new ReminderFinalBT();
            reminderFinalBT.index = data[0] & 0xff;
            reminderFinalBT.type = data[1] & 0xff;
            ReminderFinalBT.Date date = new ReminderFinalBT.Date();
            date.year = data[2] & (data[3] & 0xff) * 256 + 255;
            date.month = data[4] & 0xff;
            date.day = data[5] & 0xff;
            reminderFinalBT.date = date;
            ReminderFinalBT.Time time = new ReminderFinalBT.Time();
            time.hour = data[6] & 0xff;
            time.min = data[7] & 0xff;
            reminderFinalBT.timeList = new ArrayList<>();
            reminderFinalBT.timeList.add(time);
            reminderFinalBT.cycle = data[8];
            reminderFinalBT.enable = (data[9] & 0xff) != 0;
            if (data.length > 10) {
                reminderFinalBT.content = new String(data, 10, data.length - 10, StandardCharsets.UTF_8);
            }

            return reminderFinalBT;
        }

        /**
         * Same as the normal layout plus the ring type in byte 6, which moves content to byte 7.
         */
        private ReminderFinalBT parseReminderExShock(byte[] data) throws Exception {
            ReminderFinalBT reminderFinalBT = new ReminderFinalBT();
            reminderFinalBT.index = data[0] & 0xff;
            reminderFinalBT.type = data[1] & 0xff;
            ReminderFinalBT.Time time = new ReminderFinalBT.Time();
            time.hour = data[2] & 0xff;
            time.min = data[3] & 0xff;
            reminderFinalBT.timeList = new ArrayList<>();
            reminderFinalBT.timeList.add(time);
            reminderFinalBT.cycle = data[4];
            reminderFinalBT.enable = (data[5] & 0xff) != 0;
            reminderFinalBT.shockRingType = (data[6] & 0xff);
            if (data.length > 7) {
                reminderFinalBT.content = new String(data, 7, data.length - 7, StandardCharsets.UTF_8);
            }

            return reminderFinalBT;
        }

        /**
         * The date layout plus the ring type in byte 10, with content from byte 11.
         */
        private ReminderFinalBT parseReminderExDateShock(byte[] data) throws Exception {
            ReminderFinalBT reminderFinalBT = new ReminderFinalBT();
            reminderFinalBT.index = data[0] & 0xff;
            reminderFinalBT.type = data[1] & 0xff;
            ReminderFinalBT.Date date = new ReminderFinalBT.Date();
            date.year = data[2] & (data[3] & 0xff) * 256 + 255;
            date.month = data[4] & 0xff;
            date.day = data[5] & 0xff;
            reminderFinalBT.date = date;
            ReminderFinalBT.Time time = new ReminderFinalBT.Time();
            time.hour = data[6] & 0xff;
            time.min = data[7] & 0xff;
            reminderFinalBT.timeList = new ArrayList<>();
            reminderFinalBT.timeList.add(time);
            reminderFinalBT.cycle = data[8];
            reminderFinalBT.enable = (data[9] & 0xff) != 0;
            reminderFinalBT.shockRingType = data[10] & 0xff;

            if (data.length > 11) {
                reminderFinalBT.content = new String(data, 11, data.length - 11, StandardCharsets.UTF_8);
            }

            return reminderFinalBT;
        }

        /**
         * Byte 1 is not read; type comes from byte 2, so every later field sits one byte further
         * than in the date-and-ring layout.
         */
        private ReminderFinalBT parseReminderExDateShockRepeat(byte[] data) throws Exception {
            ReminderFinalBT reminderFinalBT = new ReminderFinalBT();
            reminderFinalBT.index = data[0] & 0xff;
            reminderFinalBT.type = data[2] & 0xff;
            ReminderFinalBT.Date date = new ReminderFinalBT.Date();
            date.year = data[3] & (data[4] & 0xff) * 256 + 255;
            date.month = data[5] & 0xff;
            date.day = data[6] & 0xff;
            reminderFinalBT.date = date;
            ReminderFinalBT.Time time = new ReminderFinalBT.Time();
            time.hour = data[7] & 0xff;
            time.min = data[8] & 0xff;
            reminderFinalBT.timeList = new ArrayList<>();
            reminderFinalBT.timeList.add(time);
            reminderFinalBT.cycle = data[9];
            reminderFinalBT.enable = (data[10] & 0xff) != 0;
            reminderFinalBT.shockRingType = data[11] & 0xff;
            // The repeat type is byte 12, and the repeat value is read from byte 13 onward via
            // ParseUtil.bytesToLong and narrowed to int. Content therefore starts at byte 15.
            ReminderFinalBT.Repeat repeat = new ReminderFinalBT.Repeat();
            repeat.type = data[12] & 0xff;
            repeat.value = (int) ParseUtil.bytesToLong(data, 13, 14);
            reminderFinalBT.repeat = repeat;
            if (data.length > 15) {
                reminderFinalBT.content = new String(data, 15, data.length - 15, StandardCharsets.UTF_8);
            }

            return reminderFinalBT;
        }

        /**
         * Index and id are the first two raw bytes. From offset 2, tagged rules 0 to 8 fill type,
         * content, cycle, date, time, repeat, enable, ring type and snooze time. Fields whose tag
         * is absent keep their defaults.
         */
        private ReminderFinalBT parseReminderBTPerfect(byte[] data) throws Exception {
            ReminderFinalBT reminderFinalBT = new ReminderFinalBT();
            reminderFinalBT.index = data[0];
            reminderFinalBT.id = data[1];
            PerfectProtocolParser.Builder builder = new PerfectProtocolParser.Builder();
            builder.setOffset(2);
            builder.addIntegerParseRule((byte) 0, integer -> reminderFinalBT.type = integer);
            builder.addStringParseRule((byte) 1, string -> reminderFinalBT.content = string);
            builder.addIntegerParseRule((byte) 2, integer -> reminderFinalBT.cycle = integer);
            builder.addDateParseRule((byte) 3, date -> reminderFinalBT.date = date);
            // A time tag replaces timeList with a new one-element list rather than appending to
            // it.
            builder.addTimeParseRule((byte) 4, time -> {
                reminderFinalBT.timeList = new ArrayList<>();
                reminderFinalBT.timeList.add(time);
            });
            // The repeat rule builds its Repeat from the first two bytes of the tag's data.
            builder.addRule((byte) 5, (index, datas) -> {
                reminderFinalBT.repeat = new ReminderFinalBT.Repeat(datas[0], datas[1]);
            });
            builder.addBooleanParseRule((byte) 6, bool -> reminderFinalBT.enable = bool);
            builder.addIntegerParseRule((byte) 7, integer -> reminderFinalBT.shockRingType = integer);
            builder.addIntegerParseRule((byte) 8, integer -> reminderFinalBT.snoozeTime = integer);

            builder.build().parse(data);
            return reminderFinalBT;
        }
    }
}
