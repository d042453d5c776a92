/*
 * Lets the user reorder cards by long-press vertical dragging. The cardOrders list is shared with
 * the caller and swapped in place on every move step. Drag start enlarges the card and calls
 * onStartMove. Going idle restores the scale and passes the reordered list to onMoved. Positions
 * outside the list, and view types −1 or −2, can neither be dragged nor dropped onto.
 */
package cn.selnorex.iting.view;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.adapter.ActivityDataAdapter;
import cn.selnorex.iting.listener.DisplayCardMoveListener;

import java.util.Collections;
import java.util.List;

public class DisplayCardTouchCallBack extends ItemTouchHelper.Callback {
    /**
     * A list owned by the caller and mutated here, so the caller's list sees each swap.
     */
    private List<Integer> mCardOrders;
    private ActivityDataAdapter mAdapter;
    private RecyclerView.ViewHolder lastDragViewHolder;
    private DisplayCardMoveListener displayCardMoveListener;

    public DisplayCardTouchCallBack(ActivityDataAdapter adapter, List<Integer> cardOrders) {
        mAdapter = adapter;
        mCardOrders = cardOrders;
    }

    /**
     * 设置是否允许拖拽。视图类型为-1或-2的卡片不允许拖拽。
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        // A null order list skips the upper-bound check; a negative position means the holder is
        // not bound to a position.
        if (position < 0 || (mCardOrders != null && position >= mCardOrders.size())) return 0;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter.getItemViewType(position) == -1 ||
                adapter.getItemViewType(position) == -2) {
            return 0;
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags are 0, so onSwiped is never expected to do anything.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
        mAdapter.notifyItemMoved(src.getAdapterPosition(), target.getAdapterPosition());
        // Each step swaps only the two adjacent positions involved, so dragging card 2 onto 3
        // swaps list entries 2 and 3.
        Collections.swap(mCardOrders, src.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            lastDragViewHolder = viewHolder;
            viewHolder.itemView.setScaleX(1.05f);
            viewHolder.itemView.setScaleY(1.05f);
            if (displayCardMoveListener != null) {
                displayCardMoveListener.onStartMove();
            }
        } else if (lastDragViewHolder != null && actionState == 0) {
            lastDragViewHolder.itemView.setScaleX(1F);
            lastDragViewHolder.itemView.setScaleY(1F);
            if (displayCardMoveListener != null) {
                displayCardMoveListener.onMoved(mCardOrders);
            }
        }
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        int toPosition = target.getAdapterPosition();
        // Uses the same bounds and view-type rules as getMovementFlags, so fixed cards also block
        // being displaced.
        if (toPosition < 0 || (mCardOrders != null && toPosition >= mCardOrders.size())) {
            return false;
        }
        if (adapter.getItemViewType(toPosition) == -1 || adapter.getItemViewType(toPosition) == -2) {
            return false;
        }
        return super.canDropOver(recyclerView, current, target);
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    public void setDisplayCardMoveListener(DisplayCardMoveListener listener) {
        this.displayCardMoveListener = listener;
    }
}
