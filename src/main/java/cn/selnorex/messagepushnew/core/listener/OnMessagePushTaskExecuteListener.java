package cn.selnorex.messagepushnew.core.listener;

/**
 * 任务执行事件回调
 *
 */
public interface OnMessagePushTaskExecuteListener {

  /**
   * 任务执行后回调
   */
  void onMessagePushTaskExecute();
}
