/*
 * FIFO of pending tasks for one controller, of which only the head is pushed. The head stays in
 * place across failures and is removed only by pollNext after a success. The optional merger may
 * rewrite the list in place before each push. isContinueToPush compares a task's failure count
 * with the limit given at construction.
 */
package cn.selnorex.messagepushnew.core;

import cn.selnorex.messagepushnew.Logger;

import java.util.LinkedList;

public class MessagePushTaskQueue<T extends MessagePushTask> {

    private LinkedList<T> mMessagePushTaskList;

    private MessagePushMerger<T> mMerger;

    private int mMostPushCount;

    private String mLogTag;

    public MessagePushTaskQueue(int mostPushCount,String logTag) {
        mMessagePushTaskList = new LinkedList<>();
        mMostPushCount = mostPushCount;
        mLogTag = logTag;
    }

    /**
     * This variant logs under the fixed tag "test".
     */
    public MessagePushTaskQueue(int mostPushCount) {
        mMessagePushTaskList = new LinkedList<>();
        mMostPushCount = mostPushCount;
        mLogTag = "test";
    }

    public void setMessagePushMerger(MessagePushMerger<T> merger) {
        mMerger = merger;
    }

    public void addMessagePushTask(T task) {
        // Appends at the tail, so the head changes only if the list was empty.
        mMessagePushTaskList.offer(task);
    }

    /**
     * 获取队列头部消息，不移除
     * @return message task {@link MessagePushTask}
     */
   T getLastMessagePushTask() {
        return mMessagePushTaskList.peek();
    }

    /**
     *
     * 会有多种情况：
     * 1.头部消息推送成功，移除并返回下一条
     * 2.头部消息失败且未达到最大次数，返回此消息
     * 3.其他情况返回null
     * @return 当前消息，或者下一个消息 {@link MessagePushTask}
     */
    public T pollNext() {
        MessagePushTask lastTask =  mMessagePushTaskList.peek();
        if (lastTask != null) {
            if (lastTask.isPushedSuccess()) {
                mMessagePushTaskList.poll();
                // Returns the new head, or null if the removed task was the last one.
                return mMessagePushTaskList.peek(); // 成功才推下一个
            } else if (isContinueToPush(lastTask)){
                return (T) lastTask;
            }
        }
        return null;
    }

    public int getTaskCount() {
        return mMessagePushTaskList.size();

    }

    boolean isContinueToPush(MessagePushTask lastTask) {
        // With a limit of 5, counts 0 through 4 keep retrying; the fifth failure raises the count
        // to 5 and stops them.
        return lastTask.getPushedFailCount() < mMostPushCount;
    }

    public void mergeMessageTask() {
        // Without a merger the queue is never compacted, and every task is pushed in order.
        if (mMerger != null) {
            Logger.d(mLogTag, "mergeMessageTask", "合并之前" + " 队列长度" + mMessagePushTaskList.size());
            mMerger.mergeMessageTask(mMessagePushTaskList);
            Logger.d(mLogTag, "mergeMessageTask", "合并之后" + " 队列长度" + mMessagePushTaskList.size());
        }
    }
}
