/*
 * Logging sink interface with two methods, each taking one string.
 */
package cn.selnorex.messagepushnew.log;

public interface MessagePushLogger {
    void d(String tag);

    void e(String tag);
}
