/*
 * Generic callback for a checked state change, passing the item, the view and the position.
 */
package cn.selnorex.iting.listener;

import android.view.View;

public interface OnCheckButtonChangeListener<T> {

    void onCheckCheckChanged(T t, boolean isChecked,View view,int position);
}
