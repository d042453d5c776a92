/*
 * Draws a one-line legend of four colored labels, centred at 1/8, 3/8, 5/8 and 7/8 of the width.
 * The strings 21, 31 and 48 are centred between them, at 2/8, 4/8 and 6/8. Both paints are set up
 * once in init, with centre alignment and 12 dp text. onDraw calls drawText and then drawNumber,
 * and each of these draws nothing until the view has a positive width.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.PixeUtils;

public class HrvDesView extends View {

    private Context mContext;

    private Paint mTextPaint;

    private Paint mNumberPaint;


    public HrvDesView(Context context) {
        this(context, null);
    }

    public HrvDesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HrvDesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        drawText(canvas);
        drawNumber(canvas);
    }

    private void init(Context context) {
        this.mContext = context;

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        // The text size is converted from 12 dp to pixels, so the text keeps the same physical
        // size across screen densities.
        mTextPaint.setTextSize(PixeUtils.dip2px(mContext, 12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);

        mNumberPaint = new Paint();
        mNumberPaint.setStyle(Paint.Style.FILL);
        mNumberPaint.setTextSize(PixeUtils.dip2px(mContext, 12));
        mNumberPaint.setTextAlign(Paint.Align.CENTER);
        mNumberPaint.setAntiAlias(true);


    }

    private void drawText(Canvas canvas) {

        int viewWidth = getWidth();

        // Before the first layout the width is 0, and every x position would collapse to the left
        // edge, so drawing is skipped.
        if (viewWidth <= 0) {
            return;
        }

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // strWidth is actually the line height (bottom minus top), and baseX is a y coordinate:
        // height minus bottom equals -top, the distance from a line's top to its baseline. Text
        // drawn at this y therefore sits just inside the top edge. Example: top -11 and bottom 3
        // give a height of 14 and a baseline at y 11.
        float strWidth = fontMetrics.bottom - fontMetrics.top;
        float baseX = strWidth - fontMetrics.bottom;

        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrvBad));
        // With centre alignment, x is the middle of each label; at a width of 800 the four labels
        // centre at 100, 300, 500 and 700.
        canvas.drawText(mContext.getString(R.string.hrv_bad), (viewWidth * 1.0f / 8), baseX, mTextPaint);

        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrvGeneral));
        canvas.drawText(mContext.getString(R.string.hrv_general), (viewWidth * 3.0f / 8), baseX, mTextPaint);

        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrvGood));
        canvas.drawText(mContext.getString(R.string.hrv_good), (viewWidth * 5.0f / 8), baseX, mTextPaint);

        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrvGreat));
        canvas.drawText(mContext.getString(R.string.hrv_great), (viewWidth * 7.0f / 8), baseX, mTextPaint);
    }

    private void drawNumber(Canvas canvas) {
        int viewWidth = getWidth();

        if (viewWidth <= 0) {
            return;
        }

        Paint.FontMetrics fontMetrics = mNumberPaint.getFontMetrics();
        float strWidth = fontMetrics.bottom - fontMetrics.top;
        // The same baseline calculation as in drawText is used; both paints share size and
        // alignment, so numbers and labels line up on one row.
        float baseX = strWidth - fontMetrics.bottom;

        mNumberPaint.setColor(ContextCompat.getColor(mContext, R.color.colorHrvLimit));
        // At a width of 800 the three numbers centre at 200, 400 and 600, midway between
        // neighbouring labels.
        canvas.drawText("21", (viewWidth * 2.0f / 8), baseX, mNumberPaint);
        canvas.drawText("31", (viewWidth * 4.0f / 8), baseX, mNumberPaint);
        canvas.drawText("48", (viewWidth * 6.0f / 8), baseX, mNumberPaint);
    }
}
