/*
 * A date picker built on AppDialog that keeps one timestamp as its state. Its layout must also
 * hold the OK and cancel views that AppDialog binds. The header shows the year and the month-day.
 * Tapping the year header swaps the calendar pager for a year list, and tapping the date header
 * swaps back, with the active header drawn in the stronger colour. Picking a day replaces the
 * timestamp. Picking a year rebuilds it from the new year and the current month and day. Callers
 * set a date before the views are created and read getTimeStamp back, for example from the
 * positive listener.
 */
package cn.selnorex.iting.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.CalendarUtilHelper;
import cn.selnorex.iting.utils.TimeFormatter;
import cn.selnorex.iting.view.CustomCalendarViewPager;
import cn.selnorex.iting.view.CustomYearSetView;

public class DateChoiceDialog extends AppDialog
    implements CustomCalendarViewPager.OnCalendarItemClickListener, CustomYearSetView.OnYearSelectedListener {

  @BindView(R.id.tv_dialogSetDate_year)
  TextView mYearTextView;

  @BindView(R.id.tv_dialogSetDate_week_month_day)
  TextView mDateTextView;

  @BindView(R.id.date_year_list)
  CustomYearSetView mDateYearList;

  @BindView(R.id.date_view_pager)
  CustomCalendarViewPager mCalendarViewPager;

  /**
   * Which panel is shown: false, the start value, means the calendar pager, and true means the
   * year list.
   */
  private boolean mShowYear = false;
  /**
   * Stays 0 unless setDate is called before the views are created.
   */
  private long mTimeStamp;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_date_set, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The super call binds all views, this class's included, so it must come before any field
    // below is used.
    super.onViewCreated(view, savedInstanceState);
    mCalendarViewPager.setDateSelectDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.shape_date_selector));
    mDateYearList.setOnYearSelectedListener(this);
    mCalendarViewPager.setOnCalendarItemClickListener(this);
    updateTitleView();
    // With mShowYear still false, this shows the pager, colours the date header as active and
    // selects the current day.
    resetCalendarView(view.getContext());
    mYearTextView.setOnClickListener(this::onClick);
    mDateTextView.setOnClickListener(this::onClick);
  }

  /**
   * Only the field changes here. If the views already exist they are not refreshed, so this must
   * be called before the dialog is shown.
   */
  public void setDate(long timeStamp) {
    this.mTimeStamp = timeStamp;
  }

  private void updateTitleView() {
    int year = CalendarUtilHelper.getYear(mTimeStamp);
    mYearTextView.setText(String.valueOf(year));
    String dateText = TimeFormatter.formatString(getString(R.string.s_time_format_mm_dd), mTimeStamp);
    mDateTextView.setText(dateText);
  }

  private void updateYearList() {
    int year = CalendarUtilHelper.getYear(mTimeStamp);
    mDateYearList.setYear(year);
  }

  private void updateCalendarPager() {
    mCalendarViewPager.selectDay(mTimeStamp);
  }

  public void onClick(View v) {
    // Any view other than the year header, in practice the date header, selects the calendar
    // panel.
    boolean showYear = v.getId() == R.id.tv_dialogSetDate_year;
    // Tapping the header of the panel already shown does nothing, so the list or pager is not
    // reset.
    if (showYear != mShowYear) {
      mShowYear = showYear;
      resetCalendarView(v.getContext());
    }
  }

  private void resetCalendarView(Context context) {
    mDateYearList.setVisibility(mShowYear ? View.VISIBLE : View.GONE);
    mCalendarViewPager.setVisibility(mShowYear ? View.GONE : View.VISIBLE);
    // The header of the visible panel gets colorText and the other gets colorText70.
    mYearTextView.setTextColor(ContextCompat.getColor(context, mShowYear ? R.color.colorText : R.color.colorText70));
    mDateTextView.setTextColor(ContextCompat.getColor(context, mShowYear ? R.color.colorText70 : R.color.colorText));
    // Only the panel being shown is synced with the timestamp; the hidden one catches up the next
    // time it is switched in.
    if (mShowYear) {
      updateYearList();
    } else {
      updateCalendarPager();
    }
  }

  @Override
  public void onCalendarItemClick(long timeStamp) {
    mTimeStamp = timeStamp;
    // Only the header is refreshed, because the pager itself produced this selection.
    updateTitleView();
  }

  @Override
  public void onYearSelected(int year) {
    // Keeps the current month and day and replaces only the year. The pager is not refreshed here;
    // it is synced through updateCalendarPager when the date header brings it back.
    mTimeStamp = CalendarUtilHelper.getTimeStamp(year, CalendarUtilHelper.getMonth(mTimeStamp),
        CalendarUtilHelper.getDay(mTimeStamp));
    updateTitleView();
  }

  public long getTimeStamp() {
    return mTimeStamp;
  }
}
