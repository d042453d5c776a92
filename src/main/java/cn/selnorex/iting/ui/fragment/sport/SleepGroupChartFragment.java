/*
 * Fragment showing sleep charts as three rows of a RecyclerView, built from entries with data type
 * 4 and chart types 0, 1 and 2, each starting at the current time. Tapping a row's calendar icon
 * records that row's chart and position, derives a selected start time and opens CalendarActivity
 * with request code 1006. The date chosen there is handed back to the adapter, which returns the
 * position that becomes the current selection. mSelChartInfo, mSelDateInfo and mCurrSelPosition
 * carry this state between the click and the result, so the click must come first.
 */
package cn.selnorex.iting.ui.fragment.sport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.OptionDateInfo;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.SleepGroupChartAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.listener.OnChartClickListener;
import cn.selnorex.iting.listener.OnChartValueChangeListener;
import cn.selnorex.iting.ui.activity.CalendarActivity;
import cn.selnorex.iting.ui.activity.FAQSleepActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SleepGroupChartFragment extends AppBaseFragment implements OnChartClickListener,
OnChartValueChangeListener
{

    final String TAG = "SportChartFragment";
    @BindView(R.id.rv_group_chart)
    RecyclerView mRvGroupChart;
    private SleepGroupChartAdapter mAdapter = null;
    private SportChartInfo mSelChartInfo = null;
    private OptionDateInfo mSelDateInfo = null;

    /**
     * Starts at -1 so the first real position counts as a change in onSelChartInfoChange.
     */
    private int mCurrSelPosition = -1;
    /**
     * Only stored from onDayValueChange; nothing in this class reads it.
     */
    private int mDayValue = 0;

    // =============================================================================================
    // 重写父类方法
    // =============================================================================================

    @Override
    public void initView()
    {
        showBackIcon();
        showRightFirstIcon(R.mipmap.icon_stress_faq);
        setTitle(R.string.sleep, false);
        loadDataToView();
    }

    private void loadDataToView()
    {
        mRvGroupChart.setLayoutManager(new LinearLayoutManager(getActivity()));

        List<SportChartInfo> sportChartInfos = new ArrayList<>(3);
        // The second constructor argument is the chart type that onSelChartInfoChange switches on:
        // 0 for a day range, 1 for a week range, 2 for a month range.
        SportChartInfo sportChartInfoWeek = new SportChartInfo(4, 0, Calendar.getInstance());
        SportChartInfo sportChartInfoMonth = new SportChartInfo(4, 1, Calendar.getInstance());
        SportChartInfo sportChartInfoYear = new SportChartInfo(4, 2, Calendar.getInstance());

        sportChartInfos.add(sportChartInfoWeek);
        sportChartInfos.add(sportChartInfoMonth);
        sportChartInfos.add(sportChartInfoYear);

        mAdapter = new SleepGroupChartAdapter(getActivity(), sportChartInfos);
        mAdapter.setOnChartClickListener(this);
        mAdapter.setChartValueChangeListener(this);

        mAdapter.setChartDisplayType(0);
        // Caching three item views keeps all three chart rows built, so they are not rebound when
        // scrolled off screen.
        mRvGroupChart.setItemViewCacheSize(3);
        mRvGroupChart.setAdapter(mAdapter);
    }

    @Override
    public void clickView(View v)
    {
        if (v.getId() == R.id.iv_title_right_first)
        { // 跳转到FAQ界面
            ActivityUtils.startActivity(this, FAQSleepActivity.class);
        }
    }

    @Override
    public void onChartCalendarClick(View chartCalendar)
    {
        // Both tags are expected to be set on the calendar view by the adapter; the position tag
        // is unboxed and would fail if it were absent.
        mSelChartInfo = (SportChartInfo) chartCalendar.getTag(R.id.sel_chart_info);
        int selChartPosition = (Integer) chartCalendar.getTag(R.id.sel_chart_position);
        // Selection is refreshed when there is no date info yet, or when the chart type or
        // position differs. Even when only the type differs, onSelChartInfoChange still returns
        // early if the position matches.
        if (mSelDateInfo != null)
        {
            if (mSelDateInfo.getChartType() != mSelChartInfo.getChartType())
            {
                onSelChartInfoChange(mSelChartInfo, selChartPosition);
            } else
            {
                if (mCurrSelPosition != selChartPosition)
                    onSelChartInfoChange(mSelChartInfo, selChartPosition);
            }
        } else
        {
            onSelChartInfoChange(mSelChartInfo, selChartPosition);
        }

        // Both the date info and the tapped chart go to the calendar; 1006 is the code that
        // onActivityResult checks for.
        Intent intentToCalendar = new Intent(getActivity(), CalendarActivity.class);
        intentToCalendar.putExtra("sel_date_info", mSelDateInfo);
        intentToCalendar.putExtra("chart_info", mSelChartInfo);
        CalendarActivity.startActivityForResult(this, intentToCalendar, 1006);
    }

    @Override
    public void onSelChartInfoChange(SportChartInfo currSelChartInfo, int currSelPosition)
    {
        // Repeated taps on the same row keep the existing date info, including any date returned
        // by the calendar.
        if (mCurrSelPosition == currSelPosition)
        {
            LogUtil.i(TAG, "onSelChartInfoChange->两次位置相同");
            return;
        }
        mCurrSelPosition = currSelPosition;
        // Created lazily on the first selection and reused afterwards, or replaced by the
        // calendar's result.
        if (mSelDateInfo == null)
            mSelDateInfo = new OptionDateInfo();
        LogUtil.i(TAG, "onSelChartInfoChange");
        mSelDateInfo.setDataType(currSelChartInfo.getDataType());
        // 更改图表类型和位置
        mSelDateInfo.setChartType(currSelChartInfo.getChartType());
        mSelDateInfo.setPostion(currSelPosition);

        Calendar tmpSelCalendar = currSelChartInfo.getCalendar();
        // Only the start of the range, index 0, is kept. For chart type 1 the selected time
        // becomes the first instant of the week containing the chart's calendar. A type other than
        // 0 to 2 leaves the previous time in place.
        switch (currSelChartInfo.getChartType())
        {
            case 0: // 以天类型返回到日历
                long[] times = TimeUtil.returnDayStartAndEndTime(tmpSelCalendar);
                mSelDateInfo.setSelTime(times[0]);
                break;
            case 1:  // 以周类型返回到日历
                long[] weekStartAndEndTime = TimeUtil.returnWeekStartAndEndTime(tmpSelCalendar);
                mSelDateInfo.setSelTime(weekStartAndEndTime[0]);
                break;
            case 2:// 以月类型返回到日历
                long[] monthTimes = TimeUtil.returnMonthStartAndEndTime(tmpSelCalendar);
                mSelDateInfo.setSelTime(monthTimes[0]);
                break;
        }
        LogUtil.i(TAG, "onSelChartInfoChange->selTime:" + mSelDateInfo.getSelTime());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        LogUtil.i(TAG, "onActivityResult");
        // Cancelled results and other request codes are ignored, so the earlier selection stays
        // unchanged.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK)
        {
            LogUtil.i(TAG, "resultOK");
            Calendar result = (Calendar) data.getSerializableExtra("sel_calendar_date");
            mSelDateInfo = (OptionDateInfo) data.getSerializableExtra("sel_date_info");
            // The adapter applies the chosen date to the chart picked before the calendar opened.
            // The position it returns becomes current, so a later tap on that row skips
            // onSelChartInfoChange.
            mCurrSelPosition = mAdapter.setChartInfoAndCalendar(mSelChartInfo, result);
        }
    }

    @Override
    public void onDayValueChange(int value)
    {
        mDayValue = value;
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_sleep_chart;
    }
}
