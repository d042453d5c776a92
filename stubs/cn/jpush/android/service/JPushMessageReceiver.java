/*
 * Stand-in for JPush's JPushMessageReceiver (the JPush push service is not served and not
 * rebuilt). Plain: nothing is pushed from outside; a RECEIVE_MESSAGE broadcast carrying a
 * registration id goes to onRegister, one carrying a title and message goes to onMessage.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String registrationId = intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID);
        if (registrationId != null) {
            onRegister(context, registrationId);
            return;
        }
        // Only two callbacks here; JPush's receiver also reports notifications and connection
        // state.
        CustomMessage message = new CustomMessage();
        message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
        message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        onMessage(context, message);
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onRegister(Context context, String registrationId) {
    }
}
