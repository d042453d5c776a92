/*
 * Draws a stress gauge: a label with the current stress value above a marker, a four-colour bar
 * split into score bands, the band boundary numbers under the bar, and a legend row under those.
 * onDraw starts a chain in which each drawing method works out a vertical position and passes it
 * on: drawTipCircle calls drawProgress, which calls drawNumber, which calls drawText. Text sizes,
 * bar height and the half-widths of the end numbers are fixed once in init. The marker's
 * horizontal spot comes from calStressStareX, which maps stressNum to the middle of one of four
 * equal bands.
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
import cn.selnorex.iting.utils.PixeUtils;

/**
 * Measuring is left to the View default; every horizontal position below is derived from getWidth.
 */
public class StressDesView extends View {
    private Context mContext;
    private Paint mTextPaint;
    /**
     * mDocPaint is shared by every shape, so its colour is set again right before each shape is
     * drawn.
     */
    private Paint mDocPaint;
    /**
     * initPaint sets no colour on mNumberPaint; drawNumber sets it before drawing the numbers.
     */
    private Paint mNumberPaint;

    //压力值
    private int stressNum = 99;

    //线条高度
    private float progressHeight;
    //圆点半径
    private float circleRadius;
    //间距
    private int interval;
    //起始数字宽度的一半
    private float haltStartTextWidth;
    //结尾数字宽度的一半
    private float haltEndTextWidth;

    public StressDesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public StressDesView(Context context) {
        this(context, null);
    }

    public StressDesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only stores the value; it shows up the next time onDraw runs.
     */
    public void setStressNum(int stressNum) {
        this.stressNum = stressNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawTipCircle(canvas);
    }

    private void init(Context context) {
        this.mContext = context;
        // initPaint must run first, because the half-widths below are measured with mNumberPaint's
        // text size.
        initPaint();
        interval = PixeUtils.dip2px(mContext, 2f);
        progressHeight = PixeUtils.dip2px(mContext, 5f);
        // Half the bar height, so the end dots drawn in drawProgress give the bar rounded ends of
        // the same thickness.
        circleRadius = progressHeight / 2f;
        haltStartTextWidth = getTextWidth(mNumberPaint, "0") / 2f;
        haltEndTextWidth = getTextWidth(mNumberPaint, "100") / 2f;
    }

