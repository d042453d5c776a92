/*
 * Wraps one MusicMode snapshot as a push task and reads its play state code, 3 playing, 2 paused,
 * 1 stopped, to label the toString output along with title, album and artist.
 */
package cn.selnorex.messagepushnew.impl.music;

import cn.selnorex.messagepushnew.core.MessagePushTask;
import cn.selnorex.messagepushnew.impl.music.mode.MusicMode;

/**
 * 音乐信息实体
 */

public class MusicPushTask extends MessagePushTask {
    private MusicMode musicMode;
    public MusicPushTask(MusicMode musicMode){
        this.musicMode = musicMode;
    }

    public MusicMode getMusicMode() {
        return musicMode;
    }

    /**
     * @return 返回当前是否是播放状态
     **/
    public boolean isPlayType() {
        return musicMode.getPlayState() == 3;
    }

    /**
     * @return 返回当前是否是暂停状态
     **/
    public boolean isPauseType() {
        return musicMode.getPlayState() == 2;
    }

    public boolean isPlayStop() {
        return musicMode.getPlayState() == 1;
    }

    @Override
    public String toString() {

        String temp = "类型：音乐 " + getMusicTypeText();

        temp += " 标题 = " + musicMode.getTitle() + "   专辑 = " + musicMode.getAlbum() + "   作者 = " + musicMode.getArtist();

        return temp;
    }

    // 返回播放状态文本
    private String getMusicTypeText() {
        // Checked in order playing, paused, stopped; any other code, such as 0, gives the unknown
        // label.
        return isPlayType() ? "播放" : (isPauseType() ? "暂停" : (isPlayStop() ? "停止" : "未知"));
    }
}
