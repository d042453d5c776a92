/*
 * Pairs a Drawable with a chart point, an int gravity and a target width and height, keeping them
 * as given for a drawing routine to read.
 */
package cn.selnorex.iting.bean;

import android.graphics.drawable.Drawable;

/**
 * 可以绘制的元素 View
 */
public class DrawableElement extends ChartElement {

    private Drawable mDrawable;

    //绘制位置模式， 比如居中，靠左，靠右
    private int mGravity;

    //绘制的宽度
    private int mDrawableWidth;
    //绘制的高度
    private int mDrawableHeight;

    //x:X坐标  y:Y坐标 ，居中：从xy坐标开始计算， drawableWidth:绘制区域的宽 ，drawableHeight：绘制区域的高
    public DrawableElement(int x, int y, int drawableWidth, int drawableHeight, Drawable drawable, int gravity) {
        // The int coordinates widen to float in ChartElement, and anim starts false.
        super(x, y);
        this.mDrawable = drawable;
        // Stored unchanged; this class never interprets the gravity value.
        this.mGravity = gravity;
        this.mDrawableWidth = drawableWidth;
        this.mDrawableHeight = drawableHeight;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public int getGravity() {
        return mGravity;
    }

    public int getDrawableWidth() {
        return mDrawableWidth;
    }

    public int getDrawableHeight() {
        return mDrawableHeight;
    }

}
