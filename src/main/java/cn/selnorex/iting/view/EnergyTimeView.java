/*
 * Draws a ring split into colored arcs in proportion to up to five durations, each non-empty arc
 * followed by a short gap in the background color, over a full background circle and two centered
 * lines of text. setEnergyTime or setSleepTime stores the durations and picks the text, then
 * calculateAngle turns them into sweep angles and a redraw is requested. onSizeChanged supplies
 * the center and radius that onDraw uses. The energy setter keeps five colors; the sleep setter
 * swaps in three colors and sets only the first three durations.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.PixeUtils;

/**
 * @ClassName: EnergyTimeView
 * @Description： 能量时间的视图。
 */
public class EnergyTimeView extends View {

    // 画笔
    private Paint mArcPaint;
    private Paint intervalPaint;
    private Paint txtPaint;
    // 宽度
    private float mCircleWidth;
    private float mProgressWidth;
    /**
     * Center and ring radius come from onSizeChanged; they stay zero until the first size change.
     */
    private int centerX;
    private int centerY;
    private RectF mRectF;

    // 起始角度
    private float startAngle = -90;
    private float limitTime, anaerobicTime, aerobicTime, fatBurningTime, warmUpTime;
    private float limitTimeAngle, anaerobicTimeAngle, aerobicTimeAngle, fatBurningTimeAngle, warmUpTimeAngle;
    private String firstContent = "";
    private String secondContent = "";
    // 间隔角度
    private float intervalAngle = 3.0000002f;

    /**
     * Color resources indexed in drawing order, 0 to 4; setSleepTime replaces this with a
     * three-entry array.
     */
    private int[] angleColors = {R.color.warm_up_bg,
            R.color.fat_burning_bg,
            R.color.aerobic_bg,
            R.color.anaerobic_bg,
            R.color.limit_bg};

    public EnergyTimeView(Context context) {
        this(context,null);
    }

    public EnergyTimeView(Context context, AttributeSet attrs){
        this(context,attrs,-1);
    }

