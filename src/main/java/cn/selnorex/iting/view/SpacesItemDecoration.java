package cn.selnorex.iting.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps between the columns of a grid with the given column count, and the same gap between
 * its rows; the outer edges get none.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mSpanCount;

    public SpacesItemDecoration(int space, int spanCount) {
        mSpace = space;
        mSpanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Columns come from a plain modulo, so every item is taken to span exactly one column.
        int column = position % mSpanCount;
        // Each column gives up the same width in total, so all cells stay the same size.
        outRect.left = column * mSpace / mSpanCount;
        // Space 30 with 3 columns gives left/right 0/20, 10/10 and 20/0: every cell loses 20 and
        // each inner gap is 30.
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;
        // The first row gets no top space.
        if (position >= mSpanCount) {
            outRect.top = mSpace;
        }
    }
}
