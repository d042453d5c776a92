/*
 * Collapses a queue of notification push tasks so that each notification id keeps only its latest
 * task. Within each notification group it keeps either the summary or the child add tasks,
 * depending on whether the device supports grouping. mergeMessageTask drains the queue in order
 * into a working list and applies the id and group rules as each task arrives. It then writes the
 * list back into the same queue and hands that queue to TaskQueueSorter.
 */
package cn.selnorex.messagepushnew.impl.notification;

import cn.selnorex.messagepushnew.core.MessagePushMerger;
import cn.selnorex.messagepushnew.impl.notification.model.NotificationMode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

/**
 * 一个 notification 经过以下过程产生一个 task
 * 1.转化：Notification 转化为 NotificationMode
 * 2.过滤：只让合规的 NotificationMode 产生 task，过滤后生成 NotificationPushTask
 * <p>
 * 一个 task 经过以下过程进行合并
 * 1.消息类型检查：是通知还是移除通知
 * 2.分组类型检查：是分组节点还是父节点
 * 3.检查设备是否支持分组
 * 4.通过分组类型和设备是否支持分组来决定如何处理
 */
public class NotificationTaskMerger implements MessagePushMerger<NotificationPushTask>
{
    private NotificationManager.OnNotificationConfigListener mConfigListener;
    private TaskQueueSorter mQueueSorter;

    public NotificationTaskMerger(NotificationManager.OnNotificationConfigListener configListener, TaskQueueSorter.OnPushTaskSortedListener sortedListener)
    {
        this.mConfigListener = configListener;
        this.mQueueSorter = new TaskQueueSorter(sortedListener);
    }

    public NotificationTaskMerger(NotificationManager.OnNotificationConfigListener configListener)
    {
        this.mConfigListener = configListener;
        this.mQueueSorter = new TaskQueueSorter(null);
    }

    /**
     * This package-private default reports grouping as supported and sorts with no listener, which
     * leaves the order unchanged.
     */
    NotificationTaskMerger()
    {
        this.mConfigListener = () -> true;
        this.mQueueSorter = new TaskQueueSorter(null);
    }

    @Override
    public void mergeMessageTask(Queue<NotificationPushTask> queue)
    {
        List<NotificationPushTask> list = new ArrayList<>();
        NotificationPushTask curTask;
        // Tasks are handled in queue order, so later tasks win. For example, [add id1, remove id1]
        // ends as [remove id1], because the removal first deletes the earlier add.
        while ((curTask = queue.poll()) != null) {
            //不管是加通知还是删除都移除所有有相同id的任务
            removeMessageTask(curTask, list);
            // Only add tasks with a group key go through group merging; removals and ungrouped
            // adds are kept once the id cleanup is done.
            boolean isAddGroupTask = curTask.isAddType() && curTask.getNotificationMode().hasGroupKey();

            if (isAddGroupTask) {
                //merge group task
                boolean isOK = mergeGroupTaskAndReturnIfNeedAdd(curTask, list);
                if (isOK) {
                    list.add(curTask);
                }
            } else {
                list.add(curTask);
            }
        }
        // Clearing and refilling the caller's queue makes the merge happen in place, so callers
        // read the result from the queue they passed.
        queue.clear();
        queue.addAll(list);
        mQueueSorter.sort(queue);
    }

    private void removeMessageTask(NotificationPushTask task, List<NotificationPushTask> list)
    {
        Iterator<NotificationPushTask> iterator = list.iterator();
        while (iterator.hasNext()) {
            NotificationPushTask temp = iterator.next();
            if (task.getId().equals(temp.getId())) {
                iterator.remove();
            }
        }
    }

    /**
     * Checks a grouped add task against the tasks already kept. With grouping supported, a child
     * removes queued summary adds of its group, and a summary is dropped if a child add is already
     * queued; without grouping the roles swap. Example with grouping: kept [summary g], then child
     * c of g arrives, so the summary is removed and the list is [c]. A later summary of g finds c
     * and is dropped.
     */
    private boolean mergeGroupTaskAndReturnIfNeedAdd(NotificationPushTask task, List<NotificationPushTask> list)
    {
        boolean result = true;
        NotificationMode taskMode = task.getNotificationMode();
        if (isSupportGroupNotification()) {
            if (taskMode.isGroupSummary()) {//summary record, add only if no child task of the group is queued
                boolean hasTaskInQueue = hasTaskInQueue(list, taskMode.getGroupKey(), false);
                result = !hasTaskInQueue;
            } else {//remove all group parent record
                tryToRemoveLocalTask(list, taskMode.getGroupKey(), true);
            }
        } else {//设备不支持消息分组，只取分组消息的 parent record
            if (taskMode.isGroupSummary()) {//operation parent item, filter, try to remove local task
                tryToRemoveLocalTask(list, taskMode.getGroupKey(), false);
            } else {//add local item only if no parent record of the group is queued
                boolean hasTaskInQueue = hasTaskInQueue(list, taskMode.getGroupKey(), true);
                result = !hasTaskInQueue;
            }
        }
        return result;
    }

    private void tryToRemoveLocalTask(List<NotificationPushTask> list, String groupKey, boolean summary)
    {
        Iterator<NotificationPushTask> iterator = list.iterator();
        while (iterator.hasNext()) {
            NotificationPushTask curTask = iterator.next();
            NotificationMode curRecord = curTask.getNotificationMode();
            // Only add tasks match, so a queued removal of a summary or child is never deleted
            // here or seen by hasTaskInQueue.
            if (isAddAndSameGroup(curTask, groupKey) && summary == curRecord.isGroupSummary()) {
                iterator.remove();
            }
        }
    }

    private boolean hasTaskInQueue(List<NotificationPushTask> list, String groupKey, boolean summary)
    {
        Iterator<NotificationPushTask> iterator = list.iterator();
        while (iterator.hasNext()) {
            NotificationPushTask curTask = iterator.next();
            NotificationMode curRecord = curTask.getNotificationMode();
            if (isAddAndSameGroup(curTask, groupKey) && summary == curRecord.isGroupSummary()) {
                return true;
            }
        }
        return false;
    }

    private boolean isAddAndSameGroup(NotificationPushTask task, String groupKey)
    {
        boolean isAddType = task.isAddType();
        NotificationMode mode = task.getNotificationMode();
        boolean isSameGroup = mode.hasGroupKey() && mode.getGroupKey().equals(groupKey);
        return isAddType && isSameGroup;
    }


    /**
     * @return if support group notification
     */
    private boolean isSupportGroupNotification()
    {
        // A null config listener counts as no group support, which makes the merger keep
        // summaries.
        return mConfigListener != null && mConfigListener.isSupportGroupNotification();
    }

}
