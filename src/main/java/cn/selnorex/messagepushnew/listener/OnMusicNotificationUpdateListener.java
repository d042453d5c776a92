/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package cn.selnorex.messagepushnew.listener;

/**
 * @des 音乐通知栏更新监听器
 */
public interface OnMusicNotificationUpdateListener {
    void onMusicNotificationUpdate();
}
