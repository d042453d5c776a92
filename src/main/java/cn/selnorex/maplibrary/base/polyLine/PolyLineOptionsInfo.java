/*
 * Holds a polyline's color, width and point list. Color and width use chained setters, while
 * points uses a plain setter. Color and width stay 0 if unset, and a null point list gives a line
 * with no points in the Google conversion.
 */
package cn.selnorex.maplibrary.base.polyLine;

import cn.selnorex.maplibrary.mode.CommonLocationMode;

import java.util.List;

public class PolyLineOptionsInfo
{
    private List<CommonLocationMode> points;
    private int color;
    private int width;


    /**
     * @see Polyline#setColor(int)
     *
     * @param color
     */
    public PolyLineOptionsInfo color(int color)
    {
        this.color = color;
        return this;
    }

    /**
     * @see Polyline#setWidth(float)
     *
     * @param width
     */
    public PolyLineOptionsInfo width(int width)
    {
        this.width = width;
        return this;
    }

    public int getColor()
    {
        return color;
    }

    public int getWidth()
    {
        return width;
    }

    public List<CommonLocationMode> getPoints()
    {
        return points;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setPoints(List<CommonLocationMode> points)
    {
        this.points = points;
    }
}
