/*
 * Maps a location to a pixel coordinate inside a view's padded area: getPercentX/Y turn the
 * location into a fraction, which is scaled by the width or height left after padding and offset
 * by the left or top padding. Subclasses change only the fraction step.
 */
package cn.selnorex.iting.convert;

public class PaddingConverter implements BaseConverter {


    /**
     * All paddings start at 0, so the full view size is used until they are set.
     */
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;


    public final void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public final int getPaddingLeft() {
        return mPaddingLeft;
    }

    public final int getPaddingTop() {
        return mPaddingTop;
    }

    public final int getPaddingRight() {
        return mPaddingRight;
    }

    public final int getPaddingBottom() {
        return mPaddingBottom;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.mPaddingLeft = paddingLeft;
    }

    public void setPaddingTop(int paddingTop) {
        this.mPaddingTop = paddingTop;
    }

    public void setPaddingRight(int paddingRight) {
        this.mPaddingRight = paddingRight;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.mPaddingBottom = paddingBottom;
    }

    /**
     * Nothing clamps this, so padding larger than the size gives a negative result.
     */
    protected int getDrawingWidth(int width) {
        return width - getPaddingLeft() - getPaddingRight();
    }

    protected int getDrawingHeight(int height) {
        return height - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public float getLocationX(float location, int width) {
        // With width 100, left and right padding 10 and percent 0.5, this gives 10 + 80 * 0.5 =
        // 50.
        float percent = getPercentX(location);
        int drawingWidth = getDrawingWidth(width);
        return getPaddingLeft() + drawingWidth * percent;
    }

    @Override
    public float getLocationY(float location, int height) {
        float percent = getPercentY(location);
        int drawingWidth = getDrawingHeight(height);
        return getPaddingTop() + drawingWidth * percent;
    }

    /**
     * By default the location is itself the fraction, so 0 lands on the padded left edge and 1 on
     * the padded right edge.
     */
    public float getPercentX(float location) {
        return location;
    }

    public float getPercentY(float location) {
        return location;
    }
}
