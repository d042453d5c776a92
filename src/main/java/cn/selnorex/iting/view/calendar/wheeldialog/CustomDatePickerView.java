/*
 * Combines year, month and day wheels with a separate number wheel, all inflated from one layout,
 * and keeps one Calendar as the state that every date wheel edits. setTimeStamp pushes the
 * Calendar's fields out to the wheels. A wheel selection comes back through the matching
 * on...Selected callback, which changes the Calendar, refreshes the wheels that depend on it and
 * reports the new millisecond value to the listener. The number wheel bypasses the Calendar and
 * forwards its value directly. showAllPickerView and showNumPickerView switch between the date
 * wheels and the number wheel.
 */
package cn.selnorex.iting.view.calendar.wheeldialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.UIUtil;

import java.util.Calendar;

public class CustomDatePickerView extends LinearLayout implements CustomYearSetView.OnYearSelectedListener,
    CustomMonthSetView.OnMonthSelectedListener, CustomDaySetView.OnDaySelectedListener, CustomNumSetView.OnNumSelectedListener {

    private CustomYearSetView mYearSetView;
    private CustomMonthSetView mMonthSetView;
    private CustomDaySetView mDaySetView;
    private CustomNumSetView mNumSetView;
    private OnDateUpdateListener mListener;

    /**
     * Starts at the current moment from Calendar.getInstance, so getTimeStamp has a value before
     * setTimeStamp is ever called.
     */
    private Calendar mCalendar;

    public CustomDatePickerView(Context context) {
        super(context);
        init();
    }

    public CustomDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomDatePickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching the layout to this view lets the findViewById calls below resolve the wheels
        // it contains.
        inflate(getContext(), R.layout.custom_date_picker, this);

        mYearSetView = findViewById(R.id.date_picker_year_list);
        mMonthSetView = findViewById(R.id.date_picker_month_list);
        mDaySetView = findViewById(R.id.date_picker_day_list);
        mNumSetView = findViewById(R.id.num_picker_num_list);

        mYearSetView.setOnYearSelectedListener(this);
        mMonthSetView.setOnMonthSelectedListener(this);
        mDaySetView.setOnDaySelectedListener(this);
        mNumSetView.setOnNumSelectedListener(this);

        mCalendar = Calendar.getInstance();
    }

    public void setOnDateUpdateListener(OnDateUpdateListener listener) {
        mListener = listener;
    }

    /**
     * Only the date wheels are refreshed and the number wheel is left alone; this method itself
     * does not call the listener.
     */
    public void setTimeStamp(long timeStamp) {
        mCalendar.setTimeInMillis(timeStamp);
        updateYearList();
        updateMonthList();
        updateDayList();
    }

    private void updateYearList() {
        int currentYear = mCalendar.get(Calendar.YEAR);
        mYearSetView.setYear(currentYear);
    }

    private void updateMonthList() {
        int currentMonth = mCalendar.get(Calendar.MONTH);
        mMonthSetView.setMonth(currentMonth);
    }

    /**
     * The year and month are passed along because the day wheel works out its length from them.
     */
    private void updateDayList() {
        int currentYear = mCalendar.get(Calendar.YEAR);
        int currentMonth = mCalendar.get(Calendar.MONTH);
        int currentDay = mCalendar.get(Calendar.DAY_OF_MONTH);

        mDaySetView.setDate(currentYear, currentMonth, currentDay);
    }

    public long getTimeStamp() {
        return mCalendar.getTimeInMillis();
    }

    @Override
    public void onYearSelected(int year) {
        mCalendar.set(Calendar.YEAR, year);
        updateMonthList();
        updateDayList();
        onTimeStampUpdate();
    }

    @Override
    public void onMonthSelected(int month) {
        // The day is set to 1 before the month is set, then replaced by the smaller of the previous
        // day and the length of the newly selected month.
        int currentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
        // Without this step a lenient Calendar would take January 31 moved to month index 1 as
        // February 31, which becomes March 3 in 2023, and the maximum read next would be March's.
        // With it, 2023 gives min(31, 28) = 28.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(currentDay, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        updateDayList();
        onTimeStampUpdate();
    }

    @Override
    public void onDaySelected(int day) {
        // The day wheel reports a 0-based position, so position 0 becomes day 1.
        mCalendar.set(Calendar.DAY_OF_MONTH, day + 1);
        onTimeStampUpdate();
    }

    @Override
    public void onNumSelected(int num) {
        // Number values are forwarded as they are and never touch the Calendar.
        if (mListener != null) {
            mListener.onNumUpdate(num);
        }
    }

    private void onTimeStampUpdate() {
        long timeStamp = mCalendar.getTimeInMillis();
        if (mListener != null) {
            mListener.onDateUpdate(timeStamp);
        }
    }

    /**
     * Rebuilds the year list in the chosen order; the current year selection is not placed again
     * here.
     */
    public void setYearSetViewDisc(boolean isDescending) {
        if (mYearSetView != null) {
            mYearSetView.isDescending(isDescending);
        }
    }

    public void showAllPickerView() {
        UIUtil.setVisibility(View.VISIBLE, mMonthSetView, mYearSetView, mDaySetView);
        UIUtil.setVisibility(View.GONE, mNumSetView);
    }

    public void showNumPickerView() {
        UIUtil.setVisibility(View.GONE, mDaySetView, mMonthSetView, mYearSetView);
        UIUtil.setVisibility(View.VISIBLE, mNumSetView);
    }

    public void setNumPickerType(int type) {
        mNumSetView.setNumByType(type);
    }

    public interface OnDateUpdateListener {
        void onDateUpdate(long timeStamp);
        void onNumUpdate(int num);
    }
}
