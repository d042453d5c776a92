/*
 * Stand-in for JPush's JPushInterface (the JPush push service is not served and not rebuilt).
 * Plain: no push connection is made, so no registration id and no message ever arrive.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
