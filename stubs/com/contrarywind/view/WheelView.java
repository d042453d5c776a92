/*
 * Stand-in for WheelView (com.contrarywind.view.WheelView): a vertical wheel of text rows. The
 * middle row, between two divider lines, is the selected one; dragging or flinging scrolls the
 * rows, the wheel settles on the nearest row and then reports it. Only the members the app calls.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private final OverScroller mScroller;
    private final float mDensity;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private int mTextColorCenter = Color.BLACK;
    private int mTextColorOut = Color.GRAY;
    private float mLineSpacingMultiplier = 1.6f;
    private boolean mCyclic = true;

    /**
     * Scroll position in pixels: row i is centred at mScrollY == i * itemHeight.
     */
    private float mScrollY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(18 * mDensity);
        mDividerPaint.setColor(Color.LTGRAY);
        mDividerPaint.setStrokeWidth(mDensity);
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollRowsBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int itemHeight = (int) getItemHeight();
                int min = mCyclic ? Integer.MIN_VALUE : 0;
                int max = mCyclic ? Integer.MAX_VALUE : Math.max(0, (getItemsCount() - 1) * itemHeight);
                mScroller.fling(0, (int) mScrollY, 0, (int) -velocityY, 0, 0, min, max);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mScrollY = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Shows the row without reporting it to the listener.
     */
    public void setCurrentItem(int index) {
        mScroller.forceFinished(true);
        mScrollY = index * getItemHeight();
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(mScrollY / getItemHeight());
        return mCyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(count - 1, index));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // The multiplier is kept exactly as given, while the library's WheelView ignores 0 and
        // clamps other values to between 1.0 and 4.0.
        mLineSpacingMultiplier = multiplier;
        requestLayout();
    }

    /**
     * @param size text size in dp
     */
    public void setTextSize(float size) {
        // This stub accepts any size, zero or negative included, while the library's WheelView
        // ignores a size that is not above zero.
        mTextPaint.setTextSize(size * mDensity);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getItemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mScrollY = mScroller.getCurrY();
            if (mScroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mDividerPaint);
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor(mScrollY / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float baselineOffset = -(metrics.ascent + metrics.descent) / 2;
        for (int i = first; i <= last; i++) {
            int index = mCyclic ? Math.floorMod(i, count) : i;
            if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight - mScrollY;
            mTextPaint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? mTextColorCenter : mTextColorOut);
            canvas.drawText(String.valueOf(mAdapter.getItem(index)), centerX, y + baselineOffset, mTextPaint);
        }
    }

    private void scrollRowsBy(float dy) {
        mScrollY += dy;
        if (!mCyclic) {
            float max = Math.max(0, (getItemsCount() - 1) * getItemHeight());
            mScrollY = Math.max(0, Math.min(max, mScrollY));
        }
        invalidate();
    }

    /**
     * Snaps to the nearest row and reports it.
     */
    private void settle() {
        if (getItemsCount() == 0) {
            return;
        }
        int index = getCurrentItem();
        mScrollY = Math.round(mScrollY / getItemHeight()) * getItemHeight();
        if (!mCyclic) {
            mScrollY = index * getItemHeight();
        }
        invalidate();
        if (mListener != null) {
            post(() -> mListener.onItemSelected(index));
        }
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float getItemHeight() {
        return mTextPaint.getTextSize() * mLineSpacingMultiplier;
    }
}
