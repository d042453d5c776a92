/*
 * Builds MessageNewBT records for the Bluetooth send path from notification updates, phone-call
 * events and SMS. Each static method creates a fresh object, sets the type code for the event kind
 * (1 for SMS, 5 for an incoming call, 0 for a missed call, 6 for a hang-up, or the caller's value
 * for updates) and fills only the fields that kind uses. The other fields keep their defaults, and
 * no state is shared between calls.
 */
package cn.selnorex.messagepush.factory;

import android.text.TextUtils;

import cn.selnorex.commonprotocol.bluetooth.model.send.MessageNewBT;
import cn.selnorex.util.time.TimeFormatter;

import java.util.Locale;
import java.util.TimeZone;

public class MessageNewBTFactory {

    public static MessageNewBT ofUpdateMessage(byte type, String title, String content, long time) {
        MessageNewBT messageNewBT = new MessageNewBT();
        messageNewBT.type = type;
        messageNewBT.title = title;
        messageNewBT.content = content;
        // The date text is a four-digit year, month and day, a literal T, then hour (24-hour),
        // minute and second. It is rendered with Locale.US digits in the device's current default
        // time zone.
        messageNewBT.date = TimeFormatter.formatString("yyyyMMdd'T'HHmmss", time, Locale.US, TimeZone.getDefault());
        return messageNewBT;
    }

    public static MessageNewBT ofIncomeCall(String phoneNumber) {
        MessageNewBT messageNewBT = new MessageNewBT();
        messageNewBT.type = 5;
        messageNewBT.title = phoneNumber;
        return messageNewBT;
    }

    public static MessageNewBT ofMissedCall(String title, String content, long time) {
        MessageNewBT messageNewBT = new MessageNewBT();
        messageNewBT.type = 0;
        messageNewBT.title = title;
        messageNewBT.content = content;
        messageNewBT.date = TimeFormatter.formatString("yyyyMMdd'T'HHmmss", time, Locale.US, TimeZone.getDefault());
        return messageNewBT;
    }

    public static MessageNewBT ofOffCall() {
        MessageNewBT messageNewBT = new MessageNewBT();
        messageNewBT.type = 6;
        return messageNewBT;
    }

    public static MessageNewBT ofSms(String title, String phoneNumber, String content, long time) {
        MessageNewBT messageNewBT = new MessageNewBT();
        messageNewBT.type = 1;
        // TextUtils.isEmpty treats null and "" alike, so a missing sender name falls back to the
        // raw phone number.
        messageNewBT.title = TextUtils.isEmpty(title) ? phoneNumber : title;
        messageNewBT.content = content;
        messageNewBT.date = TimeFormatter.formatString("yyyyMMdd'T'HHmmss", time, Locale.US, TimeZone.getDefault());
        return messageNewBT;
    }
}
