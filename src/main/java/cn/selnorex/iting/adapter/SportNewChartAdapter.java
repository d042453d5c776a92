/*
 * Pages through chart periods (days, weeks or months) from the earliest one up to the root info's
 * own period, which sits at the last position. Each bind first resets and styles the recycled item
 * view synchronously from the root info in preLoadView. It then clones the root info on an io
 * thread, shifts its calendar to the position and fills it through the ChartUtils loader for its
 * data type. Back on the main thread the result is drawn only if the view's position tag still
 * matches. The position and loaded info are stored as view tags, which the calendar click listener
 * reads, and mLastSelPositon is shared between that listener and updateSelPosition so a page
 * change is reported once.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.baselib.bean.SleepStats;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.SportCacheDB;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.HeartRateChartInfo;
import cn.selnorex.iting.bean.MoodChartInfo;
import cn.selnorex.iting.bean.SleepDayInfo;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.bean.StressChartInfo;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnChartClickListener;
import cn.selnorex.iting.listener.OnChartValueChangeListener;
import cn.selnorex.iting.listener.OnChartViewClickListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.ChartUtils;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.iting.view.ChartView;
import cn.selnorex.iting.view.SleepChartView;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

/**
 * Chart type codes used here are 0 (daily), 1 (weekly) and 2 (monthly). Data type codes pick
 * loaders, colours and click checks: 4 is sleep, 5 heart rate, 6 HRV, 10 stress, 11 blood oxygen,
 * and 0 to 3 go through the sport loader.
 */
public class SportNewChartAdapter extends RecyclerView.Adapter implements OnChartViewClickListener {
    private final String TAG = "SportNewChartAdapter";
    private Context mContext;
    /**
     * Number of pages, fixed in the constructor. It stays 0 for a chart type other than 0, 1 or 2,
     * so such an adapter shows no items.
     */
    private int mItemCount = 0;
    private SportChartInfo mRootChartInfo;
    private OnChartClickListener mChartClickListener;
    private OnChartValueChangeListener mChartValueChangeListener;
    /**
     * Read only while binding, so a change through setChartDisplayType affects pages bound
     * afterwards. It is also passed to the sleep loader, and onChartClick uses it to choose which
     * sleep field marks a bar as filled.
     */
    private int mChartDisplayType;
    /**
     * Last page position reported to the click listener, starting at 0; used to suppress repeated
     * selection callbacks.
     */
    private int mLastSelPositon;

