/*
 * Stand-in for WheelView's com.contrarywind.listener.OnItemSelectedListener.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    /**
     * Called when the wheel comes to rest on a row after the user scrolled it.
     */
    void onItemSelected(int index);
}
