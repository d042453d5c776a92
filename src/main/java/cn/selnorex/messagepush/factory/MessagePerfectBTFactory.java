/*
 * Builds MessagePerfectBT records, a richer send format that adds an id, a crud action code, an
 * unread count and a phone number to the fields MessageNewBT carries. Notification messages are
 * keyed by a CRC16 of the package name, with crud 1 to add or update and crud 2 to delete. Calls
 * use id 0, and SMS uses the timestamp as its id. Date text uses the same yyyyMMdd'T'HHmmss
 * pattern in the default time zone.
 */
package cn.selnorex.messagepush.factory;

import android.text.TextUtils;

import cn.selnorex.commonprotocol.bluetooth.model.send.MessagePerfectBT;
import cn.selnorex.messagepush.utils.CRCUtil;
import cn.selnorex.util.time.TimeFormatter;

import java.util.Locale;
import java.util.TimeZone;

public class MessagePerfectBTFactory {

    public static MessagePerfectBT ofUpdateMessage(String packageName, byte type, String title, String content, long time, int unReadCount) {
        MessagePerfectBT messagePerfectBT = new MessagePerfectBT();
        // Hashing the package name gives every message from one app the same id, so a later
        // ofDeleteMessage for that package targets the same record.
        messagePerfectBT.id = CRCUtil.stringToCRC16(packageName);
        messagePerfectBT.crud = 1;
        messagePerfectBT.messageType = type;
        messagePerfectBT.title = title;
        messagePerfectBT.content = content;
        messagePerfectBT.unReadCount = unReadCount;
        messagePerfectBT.dateTime = TimeFormatter.formatString("yyyyMMdd'T'HHmmss", time, Locale.US, TimeZone.getDefault());
        return messagePerfectBT;
    }

    public static MessagePerfectBT ofDeleteMessage(String packageName) {
        MessagePerfectBT messagePerfectBT = new MessagePerfectBT();
        messagePerfectBT.id = CRCUtil.stringToCRC16(packageName);
        // Only id and crud are set; message type, title, content and date stay at their defaults.
        messagePerfectBT.crud = 2;
        return messagePerfectBT;
    }

    public static MessagePerfectBT ofIncomeCall(String title,String phoneNumber) {
        MessagePerfectBT messagePerfectBT = new MessagePerfectBT();
        messagePerfectBT.id = 0;
        // Incoming and hang-up events use crud 0 and id 0, unlike the crud 1 used for missed calls
        // and SMS.
        messagePerfectBT.crud = 0;
        messagePerfectBT.messageType = 5;
        messagePerfectBT.title = title;
        messagePerfectBT.phoneNumber = phoneNumber;
        return messagePerfectBT;
    }

    public static MessagePerfectBT ofMissedCall(String title, String content, long time) {
        MessagePerfectBT messagePerfectBT = new MessagePerfectBT();
        messagePerfectBT.id = 0;
        messagePerfectBT.crud = 1;
        messagePerfectBT.messageType = 0;
        messagePerfectBT.title = title;
        messagePerfectBT.content = content;
        messagePerfectBT.dateTime = TimeFormatter.formatString("yyyyMMdd'T'HHmmss", time, Locale.US, TimeZone.getDefault());
        return messagePerfectBT;
    }

    public static MessagePerfectBT ofOffCall() {
        MessagePerfectBT messagePerfectBT = new MessagePerfectBT();
        messagePerfectBT.id = 0;
        messagePerfectBT.crud = 0;
        messagePerfectBT.messageType = 6;
        return messagePerfectBT;
    }

    public static MessagePerfectBT ofSms(String title, String phoneNumber, String content, long time) {
        MessagePerfectBT messagePerfectBT = new MessagePerfectBT();
        // The cast keeps only the low 32 bits of time, so the id follows the timestamp rather than
        // the sender.
        messagePerfectBT.id = (int) time;
        messagePerfectBT.crud = 1;
        messagePerfectBT.messageType = 1;
        messagePerfectBT.title = TextUtils.isEmpty(title) ? phoneNumber : title;
        messagePerfectBT.content = content;
        messagePerfectBT.dateTime = TimeFormatter.formatString("yyyyMMdd'T'HHmmss", time, Locale.US, TimeZone.getDefault());
        messagePerfectBT.phoneNumber = phoneNumber;
        return messagePerfectBT;
    }
}
