/*
 * Carries the thumbnail lists shown on the watch-face home screen, split into system, custom and
 * downloaded groups. Each list is stored by reference as given and stays null until its setter
 * runs, so readers must handle null.
 */
package cn.selnorex.watchface.viewmode;

import java.util.List;

/**
 * 表盘列表首页数据
 */

public class WatchFaceHomeViewMode {
    private List<WatchFaceThumbViewMode> systemThumbViewModeList;//系统表盘的缩略图
    private List<WatchFaceThumbViewMode> customThumbViewModeList;//自定义表盘的缩略图
    /**
     * Holds thumbnails of downloaded watch faces, a group kept apart from the system and custom
     * ones.
     */
    private List<WatchFaceThumbViewMode> downloadThumbViewModeList;

    public List<WatchFaceThumbViewMode> getSystemThumbViewModeList() {
        return systemThumbViewModeList;
    }

    public void setSystemThumbViewModeList(List<WatchFaceThumbViewMode> systemThumbViewModeList) {
        this.systemThumbViewModeList = systemThumbViewModeList;
    }

    public List<WatchFaceThumbViewMode> getCustomThumbViewModeList() {
        return customThumbViewModeList;
    }

    public void setCustomThumbViewModeList(List<WatchFaceThumbViewMode> customThumbViewModeList) {
        this.customThumbViewModeList = customThumbViewModeList;
    }

    public List<WatchFaceThumbViewMode> getDownloadThumbViewModeList() {
        return downloadThumbViewModeList;
    }

    public void setDownloadThumbViewModeList(List<WatchFaceThumbViewMode> downloadThumbViewModeList) {
        this.downloadThumbViewModeList = downloadThumbViewModeList;
    }

}
