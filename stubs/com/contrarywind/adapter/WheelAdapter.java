/*
 * Stand-in for WheelView's com.contrarywind.adapter.WheelAdapter: the rows of a wheel.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
