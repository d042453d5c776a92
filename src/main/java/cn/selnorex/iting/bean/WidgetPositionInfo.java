/*
 * Stores one widget placement as a start X, start Y and radius, plus an int icon value.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

public class WidgetPositionInfo implements Serializable {
    private float startX;
    private float startY;
    private float radious;
    private int icon;

    /**
     * Leaves every field at 0.
     */
    public WidgetPositionInfo() {

    }

    /**
     * Leaves icon at 0, so an icon must be set separately if needed.
     */
    public WidgetPositionInfo(float startX, float startY, float radious) {
        this.startX = startX;
        this.startY = startY;
        this.radious = radious;
    }

    /**
     * Takes icon first, then the same three floats in the same order as the three-argument form.
     */
    public WidgetPositionInfo(int icon, float startX, float startY, float radious) {
        this.icon = icon;
        this.startX = startX;
        this.startY = startY;
        this.radious = radious;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public float getRadious() {
        return radious;
    }

    public void setRadious(float radious) {
        this.radious = radious;
    }
}
