/*
 * Runs one serial push queue. Created tasks are appended, and only the head is handed to the
 * executor, after a delay on the shared handler thread. Results arrive through
 * setMessagePushTaskResult: a success advances to the next task, and a failure reschedules the
 * head until its failure count reaches the queue's limit of five. A head that has hit that limit,
 * or that the timeout checker reports as overdue, is rescheduled when a new task arrives or
 * restartPush is called. mWaitingPushedTask ties each delayed message to the task it was meant
 * for, since merging can replace the head before the delay ends.
 */
package cn.selnorex.messagepushnew.core;

import cn.selnorex.messagepushnew.Logger;
import cn.selnorex.messagepushnew.MessagePushField;
import cn.selnorex.messagepushnew.core.listener.OnMessagePushTaskCreateListener;
import cn.selnorex.messagepushnew.core.listener.OnMessagePushTaskExecuteListener;

public class MessagePushController<T extends MessagePushTask> implements OnMessagePushTaskCreateListener<T>, OnMessagePushTaskExecuteListener {
    private String mLogTag;

    private int mMessagePushType;

    private MessageTimeoutChecker mTimeoutChecker;

    private MessagePushHandler mPushHandler;

    //任务队列
    private MessagePushTaskQueue<T> mQueue;

    //任务执行器
    private MessageTaskExecutor<T> mExecutor;

    //等待被推送的任务
    private MessagePushTask mWaitingPushedTask;

    public MessagePushController(String logTag,MessagePushHandler pushHandler) {
        this(logTag,pushHandler, new MessageTimeoutChecker());
    }

    MessagePushController(String logTag,MessagePushHandler pushHandler,MessageTimeoutChecker timeoutChecker) {
        mLogTag = logTag;
        // The hash is the handler message type. Two controllers with colliding tags on one handler
        // would send callbacks only to the one registered last.
        mMessagePushType = logTag.hashCode();
        mPushHandler = pushHandler;
        mTimeoutChecker = timeoutChecker;

        mPushHandler.registerOnMessagePushTaskExecuteListener(mMessagePushType,this);
        // The retry limit is fixed at 5 here rather than read from MessagePushField.
        mQueue = new MessagePushTaskQueue<>(5,mLogTag);
    }

    public void setMessagePushTaskCreator(MessagePushTaskCreator<T> creator) {
        creator.setOnMessagePushTaskCreateListener(this);
    }

    public void setMessageTaskExecutor(MessageTaskExecutor<T> executor) {
        mExecutor = executor;
    }

    public void setMessageTaskMerger(MessagePushMerger<T> merger) {
        mQueue.setMessagePushMerger(merger);
    }

    public int getMessagePushType() {
        return mMessagePushType;
    }

    /**
     * @param messagePushTask {@link MessagePushTask}
     */
    @Override
    public synchronized void onMessagePushTaskCreated(T messagePushTask) {

        Logger.d(mLogTag, "MessagePushTaskAdd", messagePushTask.toString());

        T lastMessagePushTask = mQueue.getLastMessagePushTask();
        // True when the queue was empty before this add, so the new task becomes the head and is
        // scheduled at once.
        boolean isMessagePushTaskQueued = lastMessagePushTask == null;

        mQueue.addMessagePushTask(messagePushTask);

        if (isMessagePushTaskQueued) {

            Logger.d(mLogTag, "MessagePushTaskAdd", "队列为空，立即准备推送");
            schedulePushTask(messagePushTask);

        } else {

            if (!mQueue.isContinueToPush(lastMessagePushTask)) {

                Logger.d(mLogTag, "MessagePushTaskAdd", "队列不为空，且失败多次，清空次数再尝试推送");
                // The head has used up its retries, so resetting the count gives it another five
                // attempts.
                lastMessagePushTask.clearPushCount();
                schedulePushTask(lastMessagePushTask);

            } else if (mTimeoutChecker.checkTimeOut(lastMessagePushTask)) {

                Logger.d(mLogTag, "MessagePushTaskAdd", "队列不为空，且超过60000ms没有返回，再尝试推送");
                schedulePushTask(lastMessagePushTask);

            } else {
                Logger.d(mLogTag, "MessagePushTaskAdd", "队列不为空，且正在推送中...，加入队列并等待");
            }
        }
    }

    private void logResult(boolean isPushSuccess, String errorMessage) {
        String logMessage = "推送" +(isPushSuccess ? "成功" : "失败 原因：" + errorMessage);
        Logger.d(mLogTag, "logResult", logMessage);
    }

    /**
     * @param messagePushTask {@link MessagePushTask}
     * @param isPushSuccess 是否成功 {@link MessagePushTask}
     * @param errorMessage 失败原因 {@link MessagePushTask}
     */
    public synchronized void setMessagePushTaskResult(MessagePushTask messagePushTask,
                                                      boolean isPushSuccess, String errorMessage) {

        logResult(isPushSuccess, errorMessage);
        messagePushTask.setResult(isPushSuccess, errorMessage);

        if (messagePushTask.isPushedSuccess()) {  //成功，清除队列元素，推下一个任务。
            // 当前推送成功，从队列移除当前任务并准备获取下一个任务
            if (!messagePushTask.equals(mQueue.getLastMessagePushTask())) {
                return;
            }
            // pollNext removes the succeeded head and returns the new head, or null when the queue
            // is now empty.
            T nextTask = mQueue.pollNext();

            if(nextTask != null) {
                schedulePushTask(nextTask);
            }
        } else if (mQueue.isContinueToPush(messagePushTask)) {
           schedulePushTask(messagePushTask);
        }
    }

    public synchronized void restartPush() {
        T lastTask = mQueue.getLastMessagePushTask();
        if (lastTask != null && !mQueue.isContinueToPush(lastTask)) {
            lastTask.clearPushCount();
            schedulePushTask(lastTask);
        }
    }

    private void schedulePushTask(MessagePushTask task) {
        // 由于每次添加都会有触发执行任务的动作，故在执行任务之前保存这个最新任务，
        // 执行任务时比较此任务，如果相同证明没有新任务加入，可以推送此任务，否则跳过并推送最新任务，以防旧任务推送不正确
        mWaitingPushedTask = task;

        mPushHandler.pickMessagePushTask(mMessagePushType,MessagePushField.DEFAULT_DELAY_MILLS);
        Logger.d(mLogTag, "schedulePushTask", "300ms后准备推送");
    }

    @Override
    public synchronized void onMessagePushTaskExecute() {
        // 合并此消息队列
        mQueue.mergeMessageTask();

        T task = mQueue.getLastMessagePushTask();

        if(task == null) return;

        //队列可能已被合并，只推送合并后队列头部的任务
        if(task.equals(mWaitingPushedTask)) { //等待的任务仍在队列头部，直接进行推送
            Logger.d(mLogTag, "PushTaskExecute", "开始推送 :" + task.toString());
            // Records the start of this attempt so the timeout check in onMessagePushTaskCreated
            // can later judge whether it is overdue.
            mTimeoutChecker.refreshPushedTime(task);
            mExecutor.executeMessagePushTask(task);
        } else {                //等待的任务已不在队列头部，重新安排推送头部任务
            Logger.d(mLogTag, "PushTaskExecute", "准备推送过程中被合并了，推下一个消息 :");
            schedulePushTask(task);
        }
    }
}
