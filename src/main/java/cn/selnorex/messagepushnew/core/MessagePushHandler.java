/*
 * Runs push callbacks on one dedicated HandlerThread, keyed by an integer type. Controllers
 * register a listener per type. pickMessagePushTask posts a delayed empty Message whose what is
 * that type, and on arrival the matching listener's onMessagePushTaskExecute runs on the thread.
 * setUp must come before pickMessagePushTask or removeMessagePushTask, because both use the
 * Handler it creates.
 */
package cn.selnorex.messagepushnew.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.SparseArray;

import cn.selnorex.messagepushnew.core.listener.OnMessagePushTaskExecuteListener;

public class MessagePushHandler {
    private static final String MESSAGE_PUSH_THREAD_NAME = "message_push_thread";

    /**
     * 执行推送的线程，HandlerThread
     */
    private HandlerThread mHandlerThread;

    private Handler mHandler;

    /**
     * One listener per type; registering the same type again replaces the earlier listener.
     */
    private SparseArray<OnMessagePushTaskExecuteListener> mListenerMap;

    public MessagePushHandler() {
        mListenerMap = new SparseArray<>();
    }

    public void setUp() {
        mHandlerThread = new HandlerThread(MESSAGE_PUSH_THREAD_NAME);
        mHandlerThread.start();
        //子线程回调
        mHandler = new Handler(mHandlerThread.getLooper(), msg -> {
            onMessageSendToTarget(msg);
            return true;
        });
    }

    public void release() {
        if (mHandlerThread != null) {
            // Quitting the looper discards pending messages, so scheduled pushes are not
            // delivered.
            mHandlerThread.quit();
        }
    }

    public void registerOnMessagePushTaskExecuteListener(int type, OnMessagePushTaskExecuteListener listener) {
        mListenerMap.put(type,listener);
    }

    public void pickMessagePushTask(int type, long delayMillis) {
        Message message = new Message();
        message.what = type;
        mHandler.sendMessageDelayed(message,delayMillis);
    }

    public void removeMessagePushTask(int type) {
        mHandler.removeMessages(type);
    }

    private void onMessageSendToTarget(Message message) {
        int type = message.what;
        OnMessagePushTaskExecuteListener listener = mListenerMap.get(type);
        // Messages whose type has no registered listener are dropped silently.
        if (listener != null) {
            listener.onMessagePushTaskExecute();
        }
    }
}