    public EnergyTimeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        // Initial stroke width; setEnergyTime later sets it to 12dp and the text to 18sp.
        mProgressWidth = PixeUtils.dip2px(getContext(), 13);
        mArcPaint = new Paint();
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.BUTT);
        mArcPaint.setStrokeWidth(mProgressWidth);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setColor(Color.GREEN);

        intervalPaint = new Paint();
        intervalPaint.setAntiAlias(true);
        intervalPaint.setStyle(Paint.Style.STROKE);
        // The gap color is also the background circle color, so gaps show as breaks in the ring.
        intervalPaint.setColor(ContextCompat.getColor(getContext(), R.color.workout_black_bg));
        intervalPaint.setAntiAlias(true);
        intervalPaint.setStrokeWidth(mProgressWidth);

        txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        txtPaint.setTextSize(PixeUtils.sp2px(getContext(), 20));
    }


    /**
     * 设置时间
     *
     * @param warmUpTime    热身
     * @param fatBurningTime   燃脂
     * @param aerobicTime   有氧
     * @param anaerobicTime    无氧
     * @param limitTime     极限
     */
    public void setEnergyTime(int warmUpTime, int fatBurningTime, int aerobicTime, int anaerobicTime, int limitTime) {
        this.warmUpTime = warmUpTime;
        this.fatBurningTime = fatBurningTime;
        this.aerobicTime = aerobicTime;
        this.anaerobicTime = anaerobicTime;
        this.limitTime = limitTime;

        // 设置宽度
        mProgressWidth = PixeUtils.dip2px(getContext(), 12);

        txtPaint.setTextSize(PixeUtils.sp2px(getContext(), 18));
        mArcPaint.setStrokeWidth(mProgressWidth);
        intervalPaint.setStrokeWidth(mProgressWidth);
        // 中心提示文字
        firstContent = getContext().getString(R.string.workout_energy_tip_one);
        secondContent = getContext().getString(R.string.workout_energy_tip_two);
        calculateAngle();
        postInvalidate();
    }

    // 设置睡眠数据
    public void setSleepTime(float warmUpTime,float fatBurningTime,float aerobicTime){
        // After this only indexes 0 to 2 exist. anaerobicTime and limitTime keep whatever values
        // they had, and drawEnergyArc reads colors 3 and 4 only when their angles are positive.
        angleColors = new int[]{R.color.sleep_light,R.color.sleep_deep,R.color.sleep_rem};
        this.warmUpTime = warmUpTime;
        this.fatBurningTime = fatBurningTime;
        this.aerobicTime = aerobicTime;
        firstContent = getContext().getString(R.string.sleep_circle_text1);
        secondContent = getContext().getString(R.string.sleep_circle_text2);
        calculateAngle();
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBaseCircle(canvas);
        drawEnergyArc(canvas);
        drawCenterText(canvas);
    }

    /**
     * 绘制背景
     *
     * @param canvas
     */
    private void drawBaseCircle(Canvas canvas) {
        // The background circle uses the same radius and stroke width as the arcs, so it fills
        // every part of the ring the arcs leave open.
        canvas.drawCircle(centerX, centerY, mCircleWidth, intervalPaint);
    }

    /**
     * 绘制能量弧度
     *
     * @param canvas
     */
    private void drawEnergyArc(Canvas canvas) {

        mArcPaint.setColor(ContextCompat.getColor(getContext(), angleColors[0]));
        mRectF = new RectF(centerX - mCircleWidth, centerY - mCircleWidth, centerX + mCircleWidth, centerY + mCircleWidth);
        // Segments are laid end to end clockwise from startAngle, each followed by one
        // interval-colored gap. Zero-angle segments are skipped with no gap, which matches
        // calculateAngle reserving gap space only for non-zero durations.
        if (warmUpTimeAngle > 0) {
            canvas.drawArc(mRectF, startAngle, warmUpTimeAngle, false, mArcPaint);
            startAngle += warmUpTimeAngle;
            canvas.drawArc(mRectF, startAngle, intervalAngle, false, intervalPaint);
            startAngle += intervalAngle;
        }
        if (fatBurningTimeAngle > 0) {
            mArcPaint.setColor(ContextCompat.getColor(getContext(), angleColors[1]));
            canvas.drawArc(mRectF, startAngle, fatBurningTimeAngle, false, mArcPaint);
            startAngle += fatBurningTimeAngle;
            canvas.drawArc(mRectF, startAngle, intervalAngle, false, intervalPaint);
            startAngle += intervalAngle;
        }
        if (aerobicTimeAngle > 0) {
            mArcPaint.setColor(ContextCompat.getColor(getContext(), angleColors[2]));
            canvas.drawArc(mRectF, startAngle, aerobicTimeAngle, false, mArcPaint);
            startAngle += aerobicTimeAngle;
            canvas.drawArc(mRectF, startAngle, intervalAngle, false, intervalPaint);
            startAngle += intervalAngle;
        }
        if (anaerobicTimeAngle > 0) {
            mArcPaint.setColor(ContextCompat.getColor(getContext(), angleColors[3]));
            canvas.drawArc(mRectF, startAngle, anaerobicTimeAngle, false, mArcPaint);
            startAngle += anaerobicTimeAngle;
            canvas.drawArc(mRectF, startAngle, intervalAngle, false, intervalPaint);
            startAngle += intervalAngle;
        }
        if (limitTimeAngle > 0) {
            mArcPaint.setColor(ContextCompat.getColor(getContext(), angleColors[4]));
            canvas.drawArc(mRectF, startAngle, limitTimeAngle, false, mArcPaint);
            startAngle += limitTimeAngle;
            canvas.drawArc(mRectF, startAngle, intervalAngle, false, intervalPaint);
            startAngle += intervalAngle;
        }
        // startAngle accumulates across segments, so it is reset to the top, -90 degrees, for the
        // next draw.
        startAngle = -90;
    }

    /**
     * 绘制中心标注 1
     *
     * @param canvas
     */
    private void drawCenterText(Canvas canvas) {
        float txtWidth = txtPaint.measureText(firstContent) / 2;
        Rect rect = new Rect();
        txtPaint.getTextBounds(firstContent, 0, firstContent.length(), rect);
        // The first line's baseline sits 3dp above center and the second's lies one text-bounds
        // height plus 3dp below it, so the pair straddles the center; the bounds come from the
        // first line.
        canvas.drawText(firstContent, centerX - txtWidth,centerY - PixeUtils.dip2px(getContext(), 3), txtPaint);
        // 绘制中心标注 2
        txtWidth = txtPaint.measureText(secondContent) / 2;
        canvas.drawText(secondContent, centerX - txtWidth,
                centerY + rect.height() + PixeUtils.dip2px(getContext(), 3), txtPaint);
    }

    /**
     * 获取base线
     *
     * @param p
     * @param height
     * @return
     */
    private float getBaseLine(Paint p, float height) {
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        // top is negative and bottom positive, so subtracting half of each shifts the baseline by
        // the midpoint of the font's extent to center text on height.
        float result = height - fontMetrics.top / 2 - fontMetrics.bottom / 2;
        return result;
    }

    /**
     * 监听控件尺寸改变回调
     *
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        // The radius leaves room for the stroke and a 5dp margin: a 400px-wide view gives centerX
        // 200, and with a 26px stroke and a 10px margin the radius is 164. It uses whichever
        // stroke width is set at the time of the size change.
        mCircleWidth = centerX - mProgressWidth - PixeUtils.dip2px(getContext(), 5);
    }

    private void calculateAngle() {
        float totalTime = warmUpTime + fatBurningTime + aerobicTime + anaerobicTime + limitTime;
        // All-zero durations leave every angle at 0, so only the background circle is drawn and
        // the division below is avoided.
        if (totalTime == 0) {
            warmUpTimeAngle = fatBurningTimeAngle = aerobicTimeAngle = anaerobicTimeAngle = limitTimeAngle = 0;
            return;
        }
        // Each non-zero duration reserves one gap, and the rest of the circle is shared in
        // proportion. Durations 10, 20, 0, 0, 10 total 40 and reserve three gaps of about 3
        // degrees, leaving about 351, so the arcs get about 87.75, 175.5 and 87.75, and arcs plus
        // gaps close the full 360.
        float totalInterval = ((warmUpTime == 0) ? 0 : intervalAngle)
                + ((fatBurningTime == 0) ? 0 : intervalAngle)
                + ((aerobicTime == 0) ? 0 : intervalAngle) +
                ((anaerobicTime == 0) ? 0 : intervalAngle)
                + ((limitTime == 0) ? 0 : intervalAngle);
        warmUpTimeAngle = ((float) warmUpTime / totalTime) * (360f - totalInterval);
        fatBurningTimeAngle = ((float) fatBurningTime / totalTime) * (360f - totalInterval);
        aerobicTimeAngle = ((float) aerobicTime / totalTime) * (360f - totalInterval);
        anaerobicTimeAngle = ((float) anaerobicTime / totalTime) * (360f - totalInterval);
        limitTimeAngle = ((float) limitTime / totalTime) * (360f - totalInterval);
    }
}
