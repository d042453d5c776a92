/*
 * Lets callers decide which incoming music states become push tasks.
 */
package cn.selnorex.messagepushnew.impl.music;

import cn.selnorex.messagepushnew.impl.music.mode.MusicMode;

/**
 * 初始音乐播放状态数据过滤器
 *
 */
public interface MusicFilter {
    /**
     * Returns true to turn the given mode into a push task.
     */
    boolean filter(MusicMode mode);
}
