/*
 * Callback that receives each new music play state snapshot.
 */
package cn.selnorex.messagepushnew.impl.music.listener;

import cn.selnorex.messagepushnew.impl.music.mode.MusicMode;

/**
 * 播放状态回调
 *
 */

public interface OnPlayingListener {
    void onPlayStateUpdate(MusicMode musicMode);
}
