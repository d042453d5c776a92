/*
 * Callbacks for selecting chart data, with its info and position, and for tapping the chart
 * calendar view.
 */
package cn.selnorex.iting.listener;

import android.view.View;

import cn.selnorex.iting.bean.SportChartInfo;

public interface OnChartClickListener {

    void onSelChartInfoChange(SportChartInfo sportChartInfo,int selPosition);

    void onChartCalendarClick(View view);
}