    /**
     * The page count depends only on the root info's chart type; the root info's calendar is later
     * treated as the last page.
     */
    public SportNewChartAdapter(Context context, SportChartInfo sportChartInfo) {
        this.mContext = context;
        this.mRootChartInfo = sportChartInfo;
        if (mRootChartInfo.getChartType() == 0) {
            mItemCount = DateUtils.getTotalDaysToNow();
        } else if (mRootChartInfo.getChartType() == 1) {
            mItemCount = DateUtils.getTotalWeeksToNow();
        } else if (mRootChartInfo.getChartType() == 2) {
            mItemCount = DateUtils.getTotalMonthsToNow();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself.
        return new ChartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_sport_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.w(TAG, "onBindViewHolder->position:" + position);
        bindView(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    /**
     * Public so the same binding can be driven outside onBindViewHolder. The position tag written
     * first is what the async callback compares against, so it must be set before the load is
     * started.
     */
    public void bindView(final View itemView, final int position) {

        //记录位置
        itemView.setTag(R.id.sel_chart_position, position);

        ImageView ivLeft = itemView.findViewById(R.id.sport_adapter_left);
        ImageView ivRight = itemView.findViewById(R.id.sport_adapter_right);

        // The previous arrow is hidden on the first page and the next arrow on the last page; with
        // a single page both are hidden.
        ivLeft.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        ivRight.setVisibility(position == (getItemCount() - 1) ? View.INVISIBLE : View.VISIBLE);

        //预先加载
        preLoadView(itemView);

        //计算对应图表数据
        Observable.just(position)
                .map(new Function<Integer, Object>() {
                    @Override
                    public Object apply(Integer integer) throws Exception {
                        // Runs on the io scheduler, so the data loading in getTargetSportChartInfo
                        // stays off the main thread.
                        SportChartInfo chartInfo = getTargetSportChartInfo(integer);
                        // RxJava 2 does not allow map to return null, so a failed load becomes a
                        // plain Object marker. A successful load becomes a pair of the position
                        // and the loaded info, so the callback knows which page the result belongs
                        // to.
                        return chartInfo == null ? new Object() : new Object[]{integer, chartInfo};
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    // Runs on the main thread because it touches views.
                    @Override
                    public void accept(Object o) throws Exception {
                        //防止错位
                        if (!(o instanceof Object[])) {
                            // A failed load leaves the view in the empty state set by preLoadView.
                            return;
                        }

                        Object[] objs = (Object[]) o;
                        // Recycled views may be rebound before an earlier load finishes. For
                        // example, a view bound for page 5 and then rebound for page 12 has tag
                        // 12, so the late result for page 5 is dropped here instead of overwriting
                        // page 12.
                        int currPos = (int) objs[0];
                        if ((int) itemView.getTag(R.id.sel_chart_position) == currPos) {
                            loadDataToView(itemView, (int) objs[0], (SportChartInfo) objs[1]);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Errors are only printed; the page keeps its preloaded empty state.
                        e.printStackTrace();
                    }
                });

    }

    /**
     * 预加载数据
     */
    private void preLoadView(View itemView) {
        //得到转控件
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        TextView tvUnit = itemView.findViewById(R.id.tv_unit);
        TextView tvDate = itemView.findViewById(R.id.tv_date);
        final TextView tvAvg = itemView.findViewById(R.id.tv_avg);

        final ChartView chartView = itemView.findViewById(R.id.chart);
        // Clears bars left over from whatever page this recycled view showed last, so old data is
        // not visible while the new page loads.
        chartView.resetData();
        chartView.setVisibility(View.VISIBLE);
        SleepChartView sleepChartView = itemView.findViewById(R.id.scv_sleep);
        LinearLayout sleepLayout = itemView.findViewById(R.id.ll_sleep);
        final ImageView clockView = itemView.findViewById(R.id.iv_clock);

        // Sleep widgets are hidden by default and shown again only for a daily sleep chart below.
        sleepChartView.setVisibility(View.GONE);
        sleepLayout.setVisibility(View.GONE);
        clockView.setVisibility(View.GONE);

        View chartStartView = itemView.findViewById(R.id.view_start);

        ImageView imgTitle = itemView.findViewById(R.id.iv_calendar);
        TextView tvValue = itemView.findViewById(R.id.tv_value);

        // Display type, chart type and data type come from the root info, because every page
        // shares them; only the calendar differs per page.
        chartView.setChartDisplayType(mChartDisplayType);
        chartView.setChartType(mRootChartInfo.getChartType());
        chartView.setDataType(mRootChartInfo.getDataType());
        chartView.setChartClickListener(this);

        //显示单位
        tvUnit.setText(ChartUtils.getChartDataUnit(mRootChartInfo.getDataType()));

        //是否热量显示
        LinearLayout calorieLayout = itemView.findViewById(R.id.ll_calorie);

        //填充数据
        switch (mRootChartInfo.getChartType()) {
            case 0:
                tvTitle.setText(R.string.daily);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartDay));
                imgTitle.setImageResource(R.mipmap.btn_yellow_calendar);
                // In this preview the daily average row is shown for data types 5 and 6;
                // loadDataToView decides again once data is loaded.
                if (mRootChartInfo.getDataType() == 5 ||
                        mRootChartInfo.getDataType() == 6) {
                    tvAvg.setVisibility(View.VISIBLE);
                } else {
                    tvAvg.setVisibility(View.GONE);
                }

                //睡眠
                if (mRootChartInfo.getDataType() == 4) {
                    chartView.setVisibility(View.GONE);
                    sleepChartView.setVisibility(View.VISIBLE);
                    sleepLayout.setVisibility(View.VISIBLE);
                    clockView.setVisibility(View.VISIBLE);
                }

                // Daily pages label the bottom axis with the hour labels from resources.
                chartView.setBottomDatas(mContext.getResources().getStringArray(R.array.chart_day_hours));
                break;
            case 1:
                tvTitle.setText(R.string.weekly);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartWeek));
                imgTitle.setImageResource(R.mipmap.btn_blue_calendar);
                tvAvg.setVisibility(View.VISIBLE);
                chartView.setBottomDatas(mContext.getResources().getStringArray(R.array.chart_weeks));
                break;
            case 2:
                tvTitle.setText(R.string.monthly);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartMonth));
                imgTitle.setImageResource(R.mipmap.btn_green_calendar);
                tvAvg.setVisibility(View.VISIBLE);
                // The month length comes from today's calendar here; loadDataToView replaces it
                // with the page's own month.
                chartView.setMonthDay(TimeUtil.getMonthDay(Calendar.getInstance()));
                break;
        }

