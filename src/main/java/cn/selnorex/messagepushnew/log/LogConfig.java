/*
 * Logging settings, a debug switch and a MessagePushLogger, assembled through the nested Builder
 * because the constructor and setters are private. Debug defaults to false and the logger to null.
 */
package cn.selnorex.messagepushnew.log;

public class LogConfig {

    private LogConfig() {
    }

    public boolean isDebug() {
        return isDebug;
    }

    private boolean isDebug;

    private void setDebug(boolean debug) {
        isDebug = debug;
    }

    public MessagePushLogger getMessagePushLogger() {
        return messagePushLogger;
    }

    private void setMessagePushLogger(MessagePushLogger messagePushLogger) {
        this.messagePushLogger = messagePushLogger;
    }

    private MessagePushLogger messagePushLogger;

    public static class Builder {

        LogConfig logConfig = new LogConfig();

        public Builder setDebug(boolean isDebug) {
            logConfig.setDebug(isDebug);
            return this;
        }

        public Builder setMessagePushLogger(MessagePushLogger messagePushLogger) {
            logConfig.setMessagePushLogger(messagePushLogger);
            return this;
        }

        /**
         * Returns the builder's single instance rather than a copy, so setter calls made after
         * build still change the returned config.
         */
        public LogConfig build() {
            return logConfig;
        }
    }
}
