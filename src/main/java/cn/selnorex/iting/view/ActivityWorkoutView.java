/*
 * Renders a summary card for one workout record inside a vertical LinearLayout. Construction
 * inflates the layout and binds its child views through ActivityWorkoutView_ViewBinding. setData
 * fills the labels from the first RealTimeSportDB record and picks an icon, name and colour by
 * workout type. A tap on the share icon hands the WorkoutInfo built during setData to the
 * registered OnShareListener, so setData must run before a share tap for the listener to get that
 * record's data. showShareIcon decides whether taps are passed on at all, and the distance unit
 * label follows the saved user's unit setting.
 */
package cn.selnorex.iting.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.RealTimeSportDB;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.iting.utils.OtherUtils;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.iting.utils.WorkoutUtil;
import cn.selnorex.presenter.util.TimeUtil;
import cn.selnorex.workout.repository.WorkoutRepository;

import java.util.List;

public class ActivityWorkoutView extends LinearLayout {
    private Context mContext;
    /**
     * Formatted month-and-day text built in setData, used both for the on-screen date and for the
     * WorkoutInfo handed to the share listener.
     */
    private String date;
    private WorkoutRepository repository;
    /**
     * Snapshot of the record last shown by setData; it stays unset until setData receives a
     * non-empty list, and it is what goShare passes on.
     */
    private WorkoutInfo exerciseInfo;
    /**
     * Parts of the formatted start time split on '-': index 0 is read as the month number and
     * index 1 is appended after the month name.
     */
    private String[] time;
    private int month;
    @BindView(R.id.iv_workout)
    ImageView imgWorkout;
    @BindView(R.id.tv_workout_des)
    TextView tvWorkoutName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_calorie)
    TextView tvCalorie;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_exercise_time)
    TextView tvExerciseTime;
    @BindView(R.id.tv_dis)
    TextView tvDistxt;
    @BindView(R.id.layout_avg_heart)
    LinearLayout layoutAvg;
    @BindView(R.id.layout_calorie)
    LinearLayout layoutCal;
    @BindView(R.id.layout_distance)
    LinearLayout layoutDistance;
    @BindView(R.id.tv_heart)
    TextView tvHeart;
    @BindView(R.id.img_workout_share)
    ImageView imgWorkoutShare;
    private OnShareListener listener;

    public ActivityWorkoutView(Context context) {
        this(context, null);
    }

    public ActivityWorkoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; the layout is inflated and bound before the repository is
     * created, so the bound views are usable right after construction.
     */
    public ActivityWorkoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        repository = new WorkoutRepository(ITINGApplication.getPowerContext());
    }

    private void init(Context context) {
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this view as root attaches the layout's views as children of this
        // LinearLayout, which the binding step below needs in order to find them by id.
        inflate(mContext, R.layout.view_work_out_tab, this);
        // Locates ActivityWorkoutView_ViewBinding for this class and uses this view as both target
        // and source, filling the @BindView fields and wiring the share click to goShare.
        ButterKnife.bind(this);
    }

    public void showShareIcon(boolean isShow) {
        // GONE rather than INVISIBLE also frees the icon's space; goShare ignores clicks unless
        // the icon is VISIBLE.
        imgWorkoutShare.setVisibility(isShow ? VISIBLE : GONE);
    }

    @SuppressLint("SetTextI18n")
    public void setData(List<RealTimeSportDB> workoutRecord) {
        // Unit type 1 selects miles; any other value, or no saved user info, falls back to
        // kilometres.
        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        if (userInfo != null && userInfo.getUnitType() == 1) {
            tvDistxt.setText(getContext().getString(R.string.workout_distance) + "(" + getContext().getString(R.string.unit_mi) + ")");
        } else {
            tvDistxt.setText(getContext().getString(R.string.workout_distance) + "(" + getContext().getString(R.string.unit_km) + ")");
        }

        // Japanese text gets smaller fixed sizes, in sp since setTextSize(float) uses sp, for the
        // workout name and the date.
        if(OtherUtils.checkLanguageIsJapan()){
            tvWorkoutName.setTextSize(14F);
            tvExerciseTime.setTextSize(13F);
        }
        // Only the first record of the list is shown; a null or empty list leaves the earlier
        // values on screen, and only the distance label above is refreshed.
        if (workoutRecord != null && workoutRecord.size() > 0) {
            RealTimeSportDB record = workoutRecord.get(0);
            // UnitUtils converts the stored distance for display, while the WorkoutInfo built
            // below keeps the raw distance.
            tvDistance.setText(String.valueOf(UnitUtils.getDistanceValue(record.getDistance())));
            tvExerciseTime.setVisibility(View.VISIBLE);
            // Stored calories are divided by 1000 for display, e.g. 125000 shows as 125; the same
            // divided value goes into WorkoutInfo.
            tvCalorie.setText(String.valueOf(record.getCalories() / 1000));
            // Sport time is divided by 60 for display, so a stored 1800 shows as 30.
            tvTime.setText(String.valueOf(record.getSportTime() / 60));
            // Example: if the formatted start time is 03-15, time[0] is 03, so month becomes 3,
            // and the date is the month name looked up with index 2 followed by 15; the lookup is
            // called with month - 1, a zero-based index.
            time = TimeUtil.timeStampToString(record.getStartTimeStamp(), 30).split("-");
            month = Integer.valueOf(time[0]);
            date = FormatUtils.getMonthDetailString(getContext(), month - 1) + time[1];
            tvExerciseTime.setText(date);
            // Reset to the distance layout before branching, so a view reused after a no-distance
            // workout does not keep showing the heart-rate block; only the no-distance branch
            // switches these back.
            layoutAvg.setVisibility(GONE);
            layoutDistance.setVisibility(VISIBLE);
            // The checks run in order and the first matching type wins; a type that matches none
            // of them keeps the icon, name and colour from before.
            if (WorkoutUtil.isWalkType(record.getType())) {
                imgWorkout.setImageResource(R.mipmap.activity_walking);
                tvWorkoutName.setText(getContext().getString(R.string.workout_Walking));
                tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_cyan));
            } else if (WorkoutUtil.isRunType(record.getType())) {
                imgWorkout.setImageResource(R.mipmap.activity_running);
                tvWorkoutName.setText(getContext().getString(R.string.workout_running));
                tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_blue));
            } else if (WorkoutUtil.isOutDoorCycleType(record.getType())) {
                imgWorkout.setImageResource(R.mipmap.activity_outdoor_cycling);
                tvWorkoutName.setText(getContext().getString(R.string.workout_outdoor_cycling));
                tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_purple));
            } else if (WorkoutUtil.isClimbingType(record.getType())) {
                imgWorkout.setImageResource(R.mipmap.activity_mountaineering);
                tvWorkoutName.setText(getContext().getString(R.string.s_mountain_climbing));
                tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_blue));
            } else if (WorkoutUtil.isHikeType(record.getType())) {
                imgWorkout.setImageResource(R.mipmap.activity_hiking);
                tvWorkoutName.setText(getContext().getString(R.string.s_hike));
                tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_cyan));
            } else if (WorkoutUtil.isOffRoadRunType(record.getType())) {
                imgWorkout.setImageResource(R.mipmap.activity_cross_country);
                tvWorkoutName.setText(getContext().getString(R.string.s_off_road));
                tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_purple));
            } else if (WorkoutUtil.isIndoorWalkingType(record.getType())) {
                imgWorkout.setImageResource(R.mipmap.activity_indoor_walking);
                tvWorkoutName.setText(getContext().getString(R.string.s_indoor_walking));
                tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_purple));
            } else if (WorkoutUtil.isIndoorRunningType(record.getType())) {
                imgWorkout.setImageResource(R.mipmap.activity_indoor_run);
                tvWorkoutName.setText(getContext().getString(R.string.s_indoor_running));
                tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_purple));
            } else if (WorkoutUtil.isWithoutDistance(record.getType())) {
                if (WorkoutUtil.isInDoorCycleType(record.getType())) {
                    imgWorkout.setImageResource(R.mipmap.activity_indoor_cycling);
                    tvWorkoutName.setText(getContext().getString(R.string.workout_indoor_cycling));
                    tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_purple));
                } else if (WorkoutUtil.isEllipticalgType(record.getType())) {
                    imgWorkout.setImageResource(R.mipmap.activity_elliptical);
                    tvWorkoutName.setText(getContext().getString(R.string.s_elliptical));
                    tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_purple));
                } else if (WorkoutUtil.isYogaType(record.getType())) {
                    imgWorkout.setImageResource(R.mipmap.activity_yoga);
                    tvWorkoutName.setText(getContext().getString(R.string.s_yoga));
                    tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_cyan));
                } else if (WorkoutUtil.isWeightliftingType(record.getType())) {
                    imgWorkout.setImageResource(R.mipmap.activity_weightlifting);
                    tvWorkoutName.setText(getContext().getString(R.string.s_weightlifting));
                    tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_blue));
                } else if (WorkoutUtil.isStrengthTraniningType(record.getType())) {
                    imgWorkout.setImageResource(R.mipmap.activity_strength_training);
                    tvWorkoutName.setText(getContext().getString(R.string.s_strength_training));
                    tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_blue));
                } else if (WorkoutUtil.isStairStepperType(record.getType())) {
                    imgWorkout.setImageResource(R.mipmap.activity_stair_stepper);
                    tvWorkoutName.setText(getContext().getString(R.string.s_stair_stepper));
                    tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_purple));
                } else if (WorkoutUtil.isDanceType(record.getType())) {
                    imgWorkout.setImageResource(R.mipmap.activity_dance);
                    tvWorkoutName.setText(getContext().getString(R.string.s_dance));
                    tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_cyan));
                } else if (WorkoutUtil.isBadmintonType(record.getType())) {
                    imgWorkout.setImageResource(R.mipmap.activity_badminton);
                    tvWorkoutName.setText(getContext().getString(R.string.s_badminton));
                    tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_blue));
                } else if (WorkoutUtil.isBasketballType(record.getType())) {
                    imgWorkout.setImageResource(R.mipmap.activity_basketball);
                    tvWorkoutName.setText(getContext().getString(R.string.s_basketball));
                    tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_blue));
                } else if (WorkoutUtil.isfreeTrainingType(record.getType())) {
                    imgWorkout.setImageResource(R.mipmap.activity_free_training);
                    tvWorkoutName.setText(getContext().getString(R.string.s_free_training));
                    tvWorkoutName.setTextColor(ContextCompat.getColor(mContext, R.color.color_exercise_cyan));
                }
                layoutAvg.setVisibility(VISIBLE);
                layoutDistance.setVisibility(GONE);
                tvHeart.setText(String.valueOf(record.getHeartRateAvg()));
            }
            // Rebuilt on every non-empty setData call, so a later share tap sends the record now
            // on screen; it carries the date text and calories divided by 1000 rather than the raw
            // values.
            exerciseInfo = new WorkoutInfo(record.getId(), date, record.getType(), record.getStep(), record.getCalories() / 1000, record.getDistance(), record.getSportTime(), record.getHeartRateAvg(), record.getStartTimeStamp(),
                    record.getEndTimeStamp(), record.getPace(), record.getSpeedShift(), record.getWarmUp(), record.getFatBurning(),
                    record.getAerobic(), record.getAnaerobic(), record.getLimit());
        }
    }

    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the WorkoutInfo of the displayed record when the share icon is tapped.
     */
    public interface OnShareListener {
        void onShare(WorkoutInfo exerciseInfo);
    }

    @OnClick(R.id.img_workout_share)
    public void goShare(View view) {
        // Clicks are forwarded only while the share icon is visible, so hiding it through
        // showShareIcon also stops sharing.
        if (view.getVisibility() == View.VISIBLE) {
            listener.onShare(exerciseInfo);
        }
    }
}
