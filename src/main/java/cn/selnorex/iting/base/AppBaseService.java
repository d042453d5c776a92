/*
 * Base for started-only services: onBind returns null, so binding yields nothing.
 */
package cn.selnorex.iting.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class AppBaseService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
