/*
 * Draws the stock horizontal bar, then paints the whole-number percentage of progress over max in
 * white at its centre.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar with its percentage written in the middle of the bar.
 */
public class TextProgressBar extends ProgressBar {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        // Without an explicit style the bar falls back to the platform horizontal style rather
        // than the default spinner.
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMax();
        // The long multiply keeps large progress values from overflowing, and the result
        // truncates: progress 37 of max 200 gives 3700 / 200 = 18%, and a max of 0 shows 0%.
        int percent = max > 0 ? (int) (getProgress() * 100L / max) : 0;
        // Ascent is negative, so shifting the middle line by half of descent plus ascent centres
        // the glyphs vertically instead of sitting them on the middle.
        float baseline = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(percent + "%", getWidth() / 2f, baseline, mTextPaint);
    }
}
