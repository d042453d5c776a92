/*
 * Stamps a push task with the current time and later reports whether more than one minute has
 * passed since that stamp.
 */
package cn.selnorex.messagepushnew.core;

public class MessageTimeoutChecker {

  public static final int MESSAGE_PUSH_TIMEOUT_DURATION = 60 * 1000; // 1分钟

  /**
   * 刷新最近一次推送任务队列头的时间
   */
  public void refreshPushedTime(MessagePushTask task) {
    task.setLastPushedTime(System.currentTimeMillis());
  }

  /**
   * 检测是否超时
   */
  public boolean checkTimeOut(MessagePushTask task) {
    // A stamp of zero counts as never pushed and never times out; a task stamped at 1000 ms times
    // out only once the clock is past 61000 ms.
    return task.getLastPushedTime() != 0
        && System.currentTimeMillis() - task.getLastPushedTime() > MESSAGE_PUSH_TIMEOUT_DURATION;
  }
}