        //判断数据部分，设置颜色
        switch (mRootChartInfo.getDataType()) {
            case 0:
                chartView.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartStepStart), ContextCompat.getColor(mContext, R.color.colorChartStepEnd)});
                calorieLayout.setVisibility(View.GONE);
                break;
            case 1:
                chartView.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartCalorieStart), ContextCompat.getColor(mContext, R.color.colorChartCalorieEnd)});
                if (mRootChartInfo.getChartType() == 0) {
                    calorieLayout.setVisibility(View.VISIBLE);
                    TextView tvDynamicCalorie = calorieLayout.findViewById(R.id.tv_dynamic_calorie);
                    TextView tvStaticCalorie = calorieLayout.findViewById(R.id.tv_static_calorie);
                    // Placeholders of 0 kcal are shown until the loaded calories replace them.
                    tvDynamicCalorie.setText(mContext.getString(R.string.chart_calorie_dynamic) + "0 " + mContext.getString(R.string.unit_kcal));
                    tvStaticCalorie.setText(mContext.getString(R.string.chart_calorie_static) + "0 " + mContext.getString(R.string.unit_kcal));

                    IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                    // The split calorie row is hidden only when a bound device is known and
                    // reports no static-calorie support; with no device found it stays visible.
                    if (device != null && !device.isSupportStaticCalorie()) {
                        calorieLayout.setVisibility(View.GONE);
                    }
                } else {
                    calorieLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                chartView.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartActiveStart), ContextCompat.getColor(mContext, R.color.colorChartActiveEnd)});
                calorieLayout.setVisibility(View.GONE);
                break;
            case 3:
                chartView.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartDistanceStart), ContextCompat.getColor(mContext, R.color.colorChartDistanceEnd)});
                calorieLayout.setVisibility(View.GONE);
                break;
            case 4:
                calorieLayout.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
                calorieLayout.setVisibility(View.GONE);
                break;
            case 11:
                calorieLayout.setVisibility(View.GONE);
                break;
            case 10:
            default:
                break;
        }

        //判断数据部分，设置纵向刻度
        if (5 == mRootChartInfo.getDataType()
                || 11 == mRootChartInfo.getDataType()) {
            chartView.setHeartRatePointInfos(mRootChartInfo.getMoodPointInfos());
        } else if (6 == mRootChartInfo.getDataType()) {
            chartView.setMoodPointInfos(mRootChartInfo.getMoodPointInfos());
        } else if (4 == mRootChartInfo.getDataType()) {
            // Weekly and monthly sleep charts start with no sleep data; daily sleep uses the
            // separate sleep chart view.
            if (mRootChartInfo.getChartType() != 0) {
                chartView.setWeekMonthSleepInfos(null, false);
            }
        } else {
            // Other data types start with empty content until loadDataToView supplies the loaded
            // aspects.
            chartView.setContentAspects(null);
        }

    }

    /**
     * 得到目标的SportChartInfo
     */
    private SportChartInfo getTargetSportChartInfo(int position) {
        try {
            // The clone gives each page its own info object, so the loaders below fill the copy
            // and never change the root shared by all pages.
            SportChartInfo sportChartInfo = mRootChartInfo.clone();

            //计算出目标日期
            Calendar targetCalendar = (Calendar) mRootChartInfo.getCalendar().clone();
            if (mRootChartInfo.getChartType() == 0) {
                // The offset is position + 1 - mItemCount, so the last position maps to the root
                // calendar. For example, with 30 pages, position 29 adds 0 days and position 0
                // adds -29 days.
                targetCalendar.add(Calendar.DAY_OF_MONTH, position + 1 - mItemCount);
            } else if (mRootChartInfo.getChartType() == 1) {
                // Adding to WEEK_OF_MONTH moves the date by whole weeks, rolling over month and
                // year boundaries as Calendar.add does.
                targetCalendar.add(Calendar.WEEK_OF_MONTH, position + 1 - mItemCount);
            } else if (mRootChartInfo.getChartType() == 2) {
                targetCalendar.add(Calendar.MONTH, position + 1 - mItemCount);
            }
            // The loaders below read this shifted calendar, so it must be set before any of them
            // runs.
            sportChartInfo.setCalendar(targetCalendar);

            //请求数据
            // Heart rate (5) is part of this chain, so type 5 gets only the heart-rate loader.
            if (sportChartInfo.getDataType() == 5) {
                // The loaders' return values are not used; each one fills sportChartInfo in place.
                ChartUtils.getHeartRateChartInfo(sportChartInfo);
            } else if (sportChartInfo.getDataType() == 11) {
                ChartUtils.getBloodOxygenChartInfo(sportChartInfo);
            } else if (sportChartInfo.getDataType() == 6) {
                ChartUtils.getHRVChartInfo(sportChartInfo);
            } else if (sportChartInfo.getDataType() == 4) {
                // Sleep is the only loader that also takes the display type.
                ChartUtils.getSleepNewChartInfo(sportChartInfo, mChartDisplayType);
            } else if (sportChartInfo.getDataType() == 10) {
                ChartUtils.getStressChartInfo(sportChartInfo);
            } else {
                // Data types 0 to 3, and any type not matched above, go through the generic sport
                // loader.
                ChartUtils.getSportChartInfo(sportChartInfo);
            }

            return sportChartInfo;
        } catch (Exception e) {
            // Any failure while cloning or loading makes this method return null, which bindView
            // turns into the skip marker.
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 把数据显示到View中
     */
    private void loadDataToView(final View itemView, final int position, final SportChartInfo info) {
        // With no info the view keeps its preloaded state and gets no click listeners.
        if (info == null) {
            return;
        }

        // Tags are written on the item view and on each clickable child, because the calendar
        // click listener reads the position from whichever view was tapped.
        itemView.setTag(R.id.sel_chart_info, info);
        itemView.setTag(R.id.sel_chart_position, position);

        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        tvTitle.setTag(R.id.sel_chart_info, info);
        tvTitle.setTag(R.id.sel_chart_position, position);
        // Click listeners are attached only here, after data has loaded, so a page still loading
        // has no calendar click handling from this bind.
        tvTitle.setOnClickListener(mClendarClickListener);

        TextView tvUnit = itemView.findViewById(R.id.tv_unit);

        TextView tvDate = itemView.findViewById(R.id.tv_date);
        tvDate.setTag(R.id.sel_chart_info, info);
        tvDate.setTag(R.id.sel_chart_position, position);
        tvDate.setOnClickListener(mClendarClickListener);

        TextView tvAvg = itemView.findViewById(R.id.tv_avg);
        final ChartView chartView = itemView.findViewById(R.id.chart);
        // The chart is reset again because this pass redraws the page from the loaded info rather
        // than from the preview.
        chartView.resetData();
        chartView.setVisibility(View.VISIBLE);
        SleepChartView sleepChartView = itemView.findViewById(R.id.scv_sleep);
        LinearLayout sleepLayout = itemView.findViewById(R.id.ll_sleep);
        final ImageView clockView = itemView.findViewById(R.id.iv_clock);

        sleepChartView.setVisibility(View.GONE);
        sleepLayout.setVisibility(View.GONE);
        clockView.setVisibility(View.GONE);

        View chartStartView = itemView.findViewById(R.id.view_start);
        chartStartView.setTag(R.id.sel_chart_info, info);
        chartStartView.setTag(R.id.sel_chart_position, position);
        chartStartView.setOnClickListener(mClendarClickListener);

        ImageView imgTitle = itemView.findViewById(R.id.iv_calendar);
        imgTitle.setTag(R.id.sel_chart_info, info);
        imgTitle.setTag(R.id.sel_chart_position, position);
        imgTitle.setOnClickListener(mClendarClickListener);

        TextView tvValue = itemView.findViewById(R.id.tv_value);

        chartView.setChartType(info.getChartType());
        chartView.setDataType(info.getDataType());
        chartView.setChartClickListener(this);
        // The chart's plain tag holds the page's info.
        chartView.setTag(info);

        //显示单位
        tvUnit.setText(ChartUtils.getChartDataUnit(info.getDataType()));

        //填充数据
        switch (info.getChartType()) {
            case 0:
                tvTitle.setText(R.string.daily);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartDay));
                imgTitle.setImageResource(R.mipmap.btn_yellow_calendar);
                // Unlike the preview, the daily average row here also shows for data type 10.
                if (info.getDataType() == 5 ||
                        info.getDataType() == 6 ||
                        info.getDataType() == 10) {
                    tvAvg.setVisibility(View.VISIBLE);
                } else {
                    tvAvg.setVisibility(View.GONE);
                }

                //睡眠
                if (info.getDataType() == 4) {
                    chartView.setVisibility(View.GONE);
                    sleepChartView.setVisibility(View.VISIBLE);
                    sleepLayout.setVisibility(View.VISIBLE);
                    clockView.setVisibility(View.VISIBLE);
                }

                chartView.setBottomDatas(mContext.getResources().getStringArray(R.array.chart_day_hours));
                chartStartView.setBackgroundResource(R.drawable.chart_view_start_day_bg);
                // The date label describes the page's shifted calendar, not today's date.
                tvDate.setText(ChartUtils.getChartDayDes(mContext, info.getCalendar()));
                break;
            case 1:
                tvTitle.setText(R.string.weekly);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartWeek));
                imgTitle.setImageResource(R.mipmap.btn_blue_calendar);
                tvAvg.setVisibility(View.VISIBLE);
                chartView.setBottomDatas(mContext.getResources().getStringArray(R.array.chart_weeks));
                chartStartView.setBackgroundResource(R.drawable.chart_view_start_week_bg);
                tvDate.setText(ChartUtils.getChartWeekDes(mContext, info.getCalendar()));
                break;
            case 2:
                tvTitle.setText(R.string.monthly);
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.colorChartMonth));
                imgTitle.setImageResource(R.mipmap.btn_green_calendar);
                tvAvg.setVisibility(View.VISIBLE);
                // The month length uses the page's own calendar, so February pages get February's
                // day count.
                chartView.setMonthDay(TimeUtil.getMonthDay(info.getCalendar()));
                chartStartView.setBackgroundResource(R.drawable.chart_view_start_month_bg);
                tvDate.setText(ChartUtils.getChartMonthDes(mContext, info.getCalendar()));
                break;
        }

        //是否热量显示
        LinearLayout calorieLayout = itemView.findViewById(R.id.ll_calorie);

        //判断数据部分，设置纵向刻度
        switch (info.getDataType()) {
            case 0:
                // When the loader left the right-axis labels null, a fallback set of labels is
                // passed to the chart for this data type.
                if (info.getRightDatas() == null) {
                    chartView.setRightDatas(new String[]{"2k", "4k", "6k", "8k"});
                }
                chartView.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartStepStart), ContextCompat.getColor(mContext, R.color.colorChartStepEnd)});
                calorieLayout.setVisibility(View.GONE);
                break;
            case 1:
                if (info.getRightDatas() == null) {
                    chartView.setRightDatas(new String[]{"10", "20", "30", "40"});
                }
                chartView.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartCalorieStart), ContextCompat.getColor(mContext, R.color.colorChartCalorieEnd)});
                if (info.getChartType() == 0) {
                    calorieLayout.setVisibility(View.VISIBLE);
                    TextView tvDynamicCalorie = calorieLayout.findViewById(R.id.tv_dynamic_calorie);
                    TextView tvStaticCalorie = calorieLayout.findViewById(R.id.tv_static_calorie);
                    // Element 0 of the calories array is shown as the dynamic part and element 1
                    // as the static part, so the array must hold at least two entries.
                    tvDynamicCalorie.setText(mContext.getString(R.string.chart_calorie_dynamic) + info.getCalories()[0] + " " + mContext.getString(R.string.unit_kcal));
                    tvStaticCalorie.setText(mContext.getString(R.string.chart_calorie_static) + info.getCalories()[1] + " " + mContext.getString(R.string.unit_kcal));
                    IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                    if (device != null && !device.isSupportStaticCalorie()) {
                        calorieLayout.setVisibility(View.GONE);
                    }
                } else {
                    calorieLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (info.getRightDatas() == null) {
                    chartView.setRightDatas(new String[]{"10", "20", "30", "40"});
                }
                chartView.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartActiveStart), ContextCompat.getColor(mContext, R.color.colorChartActiveEnd)});
                calorieLayout.setVisibility(View.GONE);
                break;
            case 3:
                if (info.getRightDatas() == null) {
                    chartView.setRightDatas(new String[]{"1", "2", "3", "4"});
                }
                chartView.setContentColor(new int[]{ContextCompat.getColor(mContext, R.color.colorChartDistanceStart), ContextCompat.getColor(mContext, R.color.colorChartDistanceEnd)});
                calorieLayout.setVisibility(View.GONE);
                break;
            case 4:
                if (info.getRightDatas() == null) {
                    chartView.setRightDatas(new String[]{"10", "6", "2", "22"});
                }
                calorieLayout.setVisibility(View.GONE);
                break;
            case 5:
            case 6:
                if (info.getRightDatas() == null) {
                    chartView.setRightDatas(new String[]{"40", "60", "80", "100", "120"});
                }
                calorieLayout.setVisibility(View.GONE);
                break;
            case 11:
                if (info.getRightDatas() == null) {
                    chartView.setRightDatas(new String[]{"80%", "90%", "100%"});
                }
                calorieLayout.setVisibility(View.GONE);
                // The unit text is cleared for blood oxygen because the axis labels and the value
                // string carry the percent sign.
                tvUnit.setText("");
                break;
            case 10:
                if (info.getRightDatas() == null) {
                    chartView.setRightDatas(new String[]{"29", "59", "79", "99"});
                }
                if (info.getChartType() == 0 && mChartValueChangeListener != null) {
                    // On daily stress pages the loaded value is reported to the value listener.
                    // Integer.parseInt needs the value to be an integer string and throws out of
                    // this method otherwise.
                    mChartValueChangeListener.onDayValueChange(Integer.parseInt(info.getValue()));
                }
                calorieLayout.setVisibility(View.GONE);
                tvUnit.setText("");
                break;
            default:
                break;
        }

        // This check uses the root data type, and it runs after the chart-type switch so that
        // switch cannot show the average row again.
        if (mRootChartInfo.getDataType() == 11) {
            tvAvg.setVisibility(View.GONE);
        }

        //设置值
        tvValue.setText(info.getValue());
        if(info.getDataType() == 0
                || info.getDataType() == 2
                || info.getDataType() == 1){
            // Types 0, 1 and 2 have their value reformatted through FormatUtils. If the value does
            // not parse as a long, the empty catch keeps the raw text set just above.
            try {
                tvValue.setText(FormatUtils.getCommaNumber(Long.valueOf(info.getValue())));
            }catch (Exception e){

            }
        }

        if (info.getDataType() == 11) {
            // Blood oxygen shows a min–max pair from the heart-rate mood info, using 0 for both
            // when that info is null, in smaller light text.
            tvValue.setText(String.format(mContext.getString(R.string.s_blood_oxygen_value),
                    String.valueOf(info.getChartHRMoodInfo() == null ? 0 : info.getChartHRMoodInfo().getMinValue()),
                    String.valueOf(info.getChartHRMoodInfo() == null ? 0 : info.getChartHRMoodInfo().getMaxValue())
            ));
            tvValue.setTextSize(16.0f);
            tvValue.setTextColor(ContextCompat.getColor(mContext, R.color.light_white));
        }

        // The loader's own right-axis labels are passed last.
        chartView.setRightDatas(info.getRightDatas());

        //判断数据部分，设置纵向刻度
        if (5 == info.getDataType()) {
            chartView.setHeartRatePointInfos(info.getHeartRatePointInfos());
        } else if (11 == info.getDataType()) {
            chartView.setHeartRatePointInfos(info.getHeartRatePointInfos());
        } else if (6 == info.getDataType()) {
            chartView.setMoodPointInfos(info.getMoodPointInfos());
        } else if (4 == info.getDataType()) {
            if (info.getChartType() == 0) {
                // Daily sleep pages draw the per-segment list in the sleep chart view and fill the
                // awake, light and deep totals.
                sleepChartView.setSleepChartList(info.getSleepChartInfos());

                SleepStats sleepStats = info.getSleepStats();

                TextView tvAwake = sleepLayout.findViewById(R.id.tv_sleep_awake);
                TextView tvLights = sleepLayout.findViewById(R.id.tv_sleep_light);
                TextView tvDeep = sleepLayout.findViewById(R.id.tv_sleep_deep);

                // Each stage time is divided by 3600 and passed through getOnePointValue. For
                // example, a value of 5400 becomes 1.5.
                float awakeTime = 1f * sleepStats.getAwakeSleepTime() / 3600;
                awakeTime = UnitUtils.getOnePointValue(awakeTime);

                float lightTime = 1f * sleepStats.getLightSleepTime() / 3600;
                lightTime = UnitUtils.getOnePointValue(lightTime);

                float deepTime = 1f * sleepStats.getDeepSleepTime() / 3600;
                deepTime = UnitUtils.getOnePointValue(deepTime);

                // Stages are summed in integer tenths to avoid float addition error. For example,
                // light 1.5 plus deep 2.3 gives 15 + 23 = 38, so sleepTime is 3.8; awake time is
                // not part of this default total.
                int totalTime = ((int) (lightTime * 10) + (int) (deepTime * 10));
                float sleepTime = (totalTime * 1.0f) / 10;
                tvLights.setText(lightTime + "");
                tvDeep.setText(deepTime + "");

                IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                // Without a known bound device type, the totals computed above are shown as is.
                if (device != null && device.isOldSleep()) {
                    //旧睡眠：清醒时间由总睡眠时间推算
                    float totalSleepTime = 1f * sleepStats.getTotalSleepTime() / 3600;
                    // For old-sleep devices the total comes from the stored total sleep time, and
                    // awake time is whatever remains after light and deep. For example, a total of
                    // 4.5 with light 1.5 and deep 2.3 gives (45 - 15 - 23) / 10 = 0.7.
                    sleepTime = UnitUtils.getOnePointValue(totalSleepTime);
                    awakeTime = ((int) (sleepTime * 10) - (int) (lightTime * 10) - (int) (deepTime * 10)) * 1.0f / 10;

                } else if (device != null && device.isAwakeInSleep()) {
                    //是否存在清醒状态
                    totalTime += (int) (awakeTime * 10);
                    sleepTime = (totalTime * 1.0f) / 10;
                }
                tvAwake.setText(awakeTime + "");

                // The headline value for daily sleep is the computed total, replacing the raw
                // value set earlier.
                tvValue.setText(sleepTime + "");

            } else {
                // Weekly and monthly sleep pages are drawn by the main chart from the week/month
                // container.
                chartView.setWeekMonthSleepInfos(info.getWeekMonthSleepContainer(), false);
            }
        } else {
            chartView.setContentAspects(info.getContentAspects());
        }

        // Requests a redraw now that the chart holds the page's data.
        chartView.invalidate();

    }

    /**
     * Affects only pages bound after the call; pages already on screen keep their old settings
     * until rebound.
     */
    public void setChartDisplayType(int chartDisplayType) {
        this.mChartDisplayType = chartDisplayType;
    }

    public SportChartInfo getRootChartInfo() {
        return mRootChartInfo;
    }

    /**
     * The holder keeps no view references; every bind looks views up with findViewById.
     */
    private class ChartViewHolder extends RecyclerView.ViewHolder {


        private ChartViewHolder(View itemView) {
            super(itemView);
        }
    }

    //切换图表周月
    private View.OnClickListener mClendarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a listener the click is ignored and mLastSelPositon is not updated.
            if (mChartClickListener != null) {
                mChartClickListener.onChartCalendarClick(v);
                // The position is recorded after the callback, so a later updateSelPosition for
                // this same page does not report it a second time.
                mLastSelPositon = (int) v.getTag(R.id.sel_chart_position);
            }
        }
    };

    public void setOnChartClickListener(OnChartClickListener chartClickListener) {
        mChartClickListener = chartClickListener;
    }

    public void setChartValueChangeListener(OnChartValueChangeListener chartValueChangeListener) {
        mChartValueChangeListener = chartValueChangeListener;
    }

    /**
     * Reports a page change only when it differs from the last reported position. For example,
     * with last position 3, a call with 3 does nothing, and a call with 4 notifies the listener
     * and stores 4.
     */
    public void updateSelPosition(SportChartInfo item, int position) {
        LogUtil.i(TAG, "更新选中位置：" + position);
        if (null != mChartClickListener && mLastSelPositon != position) {
            mChartClickListener.onSelChartInfoChange(item, position);
            mLastSelPositon = position;
        }
    }

    /**
     * Shows a tip at the tapped bar only when that bar holds data for the info's data type; empty
     * bars and missing lists leave the chart unchanged. The index must lie within the relevant
     * list, because List.get throws otherwise.
     */
    @Override
    public void onChartClick(int index, ChartView chartView, SportChartInfo sportChartInfo) {
        if (sportChartInfo == null) {
            return;
        }
        // Heart rate and blood oxygen share the heart-rate list.
        if (sportChartInfo.getDataType() == 5
                || sportChartInfo.getDataType() == 11) {
            LogUtil.i(TAG, "点击了心率数据");
            List<HeartRateChartInfo> chartInfos = sportChartInfo.getHeartRateChartInfoList();
            if (chartInfos == null || chartInfos.size() == 0) {
                return;
            }
            HeartRateChartInfo info = chartInfos.get(index);
            // A bar counts as filled only if both its maximum and minimum are positive.
            if (info.getMaxHr() <= 0 || info.getMinHr() <= 0) {
                return;
            }

            chartView.setTipPosition(index);
            chartView.postInvalidate();
        } else if (sportChartInfo.getDataType() == 6) {
            LogUtil.i(TAG, "点击了HRV数据");

            List<MoodChartInfo> moodChartInfos = sportChartInfo.getMoodChartInfoList();
            if (moodChartInfos == null || moodChartInfos.size() == 0) {
                return;
            }
            MoodChartInfo info = moodChartInfos.get(index);
            if (info.getMaxHrv() <= 0 || info.getMinHrv() <= 0) {
                return;
            }

            chartView.setTipPosition(index);
            chartView.postInvalidate();
        } else if (sportChartInfo.getDataType() == 10) {
            LogUtil.i(TAG, "点击了压力数据");

            List<StressChartInfo> stressChartInfos = sportChartInfo.getStressChartInfos();
            if (stressChartInfos == null || stressChartInfos.size() == 0) {
                return;
            }
            StressChartInfo info = stressChartInfos.get(index);
            if (info.getStress() <= 0) {
                return;
            }

            chartView.setTipPosition(index);
            chartView.postInvalidate();
        } else if (sportChartInfo.getDataType() == 4) {
            LogUtil.i(TAG, "点击了睡眠数据");
            List<SleepDayInfo> sleepDayInfos = sportChartInfo.getSleepDayInfos();
            if (sleepDayInfos == null || sleepDayInfos.size() == 0) {
                return;
            }
            SleepDayInfo info = sleepDayInfos.get(index);
            // Display type 0 treats a sleep bar as filled when it has a start timestamp, and
            // display type 1 when it has real sleep time.
            if ((mChartDisplayType == 0 &&
                    info.getStartTimeStamp() > 0) ||
                    (mChartDisplayType == 1 &&
                            info.getSumRealSleepTime() > 0)) {
                chartView.setTipPosition(index);
                chartView.postInvalidate();
            }
        } else {
            LogUtil.i(TAG, "点击了运动数据");

            List<SportCacheDB> sportCacheDBS = sportChartInfo.getSportCacheDBList();
            if (sportCacheDBS == null || sportCacheDBS.size() == 0) {
                return;
            }
            SportCacheDB sportCacheDB = sportCacheDBS.get(index);
            boolean isValue = false;
            switch (sportChartInfo.getDataType()) {
                case 0:
                    isValue = sportCacheDB.getStep() > 0;
                    break;
                case 3:
                    isValue = sportCacheDB.getDistance() > 0;
                    break;
                case 1:
                    // For calories, only the part above the static calorie counts, so a bar
                    // holding nothing but static calories shows no tip.
                    isValue = sportCacheDB.getCalories() - sportCacheDB.getStaticCalorie() > 0;
                    break;
                case 2:
                    isValue = sportCacheDB.getSportTime() > 0;
                    break;
            }

            // Data types not matched in the switch leave isValue false, so they never show a tip.
            if (isValue) {
                chartView.setTipPosition(index);
                chartView.postInvalidate();
            }
        }
    }

    @Override
    public void onChartDoubleFingerMove(int firstPosition, int lastPosition) {
        //双指滑动事件,这里不用处理
    }
}
