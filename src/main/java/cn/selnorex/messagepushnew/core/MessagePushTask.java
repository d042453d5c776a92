/*
 * Base push task holding the retry state that the controller and queue read: a failure count that
 * rises with each failed result, the latest success flag, and the last push time used for timeout
 * checks.
 */
package cn.selnorex.messagepushnew.core;

public class MessagePushTask {

    private   int pushedFailCount = 0;       //当前消息，推送失败次数
    private   boolean isPushedSuccess = false;    //当前消息，是否推送成功
    private   String errorMsg;                    //当前消息，错误原因

    //上次推送时间，用于判断推送是否超时
    private     long lastPushedTime;

    public void setResult(boolean isPushSuccess, String errorMessage) {
        isPushedSuccess = isPushSuccess;
        errorMsg = errorMessage;
        if (!isPushSuccess) {
            pushedFailCount++;
        }
    }

    public void setLastPushedTime(long time) {
        lastPushedTime = time;
    }

    public long getLastPushedTime() {
        return lastPushedTime;
    }

    public boolean isPushedSuccess() {
        return isPushedSuccess;
    }

    /**
     * Starts a fresh round of retries; the success flag and error message stay as they were.
     */
    public void clearPushCount() {
        pushedFailCount = 0;
        lastPushedTime = 0;
    }

    public int getPushedFailCount() {
        return pushedFailCount;
    }
}
