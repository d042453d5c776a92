/*
 * Holds a chart point's fixed coordinates, an animation flag and separately settable X and Y
 * offsets. x and y have no setters, so moving a point means creating a new element.
 */
package cn.selnorex.iting.bean;

/**
 *
 * 绘制图表的元素——一个坐标系中的x and y ; 加多两个参数，需要运算：偏移X and 偏移Y
 */
public class ChartElement {

    private float x;
    private float y;
    private boolean anim;
    private float mOffsetX;
    private float mOffsetY;

    /**
     * Sets anim to false. Both constructors leave the offsets at zero.
     */
    public ChartElement(float x, float y) {
        this(x, y, false);
    }

    public ChartElement(float x, float y, boolean anim) {
        this.x = x;
        this.y = y;
        this.anim = anim;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setAnim(boolean anim) {
        this.anim = anim;
    }

    public boolean isAnim() {
        return anim;
    }

    public void setOffsetX(float mOffsetX) {
        this.mOffsetX = mOffsetX;
    }

    public void setOffsetY(float mOffsetY) {
        this.mOffsetY = mOffsetY;
    }

    public float getOffsetX() {
        return mOffsetX;
    }

    public float getOffsetY() {
        return mOffsetY;
    }
}
