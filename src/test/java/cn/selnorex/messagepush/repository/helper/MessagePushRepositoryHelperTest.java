/*
 * Checks the path from a posted notification to the watch's message push: the notification is
 * built with a short text and a longer big text, parsed by NotificationParser, and passed to
 * MessagePushRepositoryHelper.sendMessage. A dynamic proxy stands in for the Bluetooth push
 * service and captures each MessagePerfectBT given to sendMessagePerfect, so the test can read
 * every field the watch would receive. A second test pins the CRC-16 that turns the notification
 * id into the push id.
 */
package cn.selnorex.messagepush.repository.helper;

import android.app.Application;
import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import cn.selnorex.commonprotocol.bluetooth.model.send.MessagePerfectBT;
import cn.selnorex.commonprotocol.bluetooth.service.MessagePushBLEService;
import cn.selnorex.messagepush.MessagePushType;
import cn.selnorex.messagepush.utils.CRCUtil;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;
import cn.selnorex.messagepushnew.impl.notification.parse.NotificationParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * A posted notification is parsed and turned into the message push the watch receives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class MessagePushRepositoryHelperTest {

    @Test
    public void notificationBecomesPerfectMessagePush() throws Exception {
        // A fixed post time makes the expected date text fixed for a given default time zone.
        long postTime = 1700000000000L;
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentTitle("Alice")
                .setContentText("See you at")
                .setStyle(new Notification.BigTextStyle().bigText("See you at the station at 8"))
                .build();
        StatusBarNotification sbn = new StatusBarNotification("com.example.chat", "com.example.chat", 7, "msg",
                Process.myUid(), 0, 0, notification, Process.myUserHandle(), postTime);
        NotificationMode mode = new NotificationParser().parseNotification(sbn);
        List<MessagePerfectBT> sent = new ArrayList<>();
        MessagePushBLEService service = (MessagePushBLEService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{MessagePushBLEService.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendMessagePerfect")) {
                        sent.add((MessagePerfectBT) args[0]);
                    }
                    return null;
                });

        // Only one push must reach the service; message type 3 and unread count 2 go straight into
        // the push, as the asserts below check.
        MessagePushRepositoryHelper.sendMessage(service, MessagePushType.ofPerfectSocial(), mode.getId(), (byte) 3,
                (byte) 0, mode.getTitle(), mode.getDetail(), mode.getPostTime(), 2);

        assertEquals(1, sent.size());
        MessagePerfectBT push = sent.get(0);
        // The parsed id joins the package name, the notification id 7 and the tag "msg".
        assertEquals("com.example.chat7msg", mode.getId());
        assertEquals(CRCUtil.stringToCRC16("com.example.chat7msg"), push.id);
        assertEquals(1, push.crud);
        assertEquals(3, push.messageType);
        assertEquals("Alice", push.title);
        // The big text, not the shorter content text, becomes the pushed content.
        assertEquals("See you at the station at 8", push.content);
        assertEquals(2, push.unReadCount);
        // The expected text uses the same default zone and pattern, so it stays right whatever
        // zone the test runs in.
        assertEquals(new SimpleDateFormat("yyyyMMdd'T'HHmmss").format(new Date(postTime)), push.dateTime);
    }

    @Test
    public void crc16MatchesTheWatchChecksum() {
        // CRC-16/CCITT-FALSE check value
        assertEquals(0x29B1, CRCUtil.stringToCRC16("123456789"));
    }
}
