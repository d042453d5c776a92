package cn.selnorex.messagepushnew.core;

/**
 * 待推送任务执行器
 * <p>
 * 控制数据流的具体流向给手环设备
 *
 */
public interface MessageTaskExecutor<T extends MessagePushTask> {

  /**
   * 执行任务
   */
  void executeMessagePushTask(T task);
}
