/*
 * Rewrites a queue of phone tasks in one pass: only the latest incoming or hangup task survives.
 * Any other task is kept unless it would be first in the result and the call log shows no unread
 * missed call for its number and date. The queue is drained into an ordered list and then
 * refilled, so retained tasks keep their relative order.
 */
package cn.selnorex.messagepushnew.impl.call;

import android.content.Context;

import cn.selnorex.messagepushnew.core.MessagePushMerger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;

/**
 * 通话来源合并
 *
 */
public class PhoneCallTaskMerger implements MessagePushMerger<PhoneCallPushTask> {

  private CallLogHelper mLogHelper;

  public PhoneCallTaskMerger(Context context) {
    this(new CallLogHelper(context));
  }

  public PhoneCallTaskMerger(CallLogHelper logHelper) {
    mLogHelper = logHelper;
  }

  @Override
  public void mergeMessageTask(Queue<PhoneCallPushTask> queue) {
    List<PhoneCallPushTask> retainedTasks = new ArrayList<>();
    PhoneCallPushTask task;
    while ((task = queue.poll()) != null) {
      // For example, queue [hangup, missed] keeps both because the missed task is not first, while
      // [missed] alone is kept only if the call log check passes.
      boolean isFirstTask = retainedTasks.size() == 0;
      if (isIncomeOrHangupCall(task)) {
        // 接和挂电话只留一个
        removeOldPhoneCallTask(retainedTasks);
        retainedTasks.add(task);
      } else if (!isFirstTask || hasMissedCallLog(task)) {
        // 前面没有保留的任务时，需有未读未接通话记录才保留
        retainedTasks.add(task);
      }
    }
    queue.clear();
    queue.addAll(retainedTasks);
  }

  /**
   * 剔除之前的电话任务
   * @param retainedTasks 需要保留的任务列表
   */
  private void removeOldPhoneCallTask(List<PhoneCallPushTask> retainedTasks) {
    Iterator<PhoneCallPushTask> it = retainedTasks.iterator();
    while (it.hasNext()) {
      if (isIncomeOrHangupCall(it.next())) {
        it.remove();
      }
    }
  }

  private boolean isIncomeOrHangupCall(PhoneCallPushTask task) {
    return task.isIncomeCall() || task.isHangUpCall();
  }

  private boolean hasMissedCallLog(PhoneCallPushTask task) {
    return mLogHelper.hasUnReadMissedCallLog(task.getPhoneNumber(), task.getDate());
  }
}