    private void initPaint() {
        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(PixeUtils.dip2px(mContext, 12f));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressFaqText));

        mNumberPaint = new Paint();
        mNumberPaint.setStyle(Paint.Style.FILL);
        mNumberPaint.setTextSize(PixeUtils.dip2px(mContext, 13f));
        mNumberPaint.setTextAlign(Paint.Align.CENTER);
        mNumberPaint.setAntiAlias(true);

        mDocPaint = new Paint();
        mDocPaint.setStyle(Paint.Style.FILL);
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressFaqText));
        mDocPaint.setTextSize(PixeUtils.dip2px(mContext, 12f));
        mDocPaint.setTextAlign(Paint.Align.CENTER);
        mDocPaint.setAntiAlias(true);
    }

    //计算当前压力用户所在位置
    private float calStressStareX() {
        // Uses the same usable width as drawProgress so the marker lines up with the bar. Example:
        // a view 400 wide with half-widths 4 and 12 gives 384, and stressNum 45 falls in the
        // second band, giving x = 0.375 * 384 = 144.
        float width = getWidth() - haltStartTextWidth - haltEndTextWidth;

        float x = 0F;

        // Negative values land in the first band, and values above 100 match no branch, so x stays
        // 0.
        if (stressNum <= 29) {
            x = width * 0.125f;
        } else if (stressNum <= 59) {
            x = width * 0.375f;
        } else if (stressNum <= 79f) {
            x = width * 0.625f;
        } else if (stressNum <= 100) {
            x = width * 0.875f;
        }

        return x;
    }

    private void drawTipCircle(Canvas canvas) {
        // The paint still carries the band colours from the last frame's drawProgress and
        // drawText, so its state is set again here.
        mDocPaint.setAntiAlias(true);
        mDocPaint.setStyle(Paint.Style.FILL);
        mDocPaint.setStrokeWidth(10f);
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.white));
        Paint.FontMetrics fontMetrics = mNumberPaint.getFontMetrics();
        float numberHeight = fontMetrics.bottom - fontMetrics.top;
        // bottom - top - bottom reduces to -top, so the tip's baseline sits one ascent plus the
        // bar height below the view's top.
        float fontHeight = numberHeight - fontMetrics.bottom + progressHeight;

        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white));
        String text = mContext.getString(R.string.stress_you_tip, stressNum);
        float stareWidth = getTextWidth(mTextPaint, text);
        // Both the marker and this text are centred on the x from calStressStareX, because
        // mTextPaint uses centre alignment.
        canvas.drawText(text, calStressStareX(), fontHeight, mTextPaint);

        // Top of the marker group: the number text height plus a 5-unit gap.
        float rectY = numberHeight + PixeUtils.dip2px(mContext, 5f);
        int valueRect = PixeUtils.dip2px(mContext, 15f);
        int rectBottom = PixeUtils.dip2px(mContext, 12f);
        int rectTop = PixeUtils.dip2px(mContext, 8f);

        float leftLocation = 0F;

        leftLocation = calStressStareX() - valueRect;

        //中心圆点
        float centerX = leftLocation + valueRect;
        int r = PixeUtils.dip2px(mContext, 3f);
        float centerCircleY = r + rectY;
        canvas.drawCircle(centerX, centerCircleY, r, mDocPaint);

        //向下箭头
        float rectStartY = PixeUtils.dip2px(mContext, 17f);
        int znjtLineWidth = PixeUtils.dip2px(mContext, 2f);
        // A 2-unit-wide bar from the dot centre down to rectY + valueRect; zero corner radii make
        // it a plain rectangle.
        RectF znjt = new RectF(centerX - znjtLineWidth / 2f, centerCircleY, centerX + znjtLineWidth / 2f, rectY + valueRect);
        canvas.drawRoundRect(znjt, 0f, 0f, mDocPaint);

        //外层圆形
        float rectLeft = 0F;
        int rectRight = valueRect * 2;
        float rectOuterTop = rectLeft + leftLocation;
        // Start angle 180 with sweep 180 draws the upper half of the oval, and useCenter true
        // fills it as a wedge. The oval is 2 * valueRect wide and centred on centerX.
        RectF rectF = new RectF(rectOuterTop, rectStartY - valueRect + r * 2 + rectY, rectOuterTop + rectRight, rectRight + r * 2 + rectY);
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressHaltCircle));
        canvas.drawArc(rectF, 180, 180, true, mDocPaint);

        //中层圆形
        RectF rectOuterF = new RectF(centerX - rectBottom, rectStartY - rectBottom + r * 2 + rectY, centerX + rectBottom, rectY + rectBottom + r * 2 + valueRect);
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressHaltCircle));
        canvas.drawArc(rectOuterF, 180, 180, true, mDocPaint);

        //内层圆形
        RectF rectInnerF = new RectF(centerX - rectTop, rectStartY - rectTop + r * 2 + rectY, centerX + rectTop, rectY + rectTop + r * 2 + valueRect);
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.white));
        canvas.drawArc(rectInnerF, 180, 180, true, mDocPaint);

        // Passes the y just below the marker group, where the bar starts.
        drawProgress(canvas, rectY + rectStartY + r * 2);
    }

    private void drawProgress(Canvas canvas, float rectY) {
        // Same width formula as calStressStareX, so the marker positions fall at the middle of
        // these segments.
        float progressWidth = getWidth() - haltStartTextWidth - haltEndTextWidth;
        float startY = rectY - PixeUtils.dip2px(mContext, 1f);
        //放松
        float endX = progressWidth / 4f;
        RectF rectClear = new RectF(circleRadius + haltStartTextWidth, startY, endX, progressHeight + startY);
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressRelax));
        canvas.drawRoundRect(rectClear, 0, 0, mDocPaint);
        //小圆点
        canvas.drawCircle(circleRadius + haltStartTextWidth, startY + circleRadius, circleRadius, mDocPaint);

        // Each segment begins one interval after the previous right edge, which leaves a gap
        // between the colours.
        RectF rectSubHigh = new RectF(rectClear.right + interval, startY, endX * 2 + interval, progressHeight + startY);
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressNormal));
        canvas.drawRoundRect(rectSubHigh, 0, 0, mDocPaint);

        RectF rectHigh = new RectF(rectSubHigh.right + interval, startY, endX * 3 + interval, progressHeight + startY);
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressMedium));
        canvas.drawRoundRect(rectHigh, 0, 0, mDocPaint);

        // The last segment ends where the closing dot is centred, so that dot rounds the bar's
        // end.
        RectF rectFull = new RectF(rectHigh.right + interval, startY, progressWidth - circleRadius, progressHeight + startY);
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressHigh));
        canvas.drawRoundRect(rectFull, 0, 0, mDocPaint);
        //小圆点
        canvas.drawCircle(progressWidth - circleRadius, startY + circleRadius, circleRadius, mDocPaint);

        drawNumber(canvas, startY);
    }

    private void drawNumber(Canvas canvas, float rectY) {
        int wideth = getWidth();
        // Before layout the width is 0, and nothing is drawn; drawText makes the same check.
        if (wideth <= 0) {
            return;
        }
        Paint.FontMetrics fontMetrics = mNumberPaint.getFontMetrics();
        // Again this reduces to -top + progressHeight, placing the numbers' baseline one ascent
        // plus the bar height below the bar top.
        float fontHeight = fontMetrics.bottom - fontMetrics.top - fontMetrics.bottom + progressHeight;
        mNumberPaint.setColor(ContextCompat.getColor(mContext, R.color.white));
        // Labels sit at quarters of the full width rather than the bar width, shifted by the start
        // half-width and by part of their own width to line up under the segment edges.
        canvas.drawText("0", 0F / 4f * wideth + haltStartTextWidth, rectY + fontHeight, mNumberPaint);
        canvas.drawText("29", 1f / 4f * wideth + haltStartTextWidth - getTextWidth(mNumberPaint, "29") / 2f + interval / 2f, rectY + fontHeight, mNumberPaint);
        canvas.drawText("59", 2f / 4f * wideth - getTextWidth(mNumberPaint, "59") / 2f + haltStartTextWidth, rectY + fontHeight, mNumberPaint);
        canvas.drawText("79", 3f / 4f * wideth - getTextWidth(mNumberPaint, "79") / 2f + haltStartTextWidth - interval, rectY + fontHeight, mNumberPaint);
        canvas.drawText("100", 4f / 4f * wideth - getTextWidth(mNumberPaint, "100") / 2f + haltStartTextWidth - interval / 2f * 3f, rectY + fontHeight, mNumberPaint);
        drawText(canvas, rectY);
    }

    private void drawText(Canvas canvas, float rectY) {
        int width = getWidth();
        if (width <= 0) {
            return;
        }
        Paint.FontMetrics fontMetricsNumber = mNumberPaint.getFontMetrics();
        float fontHeight = fontMetricsNumber.bottom - fontMetricsNumber.top;

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // Reduces to -top of the text paint plus the full number height, so the legend row sits
        // below the numbers.
        float textHeight = fontMetrics.bottom - fontMetrics.top - fontMetrics.bottom + fontHeight;

        int r = PixeUtils.dip2px(mContext, 3f);
        int intervalText = PixeUtils.dip2px(mContext, 3f);
        float rxWidth = getTextWidth(mTextPaint, mContext.getString(R.string.stress_relax));
        // Only this width is halved here; the other three are halved where their dots are drawn.
        float relaxWidth = (rxWidth + r + intervalText) / 2f;

        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrvLimit));
        // The legend entries are centred at 1/8, 3/8, 5/8 and 7/8 of the width, the middles of the
        // four quarters.
        float rxCenterX = 1f / 8f * width;
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressRelax));
        // The dot's centre is one radius above the text baseline, and the dot sits to the left of
        // its label.
        canvas.drawCircle(rxCenterX - relaxWidth  , rectY + textHeight - r, r, mDocPaint);
        canvas.drawText(mContext.getString(R.string.stress_relax), rxCenterX + r , rectY + textHeight, mTextPaint);

        float jcWidth = (getTextWidth(mTextPaint, mContext.getString(R.string.stress_normal)) + r + intervalText);
        float jcCenterX = 3f / 8f * width;
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressNormal));
        canvas.drawCircle(jcCenterX - jcWidth / 2f, rectY + textHeight - r, r, mDocPaint);
        canvas.drawText(mContext.getString(R.string.stress_normal), jcCenterX + r, rectY + textHeight, mTextPaint);

        float zdWidth = (getTextWidth(mTextPaint, mContext.getString(R.string.stress_medium)) + r + intervalText);
        float zdCenterX = 5f / 8f * width;
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressMedium));
        canvas.drawCircle(zdCenterX - zdWidth / 2f - intervalText / 2f * 3f, rectY + textHeight - r, r, mDocPaint);
        canvas.drawText(mContext.getString(R.string.stress_medium), zdCenterX - r / 2f, rectY + textHeight, mTextPaint);

        float gjWidth = getTextWidth(mTextPaint, mContext.getString(R.string.stress_high)) + r + intervalText;
        float gjCenterX = 7f / 8f * width;
        mDocPaint.setColor(ContextCompat.getColor(mContext, R.color.colorStressHigh));
        canvas.drawCircle(gjCenterX - gjWidth / 2f - intervalText * 2, rectY + textHeight - r, r, mDocPaint);
        canvas.drawText(mContext.getString(R.string.stress_high), gjCenterX - r, rectY + textHeight, mTextPaint);
    }

    /**
     * Sums each character's width rounded up, so widths 6.2 and 7.5 give 7 + 8 = 15. A null or
     * empty string gives 0.
     */
    public static int getTextWidth(Paint paint, String str) {
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }
}
