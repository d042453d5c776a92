/*
 * Turns raw workout values into display strings, picks start icons and classifies integer workout
 * type codes for the workout record screens. The unit-dependent helpers getSpeed, getMph, getUnit,
 * getAvgSpeedUnit and getSpeedUnit all call isInch. isInch fetches UserInfo from
 * SharedPreferenceService on each call, and this class keeps no state of its own. Display text and
 * resource strings come from the application context returned by
 * ITINGApplication.getPowerContext(). The type predicates are plain equality or set tests on the
 * code, and getStep and getWorkoutStartIcon rely on them.
 */
package cn.selnorex.iting.utils;

import android.content.Context;

import cn.selnorex.baselib.bean.UserInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.presenter.util.TimeUtil;

/**
 * <pre>
 *     desc   : 运动记录界面的辅助类
 * </pre>
 */
public class WorkoutUtil
{
    public static final int WORK_OUT_TYPE_NONE = -1; //默认无类型

    public static final int TYPE_WORKOUT_OUT_SCREENSHOT_IMG = 1;            //截屏类型：图片

    public static final int TYPE_WORKOUT_OUT_SCREENSHOT_VIDEO = 2;          //截屏类型：视频

    public static final int TYPE_WORKOUT_CYCLING = 5;           //骑自行车运动

    /**
     * Holds codes 0 through 24, each entry equal to its index, so the lookup in getWorkoutType
     * returns any in-range code unchanged.
     */
    private static final int[] WORK_OUT_TYPE_ARRAY= new int[]{0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24};

    /**
     * 获取运动截屏图片名字
     *
     * @param time -- 运动开始时间戳
     * @param shareType -- 图片分享类型
     * @param screenShotType -- 截屏类型-- 文件名字前缀
     * @return
     */
    public static String getWorkoutScreenShotName(long time, int shareType, int screenShotType)
    {
        // Builds the name from the stored user id, account id and icon URL, followed by the start
        // time, share type and screenshot type in that order, with no separator added between
        // them.
        String namePrefix = SharedPreferenceService.getUserId()
                            + SharedPreferenceService.getAccountId()
                            + SharedPreferenceService.getUserIconUrl()
                            + time
                            + shareType
                            + screenShotType;
        return namePrefix;
    }

    /**
     * 运动类型
     *
     * @param type
     * @return
     */
    public static int getWorkoutType(int type)
    {
        // The range check guards the array index. For example, 7 returns 7, while -1
        // (WORK_OUT_TYPE_NONE) or 25 fall back to 0, which isOtherType treats as the other type.
        if (type >= 0 && type < WORK_OUT_TYPE_ARRAY.length )
        {
            return WORK_OUT_TYPE_ARRAY[type];
        }
        else
        {
            return 0;
        }
    }

