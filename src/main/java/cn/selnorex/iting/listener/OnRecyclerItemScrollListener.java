/*
 * Scroll callback passing an item position, a scroll state and a scroll offset.
 */
package cn.selnorex.iting.listener;

public interface OnRecyclerItemScrollListener {

    void scroll(int position, int state, int scrollOffset);
}
