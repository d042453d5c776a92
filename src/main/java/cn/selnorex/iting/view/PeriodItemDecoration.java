/*
 * Draws a marker over a RecyclerView: a vertical line at a chosen x with two filled discs, each
 * labelled with a number. It also reserves a thin gap to the right of every item. updateView
 * stores the x and both numbers, turns the marker on and invalidates the list so that onDrawOver
 * paints it after the children. hideLine turns it off the same way. The RecyclerView given to the
 * constructor is the one invalidated, so it must be the list this decoration is added to.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.presenter.util.LogUtil;

public class PeriodItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "PeriodItemDecoration";
    private Context mContext;
    private RecyclerView mRecyclerView;
    private Paint mLinePaint;
    private Paint mTextPaint;
    private float mLineWidth;
    private float mCircleRadius;
    private float mStartTop;
    private float mStartX;
    private float mHeight;
    private int mTopNum;
    private int mBottomNum;
    private boolean mIsVisible;

    public PeriodItemDecoration(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;
        intiPrint();
    }

    private void intiPrint() {
        // All sizes here are pixel values from PixeUtils.dip2px of 1, 8, 30 and 80.
        mLineWidth = PixeUtils.dip2px(mContext, 1);
        mCircleRadius = PixeUtils.dip2px(mContext, 8);
        mStartTop = PixeUtils.dip2px(mContext, 30);
        mHeight = PixeUtils.dip2px(mContext, 80);

        mLinePaint = new Paint();
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setColor(ContextCompat.getColor(mContext, R.color.color_excellent_end));
        mLinePaint.setTextSize(PixeUtils.dip2px(mContext, 12));
        mLinePaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(mLineWidth);

        mTextPaint = new Paint();
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(ContextCompat.getColor(mContext, R.color.white));
        mTextPaint.setTextSize(PixeUtils.dip2px(mContext, 12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets a right inset equal to the line width and no other offset.
        outRect.set(0, 0, (int) mLineWidth, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        LogUtil.e(TAG, "onDraw");
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        LogUtil.e(TAG, "onDrawOver");
        // Drawing in onDrawOver rather than onDraw puts the marker above the item views.
        if (mIsVisible) {
            drawPeriodLine(c, parent);
        }
    }

    private void drawPeriodLine(Canvas canvas, RecyclerView parent) {
        LogUtil.e(TAG, "drawPeriodLine");
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float fontHeight = fontMetrics.bottom - fontMetrics.top;
        // fontHeight - bottom equals -top, so the baseline sits that far below the start y and the
        // text's top lines up with it. For example, top = -30 and bottom = 8 give 38 - 8 = 30 px
        // below mStartTop.
        float topTextBaseline = fontHeight - fontMetrics.bottom + mStartTop;
        float bottomTextBaseline = fontHeight - fontMetrics.bottom + mHeight;
        // The line runs from mStartTop down to the list's bottom edge. Each disc is centred one
        // radius below its start y, so its top touches mStartTop or mHeight, and its white label
        // is centred on x.
        canvas.drawLine(mStartX, mStartTop, mStartX, parent.getHeight(), mLinePaint);
        canvas.drawCircle(mStartX, mStartTop + mCircleRadius, mCircleRadius, mLinePaint);
        canvas.drawText(mTopNum + "", mStartX, topTextBaseline, mTextPaint);
        canvas.drawCircle(mStartX, mHeight + mCircleRadius, mCircleRadius, mLinePaint);
        canvas.drawText(mBottomNum + "", mStartX, bottomTextBaseline, mTextPaint);
    }

    public void hideLine() {
        mIsVisible = false;
        mRecyclerView.invalidate();
    }

    public boolean isVisibleLine() {
        return mIsVisible;
    }

    public void updateView(int topNum, int bottomNum, int startX) {
        mTopNum = topNum;
        mBottomNum = bottomNum;
        // startX is an int widened to the float x used for the line, the discs and the labels.
        mStartX = startX;
        mIsVisible = true;
        mRecyclerView.invalidate();
    }


}
