/*
 * Two hooks for an adapter to call from its own onAttachedToRecyclerView and
 * onViewAttachedToWindow, so that rows whose view type equals the pinned header type take every
 * column. For a GridLayoutManager the span lookup is wrapped once, when the adapter attaches. For
 * a staggered grid each header holder's layout params are marked full span as it attaches.
 */
package cn.selnorex.iting.utils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Makes the rows of one view type (the pinned header type) span the full width in grid and
 * staggered layouts; linear layouts need nothing.
 */
public class FullSpanUtil {
    private FullSpanUtil() {
    }

    /**
     * Reads the layout manager once, so it must already be set; a grid manager set afterwards is
     * not wrapped.
     */
    public static void onAttachedToRecyclerView(RecyclerView recyclerView, final RecyclerView.Adapter adapter, final int pinnedHeaderType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The previous lookup is kept so other rows keep their sizes; with 3 columns a header
            // returns 3 and any other row what the old lookup says.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == pinnedHeaderType) {
                        return gridLayoutManager.getSpanCount();
                    }
                    // With no earlier lookup, a row takes one column.
                    return spanSizeLookup != null ? spanSizeLookup.getSpanSize(position) : 1;
                }
            });
        }
    }

    public static void onViewAttachedToWindow(RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int pinnedHeaderType) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only staggered grids give their children these params.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams
                && adapter.getItemViewType(holder.getLayoutPosition()) == pinnedHeaderType) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
