/*
 * Snapshot of one media session's title, artist, album and PlaybackState code with no setters,
 * built from a MediaController by fromController and compared field by field with isSameMode, so
 * callers can tell whether anything changed.
 */
package cn.selnorex.messagepushnew.impl.music.mode;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.text.TextUtils;

/**
 * 音乐播放状态：歌曲信息和播放状态（PlaybackState.STATE_*）
 */
public class MusicMode {
    private String title;
    private String artist;
    private String album;
    private int playState;

    public MusicMode(String title, String artist, String album, int playState) {
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.playState = playState;
    }

    /**
     * 读取媒体控制器当前的歌曲信息和播放状态，没有信息时为 null 和 STATE_NONE
     */
    public static MusicMode fromController(MediaController controller) {
        MediaMetadata metadata = controller.getMetadata();
        PlaybackState playbackState = controller.getPlaybackState();
        String title = null;
        String artist = null;
        String album = null;
        // Each of the three text fields stays null separately when the metadata lacks that key.
        if (metadata != null) {
            title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
            artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
            album = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
        }
        // The state is read once here, so later changes on the controller do not alter this
        // snapshot.
        int state = playbackState == null ? PlaybackState.STATE_NONE : playbackState.getState();
        return new MusicMode(title, artist, album, state);
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public int getPlayState() {
        return playState;
    }

    public boolean isPlaying() {
        // Only STATE_PLAYING counts; paused, buffering and the other states give false.
        return playState == PlaybackState.STATE_PLAYING;
    }

    /**
     * 歌曲信息和播放状态都相同；与 null 比较为 false
     */
    public boolean isSameMode(MusicMode mode) {
        // TextUtils.equals treats two nulls as equal, so two snapshots with no metadata and the
        // same state match.
        return mode != null && playState == mode.playState && TextUtils.equals(title, mode.title)
                && TextUtils.equals(artist, mode.artist) && TextUtils.equals(album, mode.album);
    }
}
