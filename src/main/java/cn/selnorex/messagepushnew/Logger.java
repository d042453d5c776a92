/*
 * Static log facade that builds "tag:method:arg" strings and forwards them to the
 * MessagePushLogger held by the installed LogConfig. Both levels do nothing until setLogConfig is
 * called, when the config has no logger, or when isDebug is false.
 */
package cn.selnorex.messagepushnew;

import cn.selnorex.messagepushnew.log.LogConfig;
import cn.selnorex.messagepushnew.log.MessagePushLogger;

public class Logger {
    private static LogConfig mLogConfig;

    public static void setLogConfig(LogConfig logConfig) {
        mLogConfig = logConfig;
    }

    public static void e(String tag,String method, String arg) {
        if (mLogConfig == null) {
            return;
        }
        MessagePushLogger logger = mLogConfig.getMessagePushLogger();
        if (logger == null){
            return;
        }
        if (mLogConfig.isDebug()) {
            logger.e(getLogContent(tag, method, arg));
        }
    }

    public static void d(String tag,String method, String arg) {
        if (mLogConfig == null) {
            return;
        }
        MessagePushLogger logger = mLogConfig.getMessagePushLogger();
        if (logger == null){
            return;
        }
        if (mLogConfig.isDebug()) {
            logger.d(getLogContent(tag, method, arg));
        }
    }

    /**
     * For example, ("sms_push", "logResult", "ok") gives "sms_push:logResult:ok".
     */
    private static String getLogContent(String tag,String method, String arg) {
        return tag + ":" +  method + ":" + arg ;
    }

}
