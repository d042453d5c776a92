/*
 * Holds the editing state of one watch-face component, built from a list of option records. The
 * first record supplies position, size and the attach and edit flags. Every record fills one slot
 * in the parallel arrays of thumbnail, width, height and background color, and selectIndex picks
 * the slot. Afterwards, setters can change the location, the attach flag, the selection and the
 * custom image.
 */
package cn.selnorex.watchface.viewmode;

import cn.selnorex.watchface.cache.data.WatchFaceComponentMode;

import java.io.Serializable;
import java.util.List;

/**
 * 表盘组件编辑数据：同一类型组件的全部可选样式，以及当前选中的样式、位置和自定义图片
 */
public class WatchFaceComponentViewMode implements Serializable {
    /**
     * 组件类型
     */
    public int componentType;
    /**
     * Position and size come only from option 0 and do not follow selectIndex; the size of each
     * option is kept in widths and heights.
     */
    public int locationX;
    public int locationY;
    public int width;
    public int height;
    /**
     * Holds one color per option, at the same index as thumbUrlArray.
     */
    public String[] backgroundColor;
    /**
     * 是否添加在表盘上
     */
    public boolean isAttach;
    /**
     * 是否可以编辑
     */
    public boolean isEdit;
    /**
     * 当前选中的样式下标
     */
    public int selectIndex;
    /**
     * 各个样式的预览图和尺寸，下标与样式一一对应
     */
    public ImageUrl[] thumbUrlArray;
    /**
     * widths[i] and heights[i] belong to option i, so they can differ from width and height above.
     */
    public int[] widths;
    public int[] heights;
    /**
     * 自定义图片
     */
    public ImageUrl customImage;

    /**
     * The first option gives the position and size; the default option is selected.
     */
    public WatchFaceComponentViewMode(int componentType, List<WatchFaceComponentMode> componentModeList) {
        // An empty list throws IndexOutOfBoundsException here, so the list must hold at least one
        // option.
        WatchFaceComponentMode mainComponent = componentModeList.get(0);
        this.componentType = componentType;
        this.locationX = mainComponent.getLocationX();
        this.locationY = mainComponent.getLocationY();
        this.width = mainComponent.getWidth();
        this.height = mainComponent.getHeight();
        this.isAttach = mainComponent.isAttach();
        this.isEdit = mainComponent.isEditable();
        // All four arrays get this length, so index i in each array matches element i of the list.
        int size = componentModeList.size();
        this.thumbUrlArray = new ImageUrl[size];
        this.widths = new int[size];
        this.heights = new int[size];
        this.backgroundColor = new String[size];
        for (int i = 0; i < size; i++) {
            WatchFaceComponentMode componentMode = componentModeList.get(i);
            backgroundColor[i] = componentMode.getBackgroundColor();
            thumbUrlArray[i] = componentMode.getThumb();
            widths[i] = componentMode.getWidth();
            heights[i] = componentMode.getHeight();
        }
        // A default option at or past the end of the list falls back to 0: with three options and
        // a default of 5, index 0 is selected.
        this.selectIndex = mainComponent.getDefaultOption() < size ? mainComponent.getDefaultOption() : 0;
    }

    public int getComponentType() {
        return componentType;
    }

    public int getLocationX() {
        return locationX;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public int getLocationY() {
        return locationY;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int[] getWidths() {
        return widths;
    }

    public int[] getHeights() {
        return heights;
    }

    public String[] getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isAttach() {
        return isAttach;
    }

    public void setAttach(boolean attach) {
        isAttach = attach;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * No range check is done here, so the caller keeps the value below the length of the arrays.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * These getters return the arrays themselves, so writing through them changes this object.
     */
    public ImageUrl[] getThumbUrlArray() {
        return thumbUrlArray;
    }

    public ImageUrl getCustomImage() {
        return customImage;
    }

    public void setCustomImage(ImageUrl customImage) {
        this.customImage = customImage;
    }
}
