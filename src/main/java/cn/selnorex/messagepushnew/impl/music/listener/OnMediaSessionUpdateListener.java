/*
 * Callback fired when a media session event occurs, carrying no data.
 */
package cn.selnorex.messagepushnew.impl.music.listener;

/**
 * 当有媒体事件发生
 *
 */

public interface OnMediaSessionUpdateListener {
    void onMediaSessionUpdate();
}
