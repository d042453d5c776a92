/*
 * Generic item click callback passing the clicked view, its item and its position.
 */
package cn.selnorex.iting.listener;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(View view, T t, int position);
}
