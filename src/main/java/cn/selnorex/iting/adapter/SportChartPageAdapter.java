/*
 * Supplies a ViewPager with a fixed 20 pages, each inflated from adapter_sleep_chart_total and
 * filled from the single SportChartInfo given to setRootSportChartInfo, whatever its position.
 * bindView picks the title, colors, calendar icon, axis labels and date text by chart type, then
 * the chart colors and calorie block by data type, and feeds the value and chart data to
 * ChartView. The title, date, colored line and calendar icon carry the info as their tag and
 * forward clicks to the OnChartClickListener. setRootSportChartInfo must run before the pager
 * builds pages, since bindView reads the info without a null check.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.listener.OnChartClickListener;
import cn.selnorex.iting.utils.SleepChartUtils;
import cn.selnorex.iting.view.ChartView;
import cn.selnorex.presenter.util.TimeUtil;

public class SportChartPageAdapter extends PagerAdapter {

    private Context mContext;
    private SportChartInfo mRootSportChartInfo;

    public SportChartPageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The count is fixed and does not depend on the info; all 20 pages show the same root.
        return 20;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated without a parent, so the layout root's layout_ attributes are
        // dropped and the container applies its default layout params in addView.
        View itemView = View.inflate(mContext, R.layout.adapter_sleep_chart_total, null);
        container.addView(itemView);
        bindView(itemView, position);
        // The page view itself is the key object, which is why isViewFromObject compares by
        // identity.
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        container.removeView(view);
    }


    /**
     * A new info rebuilds the pages already created, because getItemPosition returns
     * POSITION_NONE.
     */
    public void setRootSportChartInfo(SportChartInfo rootSportChartInfo) {
        mRootSportChartInfo = rootSportChartInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // pages already built show a new root too.
        return POSITION_NONE;
    }


    /**
     * Tags on the page and on its clickable views let the click receiver tell which info was
     * tapped from the view alone.
     */
    private void bindView(View view, int position) {
        SportChartInfo sportChartInfo = mRootSportChartInfo;

        view.setTag(sportChartInfo);

        TextView tvType = view.findViewById(R.id.tv_title);
        tvType.setTag(sportChartInfo);
        tvType.setOnClickListener(mClendarClickListener);

        TextView tvUnit = view.findViewById(R.id.tv_unit);

        TextView tvDate = view.findViewById(R.id.tv_date);
        tvDate.setTag(sportChartInfo);
        tvDate.setOnClickListener(mClendarClickListener);

        TextView tvSportOther = view.findViewById(R.id.tv_avg);

        ChartView chartView = view.findViewById(R.id.chart);

        View dailyLineView = view.findViewById(R.id.view_start);
        dailyLineView.setTag(sportChartInfo);
        dailyLineView.setOnClickListener(mClendarClickListener);

        ImageView ivCalendar = view.findViewById(R.id.iv_calendar);
        ivCalendar.setTag(sportChartInfo);
        ivCalendar.setOnClickListener(mClendarClickListener);

        TextView tvValue = view.findViewById(R.id.tv_value);

        chartView.setChartType(sportChartInfo.getChartType());
        chartView.setDataType(sportChartInfo.getDataType());
        tvUnit.setText(SleepChartUtils.getChartDataUnit(sportChartInfo.getDataType()));
        LinearLayout llCalorie = view.findViewById(R.id.ll_calorie);
        // Chart types other than 0, 1 and 2 keep the layout's own title, colors and icon, and set
        // no bottom labels or date.
        switch (sportChartInfo.getChartType()) {
            case 0:
                tvType.setText(R.string.daily);
                tvType.setTextColor(Color.parseColor("#FFE9B930"));
                dailyLineView.setBackgroundColor(Color.parseColor("#FFE9B930"));
                ivCalendar.setImageResource(R.mipmap.btn_yellow_calendar);
                // On a daily chart the extra line shows only for data type 5; weekly and monthly
                // charts always show it.
                if (sportChartInfo.getDataType() != 5) {
                    tvSportOther.setVisibility(View.GONE);
                } else {
                    tvSportOther.setVisibility(View.VISIBLE);
                }
                chartView.setBottomDatas(mContext.getResources().getStringArray(R.array.chart_day_hours));
                tvDate.setText(SleepChartUtils.getChartDayDes(mContext, sportChartInfo.getCalendar()));
                break;
            case 1:
                tvType.setText(R.string.weekly);
                tvType.setTextColor(Color.parseColor("#33ABF0"));
                dailyLineView.setBackgroundColor(Color.parseColor("#33ABF0"));
                ivCalendar.setImageResource(R.mipmap.btn_blue_calendar);
                tvSportOther.setVisibility(View.VISIBLE);
                chartView.setBottomDatas(mContext.getResources().getStringArray(R.array.chart_weeks));
                tvDate.setText(SleepChartUtils.getChartWeekDes(mContext, sportChartInfo.getCalendar()));
                break;
            case 2:
                tvType.setText(R.string.monthly);
                tvType.setTextColor(Color.parseColor("#FF29D3A5"));
                dailyLineView.setBackgroundColor(Color.parseColor("#FF29D3A5"));
                ivCalendar.setImageResource(R.mipmap.btn_green_calendar);
                tvSportOther.setVisibility(View.VISIBLE);
                // Monthly charts get TimeUtil.getMonthDay of the calendar instead of a fixed label
                // array.
                chartView.setMonthDay(TimeUtil.getMonthDay(sportChartInfo.getCalendar()));
                tvDate.setText(SleepChartUtils.getChartMonthDes(mContext, sportChartInfo.getCalendar()));
                break;
        }

        // Each case hands ChartView a two-color array, except data type 5, which sets none. Types
        // other than 0 to 3 and 5 leave the calorie block as the layout has it.
        switch (sportChartInfo.getDataType()) {
            case 0:
                chartView.setContentColor(new int[]{Color.parseColor("#8427FF"), Color.parseColor("#2CA1FF")});
                llCalorie.setVisibility(View.GONE);
                break;
            case 1:
                chartView.setContentColor(new int[]{Color.parseColor("#FFF68B35"), Color.parseColor("#FFF5CC26")});
                // dynamic and static calories are only shown on the daily chart
                if (mRootSportChartInfo.getChartType() == 0) {
                    llCalorie.setVisibility(View.VISIBLE);
                    TextView tvDynamicCal = llCalorie.findViewById(R.id.tv_dynamic_calorie);
                    TextView tvStaticCal = llCalorie.findViewById(R.id.tv_static_calorie);
                    // getCalories must hold at least two values. Index 0 is shown as dynamic and
                    // index 1 as static, each followed by a space and the kcal unit.
                    tvDynamicCal.setText(mContext.getString(R.string.chart_calorie_dynamic) + mRootSportChartInfo.getCalories()[0] + " " + mContext.getString(R.string.unit_kcal));
                    tvStaticCal.setText(mContext.getString(R.string.chart_calorie_static) + mRootSportChartInfo.getCalories()[1] + " " + mContext.getString(R.string.unit_kcal));
                } else {
                    llCalorie.setVisibility(View.GONE);
                }
                break;
            case 2:
                chartView.setContentColor(new int[]{Color.parseColor("#FFF68B35"), Color.parseColor("#FFF5CC26")});
                llCalorie.setVisibility(View.GONE);
                break;
            case 3:
                chartView.setContentColor(new int[]{Color.parseColor("#FF04B8BF"), Color.parseColor("#FF1EE89D")});
                llCalorie.setVisibility(View.GONE);
                break;
            case 5:
                llCalorie.setVisibility(View.GONE);
                break;
        }

        tvValue.setText(sportChartInfo.getValue());
        chartView.setRightDatas(sportChartInfo.getRightDatas());
        // Data type 5 draws heart-rate points; every other type draws the content aspects.
        if (5 == sportChartInfo.getDataType()) {
            chartView.setHeartRatePointInfos(sportChartInfo.getHeartRatePointInfos());
        } else {
            chartView.setContentAspects(sportChartInfo.getContentAspects());
        }
    }

    /**
     * Reads mChartClickListener at click time, so a listener set after the pages are built still
     * gets clicks. With none set, clicks do nothing.
     */
    private View.OnClickListener mClendarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mChartClickListener != null) {
                mChartClickListener.onChartCalendarClick(v);
            }
        }
    };

    private OnChartClickListener mChartClickListener;

    public void setOnChartClickListener(OnChartClickListener chartClickListener) {
        this.mChartClickListener = chartClickListener;
    }

}
