/*
 * Handle to a marker already on the map, used to move or remove it.
 */
package cn.selnorex.maplibrary.base.marker;

import cn.selnorex.maplibrary.mode.CommonLocationMode;

public interface BaseMarker
{
    void setPosition(CommonLocationMode position);

    void remove();
}
