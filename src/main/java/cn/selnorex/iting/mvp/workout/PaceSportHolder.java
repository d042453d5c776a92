/*
 * Supplies pace chart statistics and labels; pace is in seconds, and a smaller value is faster.
 * initialize keeps only paces strictly between 0 and maxEffectivePace for the sum, count, slowest
 * and fastest values. The slowest sets the axis, and the fastest is reported as the max value.
 */
package cn.selnorex.iting.mvp.workout;

import cn.selnorex.workout.data.MultiSportInfo;

import java.util.List;

public class PaceSportHolder extends MultiSportHolder {
    /**
     * Upper bound for a pace to count: 6000 seconds.
     */
    public static final int maxEffectivePace = 100 * 60;
    private int maxPace;
    private int sumPace;
    private int minPace;
    private int effectiveSize;

    @Override
    public void initialize(List<MultiSportInfo> infoList) {
        super.initialize(infoList);
        sumPace = 0;
        maxPace = 0;
        effectiveSize = 0;
        minPace = Integer.MAX_VALUE;
        if (infoList != null) {
            if (infoList.size() > 0) {
                for (MultiSportInfo info : infoList) {
                    if (info.getPace() > 0 && info.getPace() < maxEffectivePace) {
                        effectiveSize++;
                        sumPace += info.getPace();
                        if (maxPace < info.getPace()) {
                            maxPace = info.getPace();
                        }

                        if (minPace > info.getPace()) {
                            minPace = info.getPace();
                        }
                    }
                }


            }
        }
    }

    @Override
    float getAspect(int index, int maxAxis) {

        if (getMultiSportModelList().get(index).getPace() <= 0 || getMultiSportModelList().get(index).getPace() >= maxEffectivePace) {
            return 0;
        }

        // Inverted so faster paces draw taller bars. A slowest pace of 400 gives 400/4/60*60+60 =
        // 120 per division and an axis of 480, so pace 360 gives 1-360/480 = 0.25.
        return 1 - getMultiSportModelList().get(index).getPace() * 1.0f / maxAxis;
    }


    @Override
    int getMaxAxis() {
        return maxPace;
    }

    @Override
    int getMaxValue() {
        // The lowest pace is the best one; with no valid pace this reports 0.
        return minPace == Integer.MAX_VALUE ? 0 : minPace;
    }

    @Override
    int getAvgValue() {
        if (effectiveSize == 0) {
            return 0;
        }

        return sumPace / effectiveSize;

    }

    @Override
    String[] bottomContent(int unit) {
        return new String[]{"0", String.valueOf(unit), String.valueOf(unit * 2), String.valueOf(unit * 3), String.valueOf(unit * 4)};
    }

    @Override
    String[] rightContent(int unit) {

        // Four labels descending to 0, so unit 120 gives 6'0", 4'0", 2'0", 0.
        return new String[]{MultiSportDataHelper.getPaceContent(unit * 3), MultiSportDataHelper.getPaceContent(unit * 2), MultiSportDataHelper.getPaceContent(unit), "0"};
    }

    @Override
    boolean isInvalid(MultiSportInfo info) {
        return info.getDistance() < 0;
    }

    @Override
    float getGradientMaxAspect() {
        return 1;
    }

    @Override
    int getOffset() {
        return 60;
    }

    @Override
    int rightContentNum() {
        return 4;
    }
}
