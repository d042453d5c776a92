/*
 * Same per-day drawing contract as ICalendarPaint, but over the CalendarDayInfoNew and
 * CalendarMonthDateInfoNew models, with an extra hook that clears the canvas.
 */
package cn.selnorex.iting.view.calendar.paint;

import android.graphics.Canvas;
import android.graphics.RectF;

import cn.selnorex.presenter.mode.CalendarDayInfoNew;
import cn.selnorex.presenter.mode.CalendarMonthDateInfoNew;

/**
 * 描述：日历内容绘制接口类
 */
public interface ICalendarPaintNew
{
    void onDrawToday(Canvas canvas, RectF rect, CalendarMonthDateInfoNew calendarMonthDateInfo, CalendarDayInfoNew dayInfo, int lineNumber, float limitStartX,
            float limitEndX);

    void onDrawCurrentMonthDate(Canvas canvas, RectF rect, CalendarMonthDateInfoNew calendarMonthDateInfo, CalendarDayInfoNew dayInfo, int lineNumber, float limitStartX,
            float limitEndX);

    /**
     * Clears what was drawn on the given canvas, separately from the per-day calls.
     */
    void onDrawClear(Canvas canvas);
}
