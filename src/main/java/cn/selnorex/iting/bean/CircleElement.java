/*
 * Describes an arc or circle to draw at a chart point: sweep angle, color, radius, stroke width,
 * shadow flag and fill flag, added to ChartElement's coordinates.
 */
package cn.selnorex.iting.bean;

public class CircleElement extends ChartElement {
    //整圆角度
    public static final int RADIUS_FULL = 360;
    //半径
    private int mRadius;
    //变量用于保存当前的线宽
    private int mWidth;
    //变量用于保存当前画的颜色
    private int mColor;
    //画圆弧的角度
    private float mAngle;
    /**
     * False in both constructors and changed only through setFill.
     */
    private boolean mIsFill;
    private boolean mHasShadow;

    //x:X坐标 y:Y坐标
    public CircleElement(float x, float y, float angle, int color, int radius, int width) {
        // Same as the seven-argument form with hasShadow false.
        this(x, y, angle, color, radius, width, false);
    }

    //x:X坐标 y:Y坐标
    public CircleElement(float x, float y, float angle, int color, int radius, int width, boolean hasShadow) {
        // Uses the two-argument parent constructor, so anim is false at construction.
        super(x, y);
        this.mRadius = radius;
        this.mWidth = width;
        this.mColor = color;
        this.mAngle = angle;
        this.mHasShadow = hasShadow;
    }

    public boolean hasShadow() {
        return mHasShadow;
    }

    public int getRadius() {
        return mRadius;
    }

    public int getWidth() {
        return mWidth;
    }

    public float getAngle() {
        return mAngle;
    }

    public int getColor() {
        return mColor;
    }


    public void setFill(boolean fill) {
        this.mIsFill = fill;
    }

    public boolean isFill() {
        return mIsFill;
    }
}
