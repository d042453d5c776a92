/*
 * Rebuilds one SMS from the parts carried by an incoming-SMS intent and passes the sender, full
 * body and timestamp to the current listener. When no listener is set, the message is parsed and
 * then dropped.
 */
package cn.selnorex.messagepushnew.impl.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * @des 短信广播接收器
 */
public class SmsReceiver extends BroadcastReceiver {

    public void setOnSmsReceivedListener(OnSmsReceivedListener smsListener) {
        this.mSmsListener = smsListener;
    }

    /**
     * Static, so all instances share one listener; SmsManager sets it after registering and clears
     * it on release.
     */
    private static OnSmsReceivedListener mSmsListener;

    public interface OnSmsReceivedListener {
        /**
         * 接收短信的回调
         *
         * @param address     发件人
         * @param body        内容
         * @param sentTime    发送时间 UTCms
         */
        void onSmsReceived(String address, String body, long sentTime);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] smsMessages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        // Does nothing when the intent carries no parts or the first part is null; the sender and
        // timestamp come from the first part only.
        if (smsMessages.length > 0 && smsMessages[0] != null) {
            String smsAddress = smsMessages[0].getOriginatingAddress();

            long timestampMillis = smsMessages[0].getTimestampMillis();

            // 长短信被拆成多段，按顺序拼接正文
            StringBuilder verifyCodeBuilder = new StringBuilder(smsMessages[0].getMessageBody());
            for (int i = 1; i < smsMessages.length; i++) {
                verifyCodeBuilder.append(smsMessages[i].getMessageBody());
            }

            // Copying the field to a local means a concurrent clear between the null check and the
            // call cannot cause a NullPointerException.
            OnSmsReceivedListener smsListener = mSmsListener;
            if (smsListener != null) {
                smsListener.onSmsReceived(smsAddress, verifyCodeBuilder.toString(), timestampMillis);
            }
        }
    }
}
