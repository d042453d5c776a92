/*
 * Describes one thumbnail entry in a watch-face list: its ids, face type, image and install state.
 */
package cn.selnorex.watchface.viewmode;

public class WatchFaceThumbViewMode {

    /**
     * A long id kept apart from the int typeId. Both default to 0 until set.
     */
    private long id;
    private int typeId;
    private int watchFaceType;//表盘类型
    private ImageUrl thumb;//缩略图地址
    private boolean isDownloaded;//是否为下载的表盘
    private boolean isInstall;
    /**
     * A single flag behind both isInstallable and isDeletable. It defaults to false, so an entry
     * is neither until setInstallable(true) is called.
     */
    private boolean installable;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getWatchFaceType() {
        return watchFaceType;
    }

    public void setWatchFaceType(int watchFaceType) {
        this.watchFaceType = watchFaceType;
    }

    public ImageUrl getThumb() {
        return thumb;
    }

    public void setThumb(ImageUrl thumb) {
        this.thumb = thumb;
    }

    public boolean isInstall() {
        return isInstall;
    }

    public void setInstall(boolean install) {
        isInstall = install;
    }

    public void setInstallable(boolean installable) {
        this.installable = installable;
    }

    /**
     * Returns the installable flag, so deletable and installable always agree, and changing one
     * changes the other.
     */
    public boolean isDeletable() {
        return isInstallable();
    }

    public boolean isInstallable() {
        return installable;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }
}
