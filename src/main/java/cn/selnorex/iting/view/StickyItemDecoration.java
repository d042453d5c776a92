package cn.selnorex.iting.view;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the last header row (rows of the given view type) scrolled past at the top of the list,
 * in the given container, and lets the next header push it up as it arrives.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeadContainer mStickyHeadContainer;
    private final int mStickyHeadType;
    private OnStickyChangeListener mOnStickyChangeListener;

    public StickyItemDecoration(StickyHeadContainer stickyHeadContainer, int stickyHeadType) {
        mStickyHeadContainer = stickyHeadContainer;
        mStickyHeadType = stickyHeadType;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || parent.getChildCount() == 0) {
            return;
        }
        // Child 0 is taken as the topmost row, which holds for a vertical list laid out top to
        // bottom.
        View firstView = parent.getChildAt(0);
        int firstPosition = parent.getChildAdapterPosition(firstView);
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // The header that owns the first visible row is the nearest header at or above it.
        int stickyPosition = -1;
        // Walks back towards position 0; the cost grows with the distance to the previous header.
        for (int i = firstPosition; i >= 0; i--) {
            if (adapter.getItemViewType(i) == mStickyHeadType) {
                stickyPosition = i;
                break;
            }
        }
        if (stickyPosition < 0 || (stickyPosition == firstPosition && firstView.getTop() >= 0)) {
            // Nothing scrolled past yet: the real header row is fully in view.
            if (mOnStickyChangeListener != null) {
                mOnStickyChangeListener.onInVisible();
            }
            return;
        }
        // Runs before the push is measured so the container holds this header's content; the
        // callback fires only when the row changes.
        mStickyHeadContainer.onDataChange(stickyPosition);

        // The next header on screen pushes the pinned one up once it reaches its bottom.
        int offset = 0;
        // While this is 0 (not laid out yet), no push happens.
        int containerHeight = mStickyHeadContainer.getChildHeight();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && adapter.getItemViewType(position) == mStickyHeadType) {
                // A 48px header with the next header's top at 30 gives -18, moving the pinned
                // header 18px up.
                if (child.getTop() < containerHeight) {
                    offset = child.getTop() - containerHeight;
                }
                break;
            }
        }
        if (mOnStickyChangeListener != null) {
            // Only the listener gets the offset; the container moves only if the listener passes
            // it on, e.g. to scrollChild.
            mOnStickyChangeListener.onScrollable(offset);
        }
    }

    public void setOnStickyChangeListener(OnStickyChangeListener onStickyChangeListener) {
        mOnStickyChangeListener = onStickyChangeListener;
    }

    public interface OnStickyChangeListener {
        void onScrollable(int toPosition);

        void onInVisible();
    }
}
