package cn.selnorex.messagepushnew.core.listener;

import cn.selnorex.messagepushnew.core.MessagePushTask;

/**
 * 任务创建事件回调
 *
 */
public interface OnMessagePushTaskCreateListener<T extends MessagePushTask> {

  /**
   * 事件回调
   *
   * @param task 任务
   */
  void onMessagePushTaskCreated(T task);
}
