/*
 * Draws a TextElement as a single line through one shared TextPaint, taking size, color, bold and
 * alignment from the element on each call. Horizontal gravity becomes the paint's alignment around
 * x. Vertical gravity moves the baseline down from y by the measured text height.
 */
package cn.selnorex.iting.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.Gravity;

import cn.selnorex.iting.bean.AnimProgress;
import cn.selnorex.iting.bean.TextElement;
import cn.selnorex.iting.utils.GravityUtil;

public class TextRender extends BaseRender<TextElement> {

    private TextPaint mTextPaint;
    private Rect mTextBound;

    public TextRender() {
        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTextBound = new Rect();
    }

    public void setTypeFace(Typeface typeface) {
        mTextPaint.setTypeface(typeface);
    }

    @Override
    protected void render(Canvas canvas, TextElement element, float x, float y, AnimProgress progress) {
        mTextPaint.setTextSize(element.getSize());
        mTextPaint.setColor(element.getColor());
        String text = element.getText();
        // Bounds are measured before fake bold is applied. A null text throws NullPointerException
        // here.
        mTextPaint.getTextBounds(text, 0, text.length(), mTextBound);
        mTextPaint.setFakeBoldText(element.isBold());

        checkHorizontalGravity(element.getGravity(), mTextPaint);
        canvas.drawText(text, x, y + getOffset(element.getGravity(), mTextBound), mTextPaint);
    }

    /**
     * With no LEFT, RIGHT or CENTER_HORIZONTAL flag the alignment stays as the last element set
     * it, because the paint is shared.
     */
    private void checkHorizontalGravity(int gravity, TextPaint paint) {
        if (GravityUtil.hasGravityFlag(gravity, Gravity.LEFT)) {
            paint.setTextAlign(Paint.Align.LEFT);
        } else if (GravityUtil.hasGravityFlag(gravity, Gravity.RIGHT)) {
            paint.setTextAlign(Paint.Align.RIGHT);
        } else if (GravityUtil.hasGravityFlag(gravity, Gravity.CENTER_HORIZONTAL)) {
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }

    /**
     * drawText takes y as the baseline. With a bound 30 pixels high and y of 100, BOTTOM or no
     * flag puts the baseline at 100, TOP at 130 and CENTER_VERTICAL at 115.
     */
    private int getOffset(int gravity, Rect rect) {
        if (GravityUtil.hasGravityFlag(gravity, Gravity.BOTTOM)) {
            return 0;
        } else if (GravityUtil.hasGravityFlag(gravity, Gravity.TOP)) {
            return rect.height();
        } else if (GravityUtil.hasGravityFlag(gravity, Gravity.CENTER_VERTICAL)) {
            return rect.height() / 2;
        } else {
            return 0;
        }
    }
}
