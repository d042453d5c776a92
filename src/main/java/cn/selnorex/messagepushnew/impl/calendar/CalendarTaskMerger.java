/*
 * Drops calendar tasks from the head until only the tail task remains; an empty or one-item queue
 * is left as it is.
 */
package cn.selnorex.messagepushnew.impl.calendar;

import cn.selnorex.messagepushnew.core.MessagePushMerger;
import cn.selnorex.messagepushnew.core.MessagePushTask;

import java.util.Queue;

/**
 * 系统日历事件来源合并
 *
 */
public class CalendarTaskMerger implements MessagePushMerger<MessagePushTask> {

  /**
   * 等待二次合并过程只保留最新的那一个就可以了
   */
  @Override
  public void mergeMessageTask(Queue<MessagePushTask> queue) {
    while (queue.size() > 1) {
      queue.poll();
    }
  }
}
