/*
 * Draws a faint full ring as the track, a white arc over it that sweeps clockwise from the top in
 * proportion to progress, and the truncated percentage in the centre. setMaxProgress and
 * setProgress clamp their input and request a redraw, and onDraw derives everything from those two
 * stored values.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress with the percentage written in its middle; progress counts up to the max.
 */
public class TextRoundProgressBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mMaxProgress = 100;
    private int mProgress;

    public TextRoundProgressBar(Context context) {
        this(context, null);
    }

    public TextRoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextRoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(4 * density);
        mTrackPaint.setColor(Color.parseColor("#33FFFFFF"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(4 * density);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * A max of 0 or less counts as 1, so the percentage stays defined.
     */
    public void setMaxProgress(int maxProgress) {
        mMaxProgress = Math.max(1, maxProgress);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamped against the max in force at this call, so set the max before the progress: with
        // the default max of 100, setProgress(150) stores 100.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    private int getPercent() {
        return (int) (mProgress * 100L / mMaxProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by half its width keeps the whole
        // 4dp ring inside the view bounds.
        float half = mTrackPaint.getStrokeWidth() / 2;
        mOval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        // Starts at -90 degrees, twelve o'clock, and sweeps clockwise: progress 25 of 100 gives
        // 360 * 25 / 100 = 90 degrees, a quarter ring.
        canvas.drawArc(mOval, -90, 360f * mProgress / mMaxProgress, false, mProgressPaint);
        float baseline = mOval.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(getPercent() + "%", mOval.centerX(), baseline, mTextPaint);
    }
}
