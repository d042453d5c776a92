/*
 * Stand-in for JPush's JCommonService (the JPush push service is not served and not rebuilt).
 * Plain: a service that does nothing and cannot be bound.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
