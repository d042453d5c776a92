/*
 * Collects marker settings through chained setters that return this: anchor, position, and an icon
 * given either as a drawable resource id or as a View. The Google implementation reads these
 * through the getters, and a non-null View there takes priority over the resource id.
 */
package cn.selnorex.maplibrary.base.marker;

import android.view.View;

import cn.selnorex.maplibrary.mode.CommonLocationMode;

/**
 * Marker配置类
 */
public class MarkerOptionsInfo
{
    /**
     * With the default anchor (0.5, 1.0), the bottom centre of the icon sits on the position.
     */
    private float anchorX         = 0.5f;
    private float anchorY         = 1.0f;
    private CommonLocationMode position;
    /**
     * 0 until icon(int) is called.
     */
    private int drawableResID;
    private View markerView;

    /**
     * 默认为下边的中间 {@link Marker#setAnchor(float, float)}
     *
     * <p>
     * 设置Marker的锚点，控制Marker的对齐，是重叠还是旁边，或者底部等等定位到经纬度点
     *
     * @param anchorX [0~1.0] 0表示marker的左边对齐经纬度，0.5表示居中，1.0表示marker的右边对齐经纬度
     * @param anchorY [0~1.0] 0表示marker的顶边对齐经纬度，0.5表示居中，1.0表示marker的底边对齐经纬度
     *
     * @return
     */
    public MarkerOptionsInfo anchor(float anchorX, float anchorY)
    {
        this.anchorX = anchorX;
        this.anchorY = anchorY;
        return this;
    }

    public MarkerOptionsInfo position(CommonLocationMode postion)
    {
        this.position = postion;

        return this;
    }

    public MarkerOptionsInfo icon(int drawableResID)
    {
        this.drawableResID = drawableResID;

        return this;
    }

    /**
     * When set, this view is drawn instead of drawableResID.
     */
    public MarkerOptionsInfo icon(View markerView)
    {
        this.markerView = markerView;

        return this;
    }

    public float getAnchorX()
    {
        return anchorX;
    }

    public float getAnchorY()
    {
        return anchorY;
    }

    public int getDrawableResID()
    {
        return drawableResID;
    }

    public View getMarkerView()
    {
        return markerView;
    }

    public CommonLocationMode getPosition()
    {
        return position;
    }
}
