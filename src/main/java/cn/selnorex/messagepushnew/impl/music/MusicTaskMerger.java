/*
 * Collapses queued music tasks so only the latest state is pushed.
 */
package cn.selnorex.messagepushnew.impl.music;

import cn.selnorex.messagepushnew.core.MessagePushMerger;

import java.util.Queue;

/**
 * 音乐播放 信息合并器
 */

public class MusicTaskMerger implements MessagePushMerger<MusicPushTask> {
    @Override
    public void mergeMessageTask(Queue<MusicPushTask> queue) {
        // Polls from the head, so a queue of three keeps only the last added; empty or single
        // queues stay unchanged.
        while (queue.size() > 1) { // 循环丢弃旧值
            queue.poll();
        }
    }
}
