/*
 * Base class through which a producer hands tasks to its controller. Once the controller registers
 * as listener, notifyMessagePushTaskAdd forwards each non-null task. Before registration, or for a
 * null task, the call does nothing.
 */
package cn.selnorex.messagepushnew.core;

import cn.selnorex.messagepushnew.core.listener.OnMessagePushTaskCreateListener;

public class MessagePushTaskCreator<T extends MessagePushTask> {

    private OnMessagePushTaskCreateListener<T> mCreateListener;

    public MessagePushTaskCreator() {

    }

    public void setOnMessagePushTaskCreateListener(OnMessagePushTaskCreateListener<T> createListener) {
    mCreateListener = createListener;
    }

    public void notifyMessagePushTaskAdd(T task) {
        if (task != null && mCreateListener != null) {
            mCreateListener.onMessagePushTaskCreated(task);
        }
    }
}
