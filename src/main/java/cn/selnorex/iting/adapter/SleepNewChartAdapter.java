/*
 * Shows a horizontally paged set of sleep and activity charts in a RecyclerView, one page per day,
 * week or month, depending on the root chart type. Each bind runs in two steps. preLoadView first
 * resets the recycled item to an empty layout for the current chart and data type. Then an RxJava
 * chain clones the root SportChartInfo on the io scheduler, shifts its calendar to the page's
 * period and fills it through SleepChartUtils. loadDataToView then renders the result on the main
 * thread, but only if the view's position tag still matches. The expanded state of the sleep
 * analysis section and the last reported selection are adapter-wide fields shared by every page.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.baselib.bean.SleepStats;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SleepDayInfo;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnChartClickListener;
import cn.selnorex.iting.listener.OnChartValueChangeListener;
import cn.selnorex.iting.listener.OnChartViewClickListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.iting.utils.SleepChartUtils;
import cn.selnorex.iting.utils.UIUtil;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.iting.view.ChartView;
import cn.selnorex.iting.view.EnergyTimeView;
import cn.selnorex.iting.view.SleepNewChartView;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;
import cn.selnorex.util.calendar.CalendarUtilHelper;
import cn.selnorex.util.sleep.SleepScoreUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

/**
 * Also listens for taps on each page's ChartView, which preLoadView and loadDataToView register it
 * with, so sleep taps can place a tip on the tapped bar.
 */
public class SleepNewChartAdapter extends RecyclerView.Adapter implements OnChartViewClickListener {

    /**
     * Log tag used by the bind and selection traces below.
     */
    private final String TAG = "SportNewChartAdapter";
    /**
     * Template for every page: each page clones it and moves the clone's calendar, and its chart
     * type and data type decide which layout parts preLoadView shows.
     */
    private SportChartInfo mRootChartInfo;
    /**
     * Chart type captured once at construction and returned by getChartType; the rendering code
     * reads the type from the chart infos directly instead.
     */
    private int mChartType;
    /**
     * Number of pages, set only in the constructor. It stays 0 for a chart type other than 0, 1 or
     * 2, which leaves the list empty.
     */
    private int mItemCount = 0;
    /**
     * Forwarded to each ChartView in preLoadView and checked in onChartClick, where 0 needs a
     * sleep start timestamp and 1 needs real sleep time before a tip is shown.
     */
    private int mChartDisplayType;
    /**
     * Whether the sleep analysis section is expanded. It is one flag for the whole adapter rather
     * than per item, so toggling it on one page changes every page once they are rebound.
     */
    private boolean isOpenDetailSleep = false;

    /**
     * Used for inflation, string and color lookups; the adapter keeps it for its whole life.
     */
    private Context mContext;

    /**
     * Receives calendar clicks and selection changes; every call site checks it for null first.
     */
    private OnChartClickListener mChartClickListener;
    /**
     * Receives the day value for data type 10 in the day view; may be null.
     */
    private OnChartValueChangeListener mChartValueChangeListener;
    /**
     * Position last reported through a calendar click or updateSelPosition, used to suppress
     * repeated selection callbacks. It starts at 0, so a first updateSelPosition call for position
     * 0 is not reported.
     */
    private int mLastSelPositon;

    /**
     * Position whose next bind is skipped after the analysis section is expanded there; -1 means
     * no position is skipped.
     */
    private int notRefreshPosition = -1;

    /**
     * Requires a non-null chart info, since its chart type is read right away. The page count is
     * counted up to now and fixed here, so the last page stands for the root calendar's own
     * period.
     */
    public SleepNewChartAdapter(Context context, SportChartInfo chartInfo) {
        mContext = context;
        mRootChartInfo = chartInfo;
        mChartType = mRootChartInfo.getChartType();
        // 图表类型：0 日，1 周，2 月
        if (mRootChartInfo.getChartType() == 0) {
            // For example, if DateUtils reports 30 days, there are 30 pages and page 29 is the
            // root day.
            mItemCount = DateUtils.getTotalDaysToNow();
        } else if (mRootChartInfo.getChartType() == 1) {
            mItemCount = DateUtils.getTotalWeeksToNow();
        } else if (mRootChartInfo.getChartType() == 2) {
            mItemCount = DateUtils.getTotalMonthsToNow();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches item views itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_sleep_chart_total, parent, false);
        return new ChartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Traces each bind together with the skip marker to follow the expand and collapse refresh
        // behaviour.
        LogUtil.w(TAG, "onBindViewHolder->position:" + position);
        LogUtil.i(TAG, "notRefreshPosition:" + notRefreshPosition);
        // After an expand, the clicked page already shows its new state, so its rebind is skipped.
        // Any other bound position clears the marker, so the skip holds only until some other page
        // binds, and a later bind of the skipped page renders normally.
        if (notRefreshPosition != position) {
            bindView(holder.itemView, position);
            notRefreshPosition = -1;
        }
    }

    @Override
    public int getItemCount() {
        // The value computed in the constructor; nothing in this class changes it afterwards.
        return mItemCount;
    }

