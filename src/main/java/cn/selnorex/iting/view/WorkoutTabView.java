/*
 * Shows one workout's summary in a compound view. It inflates its own layout, looks up the child
 * views once and shows the saved user's name, then fills the other fields from a WorkoutInfo
 * through WorkoutUtil formatters. setData writes the date, unit and speed fields and, outside
 * detail mode, also distance, time, steps and calories; update rewrites only those four. Exercise
 * types without distance, and outdoor cycling, hide parts of the layout.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.WorkoutUtil;

public class WorkoutTabView extends LinearLayout {
    private View view;
    private UserInfo userInfo;
    private TextView tvWkShareName;
    private TextView tvWkShareDate;
    private TextView tvWkShareUnit;
    private TextView tvWkShareDistance;
    private LinearLayout tvSpeedValue;
    private TextView tvStepTip;
    private LinearLayout layoutDistance;
    private TextView tvWkTime;
    private TextView tvWkStep;
    private TextView tvWkCal;
    private TextView tvWkSpeed;
    private TextView tvWkMph;
    private TextView tvSpeedUnit;
    private View middleLine;
    private LinearLayout tabBottom;
    private LinearLayout layoutTab;
    private LinearLayout tabStep;
    private View stepLine;

    public WorkoutTabView(Context context) {
        this(context, null);
    }

    public WorkoutTabView(Context context, AttributeSet attrs) {
        // All three constructors end in the three-argument one, so every path inflates and binds
        // the views the same way.
        this(context, attrs, -1);
    }

    public WorkoutTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because initData writes into tvWkShareName, which stays null
        // until the layout is inflated and looked up.
        initView();
        initData();
    }

    private void initView() {
        // With this view as root, the layout is attached as its children and the view returned is
        // this view itself, so each lookup below searches that inflated tree.
        view = inflate(getContext(), R.layout.layout_workout_detail_tab, this);
        tvWkShareName = view.findViewById(R.id.tv_wk_share_name);
        tvWkShareDate = view.findViewById(R.id.tv_wk_share_date);
        tvWkShareUnit = view.findViewById(R.id.tv_wk_share_unit);
        tvWkShareDistance = view.findViewById(R.id.tv_wk_share_distance);
        // Holds the view with id tv_step_value; it is hidden together with the steps label for
        // outdoor cycling.
        tvSpeedValue = view.findViewById(R.id.tv_step_value);
        tvStepTip = view.findViewById(R.id.tv_steps);
        layoutDistance = view.findViewById(R.id.layout_distance);
        tvWkTime = view.findViewById(R.id.tv_wk_time);
        tvWkStep = view.findViewById(R.id.tv_wk_step);
        tvWkCal = view.findViewById(R.id.tv_wk_cal);
        tvWkSpeed = view.findViewById(R.id.tv_wk_speed);
        tvWkMph = view.findViewById(R.id.tv_wk_mph);
        tvSpeedUnit = view.findViewById(R.id.tv_speed_unit);
        middleLine = view.findViewById(R.id.layout_middle_line);
        tabBottom = view.findViewById(R.id.layout_tab_bottom);
        layoutTab = view.findViewById(R.id.layout_detail_tab);
        tabStep = view.findViewById(R.id.tab_step);
        stepLine = view.findViewById(R.id.line_step);
    }

    private void initData() {
        userInfo = SharedPreferenceService.getUserInfo();
        // With no saved user, the name keeps whatever text the layout gives it.
        if (null == userInfo) return;
        tvWkShareName.setText(userInfo.getUserName());
    }

    public void setData(WorkoutInfo workoutInfo, boolean isWorkoutDetail) {
        if (workoutInfo == null) {
            return;
        }
        // In detail mode these four values are left for update to write.
        if (!isWorkoutDetail) {
            // Distance is narrowed to int here and again in the speed and mph calls below.
            tvWkShareDistance.setText(WorkoutUtil.getDistance((int) workoutInfo.getDistance()));
            tvWkTime.setText(WorkoutUtil.getSportTime(workoutInfo.getSportTime()));
            tvWkStep.setText(WorkoutUtil.getStep(workoutInfo.getStep(), workoutInfo.getExerciseType()));
            tvWkCal.setText(WorkoutUtil.getCal(workoutInfo.getCalories()));
        }
        tvWkShareUnit.setText(WorkoutUtil.getUnit());
        tvWkShareDate.setText(WorkoutUtil.getWorkoutSEInfo(workoutInfo.getStartTimeStamp(), workoutInfo.getEndTimeStamp()));
        tvWkSpeed.setText(WorkoutUtil.getSpeed((int) workoutInfo.getDistance(), workoutInfo.getSportTime()));
        tvWkMph.setText(WorkoutUtil.getMph(workoutInfo.getPace(), workoutInfo.getSportTime(), (int)workoutInfo.getDistance()));
        tvSpeedUnit.setText(WorkoutUtil.getAvgSpeedUnit());
        // Nothing in this class makes these views visible again, so a view reused for another
        // exercise type keeps them hidden.
        if (WorkoutUtil.isWithoutDistance(workoutInfo.getExerciseType())) {
            tabBottom.setVisibility(GONE);
            middleLine.setVisibility(GONE);
            stepLine.setVisibility(GONE);
            tabStep.setVisibility(GONE);
            layoutDistance.setVisibility(GONE);
            // The cast needs layoutTab's parent to be a LinearLayout; the tab height is then fixed
            // at 125 dp through PixeUtils.dip2px.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutTab.getLayoutParams();
            layoutParams.height = PixeUtils.dip2px(getContext(), 125.0F);
            layoutTab.setLayoutParams(layoutParams);
        }
        if (WorkoutUtil.isOutDoorCycleType(workoutInfo.getExerciseType())) {
            tvSpeedValue.setVisibility(GONE);
            tvStepTip.setVisibility(GONE);
        }
    }

    /**
     * workoutInfo must be non-null here; the visibility that setData chose is left as it is.
     */
    public void update(WorkoutInfo workoutInfo){
        tvWkShareDistance.setText(WorkoutUtil.getDistance((int) workoutInfo.getDistance()));
        tvWkTime.setText(WorkoutUtil.getSportTime(workoutInfo.getSportTime()));
        tvWkStep.setText(WorkoutUtil.getStep(workoutInfo.getStep(), workoutInfo.getExerciseType()));
        tvWkCal.setText(WorkoutUtil.getCal(workoutInfo.getCalories()));
    }


}
