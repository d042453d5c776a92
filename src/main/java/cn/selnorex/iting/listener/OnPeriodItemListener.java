/*
 * Callbacks for an item: a click and a long click with its view holder, and a scroll with a float
 * offset.
 */
package cn.selnorex.iting.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnPeriodItemListener {

    void onItemClick(RecyclerView.ViewHolder holder);

    void onItemScroll(float offset);

    void onItemLongClick(RecyclerView.ViewHolder holder, float offset);
}