    /**
     * Public so a caller can re-render a page view outside the normal bind cycle. It does the
     * synchronous reset, then starts the asynchronous load, and returns before the data arrives.
     */
    public void bindView(@NonNull View itemView, int position) {
        // This tag is the key the asynchronous result is checked against. If the view is recycled
        // for another position before loading ends, the tag no longer matches and the stale result
        // is dropped.
        itemView.setTag(R.id.sel_chart_position, position);
        final ImageView leftArrowImg = (ImageView) itemView.findViewById(R.id.sport_adapter_left);
        // The first page (oldest period) hides the left arrow and the last page (root period)
        // hides the right arrow; a single page hides both.
        leftArrowImg.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        final ImageView rightArrowImg = (ImageView) itemView.findViewById(R.id.sport_adapter_right);
        rightArrowImg.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Clears the previous page's content right away, so a recycled view never shows old
        // numbers while the new data is built.
        preLoadView(itemView);
        // Building a page's info can be slow, so it runs on the io scheduler and the result is
        // delivered to the main thread, where views can be touched.
        Observable.just(position)
                .map(new Function<Integer, Object>() {
                    @Override
                    public Object apply(Integer integer) throws Exception {
                        SportChartInfo sportChartInfo = getTargetSportChartInfo(integer);
                        if (sportChartInfo != null) {
                            // The position travels with the info, so the subscriber can compare it
                            // with the view's tag at delivery time.
                            Object[] objs = new Object[2];
                            objs[0] = integer;
                            objs[1] = sportChartInfo;
                            return objs;
                        } else {
                            // A plain Object marks a failed build; the subscriber ignores anything
                            // that is not an array, so the page stays in its preloaded empty
                            // state.
                            return new Object();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (o instanceof Object[]) {
                            Object[] mObj = (Object[]) o;
                            int pos = (int) mObj[0];
                            // Drops the result when the view has been rebound to another position
                            // in the meantime.
                            if ((int) (itemView.getTag(R.id.sel_chart_position)) == pos) {
                                loadDataToView(itemView, pos, (SportChartInfo) mObj[1]);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only printed, so the page keeps whatever preLoadView set.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Puts a recycled page into an empty but correctly styled state for the root chart type and
     * data type: title, colors, calendar icon, axis labels and which sections are visible. It uses
     * the root info rather than the page's info, because the page info is not built yet.
     */
    private void preLoadView(View view) {
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_unit = view.findViewById(R.id.tv_unit);
        TextView tv_date = view.findViewById(R.id.tv_date);
        TextView tv_avg = view.findViewById(R.id.tv_avg);
        ChartView chart_view = view.findViewById(R.id.chart);
        // Clears any series data left from the previous page before the chart is shown again.
        chart_view.resetData();
        chart_view.setVisibility(View.VISIBLE);
        LinearLayout layout_sleep_day = view.findViewById(R.id.layout_sleep_day);
        SleepNewChartView scv_sleep = view.findViewById(R.id.scv_sleep);
        LinearLayout layout_sleep_chart = view.findViewById(R.id.layout_sleep_chart);
        View view_start = view.findViewById(R.id.view_start);
        ImageView iv_calendar = view.findViewById(R.id.iv_calendar);
        TextView tvValue = view.findViewById(R.id.tv_value);
        // The chart needs its display, chart and data types and its tap listener before data
        // arrives, so an early tap or draw uses the right mode.
        chart_view.setChartDisplayType(mChartDisplayType);
        chart_view.setChartType(mRootChartInfo.getChartType());
        chart_view.setDataType(mRootChartInfo.getDataType());
        chart_view.setChartClickListener(this);
        tv_unit.setText(SleepChartUtils.getChartDataUnit(mRootChartInfo.getDataType()));
        LinearLayout ll_calorie = view.findViewById(R.id.ll_calorie);
        // Title text, color and calendar icon follow the chart type: 0 day, 1 week, 2 month.
        switch (mRootChartInfo.getChartType()) {
            case 0:
                tv_title.setText(R.string.daily);
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartDay));
                iv_calendar.setImageResource(R.mipmap.btn_yellow_calendar);
                // In the day view only data types 5 and 6 show the average text at this stage;
                // loadDataToView also shows it for type 10.
                if (mRootChartInfo.getDataType() == 5 || mRootChartInfo.getDataType() == 6) {
                    tv_avg.setVisibility(View.VISIBLE);
                } else {
                    tv_avg.setVisibility(View.GONE);
                }
                // The day view of sleep data (type 4) draws with the separate sleep view, so the
                // generic chart is hidden.
                if (mRootChartInfo.getDataType() == 4) {
                    chart_view.setVisibility(View.GONE);
                }
                // The day view labels the bottom axis with hour labels from resources; the week
                // view uses weekday labels, and the month view gets a day count instead.
                chart_view.setBottomDatas(mContext.getResources().getStringArray(R.array.chart_day_hours));
                break;
            case 1:
                tv_title.setText(R.string.weekly);
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartWeek));
                iv_calendar.setImageResource(R.mipmap.btn_blue_calendar);
                tv_avg.setVisibility(View.VISIBLE);
                chart_view.setBottomDatas(mContext.getResources().getStringArray(R.array.chart_weeks));
                // The week view of sleep data hides the day-only sleep layout.
                if (mRootChartInfo.getDataType() == 4) {
                    layout_sleep_day.setVisibility(View.GONE);
                }
                break;
            case 2:
                tv_title.setText(R.string.monthly);
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartMonth));
                iv_calendar.setImageResource(R.mipmap.btn_green_calendar);
                tv_avg.setVisibility(View.VISIBLE);
                // Uses the current date for the month length as a placeholder; loadDataToView
                // replaces it with the length of the page's own month.
                chart_view.setMonthDay(TimeUtil.getMonthDay(Calendar.getInstance()));
                // The month view of sleep data hides the day-only sleep layout, as the week view
                // does.
                if (mRootChartInfo.getDataType() == 4) {
                    layout_sleep_day.setVisibility(View.GONE);
                }
                break;
        }
        // Chart gradient colors by data type. The calorie breakdown row shows only for data type 1
        // in the day view and is hidden for every other listed type.
        switch (mRootChartInfo.getDataType()) {
            case 0:
                chart_view.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartStepStart), ContextCompat.getColor(mContext, R.color.colorChartStepEnd)});
                ll_calorie.setVisibility(View.GONE);
                break;
            case 1:
                chart_view.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartCalorieStart), ContextCompat.getColor(mContext, R.color.colorChartCalorieEnd)});
                if (mRootChartInfo.getChartType() == 0) {
                    ll_calorie.setVisibility(View.VISIBLE);
                    TextView tv_dynamic_calorie = ll_calorie.findViewById(R.id.tv_dynamic_calorie);
                    TextView tv_static_calorie = ll_calorie.findViewById(R.id.tv_static_calorie);
                    // Shows 0 kcal placeholders until loadDataToView writes the real dynamic and
                    // static values.
                    tv_dynamic_calorie.setText(mContext.getString(R.string.chart_calorie_dynamic) + "0 " + mContext.getString(R.string.unit_kcal));
                    tv_static_calorie.setText(mContext.getString(R.string.chart_calorie_static) + "0 " + mContext.getString(R.string.unit_kcal));

                    // The row is hidden when the bound device reports no static calorie support;
                    // if no device is found, the row stays visible.
                    IWatchDevice mIWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                    if (mIWatchDevice != null && !mIWatchDevice.isSupportStaticCalorie()) {
                        ll_calorie.setVisibility(View.GONE);
                    }
                } else {
                    ll_calorie.setVisibility(View.GONE);
                }
                break;
            case 2:
                chart_view.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartActiveStart), ContextCompat.getColor(mContext, R.color.colorChartActiveEnd)});
                ll_calorie.setVisibility(View.GONE);
                break;
            case 3:
                chart_view.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartDistanceStart), ContextCompat.getColor(mContext, R.color.colorChartDistanceEnd)});
                ll_calorie.setVisibility(View.GONE);
                break;
            case 4:
                ll_calorie.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
                ll_calorie.setVisibility(View.GONE);
                break;
        }
        // Primes the chart series for the data type. Sleep week and month views clear their
        // stacked sleep data, and types other than 4, 5 and 6 get null content aspects.
        if (5 == mRootChartInfo.getDataType()) {
            chart_view.setHeartRatePointInfos(mRootChartInfo.getMoodPointInfos());
        } else if (6 == mRootChartInfo.getDataType()) {
            chart_view.setMoodPointInfos(mRootChartInfo.getMoodPointInfos());
        } else if (4 == mRootChartInfo.getDataType()) {
            //睡眠数据--周视图、月视图
            if (mRootChartInfo.getChartType() != 0) {
                //周、月图先清空数据
                chart_view.setWeekMonthSleepInfos(null, true);
            }
        } else {
            chart_view.setContentAspects(null);
        }
    }

    /**
     * 获取目标位置的SportChartInfo
     */
    private SportChartInfo getTargetSportChartInfo(int position) {
        // Each page gets its own clone of the info and of its calendar, so shifting one page's
        // date or filling its data never changes the root or another page.
        try {
            SportChartInfo chartInfo = mRootChartInfo.clone();
            Calendar mCalendar = (Calendar) mRootChartInfo.getCalendar().clone(); //每个子view的Calendar对象；
            if (mRootChartInfo.getChartType() == 0) {
                // The offset is position + 1 - mItemCount, so the last page (mItemCount - 1) keeps
                // the root date and each earlier page steps back one unit. With 30 pages, position
                // 27 gives -2, two days before the root.
                mCalendar.add(Calendar.DATE, position + 1 - mItemCount);
            } else if (mRootChartInfo.getChartType() == 1) {
                // Adding to WEEK_OF_MONTH moves the date by whole weeks and carries into the month
                // and year, so a page can cross a month boundary.
                mCalendar.add(Calendar.WEEK_OF_MONTH, position + 1 - mItemCount);
            } else if (mRootChartInfo.getChartType() == 2) {
                // In the month view, position 0 with 12 pages gives an offset of -11, eleven
                // months before the root month.
                mCalendar.add(Calendar.MONTH, position + 1 - mItemCount);
            }
            // The shifted calendar must be set before the SleepChartUtils call below, because that
            // call fills the data for this date.
            chartInfo.setCalendar(mCalendar);
            // SleepChartUtils fills the clone in place according to the data type, and any data
            // type not listed here goes to the sport chart builder.
            if (chartInfo.getDataType() == 5) {
                SleepChartUtils.getHeartRateChartInfo(chartInfo);
            } else if (chartInfo.getDataType() == 6) {
                SleepChartUtils.getHRVChartInfo(chartInfo);
            } else if (chartInfo.getDataType() == 4) {
                SleepChartUtils.getSleepNewChartInfo(chartInfo);
            } else if (chartInfo.getDataType() == 10) {
                SleepChartUtils.getStressChartInfo(chartInfo);
                // For the day view of data type 10, the listener gets the parsed value from inside
                // the io-scheduler step. A value that is not an integer throws into the catch
                // below, and the page then gets no info.
                if (mChartValueChangeListener != null && chartInfo.getChartType() == 0) {
                    mChartValueChangeListener.onDayValueChange(Integer.parseInt(chartInfo.getValue()));
                }
            } else {
                SleepChartUtils.getSportChartInfo(chartInfo);
            }
            return chartInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shared by the title, date text, start view and calendar icon of every page. loadDataToView
     * tags each of them with the page position, and the position is recorded only when a listener
     * is registered.
     */
    private View.OnClickListener mClendarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mChartClickListener != null) {
                mChartClickListener.onChartCalendarClick(v);
                mLastSelPositon = (int) v.getTag(R.id.sel_chart_position);
            }
        }
    };

    /**
     * Renders one page from its filled info on the main thread. It re-applies the chart and data
     * type styling with the page's own calendar, wires the calendar and expand controls, and for
     * sleep data (type 4) fills the whole analysis section with durations, percentages, scores and
     * their color and label ratings.
     */
    private void loadDataToView(View view, int position, SportChartInfo chartInfo) {
        // A null info leaves the page as preLoadView set it.
        if (chartInfo == null) return;
        // The info and position are stored on the root view and on each clickable child, so click
        // handlers read the values for the page they belong to.
        view.setTag(R.id.sel_chart_info, chartInfo);
        view.setTag(R.id.sel_chart_position, position);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setTag(R.id.sel_chart_info, chartInfo);
        tv_title.setTag(R.id.sel_chart_position, position);
        tv_title.setOnClickListener(mClendarClickListener);
        TextView tv_unit = view.findViewById(R.id.tv_unit);
        TextView tv_date = view.findViewById(R.id.tv_date);
        tv_date.setTag(R.id.sel_chart_info, chartInfo);
        tv_date.setTag(R.id.sel_chart_position, position);
        tv_date.setOnClickListener(mClendarClickListener);
        TextView tv_avg = view.findViewById(R.id.tv_avg);
        ChartView chart_view = view.findViewById(R.id.chart);
        chart_view.resetData();
        chart_view.setVisibility(View.VISIBLE);
        SleepNewChartView scv_sleep = view.findViewById(R.id.scv_sleep);
        LinearLayout layout_sleep_chart = view.findViewById(R.id.layout_sleep_chart);
        LinearLayout layout_sleep_health_tips = view.findViewById(R.id.layout_sleep_health_tips);
        View view_health_line = view.findViewById(R.id.view_health_line);
        RelativeLayout layout_put_away = view.findViewById(R.id.layout_put_away);
        TextView tv_put_away = view.findViewById(R.id.tv_put_away);
        TextView tv_analyse = view.findViewById(R.id.tv_analyse);
        LinearLayout layout_expand = view.findViewById(R.id.layout_expand);
        // Applies the adapter-wide expanded flag. The health tips block follows the flag only in
        // the week and month views, and the day view leaves it as the layout defines it.
        if (isOpenDetailSleep) {
            tv_analyse.setVisibility(View.GONE);
            tv_put_away.setVisibility(View.VISIBLE);
            layout_expand.setVisibility(View.VISIBLE);
            if (chartInfo.getChartType() == 1 || chartInfo.getChartType() == 2) {
                layout_sleep_health_tips.setVisibility(View.VISIBLE);
            }
        } else {
            tv_analyse.setVisibility(View.VISIBLE);
            tv_put_away.setVisibility(View.GONE);
            layout_expand.setVisibility(View.GONE);
            if (chartInfo.getChartType() == 1 || chartInfo.getChartType() == 2) {
                layout_sleep_health_tips.setVisibility(View.GONE);
            }
        }
        // The toggle decides by the current visibility of the collapse label, updates this page's
        // views at once, stores the new state in the shared flag and then refreshes the list so
        // the other pages follow.
        layout_put_away.setOnClickListener(v -> {
            if ((tv_put_away.getVisibility() == View.VISIBLE)) {
                tv_analyse.setVisibility(View.VISIBLE);
                tv_put_away.setVisibility(View.GONE);
                layout_expand.setVisibility(View.GONE);
                isOpenDetailSleep = false;
                if (chartInfo.getChartType() == 1 || chartInfo.getChartType() == 2) {
                    layout_sleep_health_tips.setVisibility(View.GONE);
                }
            } else {
                isOpenDetailSleep = true;
                tv_analyse.setVisibility(View.GONE);
                tv_put_away.setVisibility(View.VISIBLE);
                layout_expand.setVisibility(View.VISIBLE);
                if (chartInfo.getChartType() == 1 || chartInfo.getChartType() == 2) {
                    layout_sleep_health_tips.setVisibility(View.VISIBLE);
                }
                // Only expanding marks this page to skip the rebind that the refresh triggers;
                // collapsing lets every page rebind, this one included.
                notRefreshPosition = position;
            }
            // Rebinds all pages so the shared expanded state reaches them.
            notifyDataSetChanged();
        });
        EnergyTimeView circle_sleep = view.findViewById(R.id.circle_sleep);
        View view_start = view.findViewById(R.id.view_start);
        view_start.setTag(R.id.sel_chart_info, chartInfo);
        view_start.setTag(R.id.sel_chart_position, position);
        view_start.setOnClickListener(mClendarClickListener);
        ImageView iv_calendar = view.findViewById(R.id.iv_calendar);
        iv_calendar.setTag(R.id.sel_chart_info, chartInfo);
        iv_calendar.setTag(R.id.sel_chart_position, position);
        iv_calendar.setOnClickListener(mClendarClickListener);
        TextView tvValue = view.findViewById(R.id.tv_value);
        TextView tvMinValue = view.findViewById(R.id.tv_min_value);
        TextView tv_unit_min = view.findViewById(R.id.tv_unit_min);
        // The chart type and data type are set again from the page's own info, which was cloned
        // from the root and so carries the same types.
        chart_view.setChartType(chartInfo.getChartType());
        chart_view.setDataType(chartInfo.getDataType());
        chart_view.setChartClickListener(this);
        // The chart carries the page's info as its tag.
        chart_view.setTag(chartInfo);
        tv_unit.setText(SleepChartUtils.getChartDataUnit(chartInfo.getDataType()));
        LinearLayout ll_calorie = view.findViewById(R.id.ll_calorie);
        // Same chart type branches as preLoadView, but here the date text, the start view
        // background and the month length come from the page's calendar.
        switch (chartInfo.getChartType()) {
            case 0:
                tv_title.setText(R.string.daily);
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartDay));
                view_start.setBackgroundResource(R.drawable.chart_view_start_day_bg);
                iv_calendar.setImageResource(R.mipmap.btn_yellow_calendar);
                // In the day view the average text shows for data types 5, 6 and 10 only.
                if (chartInfo.getDataType() == 5 || chartInfo.getDataType() == 6 || chartInfo.getDataType() == 10) {
                    tv_avg.setVisibility(View.VISIBLE);
                } else {
                    tv_avg.setVisibility(View.GONE);
                }
                // The day view of sleep shows the dedicated sleep view and layout in place of the
                // generic chart.
                if (chartInfo.getDataType() == 4) {
                    chart_view.setVisibility(View.GONE);
                    scv_sleep.setVisibility(View.VISIBLE);
                    layout_sleep_chart.setVisibility(View.VISIBLE);
                }
                // The minutes value and its unit are hidden in every day view; the sleep split
                // below still writes them.
                tvMinValue.setVisibility(View.GONE);
                tv_unit_min.setVisibility(View.GONE);
                chart_view.setBottomDatas(mContext.getResources().getStringArray(R.array.chart_day_hours));
                tv_date.setText(SleepChartUtils.getChartDayDes(mContext, chartInfo.getCalendar()));
                break;
            case 1:
                tv_title.setText(R.string.weekly);
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartWeek));
                view_start.setBackgroundResource(R.drawable.chart_view_start_week_bg);
                iv_calendar.setImageResource(R.mipmap.btn_blue_calendar);
                tv_avg.setVisibility(View.VISIBLE);
                chart_view.setBottomDatas(mContext.getResources().getStringArray(R.array.chart_weeks));
                tv_date.setText(SleepChartUtils.getChartWeekDes(mContext, chartInfo.getCalendar()));
                // The separator above the health section is hidden in the week and month views.
                view_health_line.setVisibility(View.GONE);
                break;
            case 2:
                tv_title.setText(R.string.monthly);
                tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartMonth));
                view_start.setBackgroundResource(R.drawable.chart_view_start_month_bg);
                iv_calendar.setImageResource(R.mipmap.btn_green_calendar);
                tv_avg.setVisibility(View.VISIBLE);
                // The month length now comes from the page's calendar, so a February page uses
                // February's day count.
                chart_view.setMonthDay(TimeUtil.getMonthDay(chartInfo.getCalendar()));
                tv_date.setText(SleepChartUtils.getChartMonthDes(mContext, chartInfo.getCalendar()));
                view_health_line.setVisibility(View.GONE);
                break;
        }
        // Each data type gets default right-axis labels only when its info has none; labels from
        // the info are applied after this switch and take precedence.
        switch (chartInfo.getDataType()) {
            case 0:
                if (chartInfo.getRightDatas() == null) {
                    chart_view.setRightDatas(new String[]{"2k", "4k", "6k", "8k"});
                }
                chart_view.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartStepStart), ContextCompat.getColor(mContext, R.color.colorChartStepEnd)});
                ll_calorie.setVisibility(View.GONE);
                break;
            case 1:
                if (chartInfo.getRightDatas() == null) {
                    chart_view.setRightDatas(new String[]{"10", "20", "30", "40"});
                }
                chart_view.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartCalorieStart), ContextCompat.getColor(mContext, R.color.colorChartCalorieEnd)});
                if (chartInfo.getChartType() == 0) {
                    ll_calorie.setVisibility(View.VISIBLE);
                    TextView tv_dynamic_calorie = ll_calorie.findViewById(R.id.tv_dynamic_calorie);
                    TextView tv_static_calorie = ll_calorie.findViewById(R.id.tv_static_calorie);
                    tv_dynamic_calorie.setText(mContext.getString(R.string.chart_calorie_dynamic) + chartInfo.getCalories()[0] + " " + mContext.getString(R.string.unit_kcal));
                    tv_static_calorie.setText(mContext.getString(R.string.chart_calorie_static) + chartInfo.getCalories()[1] + " " + mContext.getString(R.string.unit_kcal));

                    IWatchDevice mIWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                    if (mIWatchDevice != null && !mIWatchDevice.isSupportStaticCalorie()) {
                        ll_calorie.setVisibility(View.GONE);
                    }
                } else {
                    ll_calorie.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (chartInfo.getRightDatas() == null) {
                    chart_view.setRightDatas(new String[]{"10", "20", "30", "40"});
                }
                chart_view.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartActiveStart), ContextCompat.getColor(mContext, R.color.colorChartActiveEnd)});
                ll_calorie.setVisibility(View.GONE);
                break;
            case 3:
                if (chartInfo.getRightDatas() == null) {
                    chart_view.setRightDatas(new String[]{"1", "2", "3", "4"});
                }
                chart_view.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartDistanceStart), ContextCompat.getColor(mContext, R.color.colorChartDistanceEnd)});
                ll_calorie.setVisibility(View.GONE);
                break;
            case 4:
                if (chartInfo.getRightDatas() == null) {
                    // Sleep uses the labels in this order.
                    chart_view.setRightDatas(new String[]{"10", "6", "2", "22"});
                }
                ll_calorie.setVisibility(View.GONE);
                break;
            case 5:
                if (chartInfo.getRightDatas() == null) {
                    chart_view.setRightDatas(new String[]{"40", "60", "80", "100", "120"});
                }
                ll_calorie.setVisibility(View.GONE);
                break;
            case 6:
                if (chartInfo.getRightDatas() == null) {
                    chart_view.setRightDatas(new String[]{"40", "60", "80", "100", "120"});
                }
                ll_calorie.setVisibility(View.GONE);
                break;
            case 10:
                if (chartInfo.getRightDatas() == null) {
                    chart_view.setRightDatas(new String[]{"29", "59", "79", "99"});
                }
                // The day view of data type 10 reports its value again on the main thread, as it
                // does during the io build.
                if (chartInfo.getChartType() == 0) {
                    if (mChartValueChangeListener != null) {
                        mChartValueChangeListener.onDayValueChange(Integer.parseInt(chartInfo.getValue()));
                    }
                }
                ll_calorie.setVisibility(View.GONE);
                // Data type 10 shows its value without a unit.
                tv_unit.setText("");
                break;
        }
        // For sleep data the value is read as seconds and split into whole hours and leftover
        // minutes, for example 27000 becomes 7 hours and 30 minutes. A value that is not a whole
        // number throws here, because this parse is not guarded. Other data types show the value
        // as given.
        if (chartInfo.getDataType() == 4) {
            long tmp = Long.parseLong(chartInfo.getValue());
            long hour = tmp / 3600;
            tvValue.setText(String.valueOf(hour));
            tvMinValue.setText(String.valueOf((tmp - 3600 * hour) / 60));
        } else {
            tvValue.setText(chartInfo.getValue());
        }
        if (chartInfo.getDataType() == 0 || chartInfo.getDataType() == 2
                || chartInfo.getDataType() == 1) {
            try {
                // For the data types 0, 1 and 2 the value is replaced with the full value
                // shown with thousands separators. A parse failure leaves the value text in place.
                tvValue.setText(FormatUtils.getCommaNumber(Long.valueOf(chartInfo.getValue())));
            } catch (Exception e) {
            }
        }
        // Axis labels computed into the info replace the defaults chosen above.
        if (chartInfo.getRightDatas() != null) {
            chart_view.setRightDatas(chartInfo.getRightDatas());
        }
        // Feeds the chart its series by data type; sleep data fills the analysis section instead.
        if (5 == chartInfo.getDataType()) {
            chart_view.setHeartRatePointInfos(chartInfo.getHeartRatePointInfos());
        } else if (6 == chartInfo.getDataType()) {
            chart_view.setMoodPointInfos(chartInfo.getMoodPointInfos());
        } else if (4 == chartInfo.getDataType()) {
            //睡眠数据
            TextView tv_sleep_awake = layout_sleep_chart.findViewById(R.id.tv_sleep_awake);
            TextView tv_sleep_awake_h_tip = layout_sleep_chart.findViewById(R.id.tv_sleep_awake_h_tip);
            TextView tv_sleep_awake_min = layout_sleep_chart.findViewById(R.id.tv_sleep_awake_min);
            TextView tv_sleep_light = layout_sleep_chart.findViewById(R.id.tv_sleep_light);
            TextView tv_sleep_light_h_tip = layout_sleep_chart.findViewById(R.id.tv_sleep_light_h_tip);
            TextView tv_sleep_light_min = layout_sleep_chart.findViewById(R.id.tv_sleep_light_min);
            TextView tv_sleep_deep = layout_sleep_chart.findViewById(R.id.tv_sleep_deep);
            TextView tv_sleep_deep_h_tip = layout_sleep_chart.findViewById(R.id.tv_sleep_deep_h_tip);
            TextView tv_sleep_deep_min = layout_sleep_chart.findViewById(R.id.tv_sleep_deep_min);
            TextView tv_sleep_rem = layout_sleep_chart.findViewById(R.id.tv_sleep_rem);
            TextView tv_sleep_rem_h_tip = layout_sleep_chart.findViewById(R.id.tv_sleep_rem_h_tip);
            TextView tv_sleep_rem_min = layout_sleep_chart.findViewById(R.id.tv_sleep_rem_min);
            TextView tv_sleep_nap = layout_sleep_chart.findViewById(R.id.tv_sleep_nap);
            TextView tv_sleep_nap_h_tip = layout_sleep_chart.findViewById(R.id.tv_sleep_nap_h_tip);
            TextView tv_sleep_nap_min = layout_sleep_chart.findViewById(R.id.tv_sleep_nap_min);
            TextView tv_sleep_light_day = layout_sleep_chart.findViewById(R.id.tv_sleep_light_day);
            TextView tv_sleep_light_day_h_tip = layout_sleep_chart.findViewById(R.id.tv_sleep_light_day_h_tip);
            TextView tv_sleep_light_day_min = layout_sleep_chart.findViewById(R.id.tv_sleep_light_day_min);
            TextView tv_sleep_deep_day = layout_sleep_chart.findViewById(R.id.tv_sleep_deep_day);
            TextView tv_sleep_deep_day_h_tip = layout_sleep_chart.findViewById(R.id.tv_sleep_deep_day_h_tip);
            TextView tv_sleep_deep_day_min = layout_sleep_chart.findViewById(R.id.tv_sleep_deep_day_min);
            TextView tv_sleep_rem_day = layout_sleep_chart.findViewById(R.id.tv_sleep_rem_day);
            TextView tv_sleep_rem_day_h_tip = layout_sleep_chart.findViewById(R.id.tv_sleep_rem_day_h_tip);
            TextView tv_sleep_rem_day_min = layout_sleep_chart.findViewById(R.id.tv_sleep_rem_day_min);
            TextView tv_night_value = layout_sleep_chart.findViewById(R.id.tv_night_value);
            TextView tv_night_score = layout_sleep_chart.findViewById(R.id.tv_night_score);
            TextView tv_deep_value = layout_sleep_chart.findViewById(R.id.tv_deep_value);
            TextView tv_deep_score = layout_sleep_chart.findViewById(R.id.tv_deep_score);
            TextView tv_light_value = layout_sleep_chart.findViewById(R.id.tv_light_value);
            TextView tv_light_score = layout_sleep_chart.findViewById(R.id.tv_light_score);
            TextView tv_rem_value = layout_sleep_chart.findViewById(R.id.tv_rem_value);
            TextView tv_rem_score = layout_sleep_chart.findViewById(R.id.tv_rem_score);
            TextView tv_awake_time_value = layout_sleep_chart.findViewById(R.id.tv_awake_time_value);
            TextView tv_awake_times_score = layout_sleep_chart.findViewById(R.id.tv_awake_times_score);
            TextView tv_nap_value = layout_sleep_chart.findViewById(R.id.tv_nap_value);
            TextView tv_nap_time = layout_sleep_chart.findViewById(R.id.tv_nap_time);
            TextView tv_total_value = layout_sleep_chart.findViewById(R.id.tv_total_value);
            TextView tv_nap = layout_sleep_chart.findViewById(R.id.tv_nap);
            TextView tv_continuity_value = layout_sleep_chart.findViewById(R.id.tv_continuity_value);
            TextView tv_continuity_score = layout_sleep_chart.findViewById(R.id.tv_continuity_score);
            TextView tv_regularity_time_bed_value = layout_sleep_chart.findViewById(R.id.tv_regularity_time_bed_value);
            TextView tv_regularity_time_bed_score = layout_sleep_chart.findViewById(R.id.tv_regularity_time_bed_score);
            TextView tv_regularity_rise_time_value = layout_sleep_chart.findViewById(R.id.tv_regularity_rise_time_value);
            TextView tv_regularity_rise_time_score = layout_sleep_chart.findViewById(R.id.tv_regularity_rise_time_score);
            TextView tv_goto_bed_value = layout_sleep_chart.findViewById(R.id.tv_goto_bed_value);
            TextView tv_goto_bed_score = layout_sleep_chart.findViewById(R.id.tv_goto_bed_score);
            TextView tv_getup_value = layout_sleep_chart.findViewById(R.id.tv_getup_value);
            TextView tv_getup_score = layout_sleep_chart.findViewById(R.id.tv_getup_score);

            TextView tv_night_avg = layout_sleep_chart.findViewById(R.id.tv_night_avg);
            TextView tv_deep_avg = layout_sleep_chart.findViewById(R.id.tv_deep_avg);
            TextView tv_light_avg = layout_sleep_chart.findViewById(R.id.tv_light_avg);
            TextView tv_rem_avg = layout_sleep_chart.findViewById(R.id.tv_rem_avg);
            TextView tv_continuity_avg = layout_sleep_chart.findViewById(R.id.tv_continuity_avg);
            TextView tv_awake_time_avg = layout_sleep_chart.findViewById(R.id.tv_awake_time_avg);
            TextView tv_nap_avg = layout_sleep_chart.findViewById(R.id.tv_nap_avg);
            TextView tv_goto_bed_avg = layout_sleep_chart.findViewById(R.id.tv_goto_bed_avg);
            TextView tv_getup_avg = layout_sleep_chart.findViewById(R.id.tv_getup_avg);

            RelativeLayout layout_night = layout_sleep_chart.findViewById(R.id.layout_time_to_bed);
            RelativeLayout layout_time_to_bed = layout_sleep_chart.findViewById(R.id.layout_goto_bed);
            RelativeLayout layout_rise_time = layout_sleep_chart.findViewById(R.id.layout_rise_time);
            RelativeLayout layout_getup = layout_sleep_chart.findViewById(R.id.layout_getup);
            RelativeLayout layout_total_sleep = layout_sleep_chart.findViewById(R.id.layout_total_sleep);

            // All the figures below are in seconds or counts read from this page's sleep
            // statistics.
            SleepStats sleepStats = chartInfo.getSleepStats();
            long totalSleepTime = sleepStats.getTotalSleepTime();
            // With no total sleep time, every rating label is hidden, so no low or high rating is
            // shown for an empty day.
            UIUtil.setVisibility(totalSleepTime == 0 ? View.GONE : View.VISIBLE, tv_night_score, tv_deep_score, tv_light_score, tv_rem_score,
                    tv_awake_times_score, tv_continuity_score, tv_continuity_score, tv_regularity_time_bed_score, tv_regularity_rise_time_score,
                    tv_goto_bed_score, tv_getup_score);
            //日视图重新计算深睡连续性分数
            if (chartInfo.getChartType() == 0) {
                // The day view recomputes the deep continuity score from segment count, deep rate
                // and longest deep stretch. The result is written back into this page's stats, so
                // the continuity rating and the quality score below use it.
                long deepContinuity = SleepScoreUtil.getDeepContinuityScore(sleepStats.getDeepSegment(),
                        sleepStats.getDeepRate(), sleepStats.getDeepMaxTime());
                sleepStats.setDeepContinuity(deepContinuity);
            }
            long awakeTime = sleepStats.getAwakeSleepTime();
            // Each duration is split into whole hours and leftover minutes. For example, 4500
            // seconds awake becomes 1 hour and 15 minutes.
            long awakeTimeHour = awakeTime / 3600;
            // The hour text is updated only when there is at least one hour, and otherwise the
            // hour view and its label are hidden, so a value left from a previous page is never
            // shown.
            if (awakeTimeHour > 0) {
                tv_sleep_awake.setText(String.valueOf(awakeTimeHour));
            }
            tv_sleep_awake_h_tip.setVisibility(awakeTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_awake.setVisibility(awakeTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_awake_min.setText(String.valueOf((awakeTime - awakeTimeHour * 3600) / 60));
            long lightTime = sleepStats.getLightSleepTime();
            long lightTimeHour = lightTime / 3600;
            if (lightTimeHour > 0) {
                tv_sleep_light.setText(String.valueOf(lightTimeHour));
                tv_sleep_light_day.setText(String.valueOf(lightTimeHour));
            }
            tv_sleep_light_h_tip.setVisibility(lightTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_light.setVisibility(lightTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_light_day_h_tip.setVisibility(lightTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_light_day.setVisibility(lightTimeHour > 0 ? View.VISIBLE : View.GONE);
            long lightTimeMin = (lightTime - lightTimeHour * 3600) / 60;
            tv_sleep_light_min.setText(String.valueOf(lightTimeMin));
            tv_sleep_light_day_min.setText(String.valueOf(lightTimeMin));
            long deepTime = sleepStats.getDeepSleepTime();
            long deepTimeHour = deepTime / 3600;
            if (deepTimeHour > 0) {
                tv_sleep_deep.setText(String.valueOf(deepTimeHour));
                tv_sleep_deep_day.setText(String.valueOf(deepTimeHour));
            }
            tv_sleep_deep_h_tip.setVisibility(deepTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_deep.setVisibility(deepTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_deep_day.setVisibility(deepTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_deep_day_h_tip.setVisibility(deepTimeHour > 0 ? View.VISIBLE : View.GONE);
            long deepTimeMin = (deepTime - deepTimeHour * 3600) / 60;
            tv_sleep_deep_min.setText(String.valueOf(deepTimeMin));
            tv_sleep_deep_day_min.setText(String.valueOf(deepTimeMin));
            // The sum of deep, light and REM time (REM is added below) is the base for the stage
            // percentages; awake time and naps are not part of it.
            long sumTime = deepTime + lightTime;
            long remTime = sleepStats.getRemSleepTime();
            long remTimeHour = remTime / 3600;
            if (remTimeHour > 0) {
                tv_sleep_rem.setText(String.valueOf(remTimeHour));
                tv_sleep_rem_day.setText(String.valueOf(remTimeHour));
            }
            tv_sleep_rem_h_tip.setVisibility(remTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_rem.setVisibility(remTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_rem_day.setVisibility(remTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_rem_day_h_tip.setVisibility(remTimeHour > 0 ? View.VISIBLE : View.GONE);
            long remTimeMin = (remTime - remTimeHour * 3600) / 60;
            tv_sleep_rem_min.setText(String.valueOf(remTimeMin));
            tv_sleep_rem_day_min.setText(String.valueOf(remTimeMin));
            sumTime += remTime;
            long napTime = sleepStats.getNapSleepTime();
            long napTimeHour = napTime / 3600;
            if (napTimeHour > 0) {
                tv_sleep_nap.setText(String.valueOf(napTimeHour));
            }
            tv_sleep_nap_h_tip.setVisibility(napTimeHour > 0 ? View.VISIBLE : View.GONE);
            tv_sleep_nap.setVisibility(napTimeHour > 0 ? View.VISIBLE : View.GONE);
            long napTimeMin = (napTime - napTimeHour * 3600) / 60;
            tv_sleep_nap_min.setText(String.valueOf(napTimeMin));
            // The ring shows the share of the three sleep stages.
            circle_sleep.setSleepTime(sleepStats.getLightSleepTime(), sleepStats.getDeepSleepTime(), sleepStats.getRemSleepTime());
            // For example, 14400 seconds light, 7200 deep and 3600 REM give 25200 seconds, shown
            // as 7 hours 0 minutes.
            long sleepTimeSum = sleepStats.getLightSleepTime() + sleepStats.getDeepSleepTime() + sleepStats.getRemSleepTime();
            long sleepTimeSumHour = sleepTimeSum / 3600;
            long sleepTimeSumMin = (sleepTimeSum - 3600 * sleepTimeSumHour) / 60;
            tv_night_value.setText(sleepTimeSumHour + mContext.getString(R.string.goal_unit_hour) + sleepTimeSumMin + mContext.getString(R.string.goal_unit_min));
            // The night total in hours, after getOnePointValue; the example above gives 25200 /
            // 3600 = 7.0.
            float onePointValue = UnitUtils.getOnePointValue(1.0f * sleepTimeSum / 3600f);

            // Below 6 hours rates low, above 10 hours rates high, and anything from 6 to 10
            // inclusive rates normal. The color and the label use the same limits.
            int colorSleep = R.color.sleep_value_green;
            if (onePointValue < 6) {
                colorSleep = R.color.sleep_value_low;
            } else if (onePointValue > 10) {
                colorSleep = R.color.sleep_value_high;
            }
            tv_night_value.setTextColor(ContextCompat.getColor(mContext, colorSleep));
            tv_night_score.setTextColor(ContextCompat.getColor(mContext, colorSleep));
            int strSleep = R.string.sleep_value_normal;
            if (onePointValue < 6) {
                strSleep = R.string.sleep_value_low;
            } else if (onePointValue > 10) {
                strSleep = R.string.sleep_value_high;
            }
            tv_night_score.setText(strSleep);
            int colorDeep = R.color.sleep_value_green;
            // Deep share of the stage sum. In the example, 7200 / 25200 * 100 is about 28.6, which
            // lies between 20 and 60 and rates normal.
            float deepPoint = UnitUtils.getOnePointValue(1.0f * sleepStats.getDeepSleepTime() / sumTime * 100);
            if (deepPoint < 20) {
                colorDeep = R.color.sleep_value_low;
            } else if (deepPoint > 60) {
                colorDeep = R.color.sleep_value_high;
            }
            tv_deep_value.setText(deepPoint + "%");
            tv_deep_value.setTextColor(ContextCompat.getColor(mContext, colorDeep));
            int strDeep;
            if (deepPoint < 20) {
                strDeep = R.string.sleep_value_low;
            } else if (deepPoint > 60) {
                strDeep = R.string.sleep_value_high;
            } else {
                strDeep = R.string.sleep_value_normal;
            }
            tv_deep_score.setTextColor(ContextCompat.getColor(mContext, colorDeep));
            tv_deep_score.setText(strDeep);
            int colorLight;
            // Light share has only two ratings: under 55 is normal, 55 or more is high. In the
            // example, 14400 / 25200 * 100 is about 57.1 and rates high.
            float lightPoint = UnitUtils.getOnePointValue(1.0f * sleepStats.getLightSleepTime() / sumTime * 100);
            if (lightPoint < 55) {
                colorLight = R.color.sleep_value_green;
            } else {
                colorLight = R.color.sleep_value_high;
            }
            tv_light_value.setText(lightPoint + "%");
            tv_light_value.setTextColor(ContextCompat.getColor(mContext, colorLight));
            int strLight;
            if (lightPoint < 55) {
                strLight = R.string.sleep_value_normal;
            } else {
                strLight = R.string.sleep_value_high;
            }
            tv_light_score.setTextColor(ContextCompat.getColor(mContext, colorLight));
            tv_light_score.setText(strLight);
            int colorRem;
            // REM share: under 10 is low, over 30 is high, and the range in between is normal. In
            // the example, 3600 / 25200 * 100 is about 14.3 and rates normal.
            float ramPoint = UnitUtils.getOnePointValue(1.0f * sleepStats.getRemSleepTime() / sumTime * 100);
            if (ramPoint < 10) {
                colorRem = R.color.sleep_value_low;
            } else if (ramPoint > 30) {
                colorRem = R.color.sleep_value_high;
            } else {
                colorRem = R.color.sleep_value_green;
            }
            tv_rem_value.setText(ramPoint + "%");
            tv_rem_value.setTextColor(ContextCompat.getColor(mContext, colorRem));
            int strRem;
            if (ramPoint < 10) {
                strRem = R.string.sleep_value_low;
            } else if (ramPoint > 30) {
                strRem = R.string.sleep_value_high;
            } else {
                strRem = R.string.sleep_value_normal;
            }
            tv_rem_score.setTextColor(ContextCompat.getColor(mContext, colorRem));
            tv_rem_score.setText(strRem);
            int colorAwakeTime;
            // More than two awakenings rate high, and two or fewer rate normal; there is no low
            // rating.
            if (sleepStats.getAwakeTimes() > 2) {
                colorAwakeTime = R.color.sleep_value_high;
            } else {
                colorAwakeTime = R.color.sleep_value_green;
            }
            tv_awake_time_value.setText(String.valueOf(sleepStats.getAwakeTimes()));
            tv_awake_time_value.setTextColor(ContextCompat.getColor(mContext, colorAwakeTime));
            int strAwakeTime;
            if (sleepStats.getAwakeTimes() > 2) {
                strAwakeTime = R.string.sleep_value_high;
            } else {
                strAwakeTime = R.string.sleep_value_normal;
            }
            tv_awake_times_score.setTextColor(ContextCompat.getColor(mContext, colorAwakeTime));
            tv_awake_times_score.setText(strAwakeTime);

            int colorContinuity;
            // The day view uses the score recomputed above, and the week and month views use the
            // stored value. Scores under 70 rate low and all others normal.
            long continuity = sleepStats.getDeepContinuity();
            if (continuity < 70) {
                colorContinuity = R.color.sleep_value_low;
            } else {
                colorContinuity = R.color.sleep_value_green;
            }
            tv_continuity_value.setText(String.valueOf(continuity));
            tv_continuity_value.setTextColor(ContextCompat.getColor(mContext, colorContinuity));
            int strContinuity;
            if (continuity < 70) {
                strContinuity = R.string.sleep_value_low;
            } else {
                strContinuity = R.string.sleep_value_normal;
            }
            tv_continuity_score.setTextColor(ContextCompat.getColor(mContext, colorContinuity));
            tv_continuity_score.setText(strContinuity);
            tv_nap_value.setText(napTimeHour + mContext.getString(R.string.goal_unit_hour) + napTimeMin + mContext.getString(R.string.goal_unit_min));

            // The quality score takes time in bed as total sleep plus awake time, together with
            // the deep rate, bedtime, awakening count, awake time and continuity.
            int point = SleepScoreUtil.getSleepQualityScore(sleepStats.getDeepRate(), sleepStats.getGotoBedTimeStamp(),
                    sleepStats.getTotalSleepTime() + sleepStats.getAwakeSleepTime(),
                    sleepStats.getAwakeTimes(), sleepStats.getAwakeSleepTime(), (int) continuity);
            // The sleep view is updated only when the score changes, which avoids a redundant
            // update on rebinding the same page.
            if (scv_sleep.getSleepPoint() != point) {
                scv_sleep.setSleepPoint(point);
            }
            // The day view hides the summary value and the rows that only make sense across
            // several nights, and shows the total hours, the nap span and the night's timeline.
            if (chartInfo.getChartType() == 0) {
                tvValue.setVisibility(View.GONE);
                tv_unit.setVisibility(View.GONE);
                layout_night.setVisibility(View.GONE);
                layout_time_to_bed.setVisibility(View.GONE);
                layout_rise_time.setVisibility(View.GONE);
                layout_getup.setVisibility(View.GONE);
                layout_total_sleep.setVisibility(View.GONE);
                // Total sleep in hours after getOnePointValue; for example, 27000 seconds gives
                // 7.5.
                tv_total_value.setText(String.valueOf(UnitUtils.getOnePointValue(1.0f * sleepStats.getTotalSleepTime() / 3600)));
                // An empty nap span shows as blank text.
                tv_nap_time.setText(TextUtils.isEmpty(sleepStats.getNapSETime()) ? "" : sleepStats.getNapSETime());
                scv_sleep.setSleepChartList(chartInfo.getSleepChartInfos());
            } else {
                // The week and month views show the average labels and the stacked per-night
                // chart, and they rate regularity, bedtime and getup time.
                tv_nap.setText(mContext.getString(R.string.sleep_naps));
                tv_night_avg.setVisibility(View.VISIBLE);
                tv_deep_avg.setVisibility(View.VISIBLE);
                tv_light_avg.setVisibility(View.VISIBLE);
                tv_rem_avg.setVisibility(View.VISIBLE);
                tv_continuity_avg.setVisibility(View.VISIBLE);
                tv_awake_time_avg.setVisibility(View.VISIBLE);
                tv_nap_avg.setVisibility(View.VISIBLE);
                tv_goto_bed_avg.setVisibility(View.VISIBLE);
                tv_getup_avg.setVisibility(View.VISIBLE);
                layout_total_sleep.setVisibility(View.GONE);
                chart_view.setWeekMonthSleepInfos(chartInfo.getWeekMonthSleepContainer(), true);
                // A regularity score needs at least two timestamps. With fewer, or none, the value
                // shows "--". Bedtimes are scored with mode 0 and getup times with mode 1.
                if (sleepStats.getGotoBedTimeStamps() != null && sleepStats.getGotoBedTimeStamps().length > 1) {
                    int regularityScore = SleepScoreUtil.getSleepRegularityScore(sleepStats.getGotoBedTimeStamps(), 0);
                    int colorBedGoTimeRegularity;
                    if (regularityScore < 70) {
                        colorBedGoTimeRegularity = R.color.sleep_value_low;
                    } else {
                        colorBedGoTimeRegularity = R.color.sleep_value_green;
                    }
                    tv_regularity_time_bed_value.setTextColor(ContextCompat.getColor(mContext, colorBedGoTimeRegularity));
                    tv_regularity_time_bed_value.setText(String.valueOf(regularityScore));
                    int strTimeRegularity;
                    if (regularityScore < 70) {
                        strTimeRegularity = R.string.sleep_value_low;
                    } else {
                        strTimeRegularity = R.string.sleep_value_normal;
                    }
                    tv_regularity_time_bed_score.setTextColor(ContextCompat.getColor(mContext, colorBedGoTimeRegularity));
                    tv_regularity_time_bed_score.setText(strTimeRegularity);
                } else {
                    tv_regularity_time_bed_value.setText("--");
                }
                if (sleepStats.getGetupTimeStamps() != null && sleepStats.getGetupTimeStamps().length > 1) {

                    int regularityScore = SleepScoreUtil.getSleepRegularityScore(sleepStats.getGetupTimeStamps(), 1);
                    int colorAwakeRegularity;
                    if (regularityScore < 70) {
                        colorAwakeRegularity = R.color.sleep_value_low;
                    } else {
                        colorAwakeRegularity = R.color.sleep_value_green;
                    }
                    tv_regularity_rise_time_value.setTextColor(ContextCompat.getColor(mContext, colorAwakeRegularity));
                    tv_regularity_rise_time_value.setText(String.valueOf(regularityScore));
                    int strAwakeRegularity;
                    if (regularityScore < 70) {
                        strAwakeRegularity = R.string.sleep_value_low;
                    } else {
                        strAwakeRegularity = R.string.sleep_value_normal;
                    }
                    tv_regularity_rise_time_score.setTextColor(ContextCompat.getColor(mContext, colorAwakeRegularity));
                    tv_regularity_rise_time_score.setText(strAwakeRegularity);
                } else {
                    tv_regularity_rise_time_value.setText("--");
                }
                // A zero timestamp means there is no bedtime, shown as "--".
                if (sleepStats.getGotoBedTimeStamp() == 0) {
                    tv_goto_bed_value.setText("--");
                } else {
                    tv_goto_bed_value.setText(TimeUtil.timeStampToString(sleepStats.getGotoBedTimeStamp(), 4));
                    // Bedtime rates normal only when its getOffsetTo12am offset is strictly below
                    // that of "00:00"; an equal or larger offset rates late.
                    boolean isSleepEarlier = CalendarUtilHelper.getOffsetTo12am(sleepStats.getGotoBedTimeStamp())
                            - CalendarUtilHelper.getOffsetTo12am("00:00") < 0;
                    int colorSleepEarlier = isSleepEarlier ? R.color.sleep_value_green : R.color.sleep_value_low;
                    int strSleepEarlier = isSleepEarlier ? R.string.sleep_value_normal : R.string.sleep_value_late;
                    tv_goto_bed_value.setTextColor(ContextCompat.getColor(mContext, colorSleepEarlier));
                    tv_goto_bed_score.setTextColor(ContextCompat.getColor(mContext, colorSleepEarlier));
                    tv_goto_bed_score.setText(strSleepEarlier);
                }
                // A zero getup timestamp likewise shows "--".
                if (sleepStats.getGetupTimeStamp() == 0) {
                    tv_getup_value.setText("--");
                } else {
                    tv_getup_value.setText(TimeUtil.timeStampToString(sleepStats.getGetupTimeStamp(), 4));
                    // Getup rates early, in the low color, when its offset is at or below that of
                    // "06:00"; exactly 06:00 therefore counts as early, and any later time rates
                    // normal.
                    boolean isGetupEarlier = CalendarUtilHelper.getOffsetTo12am(sleepStats.getGetupTimeStamp())
                            - CalendarUtilHelper.getOffsetTo12am("06:00") <= 0;
                    int colorGetupEarlier = isGetupEarlier ? R.color.sleep_value_low : R.color.sleep_value_green;
                    int strGetupEarlier = isGetupEarlier ? R.string.sleep_value_early : R.string.sleep_value_normal;
                    tv_getup_value.setTextColor(ContextCompat.getColor(mContext, colorGetupEarlier));
                    tv_getup_score.setTextColor(ContextCompat.getColor(mContext, colorGetupEarlier));
                    tv_getup_score.setText(strGetupEarlier);
                }
            }
        } else {
            // Non-sleep data types draw from the content aspects built into the info.
            chart_view.setContentAspects(chartInfo.getContentAspects());
        }

        // Redraws the chart with everything set above in one pass.
        chart_view.invalidate();

    }

    /**
     * Affects pages bound after this call only, since nothing is refreshed here.
     */
    public void setChartDisplayType(int mChartDisplayType) {
        this.mChartDisplayType = mChartDisplayType;
    }

    /**
     * Sets the shared expanded flag without refreshing; pages already on screen keep their state
     * until they are rebound.
     */
    public void setOpenDetail(boolean isOpen) {
        isOpenDetailSleep = isOpen;
    }

    /**
     * Reflects the latest toggle on any page, since the flag is shared.
     */
    public boolean getOpenStatus() {
        return isOpenDetailSleep;
    }

    public int getChartType() {
        return mChartType;
    }

    /**
     * Returns the template itself, not a copy, so changing it affects every page built afterwards.
     */
    public SportChartInfo getRootChartInfo() {
        return mRootChartInfo;
    }

    public void setOnChartClickListener(OnChartClickListener listener) {
        mChartClickListener = listener;
    }

    public void setChartValueChangeListener(OnChartValueChangeListener listener) {
        mChartValueChangeListener = listener;
    }

    /**
     * Reports a selected page only when it differs from the last reported position. A calendar
     * click also updates that position, so after a calendar click on page p, selecting p is not
     * reported again.
     */
    public void updateSelPosition(SportChartInfo chartInfo, int position) {
        LogUtil.i(TAG, "更新选中位置：" + position);
        if (mChartClickListener != null && mLastSelPositon != position) {
            mChartClickListener.onSelChartInfoChange(chartInfo, position);
            mLastSelPositon = position;
        }
    }

    /**
     * Holds no cached child views; bindView looks up every child through itemView.
     */
    private class ChartViewHolder extends RecyclerView.ViewHolder {

        private ChartViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Handles taps only for sleep data (type 4): the tapped index picks an entry from the page's
     * sleep day list, and the tip is placed there only if that entry has data for the current
     * display type.
     */
    @Override
    public void onChartClick(int position, ChartView chartView, SportChartInfo chartInfo) {
        if (chartInfo == null) {
            return;
        }
        if (chartInfo.getDataType() == 4) {
            //点击了睡眠数据
            LogUtil.i(TAG, "点击了睡眠数据");
            List<SleepDayInfo> sleepDayInfos = chartInfo.getSleepDayInfos();
            // An empty or missing list ignores the tap.
            if (sleepDayInfos == null || sleepDayInfos.size() == 0) {
                return;
            }
            // The tap position indexes the list directly, so it must be within the list's size.
            SleepDayInfo sleepDayInfo = sleepDayInfos.get(position);
            // Display type 0 requires a start timestamp and display type 1 requires real sleep
            // time; for any other display type no tip is placed.
            if ((mChartDisplayType == 0 && sleepDayInfo.getStartTimeStamp() > 0) || (mChartDisplayType == 1 && sleepDayInfo.getSumRealSleepTime() > 0)) {
                chartView.setTipPosition(position);
                // A post-invalidate redraw is queued, so the tip appears on the next frame.
                chartView.postInvalidate();
            }
        }
    }

    /**
     * Two-finger movement on the chart needs no handling here.
     */
    @Override
    public void onChartDoubleFingerMove(int leftX, int rightX) {
    }
}
