/*
 * Describes one selectable item that is either a layout or a color, with isLayout telling which;
 * both constructors mark the item available.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

public class WatchFaceL42APLayoutColorItem implements Serializable {
    
    public int id;
    public int imgId;
    public boolean isAvailable;
    public boolean isLayout;// true:model layout; false:model color
    public int colorId;

    /**
     * The two-int form builds a layout item and leaves colorId at 0.
     */
    public WatchFaceL42APLayoutColorItem(int id, int imgId) {
        this.id = id;
        this.imgId = imgId;
        this.isAvailable = true;
        this.isLayout = true;
    }

    /**
     * The three-int form builds a color item, setting isLayout to false.
     */
    public WatchFaceL42APLayoutColorItem(int id, int imgId, int colorId){
        this.id = id;
        this.imgId = imgId;
        this.colorId = colorId;
        this.isAvailable = true;
        this.isLayout = false;
    }

    /**
     * Prints id, imgId and the two flags; colorId is not included in the text.
     */
    @Override
    public String toString() {
        return "WatchFaceL42APLayoutColorItem{" +
                "id=" + id +
                ", imgId=" + imgId +
                ", isAvailable=" + isAvailable +
                ", isLayout=" + isLayout +
                '}';
    }
}
