package cn.selnorex.iting.view.calendar;

/**
 * 日历视图
 */
public interface ICalendarView {
}
