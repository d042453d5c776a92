/*
 * Describes one component placed on a watch face: its box (position and size), preview image,
 * background colour, type, whether it can be edited, its default option, and the widgets that draw
 * it. Components are usually assembled with the nested Builder, which starts with an empty widget
 * list and isAttach set to true. attach copies layout and type settings from another component
 * onto this one.
 */
package cn.selnorex.watchface.cache.data;

import cn.selnorex.watchface.pb.widget.WatchFaceWidget;
import cn.selnorex.watchface.viewmode.ImageUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 表盘组件
 */
public class WatchFaceComponentMode {
    /**
     * 组件位置x坐标
     */
    public int locationX;
    /**
     * 组件位置y坐标
     */
    public int locationY;
    /**
     * 组件宽
     */
    public int width;
    /**
     * 组件高度
     */
    public int height;
    /**
     * 组件预览图
     */
    public ImageUrl thumb;
    /**
     * 组件背景颜色
     */
    public String backgroundColor = "";
    /**
     * 是否可以编辑
     */
    public boolean editable;
    /**
     * 组件类型
     */
    public int componentType;
    /**
     * 是否依附于表盘背景
     */
    public boolean isAttach;
    /**
     * 组件默认选中类型
     */
    public int defaultOption = 0;

    /**
     * 自定义图片对象
     */
    public ImageUrl customImage;


    public void setCustomImage(ImageUrl customImage) {
        this.customImage = customImage;
    }

    public ImageUrl getCustomImage() {
        return customImage;
    }

    /**
     * 表盘数据实体表现类对象
     */
    public List<WatchFaceWidget> watchFaceWidgetList;

    /**
     * Returns the live list, so changes by callers change this component. It is null on an
     * instance made with the plain constructor.
     */
    public List<WatchFaceWidget> getWatchFaceWidgetList() {
        return watchFaceWidgetList;
    }

    public int getLocationX() {
        return locationX;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLocationY() {
        return locationY;
    }

    public ImageUrl getThumb() {
        return thumb;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isAttach() {
        return isAttach;
    }

    public void setLocationX(int locationX) {
        this.locationX = locationX;
    }

    public void setLocationY(int locationY) {
        this.locationY = locationY;
    }

    public int getComponentType() {
        return componentType;
    }

    public int getDefaultOption() {
        return defaultOption;
    }

    /**
     * 从另一个组件复制位置、尺寸、类型等属性
     */
    public void attach(WatchFaceComponentMode group) {
        // Copies the box, editability, type, attach flag and default option. The thumb, background
        // colour, custom image and widget list are left as they were.
        this.locationX = group.getLocationX();
        this.locationY = group.getLocationY();
        this.width = group.getWidth();
        this.height = group.getHeight();
        this.editable = group.isEditable();
        this.componentType = group.getComponentType();
        this.isAttach = group.isAttach();
        defaultOption = group.getDefaultOption();
    }


    /**
     * 组件构建类
     */
    public static class Builder {
        /**
         * Every setter changes this single instance, and build returns that same object. Setters
         * called after build therefore change the built component, and repeated builds return the
         * same object.
         */
        private WatchFaceComponentMode group;

        public Builder() {
            group = new WatchFaceComponentMode();
            // The list is created here so addWidget can append. A component made directly with new
            // leaves watchFaceWidgetList null.
            group.watchFaceWidgetList = new ArrayList<>();
            // Built components default to attached, while the field's own default is false.
            group.isAttach = true;
        }

        public Builder setPosition(int locationX, int locationY) {
            group.locationX = locationX;
            group.locationY = locationY;

            return this;
        }

        public Builder setLocationX(int locationX) {
            group.locationX = locationX;

            return this;
        }

        public Builder setAttach(boolean isAttach) {
            group.isAttach = isAttach;

            return this;
        }

        public Builder setLocationY(int locationY) {
            group.locationY = locationY;
            return this;
        }

        public Builder setThumb(ImageUrl thumb) {
            group.thumb = thumb;
            return this;
        }

        public Builder setBackgroundColor(String backgroundColor) {
            group.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setWidth(int width) {
            group.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            group.height = height;
            return this;
        }

        /**
         * Returns the current type boxed as an Integer; it is 0 until setComponentType runs.
         */
        public Integer getComponentType() {
            return group.componentType;
        }

        public Builder setComponentType(int componentType) {
            group.componentType = componentType;
            return this;
        }

        public Builder setEditable(boolean editable) {
            group.editable = editable;
            return this;
        }


        public Builder setDefaultOption(int option) {
            group.defaultOption = option;
            return this;
        }

        public Builder addWidget(WatchFaceWidget widget) {
            group.watchFaceWidgetList.add(widget);
            return this;
        }

        public WatchFaceComponentMode build() {
            return group;
        }
    }
}
