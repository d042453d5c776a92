/*
 * Keeps the system's list of active media sessions and reports the state of one picked session to
 * a single listener. setUp registers for session-list changes and runs a first refresh. Each
 * refresh unhooks the old controllers, reloads the list, hooks the shared controller callback onto
 * each one and reports the pick. Later playback or metadata changes on any hooked controller
 * re-pick and report again.
 */
package cn.selnorex.messagepushnew.impl.music;

import android.content.ComponentName;
import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;

import cn.selnorex.messagepushnew.Logger;
import cn.selnorex.messagepushnew.impl.music.listener.OnPlayingListener;
import cn.selnorex.messagepushnew.impl.music.mode.MusicMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听系统媒体会话：活动会话变化或播放状态、歌曲信息变化时回调当前播放状态。
 * 需要通知使用权，componentName 为本应用的通知监听服务。
 */
public class MusicEventObservable {
    private ComponentName mComponentName;
    private MediaSessionManager mSessionManager;
    private OnPlayingListener mPlayingListener;
    private List<MediaController> mControllers = new ArrayList<>();
    /**
     * Main-looper handler passed to both the session manager and every controller, so all these
     * callbacks and listener calls run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The list it receives is ignored; every change goes through the same full re-query in
     * notifyMediaSessionUpdate.
     */
    private MediaSessionManager.OnActiveSessionsChangedListener mSessionsChangedListener = controllers -> notifyMediaSessionUpdate();

    public MusicEventObservable(ComponentName componentName) {
        mComponentName = componentName;
    }

    public void setPlayingListener(OnPlayingListener playingListener) {
        mPlayingListener = playingListener;
    }

    public void setUp(Context context) {
        mSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
        try {
            mSessionManager.addOnActiveSessionsChangedListener(mSessionsChangedListener, mComponentName, mHandler);
        } catch (SecurityException e) {
            // 没有通知使用权时无法读取媒体会话
            Logger.e("MusicEventObservable", "setUp", e.getMessage());
        }
        notifyMediaSessionUpdate();
    }

    /**
     * 重新读取活动会话，监听每个会话，并回调当前会话的播放状态
     */
    public void notifyMediaSessionUpdate() {
        if (mSessionManager == null) {
            return;
        }
        // Unhooks the previous controllers first; otherwise controllers dropped from the new list
        // would keep invoking the shared callback.
        unregisterCallbacks();
        try {
            // On a permission error the old list stays in place with its callbacks already
            // removed, so nothing is reported until a later refresh succeeds.
            mControllers = new ArrayList<>(mSessionManager.getActiveSessions(mComponentName));
        } catch (SecurityException e) {
            Logger.e("MusicEventObservable", "notifyMediaSessionUpdate", e.getMessage());
            return;
        }
        for (MediaController controller : mControllers) {
            controller.registerCallback(mControllerCallback, mHandler);
        }
        // Reports once right away, so the listener gets the current state without waiting for a
        // change; with no sessions nothing is reported.
        MediaController controller = pickController();
        if (controller != null) {
            notifyPlayState(controller);
        }
    }

    private final MediaController.Callback mControllerCallback = new MediaController.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            notifyCurrentController();
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            notifyCurrentController();
        }
    };

    private void notifyCurrentController() {
        MediaController controller = pickController();
        if (controller != null) {
            notifyPlayState(controller);
        }
    }

    private void notifyPlayState(MediaController controller) {
        if (mPlayingListener != null) {
            mPlayingListener.onPlayStateUpdate(MusicMode.fromController(controller));
        }
    }

    /**
     * 正在播放的会话优先，否则取最近活动的会话；没有会话时返回 null
     */
    public MediaController pickController() {
        // The first controller in list order that is playing wins: for [paused A, playing B,
        // playing C] it returns B; with none playing it falls back to the first element.
        for (MediaController controller : mControllers) {
            PlaybackState state = controller.getPlaybackState();
            if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                return controller;
            }
        }
        return mControllers.isEmpty() ? null : mControllers.get(0);
    }

    /**
     * 同一应用的全部会话
     */
    public List<MediaController> pickController(String packageName) {
        // Package names are matched exactly; an empty list comes back when nothing matches.
        List<MediaController> result = new ArrayList<>();
        for (MediaController controller : mControllers) {
            if (packageName.equals(controller.getPackageName())) {
                result.add(controller);
            }
        }
        return result;
    }

    private void unregisterCallbacks() {
        for (MediaController controller : mControllers) {
            controller.unregisterCallback(mControllerCallback);
        }
    }

    public void release() {
        unregisterCallbacks();
        // A fresh empty list makes a later pickController return null and gives a second release
        // nothing to unregister.
        mControllers = new ArrayList<>();
        if (mSessionManager != null) {
            mSessionManager.removeOnActiveSessionsChangedListener(mSessionsChangedListener);
        }
    }
}
