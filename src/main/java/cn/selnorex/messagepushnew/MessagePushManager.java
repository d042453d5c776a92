/*
 * Builds one MessagePushController per message kind, all sharing a single MessagePushHandler
 * thread. Each setup method pairs the caller's task creator and executor with a kind-specific
 * merger and tag. The controller registers under that tag's hash and is wrapped in a
 * MessagePushResultDispose, which the executor's owner uses to report each push result.
 * restartPush fans out to every controller set up so far. release quits the shared thread, so
 * scheduled pushes are no longer delivered. Log output is configured for the whole process through
 * the static Logger.
 */
package cn.selnorex.messagepushnew;

import android.content.Context;

import cn.selnorex.messagepushnew.core.MessagePushController;
import cn.selnorex.messagepushnew.core.MessagePushHandler;
import cn.selnorex.messagepushnew.core.MessagePushMerger;
import cn.selnorex.messagepushnew.core.MessagePushResultDispose;
import cn.selnorex.messagepushnew.core.MessagePushTask;
import cn.selnorex.messagepushnew.core.MessagePushTaskCreator;
import cn.selnorex.messagepushnew.core.MessageTaskExecutor;
import cn.selnorex.messagepushnew.impl.calendar.CalendarManager;
import cn.selnorex.messagepushnew.impl.calendar.CalendarTaskMerger;
import cn.selnorex.messagepushnew.impl.call.CallManager;
import cn.selnorex.messagepushnew.impl.call.PhoneCallPushTask;
import cn.selnorex.messagepushnew.impl.call.PhoneCallTaskMerger;
import cn.selnorex.messagepushnew.impl.music.MusicManager;
import cn.selnorex.messagepushnew.impl.music.MusicPushTask;
import cn.selnorex.messagepushnew.impl.music.MusicTaskMerger;
import cn.selnorex.messagepushnew.impl.notification.NotificationManager;
import cn.selnorex.messagepushnew.impl.notification.NotificationPushTask;
import cn.selnorex.messagepushnew.impl.notification.NotificationTaskMerger;
import cn.selnorex.messagepushnew.impl.notification.TaskQueueSorter;
import cn.selnorex.messagepushnew.impl.sms.SmsManager;
import cn.selnorex.messagepushnew.impl.sms.SmsPushTask;
import cn.selnorex.messagepushnew.impl.sms.SmsTaskMerger;
import cn.selnorex.messagepushnew.log.LogConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper for setup message push
 */
public class MessagePushManager {

    /**
     * setUp runs in the constructor because every controller's schedulePushTask posts through the
     * Handler that setUp creates.
     */
    private MessagePushHandler mPushHandler;

    /**
     * Each setup call adds an entry. Setting up the same kind twice adds a second controller whose
     * tag hash replaces the first one in the handler's listener map.
     */
    private List<MessagePushController> mControllerList = new ArrayList<>();

    public MessagePushManager() {
        mPushHandler = new MessagePushHandler();
        mPushHandler.setUp();
    }

    public void release() {
        mPushHandler.release();
    }

    //装配消息
    private  < T extends MessagePushTask> MessagePushResultDispose<T> setupMessagePush(String logTag,
                                                                                                    MessagePushTaskCreator<T> taskCreator,
                                                                                                    MessagePushMerger<T> taskMerger,
                                                                                                    MessageTaskExecutor<T> messageTaskExecutor) {
        // setup controller of message push
        MessagePushController<T> controller = new MessagePushController<>(logTag, mPushHandler);
        // The controller becomes the creator's listener, so tasks the creator emits through
        // notifyMessagePushTaskAdd enter this controller's queue.
        controller.setMessagePushTaskCreator(taskCreator);
        controller.setMessageTaskMerger(taskMerger);
        controller.setMessageTaskExecutor(messageTaskExecutor);
        // Kept only so restartPush can reach every controller.
        mControllerList.add(controller);

        // The returned object just forwards results to this controller's setMessagePushTaskResult.
        return new MessagePushResultDispose<>(controller);
    }

    public MessagePushResultDispose<NotificationPushTask> setupNotificationPush(NotificationManager taskCreator,
                                                                                MessageTaskExecutor<NotificationPushTask> messageTaskExecutor,
                                                                                NotificationManager.OnNotificationConfigListener configListener,
                                                                                TaskQueueSorter.OnPushTaskSortedListener sortedListener) {
        // The notification merger receives both listeners; CalendarSortHelper is one
        // implementation of the sort listener.
        return setupMessagePush(MessagePushField.MESSAGE_PUSH_TYPE_NOTIFICATION, taskCreator,
                new NotificationTaskMerger(configListener, sortedListener), messageTaskExecutor);
    }

    public MessagePushResultDispose<MusicPushTask> setupMusicPush(MusicManager taskCreator,
                                                                  MessageTaskExecutor<MusicPushTask> messageTaskExecutor) {
        return setupMessagePush(MessagePushField.MESSAGE_PUSH_TYPE_MUSIC, taskCreator,
                new MusicTaskMerger(), messageTaskExecutor);
    }

    public MessagePushResultDispose<PhoneCallPushTask> setupPhoneCallPush(Context context,
                                                                          CallManager taskCreator,
                                                                          MessageTaskExecutor<PhoneCallPushTask> messageTaskExecutor) {
        // Here the context is passed only to the merger's constructor.
        return setupMessagePush(MessagePushField.MESSAGE_PUSH_TYPE_PHONE_CALL, taskCreator,
                new PhoneCallTaskMerger(context), messageTaskExecutor);
    }

    public MessagePushResultDispose<SmsPushTask> setupSmsPush(Context context, SmsManager taskCreator,
                                                              MessageTaskExecutor<SmsPushTask> messageTaskExecutor) {
        return setupMessagePush(MessagePushField.MESSAGE_PUSH_TYPE_SMS, taskCreator,
                new SmsTaskMerger(context), messageTaskExecutor);
    }

    public MessagePushResultDispose<MessagePushTask> setupCalendarPush(Context context, CalendarManager taskCreator,
                                                                      MessageTaskExecutor<MessagePushTask> messageTaskExecutor) {
        return setupMessagePush(MessagePushField.MESSAGE_PUSH_TYPE_CALENDAR, taskCreator,
                new CalendarTaskMerger(), messageTaskExecutor);
    }

    /**
     * Each controller retries its head only if that head has used up its retries; otherwise
     * nothing is rescheduled.
     */
    public void restartPush() {
        for (MessagePushController controller: mControllerList) {
            controller.restartPush();
        }
    }

    /**
     * You can package log by set {@link LogConfig}
     */
    public void setLogConfig(LogConfig logConfig) {
        // Logger is static, so this setting applies to every manager in the process.
        Logger.setLogConfig(logConfig);
    }
}
