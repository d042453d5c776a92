/*
 * Draws a ring-shaped sleep chart: a plain background ring, then one coloured arc per
 * SleepChartInfo, with start and sweep angles taken from the info. Geometry is computed in
 * onSizeChanged, and the list set through setSleepChartList is read at the next onDraw. One Paint
 * is shared and recoloured before each shape.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SleepChartInfo;
import cn.selnorex.iting.utils.PixeUtils;

import java.util.List;

public class SleepChartView extends View {
    private Paint mPaint;
    private int mCenter, mRadious;
    private int mStorkeWidth;
    /** 睡眠图统计结果 */
    private List<SleepChartInfo> mSleepChartInfos;

    public SleepChartView(Context context) {
        this(context, null);
    }

    public SleepChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The background ring and every arc use the same stroke width, so the arcs lie exactly on
        // the ring.
        mStorkeWidth = PixeUtils.dip2px(context, 10);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStorkeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOuterFirstCircle(canvas);
        drawContent(canvas);
    }

    /** 画第一个外层的圈 */
    private void drawOuterFirstCircle(Canvas canvas) {
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorHeadProgressNormal));
        canvas.drawCircle(mCenter, mCenter, mRadious, mPaint);
    }

    /** 画具体内容的睡眠图 */
    private void drawContent(Canvas canvas) {
        if (mSleepChartInfos != null && mSleepChartInfos.size() > 0) {
            RectF rectF = new RectF(mCenter - mRadious, mCenter - mRadious,
                    mCenter + mRadious, mCenter + mRadious);
            for (SleepChartInfo p : mSleepChartInfos) {
                int sleepType = p.getSleepType();
                // Types 16 and 2 to 4 share the awake colour. Any other type keeps the paint's
                // last colour, which for the first segment is the background ring colour.
                if (sleepType == 0) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorSleepChartDeep));
                } else if (sleepType == 1) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorSleepChartLight));
                } else if (sleepType == 16 || sleepType == 2 || sleepType == 3 || sleepType == 4) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorSleepChartAwake));
                }
                canvas.drawArc(rectF, p.getStartAngle(), p.getSpaceAngle(), false, mPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width is used, so the circle is centred at (w/2, w/2). The stroke straddles the
        // radius: with w = 200 and a 30px stroke, the radius is 70 and the ring spans 55 to 85
        // from the centre, leaving 15px to the edge.
        mCenter = getMeasuredWidth() / 2;
        mRadious = mCenter - mStorkeWidth;
    }

    /**
     * 设置睡眠图的结果
     */
    public void setSleepChartList(List<SleepChartInfo> sleepChartList) {
        this.mSleepChartInfos = sleepChartList;
    }
}
