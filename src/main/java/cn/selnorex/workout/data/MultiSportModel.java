/*
 * Pairs two lists of MultiSportInfo samples, one for heart rate and one for sport data. Both lists
 * stay null until their setters run. Unlike MultiSportInfo, the setters here return void, so calls
 * cannot be chained.
 */
package cn.selnorex.workout.data;

import java.util.List;

public class MultiSportModel {
    private List<MultiSportInfo> heartRateMultiList;
    private List<MultiSportInfo> sportMultiList;

    public List<MultiSportInfo> getHeartRateMultiList() {
        return this.heartRateMultiList;
    }

    public void setHeartRateMultiList(List<MultiSportInfo> heartRateMultiList) {
        this.heartRateMultiList = heartRateMultiList;
    }

    public List<MultiSportInfo> getSportMultiList() {
        return this.sportMultiList;
    }

    public void setSportMultiList(List<MultiSportInfo> sportMultiList) {
        this.sportMultiList = sportMultiList;
    }
}
