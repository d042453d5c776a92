/*
 * Callback for a date click, passing that day's MonthInfo and its position.
 */
package cn.selnorex.iting.listener;

import cn.selnorex.iting.bean.MonthInfo;

public interface OnMonthDateClickListener {

    public void onDateClick(MonthInfo monthInfo,int position);
}
