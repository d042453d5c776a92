/*
 * Fills a workout summary panel: five heart-rate zone durations with a matching energy bar, a
 * heart-rate chart with its max and average, and pace and cadence charts with their figures when
 * MultiSportDataHelper says the workout has them. setMultiSportInfo must run before the detail
 * button can open anything, since it stores the WorkoutInfo that onClick reads, and it also
 * attaches the help icon's listener. Taps on any of the three charts come back to onChartClick,
 * which moves that chart's tip only when the tapped sample holds a usable reading for the chart's
 * data type.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.listener.OnChartViewClickListener;
import cn.selnorex.iting.mvp.workout.MultiSportDataHelper;
import cn.selnorex.iting.ui.activity.HeartRateDescribeActivity;
import cn.selnorex.iting.ui.activity.workout.WorkoutHeartDetailActivity;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.workout.data.MultiSportInfo;
import cn.selnorex.workout.data.MultiSportModel;

import java.util.ArrayList;
import java.util.List;

public class MultiSportView extends LinearLayout implements OnChartViewClickListener, View.OnClickListener{

    @BindView(R.id.chart_heart_rate)
    ChartView chartViewHeart;
    @BindView(R.id.chart_pace)
    ChartView chartViewPace;
    @BindView(R.id.chart_cadence)
    ChartView chartViewCadence;
    @BindView(R.id.energy_view)
    EnergyTimeView energyTimeView;
    @BindView(R.id.tv_warm_time)
    TextView tvWarmTime;
    @BindView(R.id.tv_fat_time)
    TextView tvFatTime;
    @BindView(R.id.tv_aerobic_time)
    TextView tvAerobicTime;
    @BindView(R.id.tv_anaerobic_time)
    TextView tvAnaerobicTime;
    @BindView(R.id.tv_limit_time)
    TextView tvLimitTime;
    @BindView(R.id.tv_heart_max)
    TextView tvHeartMax;
    @BindView(R.id.tv_heart_average)
    TextView tvHeartAvg;
    @BindView(R.id.tv_pace_avg)
    TextView tvPaceAvg;
    @BindView(R.id.tv_pace_max)
    TextView tvPaceMax;
    @BindView(R.id.tv_cadence_avg)
    TextView tvCadenceAvg;
    @BindView(R.id.tv_cadence_max)
    TextView tvCadenceMax;
    @BindView(R.id.img_heart_detail)
    ImageView imgHeartDetail;
    @BindView(R.id.layout_pace)
    LinearLayout paceLayout;
    @BindView(R.id.layout_cadence)
    LinearLayout cadenceLayout;
    @BindView(R.id.tv_workout_rate_help)
    ImageView tvWorkoutRateHelp;

    public MultiSportView(Context context) {
        this(context, null);
    }

    public MultiSportView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MultiSportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before ButterKnife.bind, because binding looks the
        // annotated fields up among the children this call adds; the chart listeners below need
        // those fields to be non-null.
        inflate(getContext(), R.layout.view_multi_sport, this);
        ButterKnife.bind(this);

        chartViewHeart.setChartClickListener(this);
        chartViewPace.setChartClickListener(this);
        chartViewCadence.setChartClickListener(this);
        imgHeartDetail.setOnClickListener(this);
    }


    /**
     * Null until setMultiSportInfo runs; onClick checks it before opening the heart detail screen.
     */
    private WorkoutInfo mWorkoutInfo;
    public void setMultiSportInfo(WorkoutInfo workoutInfo, MultiSportModel multiSportModel) {
        this.mWorkoutInfo = workoutInfo;
        // Each zone duration goes through getConsumeValue, which divides by 60 before
        // UnitUtils.getOnePointValue, so a raw 90 becomes 1.5 before that call.
        float warm = getConsumeValue(workoutInfo.getWarmUp());
        float fat = getConsumeValue(workoutInfo.getFatBurning());
        float aer = getConsumeValue(workoutInfo.getAerobic());
        float an = getConsumeValue(workoutInfo.getAnaerobic());
        float lim = getConsumeValue(workoutInfo.getLimit());
        // String.valueOf(0f) would give "0.0", so a zero duration is written as plain "0"; any
        // other value keeps its decimal text.
        tvWarmTime.setText(warm == 0 ?  "0" : String.valueOf(warm));
        tvFatTime.setText(fat == 0 ?  "0" : String.valueOf(fat));
        tvAerobicTime.setText(aer == 0 ? "0" : String.valueOf(aer));
        tvAnaerobicTime.setText( an == 0 ?  "0" : String.valueOf(an));
        tvLimitTime.setText(lim == 0 ?  "0" : String.valueOf(lim));
        // The energy bar gets the raw durations, but a zone whose converted value is 0 is passed
        // as 0, so the bar and the text labels agree on which zones are empty.
        energyTimeView.setEnergyTime(warm == 0 ? 0 : workoutInfo.getWarmUp() ,
                fat == 0 ? 0 : workoutInfo.getFatBurning(),
                aer == 0 ? 0 : workoutInfo.getAerobic() ,
                an == 0? 0 : workoutInfo.getAnaerobic(),
                lim == 0 ? 0 : workoutInfo.getLimit());

        List<MultiSportInfo> list = new ArrayList<>(multiSportModel.getHeartRateMultiList());
        // The helper returns an array whose slot 0 is shown as the maximum and slot 1 as the
        // average heart rate.
        int[] hrInfo = MultiSportDataHelper.getHeartRateArgument(list);
        // data type 7: heart rate
        SportChartInfo   chartInfo = MultiSportDataHelper.getMultiSportInfo(7,
                list, mWorkoutInfo.getStartTimeStamp(), mWorkoutInfo.getSportTime());
        chartViewHeart.setChartDisplayType(1);
        // The five colours follow the same zone order as the labels and the energy bar above:
        // warm-up, fat burning, aerobic, anaerobic, limit.
        chartViewHeart.setContentColor(new int[]{ContextCompat.getColor(getContext(), R.color.warm_up_bg), ContextCompat.getColor(getContext(), R.color.fat_burning_bg), ContextCompat.getColor(getContext(), R.color.aerobic_bg), ContextCompat.getColor(getContext(), R.color.anaerobic_bg), ContextCompat.getColor(getContext(), R.color.limit_bg)});
        chartViewHeart.setInfo(chartInfo);
        // The help icon's listener is attached here rather than in the constructor, so taps on it
        // do nothing until this method has run once.
        tvWorkoutRateHelp.setOnClickListener(this);
        tvHeartMax.setText(String.valueOf(hrInfo[0]));
        tvHeartAvg.setText(String.valueOf(hrInfo[1]));

        // The same helper check decides the visibility below, so figures are only filled for a
        // layout that will be shown.
        if (MultiSportDataHelper.needShowPaceChartView(workoutInfo)) {
            // data type 8: pace
            SportChartInfo paceInfo = MultiSportDataHelper.getMultiSportInfo(8, new ArrayList<>(multiSportModel.getSportMultiList()),
                    mWorkoutInfo.getStartTimeStamp(), mWorkoutInfo.getSportTime());
            chartViewPace.setChartDisplayType(1);
            chartViewPace.setContentColor(new int[]{Color.parseColor("#F64356"), Color.parseColor("#F7882E")});
            chartViewPace.setInfo(paceInfo);
            // paceInfo.getValue and getMaxValue must hold integer text: Integer.parseInt throws
            // NumberFormatException on anything else, including null.
            tvPaceAvg.setText(MultiSportDataHelper.getPaceContent(Integer.parseInt(paceInfo.getValue())));
            tvPaceMax.setText(MultiSportDataHelper.getPaceContent(Integer.parseInt(paceInfo.getMaxValue())));
        }

        if (MultiSportDataHelper.needShowCadenceChartView(workoutInfo)) {
            // data type 9: step / cadence
            SportChartInfo stepInfo = MultiSportDataHelper.getMultiSportInfo(9, multiSportModel.getSportMultiList(),
                    mWorkoutInfo.getStartTimeStamp(), mWorkoutInfo.getSportTime());
            chartViewCadence.setChartDisplayType(1);
            chartViewCadence.setContentColor(new int[]{Color.parseColor("#1EE89D"), Color.parseColor("#2C9AE8")});
            chartViewCadence.setInfo(stepInfo);
            // Average cadence is steps divided by sport time over 60, truncated to int, and 0 when
            // sport time is 0 so nothing is divided by zero; for example 3000 steps over 1200
            // gives 3000 / 20 = 150.
            tvCadenceAvg.setText(String.valueOf(mWorkoutInfo.getSportTime() == 0 ? 0 : (int)(mWorkoutInfo.getStep() / (mWorkoutInfo.getSportTime() / 60f))));
            tvCadenceMax.setText(stepInfo.getMaxValue());
        }

        // Visibility is set on every call, so a layout shown for one workout is hidden again when
        // a later workout lacks that data.
        paceLayout.setVisibility(MultiSportDataHelper.needShowPaceChartView(workoutInfo) ? VISIBLE : GONE);
        cadenceLayout.setVisibility(MultiSportDataHelper.needShowCadenceChartView(workoutInfo) ? VISIBLE : GONE);
    }

    /**
     * Divides by 60f so the division is done in floating point; an int divide would drop the
     * fraction, turning 90 into 1 instead of 1.5.
     */
    private float getConsumeValue(int consumeValue) {
        return UnitUtils.getOnePointValue(consumeValue / 60f);
    }

    /**
     * The heart detail button and the help icon are always shown or hidden together.
     */
    public void hideOrShowButton(boolean isShow) {
        imgHeartDetail.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvWorkoutRateHelp.setVisibility(isShow ? VISIBLE : GONE);
    }


    /**
     * Removes the selected-point tip from all three charts, including pace and cadence charts
     * inside hidden layouts.
     */
    public void clearTips() {
        chartViewHeart.clearTips();
        chartViewPace.clearTips();
        chartViewCadence.clearTips();
    }

    @Override
    public void onChartDoubleFingerMove(int startX, int endX) {

    }

    /**
     * Each guard returns before setTipPosition, so a tap on an empty or missing reading leaves the
     * current tip where it was.
     */
    @Override
    public void onChartClick(int index, ChartView chartView, SportChartInfo chartInfo) {
        if (chartInfo == null) {
            return;
        }
        List<MultiSportInfo> pos =  chartInfo.getMultiSportModel();
        // The index from the chart is used directly with pos.get, so it must lie within this list;
        // an out-of-range index throws IndexOutOfBoundsException.
        if (pos == null || pos.size() == 0) {
            return;
        }
        if (chartInfo.getDataType() == 7 && pos.get(index).getHeartRate() <= 0) {
            return;
        }
        // Pace readings are accepted only strictly between 0 and 6000; a value at either bound
        // rejects the tap.
        if (chartInfo.getDataType() == 8 && (pos.get(index).getPace() <= 0 ||pos.get(index).getPace() >= 6000)) {
            return;
        }
        if (chartInfo.getDataType() == 9 && pos.get(index).getStep() <= 0) {
            return;
        }

        // postInvalidate requests a redraw from any thread, so the new tip shows on the next
        // frame.
        chartView.setTipPosition(index);
        chartView.postInvalidate();
    }


    @Override
    public void onClick(View v) {
        // Views are matched by id; the heart detail screen needs the stored workout's start time
        // stamp and sport time, so it opens only after setMultiSportInfo has run.
        switch (v.getId()) {
            case R.id.img_heart_detail:
                if (mWorkoutInfo != null) {
                    WorkoutHeartDetailActivity.start(getContext(), mWorkoutInfo.getStartTimeStamp(),
                            mWorkoutInfo.getSportTime());
                }
                break;
            case R.id.tv_workout_rate_help:
                HeartRateDescribeActivity.start(getContext());
                break;
                default:
                    break;
        }
    }
}
