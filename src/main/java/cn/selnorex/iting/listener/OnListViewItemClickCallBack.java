/*
 * Click and long-click callbacks that pass the view, the position and a caller-supplied int TAG.
 */
package cn.selnorex.iting.listener;

import android.view.View;

public interface OnListViewItemClickCallBack {

    void onItemClick(View view, int position, int TAG);

    void onItemLongClick(View view, int position, int TAG);
}
