/*
 * Stand-in for JPush's CustomMessage (the JPush push service is not served): a custom (in-app)
 * push message.
 */
package cn.jpush.android.api;

/**
 * Holds only title and message, unlike JPush's CustomMessage, which also carries extra and
 * messageId.
 */
public class CustomMessage {
    public String title;
    public String message;

    @Override
    public String toString() {
        return "CustomMessage{title='" + title + "', message='" + message + "'}";
    }
}
