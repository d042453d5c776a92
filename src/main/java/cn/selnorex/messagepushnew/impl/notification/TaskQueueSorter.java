/*
 * Moves the tasks the listener flags to the front of the queue and keeps the rest after them,
 * preserving relative order within each part. With no listener, the queue comes back in its
 * original order.
 */
package cn.selnorex.messagepushnew.impl.notification;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

/**
 * 通知消息排序
 */
public class TaskQueueSorter
{
    private OnPushTaskSortedListener mSortedListener;

    TaskQueueSorter(OnPushTaskSortedListener listener)
    {
        this.mSortedListener = listener;
    }

    void sort(Queue<NotificationPushTask> queue)
    {
        List<NotificationPushTask> topList = new ArrayList<>();
        List<NotificationPushTask> bottomList = new ArrayList<>();
        Iterator<NotificationPushTask> iterator = queue.iterator();
        while (iterator.hasNext()) {
            NotificationPushTask task = iterator.next();
            if (mSortedListener != null && mSortedListener.OnPushTaskSorted(task)) {
                topList.add(task);
            } else {
                bottomList.add(task);
            }
            // Emptying the queue through its iterator requires an iterator that supports remove,
            // as LinkedList's does. The top tasks are then re-added first.
            iterator.remove();
        }

        queue.addAll(topList);
        queue.addAll(bottomList);
    }

    public interface OnPushTaskSortedListener
    {
        boolean OnPushTaskSorted(NotificationPushTask task);
    }


}
