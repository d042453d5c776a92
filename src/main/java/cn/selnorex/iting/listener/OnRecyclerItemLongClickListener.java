/*
 * Callbacks for a cell addressed by row, column and position; a long click also passes the item.
 */
package cn.selnorex.iting.listener;

public interface OnRecyclerItemLongClickListener {

    void onItemLongClick(Object o,int row,int column,int position);

    void onItemClick(int row,int column,int position);
}
