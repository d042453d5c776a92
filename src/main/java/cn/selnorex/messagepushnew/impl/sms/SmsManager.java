/*
 * Listens for incoming SMS broadcasts and turns each received message into an SmsPushTask, which
 * it passes to the inherited notifyMessagePushTaskAdd. setup registers the receiver and wires its
 * listener, and release undoes both. mHasInit keeps either from running twice in a row.
 */
package cn.selnorex.messagepushnew.impl.sms;

import android.content.Context;
import android.content.IntentFilter;
import android.provider.Telephony;

import cn.selnorex.messagepushnew.core.MessagePushTaskCreator;

/**
 * @des 短信监听的管理类
 */
public class SmsManager extends MessagePushTaskCreator<SmsPushTask> {

    private Context mContext;
    private SmsReceiver mReceiver;

    private boolean mHasInit;

    public SmsManager(Context context) {
        mContext = context;
        mReceiver = new SmsReceiver();

        mHasInit = false;
    }

    public void setup() {
        if (!mHasInit) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);

            mContext.registerReceiver(mReceiver, intentFilter);
            // The listener lives in a static field of SmsReceiver, so setting or clearing it here
            // affects every SmsReceiver instance.
            mReceiver.setOnSmsReceivedListener(this::onSmsReceived);
            mHasInit = true;
        }
    }

    public void release() {
        if (mHasInit) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver.setOnSmsReceivedListener(null);
            mHasInit = false;
        }
    }

    private void onSmsReceived(String address,String body,long sendTimeStamp){
        notifyMessagePushTaskAdd(
                SmsPushTask.received(address,body,sendTimeStamp));
    }
}
