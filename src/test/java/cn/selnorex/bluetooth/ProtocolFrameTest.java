/*
 * Robolectric tests for the watch protocol. Frames built from known values are compared byte for
 * byte, and canned replies are parsed and checked in the BluetoothVar handed to prepareSend.
 * Single checks also cover a send to an unknown device, custom watch-face widget bytes and message
 * dates under an Arabic locale.
 */
package cn.selnorex.bluetooth;

import cn.selnorex.bluetooth.interfaces.IBluetoothResultCallback;
import cn.selnorex.bluetooth.mode.CustomizeWatchFaceBT;
import cn.selnorex.bluetooth.mode.MessageBT;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.mode.SportBT;
import cn.selnorex.bluetooth.protocol.Setting.BatteryPower;
import cn.selnorex.bluetooth.protocol.Setting.DeviceVersion;
import cn.selnorex.bluetooth.protocol6E.AddRemind;
import cn.selnorex.bluetooth.protocol6E.DateTime;
import cn.selnorex.bluetooth.protocol6E.GetSportData;
import cn.selnorex.bluetooth.protocol6E.SetStepGoal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;
import android.graphics.Point;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Command frames for known values, and replies parsed into the app's modes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class ProtocolFrameTest {

    /**
     * Lets frames be written as ints, so values such as 0x8F need no byte casts; each int keeps
     * only its low byte.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    /**
     * 2024 is 0x07E8, which gives E8 07 with the low byte first.
     */
    @Test
    public void dateTimeFrame() {
        // 6E 01 | cmd 02 | year 2024 little-endian, month, day, hour, minute, second | 8F
        assertArrayEquals(bytes(0x6E, 0x01, 0x02, 0xE8, 0x07, 3, 5, 9, 7, 0, 0x8F),
                new DateTime(null, 2024, 3, 5, 9, 7, 0).getSendData());
    }

    /**
     * 10000 is 0x2710, so the four bytes are 10 27 00 00.
     */
    @Test
    public void stepGoalFrame() {
        // goal command A2, type 05 (steps), 10000 as four little-endian bytes
        assertArrayEquals(bytes(0x6E, 0x01, 0xA2, 0x05, 0x10, 0x27, 0x00, 0x00, 0x8F),
                new SetStepGoal(null, 10000).getSendData());
    }

    @Test
    public void reminderFrame() {
        // The frame carries command 14, then the fields 2, 7, 30 and 0x7F, the true flag as 1 and
        // the text as ASCII; the first argument 1 and the 0 are not sent.
        ReminderBT reminder = new ReminderBT(1, 2, 7, 30, 0, (byte) 0x7F, true, "Run");
        assertArrayEquals(bytes(0x6E, 0x01, 0x14, 2, 7, 30, 0x7F, 1, 'R', 'u', 'n', 0x8F),
                new AddRemind(null, reminder).getSendData());
    }

    @Test
    public void frame80CarriesLengthAndTail() {
        // 6F | cmd 08 | action 70 (get) | length 1 | content 00 | 8F
        assertArrayEquals(bytes(0x6F, 0x08, 0x70, 0x01, 0x00, 0x00, 0x8F), new BatteryPower(null, 1, 0).getSendData());
    }

    @Test
    public void sportRecordsParseIntoSportBT() {
        BluetoothVar var = new BluetoothVar();
        GetSportData leaf = new GetSportData(null);
        leaf.prepareSend(var);
        // record: 06 | time 0x65F00000 | 1234 steps | 56 kcal | index 0
        byte[] record = bytes(0x06, 0x00, 0x00, 0xF0, 0x65, 0xD2, 0x04, 0, 0, 56, 0, 0, 0, 0, 0);
        // Time bytes 00 00 F0 65 read low byte first give 0x65F00000, and D2 04 gives 0x04D2,
        // which is 1234; the record returns 3 and the 06 00 end frame returns 0.
        assertEquals(3, leaf.parse6EBytesArray(record.length, (byte) 0x05, record));
        assertEquals(0, leaf.parse6EBytesArray(2, (byte) 0x01, bytes(0x06, 0x00)));
        // Results are read from the same BluetoothVar given to prepareSend.
        SportBT sport = var.sportBTDataList.get(0);
        assertEquals(1234, sport.step);
        assertEquals(56, sport.calories);
        assertEquals(0x65F00000L, sport.timeStamp);
    }

    @Test
    public void versionReplyGoesThroughProtocolUnit() {
        BluetoothVar var = new BluetoothVar();
        DeviceVersion leaf = new DeviceVersion(null, 1, 1);
        leaf.prepareSend(var);
        // Byte 0 is the status; the text after the first two bytes becomes softVersion.
        byte[] reply = bytes(0x00, 0x01, '1', '.', '2');
        assertEquals(0, leaf.parse80BytesArray(reply.length, reply));
        assertEquals("1.2", var.softVersion);
        // a non-zero status byte is a failure and stores nothing
        DeviceVersion failed = new DeviceVersion(null, 1, 0);
        failed.prepareSend(var);
        assertEquals(1, failed.parse80BytesArray(2, bytes(0x01, 0x00)));
        // var is reused from the first reply, so this checks only that the failed reply set no
        // deviceType.
        assertEquals(null, var.deviceType);
    }

    @Test
    public void commandToUnknownDeviceFailsAtOnce() {
        List<String> failed = new ArrayList<>();
        // No device is connected here, so addLeafAndSend reports onFail before it returns, which
        // the size check right after depends on.
        BluetoothSend.addLeafAndSend(new SetStepGoal(new IBluetoothResultCallback() {
            @Override
            public void onSuccess(String mac) {
            }

            @Override
            public void onFail(String mac) {
                failed.add(mac);
            }
        }, 100), 2, "00:11:22:33:44:55");
        assertEquals(1, failed.size());
    }

    @Test
    public void customFaceLeavesOutWidgetsWithoutIconType() {
        CustomizeWatchFaceBT face = new CustomizeWatchFaceBT();
        // other has no iconType set and is left out, yet steps still carries id 2 from its list
        // position, not 1 from its place in the output.
        CustomizeWatchFaceBT.Mode other = new CustomizeWatchFaceBT.Mode();
        other.coordinate = new Point(1, 2);
        CustomizeWatchFaceBT.Mode steps = new CustomizeWatchFaceBT.Mode();
        steps.iconType = 11;
        steps.coordinate = new Point(3, 4);
        face.modeList = Arrays.asList(other, steps);
        // id 2 (list position) | icon 11 | coordinate 00 | length 4 | x 3, y 4 as two bytes each
        assertArrayEquals(bytes(2, 11, 0, 4, 3, 0, 4, 0), face.parseL42APBytes());
    }

    @Test
    public void messageDateHasAsciiDigitsInAnArabicLocale() {
        Locale locale = Locale.getDefault();
        // Under ar-EG, default number formatting can use Arabic-Indic digits, so this checks that
        // the date bytes stay ASCII.
        Locale.setDefault(Locale.forLanguageTag("ar-EG"));
        try {
            MessageBT message = new MessageBT();
            message.messageType = -1;
            message.dateTime = new Date(0);
            byte[] data = message.getBytes();
            // 7 header bytes, then length 16, tag 4 and the 15 date characters
            assertEquals(7 + 18, data.length);
            assertTrue(new String(data, 10, 15, StandardCharsets.US_ASCII).matches("\\d{8}T\\d{6}"));
        } finally {
            // Restores the default locale even when an assertion fails, so later tests run
            // unchanged.
            Locale.setDefault(locale);
        }
    }
}
