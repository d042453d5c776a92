/*
 * Turns media session changes into music push tasks and sends playback commands to a player. The
 * constructor routes the observable's play-state callback to onPlayStateUpdate, which applies the
 * optional filter before queuing a MusicPushTask. setUp passes the context to the observable,
 * notification updates are forwarded to it, and release frees it. Each control command first tries
 * media key events, then falls back to the picked controller's transport controls.
 */
package cn.selnorex.messagepushnew.impl.music;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.view.KeyEvent;

import cn.selnorex.messagepushnew.core.MessagePushTaskCreator;
import cn.selnorex.messagepushnew.impl.music.mode.MusicMode;
import cn.selnorex.messagepushnew.listener.OnMusicNotificationUpdateListener;

/**
 * 音乐管理类
 *
 */
public class MusicManager extends MessagePushTaskCreator<MusicPushTask> implements OnMusicNotificationUpdateListener {
    /**
     * Notification updates, controller lookups and play-state callbacks all go through this
     * object.
     */
    private   MusicEventObservable  mMusicEventObservable;
    private MusicFilter mMusicFilter;

    public MusicManager(ComponentName componentName) {
        mMusicEventObservable = new MusicEventObservable(componentName);
        mMusicEventObservable.setPlayingListener(this::onPlayStateUpdate);
    }

    public void setUp(Context context) {
        mMusicEventObservable.setUp(context);
    }
    public void setMusicFilter(MusicFilter musicFilter){
        mMusicFilter = musicFilter;
    }
    @Override
    public void onMusicNotificationUpdate() {
        mMusicEventObservable.notifyMediaSessionUpdate();
    }

    // 释放资源
    public void release() {
        mMusicEventObservable.release();
    }


    /**
     * A null filter lets every mode through; otherwise only modes the filter accepts become tasks
     * for the push queue.
     */
    private void onPlayStateUpdate(MusicMode musicMode) {
        if (mMusicFilter == null || mMusicFilter.filter(musicMode))
            notifyMessagePushTaskAdd(new MusicPushTask(musicMode));
    }

    // region 音乐操作
    private MediaController pickController() {
        return mMusicEventObservable.pickController();
    }

    // 使用硬件按键事件尝试控制音乐
    private boolean sendMusicEvent(MediaController controller, int keyCode) {
        // Starts true so the result is an AND over every controller; with no matching controllers
        // the loop does nothing and true is returned, so callers skip the transport fallback.
        boolean allSend = true;

        // Sends the key to every controller from the same package as the picked one, not just the
        // picked controller.
        for (MediaController ctrl : mMusicEventObservable.pickController(controller.getPackageName())) {
            // The single & evaluates both dispatches, so UP is sent even when DOWN fails, and a
            // controller counts as handled only if both succeed.
            allSend &= ctrl.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode)) &
                    ctrl.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }

        return allSend;
    }

    public void playSong() {
        MediaController controller = pickController();

        // Transport controls are used only when a key event was refused; the other three commands
        // follow the same pattern.
        if (controller != null && !sendMusicEvent(controller, KeyEvent.KEYCODE_MEDIA_PLAY))
            controller.getTransportControls().play();
    }

    public void pauseSong() {
        MediaController controller = pickController();

        if (controller != null && !sendMusicEvent(controller, KeyEvent.KEYCODE_MEDIA_PAUSE))
            controller.getTransportControls().pause();
    }

    public void nextSong() {
        MediaController controller = pickController();

        if (controller != null && !sendMusicEvent(controller, KeyEvent.KEYCODE_MEDIA_NEXT))
            controller.getTransportControls().skipToNext();
    }

    public void preSong() {
        MediaController controller = pickController();

        if (controller != null && !sendMusicEvent(controller, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
            controller.getTransportControls().skipToPrevious();
    }
    // endregion
}
