/*
 * Generic item click callback; the argument order is view, position, item.
 */
package cn.selnorex.iting.listener;

import android.view.View;

public interface OnRecyclerItemClickListener<T> {

    void onItemClickListener(View view, int position, T t);
}
