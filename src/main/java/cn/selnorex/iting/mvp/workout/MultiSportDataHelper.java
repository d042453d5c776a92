/*
 * Turns a workout's raw multi-sport samples into chart data for pace, cadence or heart rate.
 * getMultiSportInfo picks the holder for the chart type and drops the samples that holder rejects.
 * It resamples the rest into one-minute buckets through getAvgMultiSportList and
 * getRangeAvgModeInfo, and pads the bucket list to the span of the time axis. It then
 * re-initializes the holder on the buckets, so averages, maxima, labels and bar heights describe
 * them. Cumulative distance and step pass from bucket to bucket through the previous bucket's
 * relative fields.
 */
package cn.selnorex.iting.mvp.workout;

import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.utils.WorkoutUtil;
import cn.selnorex.workout.data.MultiSportInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class MultiSportDataHelper {
    private static int SECOND_UNIT = 60;

    private static HeartRateSportHolder convertHeartRateList(List<MultiSportInfo> list) {
        HeartRateSportHolder holder = new HeartRateSportHolder();
        holder.initialize(list);
        return holder;
    }

    private static CadenceSportHolder convertCadenceList(List<MultiSportInfo> list) {
        CadenceSportHolder holder = new CadenceSportHolder();
        holder.initialize(list);
        return holder;
    }

    private static PaceSportHolder convertPaceList(List<MultiSportInfo> list) {
        PaceSportHolder holder = new PaceSportHolder();
        holder.initialize(list);
        return holder;
    }


    /**
     * Returns {max, average}. The average divides by every entry, zeros included, so 100, 0 and
     * 110 give 210/3 = 70. A null or empty list gives {0, 0}.
     */
    public static int[] getHeartRateArgument(List<MultiSportInfo> list) {
        int maxValue = 0;
        int avgValue = 0;
        if (list == null || list.size() <= 0) {
            return new int[]{maxValue, avgValue};
        }
        int sum = 0;
        for (MultiSportInfo info : list) {
            sum += info.getHeartRate();
            if (info.getHeartRate() > maxValue) {
                maxValue = info.getHeartRate();
            }
        }

        if (sum != 0) {
            avgValue = sum / list.size();
        }
        return new int[]{maxValue, avgValue};
    }

    public static SportChartInfo getMultiSportInfo(int sportType, List<MultiSportInfo> multiSportInfoList, long startTime, long workoutTotalSecond) {
        MultiSportHolder holder;
        SportChartInfo info = new SportChartInfo(sportType, 0, Calendar.getInstance());
        List<MultiSportInfo> resultList = new ArrayList<>();
        // These defaults remain when there are fewer than two samples; the result list then stays
        // empty.
        String[] bottomDatas = new String[]{"0", "1", "2", "3", "4"};
        String[] rightDatas = new String[]{"40", "80", "120", "160", "200"};
        int bottomDivision = 0;
        int rightDivision = 0;

        // chart type 8 shows pace, 9 shows cadence, anything else heart rate
        if (sportType == 8) {
            holder = convertPaceList(multiSportInfoList);
        } else if (sportType == 9) {
            holder = convertCadenceList(multiSportInfoList);
        } else {
            holder = convertHeartRateList(multiSportInfoList);
        }

        List<MultiSportInfo> multiSportModelList = holder.getMultiSportModelList();
        if (multiSportModelList.size() > 1) {
            // Minutes per axis step, chosen so four steps cover the workout. For 562 s: ceil(9.37)
            // = 10 minutes, ceil(10/4) = 3, giving labels 0, 3, 6, 9, 12.
            bottomDivision = (int) Math.ceil(Math.ceil(workoutTotalSecond / (double) SECOND_UNIT) / 4);
            bottomDatas = holder.bottomContent(bottomDivision);

            List<MultiSportInfo> filterList = filterInvalidValue(holder, multiSportModelList, startTime);
            getAvgMultiSportList(filterList, resultList);

            // Four label steps of bottomDivision minutes expect that many one-minute buckets.
            // Fewer are padded at the end with empty entries, and exactly one too many drops the
            // leading zero entry. A larger surplus is kept as is.
            if (resultList.size() != (bottomDatas.length - 1) * bottomDivision) {
                int diff = (bottomDatas.length - 1) * bottomDivision - resultList.size();
                if (diff > 0) {
                    for (int index = 0; index < diff; index++) {
                        resultList.add(new MultiSportInfo());
                    }
                }

                if (diff == -1) {
                    resultList.remove(0);
                }

            }

            // Must run before the axis and aspect steps, because getAspect indexes the holder's
            // list and has to see resultList.
            holder.initialize(resultList);

            // Rounds each of the rightContentNum divisions up to a multiple of getOffset. A
            // cadence max of 87 gives 87/4/5*5+5 = 25 per division and an axis top of 100.
            rightDivision = holder.getMaxAxis() / holder.rightContentNum() / holder.getOffset() * holder.getOffset() + holder.getOffset();
            int maxAxis = rightDivision * holder.rightContentNum();

            rightDatas = holder.rightContent(rightDivision);

            for (int index = 0; index < resultList.size(); index++){
                resultList.get(index).setAspect(holder.getAspect(index, maxAxis));
            }
        }

        info.setValue(String.valueOf(holder.getAvgValue()));
        info.setMaxValue(String.valueOf(holder.getMaxValue()));
        info.setMaxAspect(holder.getGradientMaxAspect());
        info.setMinAspect(0);
        info.setBottomDatas(bottomDatas);
        info.setRightDatas(rightDatas);
        info.setMultiSportModel(resultList);
        return info;
    }


    private static List<MultiSportInfo> filterInvalidValue(MultiSportHolder holder, List<MultiSportInfo> multiSportInfoList, long startTime) {
        List<MultiSportInfo> resultList = new ArrayList<>(multiSportInfoList);
        if (resultList.size() > 0) {
            Iterator<MultiSportInfo> iterator = resultList.iterator();
            while (iterator.hasNext()) {
                MultiSportInfo info = iterator.next();
                if (holder.isInvalid(info)) {
                    iterator.remove();
                }
            }
        }

        // Inserts an empty sample at the workout start, so the first bucket begins there and not
        // at the first retained sample.
        if (resultList.size() > 0 && resultList.get(0).getTimeStamp() != startTime) {
            resultList.add(0, new MultiSportInfo().setTimeStamp(startTime));
        }

        return resultList;
    }

    /**
     * Fills resultList with a zero entry at the first timestamp, then one entry per minute, each
     * keyed by the end of its minute, up to a minute past the last sample. The input must be
     * non-empty, since its first element is read. Heart rate per bucket is the mean of positive
     * readings whose timestamps fall in [start-60, start).
     */
    private static void getAvgMultiSportList(List<MultiSportInfo> multiSportInfoList, List<MultiSportInfo> resultList) {


        long start = multiSportInfoList.get(0).getTimeStamp() + SECOND_UNIT;
        long end = multiSportInfoList.get(multiSportInfoList.size() - 1).getTimeStamp() + SECOND_UNIT;
        resultList.add(new MultiSportInfo()
                .setTimeStamp(start - SECOND_UNIT));

        MultiSportInfo lastInfo = new MultiSportInfo();
        MultiSportInfo info = new MultiSportInfo();
        boolean find;
        while (start <= end) {
            find = false;
            for (int index = 0; index < multiSportInfoList.size(); index++) {
                // Looks for the sample whose span, from timestamp minus sportTime up to timestamp,
                // contains the bucket end. When none does, info keeps the sample found in an
                // earlier pass, and getRangeAvgModeInfo prorates that sample's tail.
                if (start >= multiSportInfoList.get(index).getTimeStamp() - multiSportInfoList.get(index).getSportTime()
                        && start < multiSportInfoList.get(index).getTimeStamp()) {
                    info = multiSportInfoList.get(index);
                    find = true;
                    break;
                }
            }


            int heartRate = 0;
            int effectHeartSize = 0;
            for (int i = 0; i < multiSportInfoList.size(); i++) {
                if (multiSportInfoList.get(i).getTimeStamp() < start && (multiSportInfoList.get(i).getTimeStamp()) >= start - SECOND_UNIT) {
                    if (multiSportInfoList.get(i).getHeartRate() > 0) {
                        effectHeartSize++;
                    }
                    heartRate += multiSportInfoList.get(i).getHeartRate();
                }
            }

            boolean isLast = false;
            // Once one more minute would reach end, the bucket takes the last sample, so its
            // cumulative totals close the series.
            if (start + SECOND_UNIT >= end) {
                isLast = true;
            }

            if (isLast) {
                info = multiSportInfoList.get(multiSportInfoList.size() - 1);
                find = true;
            }

            lastInfo = getRangeAvgModeInfo(start, info, lastInfo, find, isLast);
            lastInfo.setHeartRate(heartRate == 0 ? 0 : heartRate / effectHeartSize);
            resultList.add(lastInfo);
            start += SECOND_UNIT;
        }
    }

    /**
     * Builds the minute bucket ending at start on top of the previous bucket lastInfo. It decides
     * how much of info's distance and step falls in that minute; the relative fields are
     * lastInfo's values plus this share.
     */
    private static MultiSportInfo getRangeAvgModeInfo(long start, MultiSportInfo info, MultiSportInfo lastInfo, boolean find, boolean isLast) {
        int distance;
        int step;

        if (!find) {
            // No sample covers this minute. If info ended before the minute began, the minute is
            // empty: zero distance and step, cumulative values carried over, pace unset. Otherwise
            // info's tail is prorated: a sample ending 20 s into the minute with sportTime 40 and
            // distance 16 contributes 16*0.5 = 8.
            if (info.getTimeStamp() <= start - SECOND_UNIT) {
                return new MultiSportInfo()
                        .setTimeStamp(start)
                        .setRelativeTimeStamp(lastInfo.getRelativeTimeStamp() + SECOND_UNIT)
                        .setSportTime(SECOND_UNIT)
                        .setRelativeDistance(lastInfo.getRelativeDistance())
                        .setRelativeStep(lastInfo.getRelativeStep());
            } else {
                float rate = (info.getTimeStamp() - (start - SECOND_UNIT)) * 1.0f / info.getSportTime();
                distance = Math.round((info.getDistance()) * rate);
                step = Math.round(info.getStep() * rate);
            }
        } else {
            if (isLast) {
                // The last bucket takes whatever cumulative distance and step remain, so the
                // series total matches the final sample.
                distance = info.getRelativeDistance() - lastInfo.getRelativeDistance();
                step = info.getRelativeStep() - lastInfo.getRelativeStep();
            } else {
                // A sample that starts before this minute and ends more than a minute after its
                // end contributes a flat 60/sportTime share. Distance 40 over 200 s gives 12.
                if (start - SECOND_UNIT > info.getTimeStamp() - info.getSportTime()
                        && info.getTimeStamp() > start + SECOND_UNIT) {
                    distance = Math.round((info.getDistance()) * 1.0f / info.getSportTime() * SECOND_UNIT);
                    step = Math.round(SECOND_UNIT * 1.0f / info.getSportTime() * info.getStep());
                } else {
                    // Otherwise the cumulative value at the bucket end is the sample's relative
                    // total minus the part still ahead of start. Relative distance 37, distance
                    // 16, sportTime 35 and 18 s remaining give 37-8.2 = 28.8; with 21 already
                    // counted, the bucket gets 8. A zero sportTime counts the whole sample as
                    // done.
                    float rate = info.getSportTime() == 0 ? 0 : (info.getTimeStamp() - start) * 1.0f / info.getSportTime();
                    distance = Math.round(info.getRelativeDistance() - info.getDistance() * rate - lastInfo.getRelativeDistance());
                    step = Math.round(info.getRelativeStep() - info.getStep() * rate - lastInfo.getRelativeStep());
                }

            }
        }

        // Pace is seconds per 1000 distance units at this minute's rate, so distance 8 gives 7500.
        // Distance 0 makes the float division infinite, and Math.round turns that into
        // Integer.MAX_VALUE, which PaceSportHolder ignores.
        info = new MultiSportInfo()
                .setTimeStamp(start)
                .setRelativeTimeStamp(lastInfo.getRelativeTimeStamp() + SECOND_UNIT)
                .setSportTime(SECOND_UNIT)
                .setDistance(distance)
                .setRelativeDistance(lastInfo.getRelativeDistance() + distance)
                .setStep(step)
                .setRelativeStep(lastInfo.getRelativeStep() + step)
                .setPace(Math.round(1000.0f / distance * SECOND_UNIT ));

        return info;
    }


    /**
     * Formats seconds as minutes'seconds" without zero padding, so 330 gives 5'30" and 305 gives
     * 5'5".
     */
    public static String getPaceContent(int second) {
        return second / 60 + "'" + second % 60 + "\"";
    }

    public static boolean needShowPaceChartView(WorkoutInfo workoutInfo) {
        return WorkoutUtil.isWalkType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isRunType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isOutDoorCycleType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isClimbingType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isHikeType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isOffRoadRunType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isIndoorRunningType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isIndoorWalkingType(workoutInfo.getExerciseType());
    }

    /**
     * Same exercise types as the pace chart, except outdoor cycling.
     */
    public static boolean needShowCadenceChartView (WorkoutInfo workoutInfo) {
        return  WorkoutUtil.isWalkType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isRunType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isIndoorWalkingType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isIndoorRunningType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isClimbingType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isHikeType(workoutInfo.getExerciseType()) ||
                WorkoutUtil.isOffRoadRunType(workoutInfo.getExerciseType());
    }

    /**
     * Builds a fixed nine-sample list in which relative step and relative distance are running
     * sums of step and distance.
     */
    private static List<MultiSportInfo> getMonitorData() {
        List<MultiSportInfo> list = new ArrayList<>();
        list.add(new MultiSportInfo().setTimeStamp(1597224687).setDistance(0).setStep(0).setHeartRate(0).setRelativeTimeStamp(0).setRelativeStep(0).setRelativeDistance(0).setSportTime(0).setPace(0));
        list.add(new MultiSportInfo().setTimeStamp(1597224730).setDistance(21).setStep(21).setHeartRate(107).setRelativeTimeStamp(43).setRelativeStep(21).setRelativeDistance(21).setSportTime(43).setPace(2047));
        list.add(new MultiSportInfo().setTimeStamp(1597224765).setDistance(16).setStep(30).setHeartRate(86).setRelativeTimeStamp(35).setRelativeStep(51).setRelativeDistance(37).setSportTime(35).setPace(2187));
        list.add(new MultiSportInfo().setTimeStamp(1597224796).setDistance(14).setStep(9).setHeartRate(133).setRelativeTimeStamp(66).setRelativeStep(60).setRelativeDistance(51).setSportTime(31).setPace(2214));
        list.add(new MultiSportInfo().setTimeStamp(1597224846).setDistance(13).setStep(29).setHeartRate(93).setRelativeTimeStamp(116).setRelativeStep(89).setRelativeDistance(64).setSportTime(50).setPace(3846));
        list.add(new MultiSportInfo().setTimeStamp(1597224875).setDistance(11).setStep(14).setHeartRate(119).setRelativeTimeStamp(145).setRelativeStep(103).setRelativeDistance(75).setSportTime(29).setPace(2636));
        list.add(new MultiSportInfo().setTimeStamp(1597224909).setDistance(16).setStep(25).setHeartRate(106).setRelativeTimeStamp(179).setRelativeStep(128).setRelativeDistance(91).setSportTime(34).setPace(2125));
        list.add(new MultiSportInfo().setTimeStamp(1597225209).setDistance(40).setStep(45).setHeartRate(78).setRelativeTimeStamp(479).setRelativeStep(173).setRelativeDistance(131).setSportTime(50).setPace(3625));
        list.add(new MultiSportInfo().setTimeStamp(1597225249).setDistance(16).setStep(20).setHeartRate(98).setRelativeTimeStamp(519).setRelativeStep(193).setRelativeDistance(147).setSportTime(40).setPace(2325));
        return list;
    }
}
