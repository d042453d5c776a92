/*
 * Feeds a RecyclerView listing workouts, where each StickyHeadEntity carries an item type: 3 is a
 * summary head, 1 a single workout, 2 a week header and 4 an empty placeholder. getItemLayoutId
 * picks the layout for each type, and bindData dispatches on the holder's type to the matching
 * binder. The head binder walks the whole backing list from getData and adds totals into adapter
 * fields, which clearData resets first so each rebind starts from zero. The user's unit preference
 * is read once at construction and picks mile or kilometre labels. hideProgress is a one-way
 * switch that is checked when week headers are bound.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.RecyclerViewAdapter;
import cn.selnorex.iting.bean.RecyclerViewHolder;
import cn.selnorex.iting.bean.StickyHeadEntity;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.mvp.workout.WorkoutModuleHelper;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.iting.utils.FullSpanUtil;
import cn.selnorex.iting.utils.OtherUtils;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.iting.utils.WorkoutUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

public class ExerciseAdapter extends RecyclerViewAdapter<WorkoutInfo, StickyHeadEntity<WorkoutInfo>> {
    //总距离
    private float totalDistance = 0.0f;
    //总时间
    private int totalTime = 0;
    //总步数
    private int totalStep = 0;
    //总卡路里
    private int totalCal = 0;
    /**
     * Set by hideProgress and never cleared in this class; once true, every week header bound
     * afterwards hides its progress bar.
     */
    private boolean hideProgress = false;
    /**
     * Snapshot taken in the constructor and possibly null, in which case kilometres are used.
     * Later changes to the stored preferences are not seen by this adapter.
     */
    private UserInfo userInfo;

    public ExerciseAdapter(Context context, List<StickyHeadEntity<WorkoutInfo>> workoutInfoList) {
        super(context, workoutInfoList);
        userInfo = SharedPreferenceService.getUserInfo();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Type 4 has a layout but no case in bindData, so it shows exactly as inflated. Any other
        // type yields 0, meaning no layout resource.
        switch (viewType) {
            case 3://列表头
                return R.layout.view_workout_head;
            case 1://列表内容
                return R.layout.view_workout_item;
            case 2:
                return R.layout.layout_workout_date;
            case 4:
                return R.layout.view_workout_empty;
            default:
                return 0;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span handling is delegated to FullSpanUtil with this adapter and the value 2, both when
        // the list attaches and, below, when each holder attaches.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 2);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 2);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, int viewType, WorkoutInfo workoutInfo) {
        // Switches on the holder's own view type rather than the viewType argument; types with no
        // case, such as 4, get no binding.
        switch (holder.getItemViewType()) {
            case 3:
                // The head ignores its own item and summarises the full data list.
                setHeadData(holder, getData());
                break;
            case 1:
                setData(holder, workoutInfo);
                break;
            case 2:
                // The label comes from the workout's end timestamp, so any moment inside a week
                // produces the same range.
                Calendar lastWeekCalender = Calendar.getInstance();
                lastWeekCalender.setTimeInMillis(workoutInfo.getEndTimeStamp());
                holder.getTextView(R.id.tv_workout_date).setText(getTimeStampDate(lastWeekCalender));
                // Only ever hides the bar, so the flag must be set before the headers it should
                // affect are bound.
                if (hideProgress) {
                    holder.getView(R.id.pb_workout).setVisibility(View.GONE);
                }
                break;
        }
    }

    private void setHeadData(RecyclerViewHolder holder, List<StickyHeadEntity<WorkoutInfo>> workoutInfoList) {
        // Totals live in fields, so they must be reset before summing; without this each rebind of
        // the head would add the list onto the previous totals.
        clearData();
        for (StickyHeadEntity<WorkoutInfo> workoutStickyHeadEntity : workoutInfoList) {
            // Only workout entries count; head, week and empty entries are skipped.
            if (workoutStickyHeadEntity.getItemType() != 1) {
                continue;
            }
            totalTime += workoutStickyHeadEntity.getData().getSportTime();
            totalStep += workoutStickyHeadEntity.getData().getStep();
            totalCal += workoutStickyHeadEntity.getData().getCalories();

            // The running float total and the converted distance are each turned into BigDecimal
            // from their decimal strings and added exactly, e.g. "1.2" plus "0.35" gives 1.55
            // before floatValue, so float addition error does not pile up. Distance-less types add
            // nothing here, yet their time and calories are still counted.
            if (!WorkoutUtil.isWithoutDistance(workoutStickyHeadEntity.getData().getExerciseType())) {
                totalDistance = new BigDecimal(String.valueOf(totalDistance)).add(new BigDecimal(String.valueOf(UnitUtils.getDistanceValue(workoutStickyHeadEntity.getData().getDistance())))).floatValue();
            }
        }

        // Duration is formatted from the summed seconds, and the workout count comes from a second
        // pass over the list.
        holder.setText(R.id.tv_total_duration, getDuration(totalTime));
        holder.setText(R.id.tv_total_distance, String.valueOf(totalCal));
        holder.setText(R.id.tv_total_time, String.valueOf(getWorkoutSize(workoutInfoList)));
        holder.setText(R.id.tv_total_calories, String.valueOf(totalCal));
        holder.setText(R.id.tv_total_distance, String.valueOf(totalDistance));
        // Unit type 1 selects miles; any other value, or a missing user, falls back to kilometres.
        if (userInfo != null && userInfo.getUnitType() == 1) {
            holder.setText(R.id.tv_dis_unit, mContext.getString(R.string.workout_total_distance) + "(" + mContext.getString(R.string.unit_mi) + ")");
        } else {
            holder.setText(R.id.tv_dis_unit, mContext.getString(R.string.workout_total_distance) + "(" + mContext.getString(R.string.unit_km) + ")");
        }
    }

    /**
     * Counts only type 1 entries, the same ones summed in setHeadData; an empty list gives 0.
     */
    private int getWorkoutSize(List<StickyHeadEntity<WorkoutInfo>> entityList) {
        int workOutSize = 0;
        for (StickyHeadEntity<WorkoutInfo> workoutInfoStickyHeadEntity : entityList) {
            if (workoutInfoStickyHeadEntity.getItemType() == 1) {
                workOutSize++;
            }
        }
        return workOutSize;
    }

    /**
     * Splits seconds into hours, minutes and seconds; a part that is zero stays "00" and the
     * others go through FormatUtils.addZero. For 3725: 1 hour, (3725 - 3600) / 60 = 2 minutes,
     * 3725 - 3600 - 120 = 5 seconds. Hours do not wrap at 24, so 90000 gives 25 hours.
     */
    private String getDuration(int time) {
        String hString = "00";
        String mString = "00";
        String sString = "00";
        // The early return gives the same string the steps below would build for zero.
        if (time == 0) {
            return hString + ":" + mString + ":" + sString;
        }
        int hours = time / (60 * 60);
        if (hours > 0) {
            hString = FormatUtils.addZero(hours);
        }
        int minute = (time - hours * 3600) / 60;
        if (minute > 0) {
            mString = FormatUtils.addZero(minute);
        }
        int second = time - (hours * 3600) - (minute * 60);
        if (second > 0) {
            sString = FormatUtils.addZero(second);
        }
        return hString + ":" + mString + ":" + sString;
    }

    private void setData(RecyclerViewHolder holder, WorkoutInfo dataBean) {
        // Holders are recycled, so the distance panel, heart-rate panel and arrow are first reset
        // to the distance-type state that the branches below may change.
        holder.getView(R.id.layout_dis).setVisibility(View.VISIBLE);
        holder.getView(R.id.layout_heart_rate).setVisibility(View.GONE);
        holder.getView(R.id.img_goto).setVisibility(View.VISIBLE);

        // Checks run in order and the first match sets the icon and title colour; distance-less
        // types are tested only after every distance type has been ruled out.
        if (WorkoutUtil.isWalkType(dataBean.getExerciseType())) {
            holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_walking);
            holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_cyan));
        } else if (WorkoutUtil.isRunType(dataBean.getExerciseType())) {
            holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_running);
            holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_blue));
        } else if (WorkoutUtil.isOutDoorCycleType(dataBean.getExerciseType())) {
            holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_cycling);
            holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_purple));
        } else if (WorkoutUtil.isHikeType(dataBean.getExerciseType())) {
            holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_hiking);
            holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_cyan));
        } else if (WorkoutUtil.isOffRoadRunType(dataBean.getExerciseType())) {
            holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_cross_country);
            holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_purple));
        } else if (WorkoutUtil.isClimbingType(dataBean.getExerciseType())) {
            holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_mountaineering);
            holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_cyan));
        } else if (WorkoutUtil.isIndoorWalkingType(dataBean.getExerciseType())) {
            holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_indoor_walking);
            holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_purple));
        } else if (WorkoutUtil.isIndoorRunningType(dataBean.getExerciseType())) {
            holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_indoor_run);
            holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_purple));
        } else if (WorkoutUtil.isWithoutDistance(dataBean.getExerciseType())) {
            if (WorkoutUtil.isInDoorCycleType(dataBean.getExerciseType())) {
                holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_indoor_cycling);
                holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_purple));
            } else if (WorkoutUtil.isEllipticalgType(dataBean.getExerciseType())) {
                holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_elliptical);
                holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_purple));
            } else if (WorkoutUtil.isYogaType(dataBean.getExerciseType())) {
                holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_yoga);
                holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_cyan));
            } else if (WorkoutUtil.isStrengthTraniningType(dataBean.getExerciseType())) {
                holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_strength_training);
                holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_blue));
            } else if (WorkoutUtil.isStairStepperType(dataBean.getExerciseType())) {
                holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_stair_stepper);
                holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_purple));
            } else if (WorkoutUtil.isDanceType(dataBean.getExerciseType())) {
                holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_dance);
                holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_cyan));
            } else if (WorkoutUtil.isBadmintonType(dataBean.getExerciseType())) {
                holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_badminton);
                holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_blue));
            } else if (WorkoutUtil.isBasketballType(dataBean.getExerciseType())) {
                holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_basketball);
                holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_blue));
            } else if (WorkoutUtil.isfreeTrainingType(dataBean.getExerciseType())) {
                holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_free_training);
                holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_cyan));
            } else if (WorkoutUtil.isWeightliftingType(dataBean.getExerciseType())) {
                holder.setImageResource(R.id.img_exercise_type, R.mipmap.img_weightlifting);
                holder.setTextColor(R.id.tv_exercise_type, ContextCompat.getColor(mContext, R.color.color_exercise_blue));
            }
            holder.getView(R.id.layout_dis).setVisibility(View.GONE);
            holder.getView(R.id.layout_heart_rate).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_heart_rate).setText(String.valueOf(dataBean.getHeartRate()));
            holder.getView(R.id.img_goto).setVisibility(View.GONE);
        }
        // A Japanese locale shrinks the type name to size 15; this method never sets the size back
        // for other locales.
        if (OtherUtils.checkLanguageIsJapan()) {
            holder.setTextSize(R.id.tv_exercise_type, 15);
        }
        // The exercise type indexes WorkoutModuleHelper.workoutNameArray; a negative or
        // out-of-range type shows an empty name instead of throwing.
        holder.setText(R.id.tv_exercise_type, dataBean.getExerciseType() >= 0 && dataBean.getExerciseType() < WorkoutModuleHelper.workoutNameArray.length ? mContext.getString(WorkoutModuleHelper.workoutNameArray[dataBean.getExerciseType()]) : "");
        holder.setText(R.id.tv_exercise_time, dataBean.getTime());
        holder.setText(R.id.tv_exercise_hours, FormatUtils.formatHRS(dataBean.getSportTime()));
        holder.setText(R.id.tv_exercise_cal, String.valueOf(dataBean.getCalories()));
        // Distance goes through UnitUtils before display, the same conversion used for the head
        // total.
        holder.setText(R.id.tv_exercise_distance, String.valueOf(UnitUtils.getDistanceValue(dataBean.getDistance())));

        // Only the mile case writes the unit text, otherwise the layout's own text stays. Because
        // userInfo is fixed for the adapter's life, every holder gets the same unit.
        if (userInfo != null && userInfo.getUnitType() == 1) {
            holder.setText(R.id.tv_dis_unit, mContext.getString(R.string.unit_mi));
        }
    }

    /**
     * Builds a week label from DateUtils' week start and end around the given date. The end month
     * is printed only when it differs from the start month, so a week from the 29th to the 4th of
     * the next month reads "<week>,<monthA> 29 - <monthB> 4", while one inside a month reads
     * "<week>,<month> 3 - 9". Calendar.MONTH is zero-based and is passed as is to
     * FormatUtils.getMonthDetailString.
     */
    private String getTimeStampDate(Calendar calendar) {
        int startMonth = DateUtils.getStartOfWeekCalendar(calendar).get(Calendar.MONTH);
        int lastMonth = DateUtils.getEndOfWeekCalendar(calendar).get(Calendar.MONTH);
        int startDay = DateUtils.getStartOfWeekCalendar(calendar).get(Calendar.DAY_OF_MONTH);
        int endDay = DateUtils.getEndOfWeekCalendar(calendar).get(Calendar.DAY_OF_MONTH);
        String startDate = FormatUtils.getMonthDetailString(mContext, startMonth);
        String lastDate = FormatUtils.getMonthDetailString(mContext, lastMonth);
        String dateStr = mContext.getString(R.string.workout_week) + "," + startDate + " " + startDay + " - " + (startMonth != lastMonth ? (lastDate + " ") : "") + endDay;
        return dateStr;
    }

    /**
     * One-way switch; nothing in this class turns the progress bars back on.
     */
    public void hideProgress() {
        this.hideProgress = true;
    }

    /**
     * Public, so callers can reset the totals as well; setHeadData calls it before every recount,
     * and totalStep is reset along with the others.
     */
    public void clearData() {
        totalDistance = 0.0f;
        totalTime = 0;
        totalStep = 0;
        totalCal = 0;
    }
}
