/*
 * Describes one piece of chart text: its string, gravity, size, color and bold flag. The two
 * position values are passed to the ChartElement constructor.
 */
package cn.selnorex.iting.bean;

public class TextElement extends ChartElement {

    private String mText;
    private int mGravity;
    private int mSize;
    private int mColor;
    private boolean mBold;

    /**
     * Delegates to the seven-argument constructor with bold false, so text made this way stays
     * plain until setBold(true) is called.
     */
    public TextElement(float xAspect, float yAspect, String text, int gravity, int size, int color) {
        this(xAspect, yAspect, text, gravity, size, color, false);
    }

    public TextElement(float xAspect, float yAspect, String text, int gravity, int size, int color, boolean bold) {
        super(xAspect, yAspect);
        this.mText = text;
        this.mGravity = gravity;
        this.mSize = size;
        this.mColor = color;
        this.mBold = bold;
    }

    public int getSize() {
        return mSize;
    }

    public int getColor() {
        return mColor;
    }

    public int getGravity() {
        return mGravity;
    }

    public String getText() {
        return mText;
    }

    public boolean isBold() {
        return mBold;
    }

    /**
     * Bold is the only property that can change after construction; text, gravity, size and color
     * are fixed by the constructor.
     */
    public void setBold(boolean bold) {
        this.mBold = bold;
    }


}
