package cn.selnorex.messagepushnew.core;

/**
 * The handle given to callers for reporting the outcome of each executed push back to its
 * controller.
 */
public class MessagePushResultDispose<T extends MessagePushTask> {
    private MessagePushController<T> mController;

    public MessagePushResultDispose(MessagePushController<T> controller) {
        mController = controller;
    }

    /**
     * @param messagePushTask {@link MessagePushTask}
     * @param isPushSuccess 是否成功 {@link MessagePushTask}
     * @param errorMessage 失败原因 {@link MessagePushTask}
     */
    public void setResult(T messagePushTask, boolean isPushSuccess, String errorMessage) {
        mController.setMessagePushTaskResult(messagePushTask,isPushSuccess,errorMessage);
    }
}
