/*
 * A kind-specific hook that rewrites a controller's pending queue in place before each push.
 */
package cn.selnorex.messagepushnew.core;

import java.util.Queue;

public interface MessagePushMerger<T extends MessagePushTask> {

    void mergeMessageTask(Queue<T> queue);
}
