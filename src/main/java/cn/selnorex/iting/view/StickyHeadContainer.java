package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the pinned header drawn over a list. The decoration tells it which row it stands for
 * (the callback fills it) and how far the next header pushes it up.
 */
public class StickyHeadContainer extends FrameLayout {

    private int mOffset;
    /**
     * MIN_VALUE is never a row position, so the first onDataChange always reaches the callback.
     */
    private int mLastStickyHeadPosition = Integer.MIN_VALUE;
    private DataCallback mDataCallback;

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Taps on the pinned header must not fall through to the row under it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first child is moved up by the current offset after the normal layout.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            // The child ends at paddingTop + topMargin + mOffset whatever its top was, so a
            // relayout keeps the position set by scrollChild.
            child.offsetTopAndBottom(mOffset - child.getTop() + getPaddingTop()
                    + ((LayoutParams) child.getLayoutParams()).topMargin);
        }
    }

    /**
     * Moves the header up by the given number of pixels (0 or negative).
     */
    public void scrollChild(int offset) {
        // Moves by the difference only: going from -10 to -25 shifts the child 15px up without a
        // layout pass.
        if (mOffset != offset && getChildCount() > 0) {
            View child = getChildAt(0);
            child.offsetTopAndBottom(offset - mOffset);
            mOffset = offset;
        }
    }

    /**
     * Fills the header for the sticky row at this position, once per change of row.
     */
    public void onDataChange(int stickyHeadPosition) {
        if (mDataCallback != null && mLastStickyHeadPosition != stickyHeadPosition) {
            mDataCallback.onDataChange(stickyHeadPosition);
        }
        // Stored even with no callback set, so a callback set later is not called for the row
        // already shown.
        mLastStickyHeadPosition = stickyHeadPosition;
    }

    /**
     * Forgets the row shown, so the next one is filled in again.
     */
    public void reset() {
        mLastStickyHeadPosition = Integer.MIN_VALUE;
    }

    public int getChildHeight() {
        // 0 while there is no child or it is not laid out yet.
        return getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    public interface DataCallback {
        void onDataChange(int pos);
    }
}
