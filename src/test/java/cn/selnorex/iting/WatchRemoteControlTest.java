package cn.selnorex.iting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Environment;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.telephony.SmsManager;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTelecomManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.selnorex.baselib.bean.BindDeviceInfo;
import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.BluetoothLeService;
import cn.selnorex.iting.camera.CameraActivity;
import cn.selnorex.iting.ui.activity.PhoneFindActivity;
import cn.selnorex.iting.ui.activity.StartActivity;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.presenter.device.DeviceType;
import cn.selnorex.presenter.implement.PBluetooth;
import cn.selnorex.watch.WatchStandIn;

import static cn.selnorex.iting.AppStart.EMAIL;
import static cn.selnorex.iting.AppStart.launch;
import static cn.selnorex.iting.AppStart.nextStarted;
import static cn.selnorex.iting.AppStart.run;
import static cn.selnorex.iting.AppStart.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The watch's own commands, pressed on the watch stand-in while the app runs with it bound, act on
 * the phone: find phone, camera shutter, quick reply, music and call buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowBackgroundSleep.class, WatchRemoteControlTest.CallEnding.class})
public class WatchRemoteControlTest extends StandInCase {

    /** The phone's telecom service, counting the calls it was asked to end. */
    @Implements(TelecomManager.class)
    public static class CallEnding extends ShadowTelecomManager {
        /**
         * Static, so it is shared by every shadow instance and every test;
         * rejectOnTheWatchEndsTheCall zeroes it before it counts.
         */
        static int ended;

        @Implementation
        @Override
        public boolean endCall() {
            // Only counts the request; no call state changes, and true reports the call as ended.
            ended++;
            return true;
        }
    }

    @Override
    WatchStandIn installWatch() {
        return WatchStandIn.install();
    }

    @Before
    public void setUp() throws Exception {
        // a person who signed up and bound the watch before starts the app again
        SharedPreferenceService.setFirstUseApp(false);
        UserInfo user = new UserInfo();
        user.setAccountId(EMAIL);
        SharedPreferenceService.saveUserInfo(user);
        SharedPreferenceService.setAutoLogin(true);
        BindDeviceInfo bound = new BindDeviceInfo();
        bound.setDeviceId(watch.watchId);
        bound.setDeviceMac(WatchStandIn.ADDRESS);
        bound.setDeviceType(DeviceType.LeMovt_T51);
        SharedPreferenceService.saveBindDeviceInfo(bound);
        run(new Intent(app, StartActivity.class), null, "MainActivity");
        assertTrue(PBluetooth.INSTANCE.isConnect());
    }

    @Test
    public void findPhoneRingsOnItsScreenUntilTheWatchStopsIt() throws InterruptedException {
        List<MediaPlayer> players = new ArrayList<>();
        // Records every MediaPlayer created from here on, so players.get(0) below is the first one
        // made after this point, the find-phone beep.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // each start of the app's service ends a ringing phone and holds off find phone for 3 s
        Thread.sleep(3000);
        // Drains intents already started so that the next nextStarted call returns the screen that
        // find phone opens and not an earlier one.
        while (nextStarted() != null) {
            // the screens the start opened before
        }
        watch.findPhone();
        settle(1);
        Intent next = nextStarted();
        assertEquals(PhoneFindActivity.class.getName(), next.getComponent().getClassName());
        Activity screen = launch(next);
        // The reply frame is command byte 0xD2 followed by one content byte 0.
        assertTrue(answered(0xD2, 0));
        ShadowMediaPlayer beep = shadowOf(players.get(0));
        assertEquals(R.raw.beep, beep.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, beep.getState());

        watch.stopFindPhone();
        settle(1);
        assertTrue(screen.isFinishing());
        // END is the state ShadowMediaPlayer reports after release, so stopping also frees the
        // player rather than only pausing it.
        assertEquals(ShadowMediaPlayer.State.END, beep.getState());
    }

    @Test
    public void twoShuttersTakeTwoPhotosAndTheEndClosesTheCamera() {
        // Granted before launch so the camera screen can open the camera at all.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity camera = launch(new Intent(app, CameraActivity.class));
        watch.takePhoto();
        settle(1);
        watch.takePhoto();
        settle(1);
        // Each shutter must write its own file in the app's pictures directory; two presses giving
        // one file would fail here.
        assertEquals(2, camera.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length);

        watch.endPhoto();
        settle(1);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void quickReplyToAReceivedSmsSendsIt() throws Exception {
        // Receiving the broadcast, reading the message and sending a reply each need their own
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS);
        app.sendBroadcast(smsReceived("5550100", "Dinner at 8?"));
        settle(2);
        // Receiving the SMS must produce a frame to the watch whose second byte is 0x79.
        assertTrue(watch.written.stream().anyMatch(f -> f[1] == 0x79));

        // English (0), fixed reply 1, to the sender the watch showed
        watch.quickReply(0, 0, 1, 0, "5550100");
        settle(2);
        // The shadow SmsManager keeps the parameters of the last text sent, including the
        // PendingIntent the radio fires on completion.
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("5550100", sent.getDestinationAddress());
        assertEquals("Sorry,I'm busy,call you later.", sent.getText());
        // the radio reports it sent: the watch is told the SMS reply went
        sent.getSentIntent().send(Activity.RESULT_OK);
        settle(1);
        // Success is answered as 0xD4 with content 0, 1; the failure test below expects 0, 0 for a
        // reply that could not be found.
        assertTrue(answered(0xD4, 0, 1));
    }

