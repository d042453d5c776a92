/*
 * Single callback carrying a changed day value as an int.
 */
package cn.selnorex.iting.listener;

public interface OnChartValueChangeListener {
    void onDayValueChange(int value);
}
