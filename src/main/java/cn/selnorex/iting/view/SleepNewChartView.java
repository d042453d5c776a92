/*
 * Draws a layered circular sleep-score dial. Each onDraw paints, in order, a background ring, a
 * second ring just inside it, one coloured arc per SleepChartInfo on the outer ring, a thin
 * deep-colour copy of every arc on a slightly smaller circle, a bitmap scaled into an inset
 * square, and the score with a caption in the centre. Later layers cover earlier ones, so the
 * order matters. The shared mPaint is recoloured and resized between layers. setSleepChartList and
 * setSleepPoint store their input and request a redraw.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SleepChartInfo;
import cn.selnorex.iting.utils.PixeUtils;

import java.util.List;

public class SleepNewChartView extends View {
    private Paint mPaint, mPointerPaint;
    private RectF rectF;
    private int mCenter, mRadious;
    private int mStrokeWidth, mStrokeInnerWidth;
    /** 睡眠图统计结果 */
    private List<SleepChartInfo> mSleepChartInfos;
    private Paint pointTxtPaint,txtPaint;
    private float offset;
    private int sleepPoint=0;
    /**
     * Decoded once in init and reused on every draw.
     */
    private Bitmap pointerBitmap;


    private void init() {
        // offset feeds the insets of both the deep-colour arcs and the bitmap.
        offset = PixeUtils.dip2px(getContext(), 4);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.sleep_chart);
        mStrokeWidth = PixeUtils.dip2px(getContext(), 16);
        mStrokeInnerWidth = PixeUtils.dip2px(getContext(), 3.5f);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        pointTxtPaint = new Paint();
        pointTxtPaint.setAntiAlias(true);
        pointTxtPaint.setStyle(Paint.Style.FILL);
        pointTxtPaint.setColor(Color.WHITE);
        pointTxtPaint.setTextSize(PixeUtils.sp2px(getContext(), 40));
        txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
        txtPaint.setStyle(Paint.Style.FILL);
        txtPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_gray));
        txtPaint.setTextSize(PixeUtils.sp2px(getContext(), 14));
        mPointerPaint = new Paint();
        mPointerPaint.setAntiAlias(true);
        mPointerPaint.setStyle(Paint.Style.FILL);

    }

    public SleepNewChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SleepNewChartView(Context context) {
        this(context, null);
    }

    public SleepNewChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawDeepSleepCircle leaves mPaint at the thin inner width. Resetting it first keeps the
        // next frame's rings and arcs at full width.
        initializePaint();
        drawOuterFirstCircle(canvas);
        drawOuterInnerCircle(canvas);
        drawContent(canvas);
        drawDeepSleepCircle(canvas);
        drawInnerCircle(canvas);
        drawCenterText(canvas);
    }

    private void initializePaint() {
        mPaint.setStrokeWidth(mStrokeWidth);
    }

    /** 画第一个外层的圈 */
    private void drawOuterFirstCircle(Canvas canvas) {
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorHeadProgressNormal));
        canvas.drawCircle(mCenter, mCenter, mRadious, mPaint);
    }

    /** 画第二个外层的圈 */
    private void drawOuterInnerCircle(Canvas canvas) {
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorSearchDeviceTypeBg));
        // Both rings use the same stroke width, so a radius one stroke smaller puts this ring
        // flush inside the first. With a radius of 70 and a 30px stroke, the first ring covers 55
        // to 85 and this one 25 to 55.
        canvas.drawCircle(mCenter, mCenter, mRadious - mStrokeWidth, mPaint);
    }

    /** 画具体内容的睡眠图 */
    private void drawContent(Canvas canvas) {
        if (mSleepChartInfos != null && mSleepChartInfos.size() > 0) {
            // This is a local rect, separate from the rectF field used for the bitmap.
            RectF rectF = new RectF(mCenter - mRadious, mCenter - mRadious,
                    mCenter + mRadious, mCenter + mRadious);
            for (SleepChartInfo p : mSleepChartInfos) {
                int sleepType = p.getSleepType();
                // Types 5 and 6 add their own colours. Any other unlisted type keeps the previous
                // colour, which for the first segment is that of the second background ring.
                if (sleepType == 0) {
                    mPaint.setColor(ContextCompat.getColor(getContext(),R.color.sleep_deep));
                } else if (sleepType == 1) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), R.color.sleep_light));
                } else if (sleepType == 16 || sleepType == 2 || sleepType == 3 || sleepType == 4) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), R.color.sleep_awake));
                } else if (sleepType == 5) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), R.color.sleep_rem));
                } else if (sleepType == 6) {
                    mPaint.setColor(ContextCompat.getColor(getContext(), R.color.sleep_nap));
                }
                canvas.drawArc(rectF, p.getStartAngle(), p.getSpaceAngle(), false, mPaint);
            }
        }
    }

    private void drawDeepSleepCircle(Canvas canvas) {
        if (mSleepChartInfos != null && mSleepChartInfos.size() > 0) {
            // Every segment is redrawn regardless of its type, with a thin stroke in the deep
            // colour. It uses a rect shrunk equally on all four sides, so the line runs concentric
            // with and inside the coloured arcs.
            mPaint.setStrokeWidth(mStrokeInnerWidth);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.sleep_deep));
            RectF rectF = new RectF(mCenter - mRadious + PixeUtils.dip2px(getContext(), offset + PixeUtils.dip2px(getContext(), 0.5f)), mCenter - mRadious + PixeUtils.dip2px(getContext(), offset + PixeUtils.dip2px(getContext(), 0.5f)),
                    mCenter + mRadious - PixeUtils.dip2px(getContext(), offset + PixeUtils.dip2px(getContext(), 0.5f)), mCenter + mRadious - PixeUtils.dip2px(getContext(), offset + PixeUtils.dip2px(getContext(), 0.5f)));

            for (SleepChartInfo p : mSleepChartInfos) {

                canvas.drawArc(rectF, p.getStartAngle(), p.getSpaceAngle(), false, mPaint);
            }
        }
    }

    private void drawInnerCircle(Canvas canvas) {
        // The bitmap is scaled to fill a square inset on every side and drawn after the rings, so
        // it covers them wherever it is opaque.
        rectF = new RectF(mCenter - mRadious + PixeUtils.dip2px(getContext(), offset), mCenter - mRadious + PixeUtils.dip2px(getContext(), offset), mCenter + mRadious - PixeUtils.dip2px(getContext(), offset), mCenter + mRadious - PixeUtils.dip2px(getContext(), offset));
        canvas.drawBitmap(pointerBitmap, null, rectF, mPointerPaint);

    }


    //中间文字
    private void drawCenterText(Canvas canvas) {
       String number=String.valueOf(sleepPoint);
       // Half the measured text width is subtracted so the number is centred horizontally. For
       // example, a score of 85 becomes the string 85, and its measured width sets the shift.
       float width=pointTxtPaint.measureText(number)/2;
        Rect bounds = new Rect();
        pointTxtPaint.getTextBounds(number,0,number.length(),bounds);
        canvas.drawText(number,mCenter-width,mCenter+PixeUtils.dip2px(getContext(),8),pointTxtPaint);

        String txt = getContext().getString(R.string.sleep_score);
        float w=txtPaint.measureText(txt) / 2;
        // The caption's baseline sits the number's bound height, less 3dp, below the centre, so a
        // taller number font pushes the caption further down.
        canvas.drawText(txt, mCenter-w, mCenter +bounds.height()-PixeUtils.dip2px(getContext(),3), txtPaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width is used, so the dial is centred at (w/2, w/2). The radius leaves half a
        // stroke of margin outside the outer ring.
        mCenter = getMeasuredWidth() / 2;
        mRadious = mCenter - mStrokeWidth;
    }

    /**
     * 设置睡眠图的结果
     */
    public void setSleepChartList(List<SleepChartInfo> sleepChartList) {
        this.mSleepChartInfos = sleepChartList;
        // postInvalidate is used, so these setters may be called off the UI thread.
        postInvalidate();
    }

    public void setSleepPoint(int score){
        sleepPoint=score;
        postInvalidate();
    }

    public int getSleepPoint(){
        return sleepPoint;
    }
}
