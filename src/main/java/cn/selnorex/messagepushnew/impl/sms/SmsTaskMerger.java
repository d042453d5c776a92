/*
 * Filters a queue of pending SMS tasks in place, dropping each task whose message the inbox
 * already marks as read. The check goes through SmsStateHelper, with one content query per task.
 */
package cn.selnorex.messagepushnew.impl.sms;

import android.content.Context;

import cn.selnorex.messagepushnew.core.MessagePushMerger;

import java.util.Iterator;
import java.util.Queue;

/**
 * @des 短信消息提醒合并类
 */
public class SmsTaskMerger implements MessagePushMerger<SmsPushTask> {

    private SmsStateHelper mStateHelper;

    public SmsTaskMerger(Context context) {
        this(new SmsStateHelper(context));
    }

    public SmsTaskMerger(SmsStateHelper stateHelper) {
        mStateHelper = stateHelper;
    }

    /**
     * 判断要提醒的短信是否已读
     */
    private boolean isAlreadyRead(SmsPushTask smsPushTask) {
        return mStateHelper.isAlreadyRead(smsPushTask.getAddress(), smsPushTask.getSendTimeStamp());
    }

    @Override
    public void mergeMessageTask(Queue<SmsPushTask> tasks) {

        for (Iterator<SmsPushTask> iterator = tasks.iterator(); iterator.hasNext(); ) {
            SmsPushTask next = iterator.next();
            if (isAlreadyRead(next)) {
                // Removing through the iterator keeps the traversal valid; removing from the queue
                // directly during iteration would throw ConcurrentModificationException on
                // fail-fast queues.
                iterator.remove();
            }
        }
    }
}