    /**
     * 是否是英制单位
     *
     * @return
     */
    public static boolean isInch()
    {
        UserInfo userInfo = SharedPreferenceService.getUserInfo();
        // Unit type 1 selects imperial units; a null UserInfo or any other unit type means metric.
        if (userInfo != null && userInfo.getUnitType() == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * 获取运动 结束后的多少步
     *
     * @param step
     * @param type
     * @return
     */
    public static String getStep(int step , int type)
    {
        // Outdoor cycling (type 5) reports no step count, so the placeholder is shown whatever
        // step holds. For other types, a zero or negative count such as -3 becomes "0".
        if(WorkoutUtil.isOutDoorCycleType(type)){//室外骑行 无步数
            return "--";
        }else {
            if (step > 0)
                return String.valueOf(step);
            else
                return "0";
        }
    }

    public static String getCal(int cal)
    {
        // Zero or negative calories are clamped to "0"; positive values are printed unchanged,
        // with no unit conversion.
        if (cal > 0)
            return String.valueOf(cal);
        else
            return "0";
    }

    /**
     * 获取运动完成以后  平均速度的shuzhi
     *
     * @param distance -- 总距离 单位米
     * @param sec -- 总时长 单位秒
     * @return
     */
    public static String getSpeed(int distance , int sec)
    {
        // Both inputs must be positive, which keeps the division by hours away from zero;
        // otherwise "0" is returned directly.
        if (sec > 0 && distance > 0)
        {
            // Distance goes through UnitUtils.meterToMile or meterToKM depending on isInch, then
            // is divided by the duration from FormatUtils.secToHour, giving distance units per
            // hour.
            float realDistance = isInch() ? UnitUtils.meterToMile(distance) : UnitUtils.meterToKM(distance);
            float count = realDistance / FormatUtils.secToHour(sec);
            // A non-positive quotient is reported as "0"; otherwise the value passes through
            // UnitUtils.getOnePointValue before being turned into text.
            return count <= 0 ? "0" : String.valueOf(UnitUtils.getOnePointValue(count));
        } else
        {
            return "0";
        }
    }

    /**
     * 获取心跳
     *
     * @param bpm
     * @return
     */
    public static String getBpm(int bpm)
    {
        return bpm <= 0 ? "0" : String.valueOf(bpm);
    }

    /**
     * 获取马拉松速度
     * @param speed 马拉松速度
     * @param time
     * @param distance
     * @return
     */
    public static String getMph(float speed ,int time ,int distance){

        // Without a positive time and a positive distance, the fixed zero pace text is returned.
        if(time > 0 && distance > 0){
            float realMiles = isInch() ? UnitUtils.meterToMile(distance) : UnitUtils.meterToKM(distance);
            // The default value is seconds per distance unit, for example 3000 s over 5 units
            // gives 600. A non-positive converted distance yields 0.
            int value = realMiles > 0 ? (int)(time/realMiles) : 0;
            // A positive speed argument overrides that default. In imperial mode the value is
            // recomputed from time, speed and meterToMile; in metric mode speed is truncated to
            // int and used directly.
            if(speed > 0f){
                if(isInch()){
                    value = (int)(time / UnitUtils.meterToMile(time / speed * 1000f));
                }else{
                    value = (int) speed;
                }
            }
            // FormatUtils.formatHR turns the integer into the displayed pace string.
            return FormatUtils.formatHR(value);
        }else{
            return "00'00\"";
        }
    }



    public static int getWorkoutStartIcon(int workoutType)
    {
        int icon ;
        // Each predicate tests equality with a distinct code, so at most one branch matches and
        // the order of checks does not change the result. Types 7, 23, 5, 24, 1 and 2 get their
        // own icons; every other code, including -1 and 0, falls back to the walking icon.
        if(WorkoutUtil.isClimbingType(workoutType)){
            // 爬山
            icon = R.mipmap.icon_mountaineering;
        }else if(WorkoutUtil.isHikeType(workoutType)){
            //徒步
            icon = R.mipmap.icon_hiking;
        }else if(WorkoutUtil.isOutDoorCycleType(workoutType)){
            //户外自行车
            icon = R.mipmap.icon_outdoor_cycling;
        }else if(WorkoutUtil.isOffRoadRunType(workoutType)){
            //越野跑
            icon = R.mipmap.icon_cross_country;
        }else if(WorkoutUtil.isWalkType(workoutType)){
            //走路
            icon = R.mipmap.icon_walking;
        }else if(WorkoutUtil.isRunType(workoutType)){
            //跑步
            icon = R.mipmap.icon_running;
        }else{
            icon = R.mipmap.icon_walking;
        }

        return icon;
    }



    /**
     * 获取运动时间的格式化描述：日期 周 时间
     *
     * @param time
     * @return
     */
    public static String getWorkoutSEInfo(long time , long endTime)
    {
        // The text is the month text, then the start date and start time from TimeUtil formats 7
        // and 4, joined by single spaces.
        Context context = ITINGApplication.getPowerContext().getContext();
        String monthText = FormatUtils.getMonthDetailString(context, time);
        String dateText = TimeUtil.timeStampToString(time, 7);
        String timeText = TimeUtil.timeStampToString(time, 4);
        String spacer = " " ;
        StringBuilder sb =new StringBuilder();
        sb.append(monthText).append(spacer).append(dateText)
                .append(spacer).append(timeText);

        return sb.toString();
    }



    /**
     * 获取运动里程
     *
     * @param distance
     * @return
     */
    public static String getDistance(int distance)
    {
        // A zero or negative distance returns "0" before UnitUtils.getDistanceValue is called.
        if (distance <= 0)
        {
            return "0";
        }
        return String.valueOf(UnitUtils.getDistanceValue(distance));
    }



    /**
     * 获取里程单位
     *
     * @return km/mi
     */
    public static String getUnit()
    {
        // The label resource is chosen from the unit setting, which is read fresh on every call.
        if (isInch())
        {
            return ITINGApplication.getPowerContext().getContext().getString(R.string.unit_mi);
        } else
        {
            return ITINGApplication.getPowerContext().getContext().getString(R.string.unit_km);
        }
    }

    /**
     * 获取运动花费的时长
     *
     * @param time
     * @return
     */
    public static String getSportTime(int time)
    {
        return FormatUtils.formatHRS(time);
    }

    /**
     * 获取完成运动以后平均速度的单位
     *
     * @return
     */
    public static String getAvgSpeedUnit()
    {
        String resultUnit;
        // This label pairs with getSpeed, whose value uses the same isInch test to pick miles or
        // kilometres per hour.
        if (isInch())
        {
            resultUnit = ITINGApplication.getPowerContext().getContext().getString(R.string.wk_avg_mile_speed);
        } else
        {
            resultUnit = ITINGApplication.getPowerContext().getContext().getString(R.string.wk_avg_km_speed);
        }
        return resultUnit;
    }

    /**
     * 获取运动类型中 更改 速度的单位
     *
     * @return
     */
    public static String getSpeedUnit()
    {
        String resultUnit;
        // Uses the same isInch switch as getAvgSpeedUnit, but with the per-type speed label
        // resources.
        if (isInch())
        {
            resultUnit = ITINGApplication.getPowerContext().getContext().getString(R.string.wk_mile_speed);
        } else
        {
            resultUnit = ITINGApplication.getPowerContext().getContext().getString(R.string.wk_km_speed);
        }
        return resultUnit;
    }

    /**
     * Each predicate below is a single equality or set test on the integer code; -1 is
     * WORK_OUT_TYPE_NONE, and 0 through 24 are the codes held in WORK_OUT_TYPE_ARRAY.
     */
    public static boolean isRunType(int type)
    {
        return type == 2;
    }

    public static boolean isOtherType(int type)
    {
        return type == 0;
    }

    public static boolean isNoType(int type)
    {
        return type == -1;
    }

    public static boolean isWalkType(int type)
    {
        return type == 1;
    }

    public static boolean isInDoorCycleType(int type)
    {
        return type == 10;
    }
    public static boolean isOutDoorCycleType(int type)
    {
        return type == TYPE_WORKOUT_CYCLING;
    }

    public static boolean isYogaType(int type)
    {
        return type == 15;
    }
    public static boolean isWeightliftingType(int type)
    {
        return type == 11;
    }
    public static boolean isStrengthTraniningType(int type)
    {
        return type == 16;
    }
    public static boolean isEllipticalgType(int type)
    {
        return type == 17;
    }
    public static boolean isfreeTrainingType(int type)
    {
        return type == 22;
    }
    public static boolean isStairStepperType(int type)
    {
        return type == 18;
    }

    /**
     * 不显示移动距离的运动
     * @param type
     * @return
     */
    public static boolean isWithoutDistance(int type)
    {
        // True for codes 10, 11 and 15 through 22.
        return type == 10
                || type == 17
                || type == 15
                || type == 16
                || type == 18
                || type == 20
                || type == 19
                || type == 21
                || type == 22
                || type == 11;
    }

    /**
     * 不展示地图
     * @param type
     * @return
     */
    public static boolean isWithoutShowMap(int type)
    {
        // Same set as isWithoutDistance, plus indoor walking 13 and indoor running 14, which show
        // distance but no map.
        return type == 10
                || type == 17
                || type == 15
                || type == 16
                || type == 18
                || type == 20
                || type == 19
                || type == 21
                || type == 22
                || type == 11
                || type == 14
                || type == 13;
    }

    public static boolean isDistanceType(int type)
    {
        // True only for walk 1, run 2, outdoor cycling 5 and indoor cycling 10.
        return (type == 1
                || type == 2
                || type == TYPE_WORKOUT_CYCLING
                || type == 10);
    }

    public static boolean isCrunchesType(int type)
    {
        return type == 3;
    }

    public static boolean isIndoorWalkingType(int type)
    {
        return type == 13;
    }

    public static boolean isIndoorRunningType(int type)
    {
        return type == 14;
    }

    public static boolean isIndoorWithStep(int type)
    {
        // These are the two indoor codes; isHasStepType covers the outdoor walk 1 and run 2.
        return (type == 13
                || type == 14);
    }

    public static boolean isHasStepType(int type)
    {
        return (type == 1
                || type == 2 );
    }

    public static boolean isClimbingStairType(int type)
    {
        return type == 6;
    }

    public static boolean isClimbingType(int type)
    {
        return type == 7;
    }

    public static boolean isBadmintonType(int type)
    {
        return type == 20;
    }

    public static boolean isQuietStandingType(int type)
    {
        return type == 8;
    }

    public static boolean isQuietSittingType(int type)
    {
        return type == 9;
    }

    public static boolean isAerobicType(int type)
    {
        return type == 12;
    }

    public static boolean isSwimmingType(int type)
    {
        return type == 4;
    }

    public static boolean isBasketballType(int type){
        return type == 21;
    }

    public static boolean isDanceType(int type){
        return type == 19;
    }

    //越野跑
    public static boolean isOffRoadRunType(int type){
        return type == 24;
    }

    //徒步
    public static boolean isHikeType(int type){
        return type == 23;
    }

}
