/*
 * Two modes share the view: a single percentage and a segment array, where a set array wins in
 * onDraw until setCurrentProgress clears it. Each draw fits the oval inside the padding, draws the
 * track as a full ring, then either the segments or the gradient arc. A percentage becomes degrees
 * at 3.6 per percent.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a grey track and, from twelve o'clock clockwise, either one arc for a
 * percentage (in a start-to-end colour gradient) or consecutive arcs for several percentages.
 */
public class RoundProgressBar extends View {

    /**
     * Colours are reused in turn, so a fourth segment gets the first colour again.
     */
    private static final int[] SEGMENT_COLORS = {Color.parseColor("#6B4EFF"), Color.parseColor("#B4A5FF"), Color.parseColor("#E0D9FF")};

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mStartColor = Color.parseColor("#FFB300");
    private int mEndColor = Color.parseColor("#FF6D00");
    private double mProgress;
    private float[] mCircleProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(strokeWidth);
        mTrackPaint.setColor(Color.parseColor("#1AFFFFFF"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        // Round caps stick out half a stroke width beyond each end of the sweep.
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Percentage 0-100; more than 100 draws the full ring, less than 0 (or NaN) none.
     */
    public void setCurrentProgress(double progress) {
        mProgress = clamp(progress);
        // Clearing the segments switches onDraw back to the single arc.
        mCircleProgress = null;
        invalidate();
    }

    /**
     * One arc per percentage, drawn one after another; together they stop at the full ring.
     */
    public void setCircleProgress(float[] percents) {
        // The array is kept as passed, so later changes to it show on the next draw; values are
        // clamped only when drawn.
        mCircleProgress = percents;
        invalidate();
    }

    public void setProgressStartColor(int color) {
        mStartColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        mEndColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke so the ring stays inside; with 8 px padding and a 24
        // px stroke it starts 20 px in.
        float half = mTrackPaint.getStrokeWidth() / 2;
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(mOval, 0, 360, false, mTrackPaint);
        if (mCircleProgress != null) {
            // A gradient left from a single-arc draw would cover the segment colours, so it is
            // removed.
            mProgressPaint.setShader(null);
            float start = -90;
            float drawn = 0;
            for (int i = 0; i < mCircleProgress.length; i++) {
                // Each sweep is capped by what is left of the ring: 50, 40, 30 give 180, 144, then
                // 36 instead of 108.
                float sweep = (float) Math.min(clamp(mCircleProgress[i]) * 3.6, 360 - drawn);
                if (sweep <= 0) {
                    // A skipped segment still uses up its colour, since the index follows i.
                    continue;
                }
                mProgressPaint.setColor(SEGMENT_COLORS[i % SEGMENT_COLORS.length]);
                canvas.drawArc(mOval, start + drawn, sweep, false, mProgressPaint);
                drawn += sweep;
            }
        } else if (mProgress > 0) {
            // The gradient is turned so that it starts at twelve o'clock like the arc.
            SweepGradient gradient = new SweepGradient(mOval.centerX(), mOval.centerY(), new int[]{mStartColor, mEndColor}, null);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setRotate(-90, mOval.centerX(), mOval.centerY());
            gradient.setLocalMatrix(matrix);
            mProgressPaint.setShader(gradient);
            // With two colours and no positions the gradient spreads over the whole ring, so a 50%
            // arc ends at the midway colour, not the end colour.
            canvas.drawArc(mOval, -90, (float) (mProgress * 3.6), false, mProgressPaint);
        }
    }

    private static double clamp(double progress) {
        // The negated test also catches NaN, since every comparison with NaN is false.
        if (!(progress > 0)) {
            return 0;
        }
        // 150 becomes 100; 42.5 stays as it is.
        return Math.min(progress, 100);
    }
}
