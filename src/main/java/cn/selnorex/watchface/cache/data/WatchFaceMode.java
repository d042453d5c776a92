/*
 * Describes a whole watch face: version, type, size, id, name, thumbnail, and its components
 * grouped by component type. The nested Builder sets defaults, collects components into per-type
 * lists in a map, and records each added type. build then fixes that order into displayTypeArray
 * and the editable types into editTypeArray.
 */
package cn.selnorex.watchface.cache.data;

import cn.selnorex.watchface.viewmode.ImageUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WatchFaceMode {
    public int version;
    public int type;
    public int width;
    public int height;
    public int watchFaceId;
    public String name;
    public ImageUrl thumb;

    public int getWatchFaceId() {
        return watchFaceId;
    }
    //默认合并显示的都在一起
    public Map<Integer, List<WatchFaceComponentMode>> groupListMap;
    /**
     * Holds one entry for each addWidget call, so a type added twice appears twice.
     */
    public Integer[] displayTypeArray;
    //可修改多出来的组件数据
    public Integer[] editTypeArray;


    public Map<Integer, List<WatchFaceComponentMode>> getGroupListMap() {
        return groupListMap;
    }

    public Integer[] getEditTypeArray() {
        return editTypeArray;
    }

    public Integer[] getDisplayTypeArray() {
        return displayTypeArray;
    }

    public ImageUrl getThumb() {
        return thumb;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }


    public static class Builder {
        private WatchFaceMode watchFaceMode;
        private List<Integer> displayTypeList;
        private List<Integer> editTypeList;

        public int getWatchFaceWidth() {
            return watchFaceMode.width;
        }

        public int getWatchFaceHeight() {
            return watchFaceMode.height;
        }

        public Builder() {
            this.watchFaceMode = new WatchFaceMode();
            //表盘默认类型版本1
            this.watchFaceMode.version = 1;
            //表盘默认类型0
            this.watchFaceMode.type = 0;
            // Without setWidth or setHeight, a face is 360 by 360.
            this.watchFaceMode.width = 360;
            this.watchFaceMode.height = 360;
            this.watchFaceMode.groupListMap = new HashMap<>();
            displayTypeList = new ArrayList<>();
            editTypeList = new ArrayList<>();
        }

        public Builder setId(int id) {
            watchFaceMode.watchFaceId = id;

            return this;
        }


        public Builder setWidth(int width) {
            this.watchFaceMode.width = width;
            return this;
        }

        public Builder setName(String name) {
            watchFaceMode.name = name;
            return this;
        }

        public Builder setHeight(int height) {
            this.watchFaceMode.height = height;
            return this;
        }

        public Builder setThumb(ImageUrl thumb) {
            this.watchFaceMode.thumb = thumb;
            return this;
        }

        public Builder addWidget(Integer type, WatchFaceComponentMode watchFaceComponentMode) {
            // Gets or creates the list for this type, so components of the same type share one map
            // entry.
            List<WatchFaceComponentMode> watchFaceComponentModeList = this.watchFaceMode.groupListMap.get(type);

            if (watchFaceComponentModeList == null) {
                watchFaceComponentModeList = new ArrayList<>();

                this.watchFaceMode.groupListMap.put(type, watchFaceComponentModeList);
            }

            watchFaceComponentModeList.add(watchFaceComponentMode);

            // Example: adding (1, editable), (1, not editable), (2, editable) gives a display
            // order of [1, 1, 2] and edit types [1, 2].
            displayTypeList.add(type);

            if (watchFaceComponentMode.isEditable()) {
                editTypeList.add(type);
            }

            return this;
        }

        public WatchFaceMode build() {
            // The arrays are rebuilt from the builder's lists on each call, and the same
            // WatchFaceMode instance is returned each time.
            watchFaceMode.displayTypeArray = displayTypeList.toArray(new Integer[0]);
            watchFaceMode.editTypeArray = editTypeList.toArray(new Integer[0]);
            return watchFaceMode;
        }
    }


}
