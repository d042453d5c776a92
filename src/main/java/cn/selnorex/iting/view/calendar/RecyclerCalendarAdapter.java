/*
 * Supplies one CalendarViewNew per month from a list of month data, binding each with
 * setUpCalendar and a year-month header. The update methods change day data on the shared list
 * through CalendarCalculationHelper and then notify the affected positions, so the rebound views
 * redraw from the same objects. The date listener is handed to each view as it is bound.
 */
package cn.selnorex.iting.view.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.TimeFormatter;
import cn.selnorex.presenter.mode.CalendarDayInfoNew;
import cn.selnorex.presenter.mode.CalendarMonthDateInfoNew;
import cn.selnorex.presenter.repository.helper.CalendarCalculationHelper;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodDailyReport;

import java.util.List;

public class RecyclerCalendarAdapter extends RecyclerView.Adapter<RecyclerCalendarAdapter.CalendarViewHolder> {
    private List<CalendarMonthDateInfoNew> mMonthDateInfoList;

    private CalendarViewNew.OnDateClickListener mListener;

    /**
     * Only views bound after this call receive the listener; views that are already bound keep
     * whatever they had.
     */
    public void setListener(CalendarViewNew.OnDateClickListener listener){
        mListener = listener;
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_calendar, parent, false);
        return new CalendarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        holder.bindData(mMonthDateInfoList.get(position));
        // With no listener set, the view keeps any listener it was given before.
        if (mListener != null){
            holder.setOnDateClickListener(mListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each month its own type, so RecyclerView
        // reuses a holder only for that same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // Until setData receives a list, the adapter shows no items.
        return mMonthDateInfoList == null ? 0 : mMonthDateInfoList.size();
    }

    protected class CalendarViewHolder extends RecyclerView.ViewHolder {
        CalendarViewNew calendarView;
        TextView tvMonthAndYear;
        Context context;

        public CalendarViewHolder(View itemView) {
            super(itemView);
            calendarView = itemView.findViewById(R.id.custom_calendar);
            tvMonthAndYear = itemView.findViewById(R.id.tv_month_year);
            context = itemView.getContext();
        }

        public void bindData(CalendarMonthDateInfoNew data) {
            calendarView.setUpCalendar(data);
            tvMonthAndYear.setText(TimeFormatter.formatString(context.getString(R.string.s_time_format_yyyy_mmm), data.firstDateStampOnMonth));
        }

        public void setOnDateClickListener(CalendarViewNew.OnDateClickListener listener){
            calendarView.setOnDateClickListener(listener);
        }
    }

    public void setData(List<CalendarMonthDateInfoNew> data) {
        // A null list is ignored, and the current data stays.
        if (data != null) {
            mMonthDateInfoList = data;
            notifyDataSetChanged();
        }
    }

    public int getIndexOfCurrentMonth(){
        return CalendarCalculationHelper.getMonthIndexOfCalendar(mMonthDateInfoList, System.currentTimeMillis());
    }

    public void updateMonthDateInfoList(long selectTimeStamp) {
        // The helper changes the shared month list in place before the position is looked up, so
        // the rebinds below read the updated data.
        CalendarCalculationHelper.updateMonthDateInfoList(mMonthDateInfoList, selectTimeStamp);
        int targetMonthIndex = CalendarCalculationHelper.getMonthIndexOfCalendar(mMonthDateInfoList, selectTimeStamp);
        // The selected month is refreshed together with whichever neighbours it has.
        notifyItemChanged(targetMonthIndex);
        // The bounds checks keep positions inside the list: index 0 refreshes items 0 and 1, and
        // the last index refreshes itself and the one before it.
        if (targetMonthIndex > 0){
            notifyItemChanged(targetMonthIndex - 1);
        }
        if (targetMonthIndex < mMonthDateInfoList.size() - 1){
            notifyItemChanged(targetMonthIndex + 1);
        }
    }

    public void updateCurrentMonthDateInfo(long currentTimeStamp, MenstrualPeriodDailyReport dailyReport) {
        int index = CalendarCalculationHelper.getMonthIndexOfCalendar(mMonthDateInfoList, currentTimeStamp);
        CalendarDayInfoNew calendarDayInfoNew = CalendarCalculationHelper.getCalendarDayInfoAndSelectedByTimeStamp(mMonthDateInfoList, currentTimeStamp);
        // If no day in the list matches the timestamp, nothing is changed or refreshed.
        if (calendarDayInfoNew == null){
            return;
        }
        // isHaveSymptom becomes true when the helper reports that the report's seven id lists are
        // not empty.
        calendarDayInfoNew.isHaveSymptom = !CalendarCalculationHelper.isEmpty(
                1,
                dailyReport.flowProIds, //流量
                dailyReport.dysmenorrheaIds, //痛经
                dailyReport.symptomProIds,//症状
                dailyReport.moodProIds,//情绪
                dailyReport.excretaProIds,//排泄
                dailyReport.sexualProIds,//性行为
                dailyReport.ovtestProIds);//排卵检查

        if (index != 0){
            notifyItemChanged(index);
        }
    }

    public void jumpToSelectDay(long selectTimeStamp) {
        CalendarDayInfoNew calendarDayInfoNew = CalendarCalculationHelper.getCalendarDayInfoAndSelectedByTimeStamp(mMonthDateInfoList, selectTimeStamp);
        mMonthDateInfoList.indexOf(calendarDayInfoNew);
        notifyDataSetChanged();
    }

    public CalendarDayInfoNew getCalendarDayInfo(long selectTimeStamp, boolean isClick){
        // The click path uses the helper's AndSelected lookup, while the other path uses the plain
        // lookup by timestamp.
        if (isClick){
            return CalendarCalculationHelper.getCalendarDayInfoAndSelectedByTimeStamp(mMonthDateInfoList, selectTimeStamp);
        }else {
            return CalendarCalculationHelper.getCalendarDayInfoByTimeStamp(mMonthDateInfoList, selectTimeStamp);
        }
    }
}
