/*
 * Base class for the chart holders. It keeps the sample list that the chart builder works on.
 * Subclasses override initialize, calling it first, to derive statistics, then answer axis, label
 * and bar-height queries from those statistics.
 */
package cn.selnorex.iting.mvp.workout;

import cn.selnorex.workout.data.MultiSportInfo;

import java.util.List;

public abstract class MultiSportHolder {
    private List<MultiSportInfo> multiSportModelList;

    public void setMultiSportModel(List<MultiSportInfo> multiSportModelList) {
        this.multiSportModelList = multiSportModelList;
    }

    public List<MultiSportInfo> getMultiSportModelList() {
        return multiSportModelList;
    }

    public void initialize(List<MultiSportInfo> infoList) {
        multiSportModelList = infoList;
    }

    abstract String[] bottomContent(int value);

    abstract float getAspect(int index, int maxAxis);

    abstract int getMaxAxis();

    abstract int getAvgValue();

    abstract int getMaxValue();

    abstract float getGradientMaxAspect();

    abstract int getOffset();

    abstract String[] rightContent(int unit);

    abstract boolean isInvalid(MultiSportInfo info);

    /**
     * Number of divisions on the value axis, used to round the axis top.
     */
    abstract int rightContentNum();
}
