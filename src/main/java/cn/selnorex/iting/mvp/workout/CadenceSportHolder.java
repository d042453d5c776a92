/*
 * Supplies cadence (step) chart statistics and labels to the shared chart builder. initialize
 * records the samples and derives the max, sum and count of positive step values, and the axis,
 * average and bar-height methods then read those. Zero or negative steps are left out of every
 * statistic.
 */
package cn.selnorex.iting.mvp.workout;

import cn.selnorex.workout.data.MultiSportInfo;

import java.util.List;

public class CadenceSportHolder extends MultiSportHolder {
    private int maxStep;
    private int sumStep;
    private int effectiveSize;

    @Override
    public void initialize(List<MultiSportInfo> infoList) {
        super.initialize(infoList);
        // Reset before scanning, because the helper calls initialize twice on one holder: first on
        // the raw samples, then on the minute buckets.
        maxStep = 0;
        sumStep = 0;
        effectiveSize = 0;
        if (infoList != null) {
            for (MultiSportInfo info : infoList) {
                if (info.getStep() > 0) {
                    effectiveSize++;
                    sumStep += info.getStep();
                    if (maxStep < info.getStep()) {
                        maxStep = info.getStep();
                    }
                }
            }
        }

    }

    @Override
    float getAspect(int index, int maxAxis) {
        if (maxAxis == 0 || getMultiSportModelList().get(index).getStep() <= 0) {
            return 0;
        }

        // Bar height is step divided by the rounded axis top, so step 30 with axis 40 gives 0.75.
        // Zero or negative steps, and a zero axis, yield 0.
        return getMultiSportModelList().get(index).getStep() * 1.0f / maxAxis;
    }

    @Override
    int getMaxAxis() {
        return maxStep;
    }

    @Override
    int getMaxValue() {
        return maxStep;
    }

    @Override
    int getAvgValue() {
        if (effectiveSize == 0) {
            return 0;
        }
        // Integer mean over positive-step samples only.
        return sumStep / effectiveSize;
    }

    @Override
    String[] bottomContent(int step) {
        return new String[]{"0", String.valueOf(step), String.valueOf(step * 2), String.valueOf(step * 3), String.valueOf(step * 4)};
    }

    @Override
    String[] rightContent(int value) {
        return new String[]{String.valueOf(value), String.valueOf(value * 2), String.valueOf(value * 3),String.valueOf(value * 4)};
    }

    @Override
    boolean isInvalid(MultiSportInfo info) {
        return info.getStep() < 0;
    }

    @Override
    float getGradientMaxAspect() {
        return 1;
    }

    @Override
    int getOffset() {
        return 5;
    }

    @Override
    int rightContentNum() {
        return 4;
    }


}
