/*
 * Contract for drawing one calendar day cell, with one method for today and one for other days of
 * the shown month; both receive the cell rectangle, month data, the day, a row number and the
 * row's left and right x limits.
 */
package cn.selnorex.iting.view.calendar.paint;

import android.graphics.Canvas;
import android.graphics.RectF;

import cn.selnorex.presenter.mode.CalendarDayInfo;
import cn.selnorex.presenter.mode.CalendarMonthDateInfo;

/**
 *描述：日历内容绘制接口类
 **/
public interface ICalendarPaint
{
    /**
     * Called for the cell holding today.
     */
    void onDrawToday(Canvas canvas, RectF rect, CalendarMonthDateInfo calendarMonthDateInfo, CalendarDayInfo dayInfo, int lineNumber, float limitStartX, float limitEndX);

    void onDrawCurrentMonthDate(Canvas canvas, RectF rect, CalendarMonthDateInfo calendarMonthDateInfo, CalendarDayInfo dayInfo, int lineNumber, float limitStartX, float limitEndX);

}
