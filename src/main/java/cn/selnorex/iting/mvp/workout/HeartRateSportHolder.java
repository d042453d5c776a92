/*
 * Supplies heart-rate chart statistics and a fixed vertical scale to the shared chart builder.
 * initialize sums every sample but counts only positive rates for the average. It then picks one
 * of four linear scales from the peak rate. getAspect and rightContent both branch on that same
 * peak, so bar heights line up with that band's labels.
 */
package cn.selnorex.iting.mvp.workout;

import cn.selnorex.workout.data.MultiSportInfo;

import java.util.List;

public class HeartRateSportHolder extends MultiSportHolder {
    private int maxHeartRate;
    private int sumHeartRate;
    private int effectiveSize;
    private float slope;
    private float intercept;

    @Override
    public void initialize(List<MultiSportInfo> infoList) {
        super.initialize(infoList);
        maxHeartRate = 0;
        sumHeartRate = 0;
        effectiveSize = 0;
        if (infoList != null) {
            for (MultiSportInfo info : infoList) {
                if (info.getHeartRate() > 0) {
                    effectiveSize++;
                }
                sumHeartRate += info.getHeartRate();
                if (maxHeartRate < info.getHeartRate()) {
                    maxHeartRate = info.getHeartRate();
                }
            }
        }

        // Each of these bands maps its lowest label to 0.2 and its highest to 1.0. Up to 120, 40
        // gives 0.2 and 120 gives 1.0. Up to 160, 40 gives 0.2 and 160 gives 1.0. Up to 250, 50
        // gives 0.2 and 250 gives 1.0.
        if (maxHeartRate <= 120) {
            slope = 0.01f;
            intercept = -0.2f;
        } else if (maxHeartRate <= 160) {
            slope = 0.006666667f;
            intercept = -0.06666667f;
        } else if (maxHeartRate <= 250) {
            slope = 0.004f;
            intercept = 0;
        } else {
            // Above 250 the peak itself is rounded up to five steps of a multiple of ten, so 300
            // becomes (300/5/10*10+10)*5 = 350. getMaxValue then reports this rounded value, not
            // the raw peak.
            maxHeartRate = (maxHeartRate / rightContentNum() / 10 * 10 + 10) * rightContentNum();
            slope = 1f / maxHeartRate;
            intercept = 0;
        }
    }

    @Override
    float getAspect(int index, int maxAxis) {
        int heartRate = getMultiSportModelList().get(index).getHeartRate();
        if (heartRate == 0) {
            return 0;
        }
        // Nonzero rates below 40 are lifted to 40 before scaling. maxAxis is ignored because slope
        // and intercept already fix the scale.
        if (heartRate < 40) {
            heartRate = 40;
        }

        return 1.0f * heartRate * slope + intercept;

    }

    @Override
    int getMaxAxis() {
        return maxHeartRate;
    }

    @Override
    int getMaxValue() {
        return maxHeartRate;
    }

    @Override
    int getAvgValue() {
        if (effectiveSize == 0) {
            return 0;
        }
        return sumHeartRate / effectiveSize;
    }

    @Override
    String[] bottomContent(int value) {
        return new String[]{"0", String.valueOf(value), String.valueOf(value * 2), String.valueOf(value * 3), String.valueOf(value * 4)};
    }

    @Override
    String[] rightContent(int unit) {
        if (maxHeartRate <= 120) {
            return new String[]{"40", "60", "80", "100", "120"};
        } else if (maxHeartRate <= 160) {
            return new String[]{"40", "70", "100", "130", "160"};
        } else if (maxHeartRate <= 250) {
            return new String[]{"50", "100", "150", "200", "250"};
        }
        return new String[]{"50", "120", "190", "260", "330"};
    }

    @Override
    boolean isInvalid(MultiSportInfo info) {
        return info.getHeartRate() <= 0;
    }

    @Override
    float getGradientMaxAspect() {
        return 0.2f;
    }

    @Override
    int getOffset() {
        return 5;
    }

    @Override
    int rightContentNum() {
        return 5;
    }


}
