/*
 * Encodes each kind of push in the device protocol chosen by MessagePushType. Every method checks
 * the type in the same order (perfect, then new, then W04D) and sends through the matching service
 * calls. If no type matches, nothing is sent and no error is raised. Perfect and new each build
 * one message through their factory, while W04D sends several separate commands field by field and
 * finishes with a count command; protocol failures propagate as BluetoothProtocolException.
 */
package cn.selnorex.messagepush.repository.helper;

import android.text.TextUtils;

import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonprotocol.bluetooth.service.MessagePushBLEService;
import cn.selnorex.messagepush.MessagePushType;
import cn.selnorex.messagepush.factory.MessageNewBTFactory;
import cn.selnorex.messagepush.factory.MessagePerfectBTFactory;
import cn.selnorex.util.time.TimeFormatter;

import java.util.Locale;
import java.util.TimeZone;

/**
 * 消息推送 仓库
 */
public class MessagePushRepositoryHelper {

    /**
     * 类似 第三方 App社交类 消息推送
     */
    public static void sendMessage(MessagePushBLEService service, MessagePushType pushType, String id, byte type, byte packageCount, String content, String summary, long timestamp, int defaultIcon) throws BluetoothProtocolException {
        // Only the perfect format carries the message id and default icon; the new format sends
        // neither.
        if (pushType.isPerfect()) {
            service.sendMessagePerfect(MessagePerfectBTFactory.ofUpdateMessage(id, type, content, summary, timestamp, defaultIcon));
        } else if (pushType.isNew()) {
            service.sendMessageNew(MessageNewBTFactory.ofUpdateMessage(type, content, summary, timestamp));
        } else if (pushType.isW04d()) {
            // Locale.US keeps the digits ASCII whatever the device language; the default time zone
            // makes the formatted time local.
            String formatTime = TimeFormatter.formatString("yyyyMMdd'T'HHmmss", timestamp, Locale.US, TimeZone.getDefault());
            // Type, title, content and date go out as separate commands before the count; the
            // title command receives content and the content command receives summary.
            service.sendSocialTypeW04D(type);
            service.sendSocialTitleW004D(content);
            service.sendSocialContentW04D(summary);
            service.sendSocialDateW04d(formatTime);
            // packageCount is sent with a fixed 1 as the second argument.
            service.sendSocialCountW04d(packageCount, 1);
        }
    }

    /**
     * 删除消息
     */
    public static void deleteMessage(MessagePushBLEService service, MessagePushType pushType, String id) throws BluetoothProtocolException {
        // Deletion needs only the id and is sent only in the perfect format; for other types this
        // method does nothing.
        if (pushType.isPerfect()) {
            service.sendMessagePerfect(MessagePerfectBTFactory.ofDeleteMessage(id));
        }
    }

    /**
     * 来电 电话记录
     */
    public static void sendIncomeCall(MessagePushBLEService service, MessagePushType pushType, String nameOrNumber, String callNumber) throws BluetoothProtocolException {
        if (pushType.isPerfect()) {
            service.sendMessagePerfect(MessagePerfectBTFactory.ofIncomeCall(nameOrNumber, callNumber));
        } else if (pushType.isNew()) {
            // The new format sends only the display text, not the separate call number.
            service.sendMessageNew(MessageNewBTFactory.ofIncomeCall(nameOrNumber));
        } else if (pushType.isW04d()) {
            // Sends the name or number, then a count of 1.
            service.sendIncomeCallNameOrNumberW04D(nameOrNumber);
            service.sendIncomeCallCountW04d(1);
        }
    }

    /**
     * 未接电话
     */
    public static void sendMissedCall(MessagePushBLEService service, MessagePushType pushType, String nameOrNumber, String callNumber, long timestamp) throws BluetoothProtocolException {
        if (pushType.isPerfect()) {
            service.sendMessagePerfect(MessagePerfectBTFactory.ofMissedCall(nameOrNumber, callNumber, timestamp));
        } else if (pushType.isNew()) {
            service.sendMessageNew(MessageNewBTFactory.ofMissedCall(nameOrNumber, callNumber, timestamp));
        } else if (pushType.isW04d()) {
            // Uses the same local-time format as messages; the missed call goes out as name, then
            // time, then a count of 1.
            String formatTime = TimeFormatter.formatString("yyyyMMdd'T'HHmmss", timestamp, Locale.US, TimeZone.getDefault());
            service.sendMissCallNameOrNumberW04D(nameOrNumber);
            service.sendMissCallDateW04D(formatTime);
            service.sendMissedCallCountW04d(1);
        }
    }

    /**
     * 挂断
     */
    public static void sendOffCall(MessagePushBLEService service, MessagePushType pushType) throws BluetoothProtocolException {
        if (pushType.isPerfect()) {
            service.sendMessagePerfect(MessagePerfectBTFactory.ofOffCall());
        } else if (pushType.isNew()) {
            service.sendMessageNew(MessageNewBTFactory.ofOffCall());
        } else if (pushType.isW04d()) {
            // W04D sends a single command with the argument 1.
            service.sendOffCallW04d(1);
        }
    }

    /**
     * 短信
     */
    public static void sendSms(MessagePushBLEService service, MessagePushType pushType, String nameOrNumber, String number, String content, long timestamp) throws BluetoothProtocolException {
        if (pushType.isPerfect()) {
            service.sendMessagePerfect(MessagePerfectBTFactory.ofSms(nameOrNumber, number, content, timestamp));
        } else if (pushType.isNew()) {
            service.sendMessageNew(MessageNewBTFactory.ofSms(nameOrNumber, number, content, timestamp));
        } else if (pushType.isW04d()) {
            String formatTime = TimeFormatter.formatString("yyyyMMdd'T'HHmmss", timestamp, Locale.US, TimeZone.getDefault());
            // Falls back to number when nameOrNumber is null or empty, so an unresolved sender
            // still shows the number.
            service.sendSmsNameOrNumberW04d(TextUtils.isEmpty(nameOrNumber) ? number : nameOrNumber);
            service.sendSmsContentW04d(content);
            service.sendSmsDateW04d(formatTime);
            // The count command comes last, after all field commands.
            service.sendSmsCountW04d(1);
        }
    }
}
