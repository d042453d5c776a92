/*
 * Chart touch callbacks: a tap reports the position, the ChartView and its data, and a two-finger
 * move reports the start and end positions.
 */
package cn.selnorex.iting.listener;

import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.view.ChartView;

public interface OnChartViewClickListener {

    void onChartClick(int position, ChartView view, SportChartInfo sportChartInfo);

    void onChartDoubleFingerMove(int startPosition, int endPosition);
}
