/*
 * Shows a month-by-month date picker: a row of weekday labels sits above a RecyclerView of
 * MonthInfo entries, each holding the first and last day of one month as epoch seconds. initData
 * reads chart info, an earlier selection and a future-date flag from the host Activity's intent.
 * loadMonthCalendars uses those fields to set the range of months and the first scroll position,
 * so they must be set before it runs. When MonthAdapter reports a tapped day, onDateClick turns it
 * into local midnight and rejects a future day unless that is allowed. It then returns the result
 * to the Activity and finishes it.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.LogUtil;
import cn.selnorex.baselib.bean.OptionDateInfo;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.MonthAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.MonthInfo;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.listener.OnMonthDateClickListener;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历选择页
 */
public class CalendarFragment extends AppBaseFragment implements OnMonthDateClickListener {

    final String TAG = "CalendarFragment";
    @BindView(R.id.ll_week_container)
    LinearLayout mLlWeekContainer;
    @BindView(R.id.rv_month)
    RecyclerView mRvMonth;

    private MonthAdapter mAdapter;
    private SportChartInfo mSportChartInfo;// 图表view数据
    private OptionDateInfo mLastDateInfo;// 之前选中的日期
    /**
     * Defaults to false when the intent lacks the extra. When true, the month list starts in 2020
     * and runs a year past the current month, and onDateClick skips its future-date check.
     */
    private boolean mIsChoiceFutureDate;// 是否可选择明天及以后的时间

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_calendar;
    }

    /**
     * Builds the weekday header, then the month list. The month list depends on mLastDateInfo and
     * mIsChoiceFutureDate already holding their intent values.
     */
    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.select_a_date, false);
        loadHeadWeekDays();
        loadMonthCalendars();
    }

    @Override
    public void initData() {
        Activity activity = getActivity();
        // Without an Activity the fields stay null and false, so the list opens on its last month
        // and future days are refused.
        if (null == activity) return;
        Intent intent = activity.getIntent();
        // Both extras come back null when absent; a value of another type fails the cast.
        mSportChartInfo = (SportChartInfo) intent.getSerializableExtra("chart_info");
        mLastDateInfo = (OptionDateInfo) intent.getSerializableExtra("sel_date_info");
        mIsChoiceFutureDate = intent.getBooleanExtra("is_choice_future_date", false);
    }


    /**
     * 加载日历星期显示头部
     */
    private void loadHeadWeekDays() {
        // One label is made per array entry, in array order.
        String[] weekDays = getResources().getStringArray(R.array.chart_weeks);// 周日~周六
        TextView textView;
        LinearLayout.LayoutParams params;
        for (String weekDay : weekDays) {
            textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER);
            textView.setText(weekDay);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorCalendarHead));
            // A width of 0 with weight 1 gives every label an equal share of the row.
            params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            mLlWeekContainer.addView(textView, params);
        }
    }

    /**
     * 加载日历布局:从2016年(可选未来日期时从2020年)起按月列出
     */
    private void loadMonthCalendars() {
        // -1 stands for no earlier selection; the range test below only matches values above 0.
        long lastSeletime = -1;
        if (null != mLastDateInfo) {
            lastSeletime = mLastDateInfo.getSelTime();
        }
        // The end bound is 00:00:00 on day 1 of the current month, or of the same month next year
        // when future dates are allowed.
        Calendar endCalendar = Calendar.getInstance();
        if (mIsChoiceFutureDate) {
            endCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR) + 1);
        }
        endCalendar.set(Calendar.DAY_OF_MONTH, 1);
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        long lastEndTime = endCalendar.getTimeInMillis() / 1000;

        // Example: in March 2024 without future dates, the list covers January 2016 to March 2024,
        // which is 99 months. With future dates it covers January 2020 to March 2025, which is 63
        // months.
        Calendar startCalendar = Calendar.getInstance();
        if (mIsChoiceFutureDate)
            startCalendar.set(Calendar.YEAR, 2020);
        else startCalendar.set(Calendar.YEAR, 2016);
        startCalendar.set(Calendar.MONTH, 0);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        long lastStartTime = startCalendar.getTimeInMillis() / 1000;
        long startTime;
        long endTime;
        MonthInfo data;
        List<MonthInfo> monthInfos = new ArrayList<>(50);
        boolean isHasLastSeletime = false;
        int lastSelTimeAt = 0;
        // The loop continues while the next month's start is not after the end bound, so the month
        // holding the end bound is the last entry.
        for (; lastStartTime <= lastEndTime; ) {
            data = new MonthInfo();
            startTime = startCalendar.getTimeInMillis() / 1000;
            // Rolling DATE back from day 1 wraps to the last day of the same month without
            // changing the month; for example, 1 Feb 2024 becomes 29 Feb 2024 00:00. endTime is
            // therefore the midnight that starts the last day.
            startCalendar.roll(Calendar.DATE, false);// 向前滚动1个天，得到month的最后一天起始时间
            endTime = startCalendar.getTimeInMillis() / 1000;
            data.setStartTime(startTime);
            data.setEndTime(endTime);
            // Only the first month whose range holds the earlier selection is marked.
            if (!isHasLastSeletime && lastSeletime > 0 && lastSeletime >= startTime && lastSeletime <= endTime) {
                isHasLastSeletime = true;
            }
            monthInfos.add(data);
            // Rolling forward from the last day wraps back to day 1, so adding a month lands on
            // day 1 of the next month.
            startCalendar.roll(Calendar.DATE, true);// 推到月初始时间
            startCalendar.add(Calendar.MONTH, 1);// 前进到下月同一时间
            lastStartTime = startCalendar.getTimeInMillis() / 1000;
            // The counter stops once the match is found, leaving the matched month's index.
            // Example: a selection in March 2016 with a January 2016 start gives 2.
            if (!isHasLastSeletime) {
                ++lastSelTimeAt;
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mAdapter = new MonthAdapter(getActivity(), monthInfos);
        mAdapter.setSelDateInfo(mLastDateInfo);
        mAdapter.setOnMonthDateClickListener(this);
        mRvMonth.setLayoutManager(manager);
        mRvMonth.setAdapter(mAdapter);

        LogUtil.i(TAG, "loadMonthCalendars->lastSelIndex:" + lastSelTimeAt);
        // Without an earlier selection the list opens at its last month.
        if (mLastDateInfo == null)
            manager.scrollToPositionWithOffset(monthInfos.size() - 1, 0);// 移均到底部
        else manager.scrollToPositionWithOffset(lastSelTimeAt, 0);
    }

    @Override
    public void clickView(View v) {

    }

    /**
     * day is 1-based within the month that monthDateInfo describes.
     */
    @Override
    public void onDateClick(MonthInfo monthDateInfo, int day) {
        long startTime = monthDateInfo.getStartTime();
        long selTime;
        if (day == 1) {
            selTime = startTime;
        } else {
            // Adds calendar days to the month's local midnight, so a day-light-saving shift inside
            // the month still gives local midnight of the chosen day.
            Calendar dayCalendar = Calendar.getInstance();
            dayCalendar.setTimeInMillis(startTime * 1000);
            dayCalendar.add(Calendar.DAY_OF_MONTH, day - 1);
            selTime = dayCalendar.getTimeInMillis() / 1000;
        }
        // Switches to milliseconds for the Calendar and DateUtils calls; it is divided back to
        // seconds when stored.
        selTime *= 1000;
        Calendar selCalendar = Calendar.getInstance();
        // A day whose midnight is after the current moment is refused, unless DateUtils counts it
        // as today.
        if (!mIsChoiceFutureDate && selTime > selCalendar.getTimeInMillis() && !DateUtils.isToday(selTime)) {
            ViewUtils.showToast(R.string.s_time_after_today_error);
            return;
        }
        // The same Calendar is reused to carry the chosen day's midnight back to the caller.
        selCalendar.setTimeInMillis(selTime);
        Activity activity = getActivity();
        if (null != activity) {
            Intent intent = new Intent();
            // The OptionDateInfo extra is added only when chart info was passed in. It copies the
            // chart's chart type and data type and stores the time in seconds.
            if (null != mSportChartInfo) {
                OptionDateInfo dateInfo = new OptionDateInfo();
                dateInfo.setChartType(mSportChartInfo.getChartType());
                dateInfo.setDataType(mSportChartInfo.getDataType());
                dateInfo.setSelTime(selTime / 1000);
                intent.putExtra("sel_date_info", dateInfo);
            }
            intent.putExtra("sel_calendar_date", selCalendar);
            activity.setResult(Activity.RESULT_OK, intent);
            finishActivity();
        }
    }
}
