/*
 * Holds one watch face's data: its type, pixel size, ids, thumbnail image and list of components.
 * The fields are public and also have accessors, so both routes read and write the same state.
 */
package cn.selnorex.watchface.viewmode;

import java.io.Serializable;
import java.util.List;

/**
 * 表盘数据
 */

public class WatchFaceViewMode implements Serializable {
    public int type;
    public int width;
    public int height;
    /**
     * An int kept separate from the long watchFaceId below.
     */
    public int sourceId;
    /***
     * 独立的表盘
     * id
     */
    public long watchFaceId;
    public ImageUrl thumb;

    /**
     * Null until setComponentsList runs, and the list is stored by reference.
     */
    public List<WatchFaceComponentViewMode> componentsList;

    public long getWatchFaceId() {
        return watchFaceId;
    }

    public void setWatchFaceId(long watchFaceId) {
        this.watchFaceId = watchFaceId;
    }

    public void setSourceId(int id) {
        this.sourceId = id;
    }

    public int getSourceId() {
        return this.sourceId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ImageUrl getThumb() {
        return thumb;
    }

    public void setThumb(ImageUrl thumb) {
        this.thumb = thumb;
    }

    public List<WatchFaceComponentViewMode> getComponentsList() {
        return componentsList;
    }

    public void setComponentsList(List<WatchFaceComponentViewMode> componentsList) {
        this.componentsList = componentsList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Keeps no resId field of its own. It builds a resource ImageUrl and replaces thumb, so any
     * earlier thumbnail of any type is lost.
     */
    public void setResId(int resId) {
        ImageUrl imageUrl = ImageUrl.fromResId(resId);
        this.thumb = imageUrl;
    }
}
