/*
 * Gives each RecyclerView item mSpace pixels on the left, right and bottom, and mSpace on top only
 * for the item at adapter position 0, so adjacent items are separated by a single gap.
 */
package cn.selnorex.iting.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 列表项四周留出间距，第一项额外留出顶部间距
 */
public  class SpaceItemDecorationUtils extends RecyclerView.ItemDecoration {
    int mSpace;

    public SpaceItemDecorationUtils(int mSpace) {
        this.mSpace = mSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = mSpace;
        outRect.right = mSpace;
        outRect.bottom = mSpace;

        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = mSpace;
        }
    }
}