    @Test
    public void repliesThatCannotGoAreAnsweredAsFailed() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS);
        // no fixed reply 0 and no custom reply with this CRC
        watch.quickReply(0, 0, 0, 0x1234, "5550100");
        settle(2);
        assertTrue(answered(0xD4, 0, 0));

        watch.quickReply(0, 0, 1, 0, "5550100");
        settle(2);
        // Firing the sent intent with a generic-failure code makes the app answer with a failure
        // frame instead of the success one.
        shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent().send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        settle(1);
        // answered casts each int to a byte, so -24 is matched as 0xE8.
        assertTrue(answered(0xE2, 1, -24));
    }

    @Test
    public void musicButtonsReachThePhonesMediaController() throws Exception {
        List<Integer> keys = new ArrayList<>();
        // Registering the controller with the shadow session manager makes it an active session
        // the app can send keys to.
        shadowOf((MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(player(keys));
        settle(1);
        watch.music(0);
        watch.music(1);
        watch.music(2);
        settle(1);
        // music 0, 1 and 2 map to play, pause and next, and sendMediaButton is called twice for
        // each, so every key code appears twice in a row.
        assertEquals(List.of(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_NEXT), keys);
    }

    @Test
    public void rejectOnTheWatchEndsTheCall() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS);
        // Reset because the counter is static and could hold counts from another test.
        CallEnding.ended = 0;
        watch.rejectCall();
        settle(1);
        assertEquals(1, CallEnding.ended);
    }

    @Test
    public void aWatchResetWhileApartIsUnboundWhenItComesBack() {
        BluetoothLeService.disconnect(WatchStandIn.ADDRESS);
        settle(1);
        watch.initialised = false;
        PBluetooth.INSTANCE.connectByScan(false);
        settle(3);
        // Reconnecting to a reset watch must remove the saved binding.
        assertFalse(AppUtils.hasBindDevice());
    }

    /** Whether the watch got the app's answer to one of its commands, with this content. */
    private boolean answered(int cmd, int... content) {
        // One byte for the command and one for each content value; answered(0xD4, 0, 1) builds
        // {0xD4, 0x00, 0x01}.
        byte[] answer = new byte[content.length + 1];
        answer[0] = (byte) cmd;
        for (int i = 0; i < content.length; i++) {
            answer[i + 1] = (byte) content[i];
        }
        // Any recorded answer with exactly these bytes counts; neither the order nor the number of
        // answers is checked.
        return watch.answers.stream().anyMatch(a -> Arrays.equals(a, answer));
    }

    /** An SMS-DELIVER from the number, its text in UCS-2. */
    private static Intent smsReceived(String number, String text) {
        // UTF-16BE gives two bytes per character, so "Dinner at 8?" (12 characters) becomes 24
        // bytes and the length field is 18.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // Semi-octet numbers need an even digit count, so an odd one is padded with F: "5550100"
        // becomes "5550100F".
        String digits = number.length() % 2 == 0 ? number : number + "F";
        // No service-centre address (00), first octet 04 for an SMS-DELIVER, the sender's length
        // in digits (07 here), then type-of-address 81.
        StringBuilder pdu = new StringBuilder(String.format("0004%02X81", number.length()));
        for (int i = 0; i < digits.length(); i += 2) {
            // Swaps each digit pair as the semi-octet encoding requires: "5550100F" becomes
            // "550510F0".
            pdu.append(digits.charAt(i + 1)).append(digits.charAt(i));
        }
        // Protocol id 00, data coding 08 for UCS-2, a fixed seven-octet timestamp, then the
        // user-data length in octets.
        pdu.append("0008").append("42115121436500").append(String.format("%02X", body.length));
        for (byte b : body) {
            pdu.append(String.format("%02X", b));
        }
        // Turns each pair of hex digits into one byte.
        byte[] bytes = new byte[pdu.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(pdu.substring(2 * i, 2 * i + 2), 16);
        }
        Intent intent = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        // The received-SMS broadcast carries its PDUs under "pdus" and their encoding under
        // "format"; 3gpp selects GSM-style parsing.
        intent.putExtra("pdus", new Object[]{bytes});
        intent.putExtra("format", "3gpp");
        return intent;
    }

    /** A music player's session controller, recording the media keys it is sent. */
    private MediaController player(List<Integer> keys) throws Exception {
        // The controller's binder interface is hidden, so it is loaded by name and replaced with a
        // dynamic proxy.
        Class<?> binderType = Class.forName("android.media.session.ISessionController");
        Object binder = Proxy.newProxyInstance(binderType.getClassLoader(), new Class[]{binderType}, (proxy, method, args) -> {
            if (method.getName().equals("sendMediaButton")) {
                // The KeyEvent is the second argument of sendMediaButton, and only its key code is
                // kept.
                keys.add(((KeyEvent) args[1]).getKeyCode());
            }
            Class<?> type = method.getReturnType();
            // Primitive return types get a value because returning null through the proxy for them
            // would throw when unboxed.
            return type == boolean.class ? Boolean.TRUE : type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : null;
        });
        // The token's constructor is not public, so it is made accessible to wrap the proxy as a
        // session token.
        Constructor<MediaSession.Token> token = MediaSession.Token.class.getDeclaredConstructor(int.class, binderType);
        token.setAccessible(true);
        MediaController controller = new MediaController(app, token.newInstance(0, binder));
        // Gives the fake session a package name, as a real player's session has.
        shadowOf(controller).setPackageName("com.example.player");
        return controller;
    }
}
