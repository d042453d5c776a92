/*
 * Serializable state for one row of the period overview: its capsules in order, a show-date flag,
 * a symptom type code and an all-symptoms flag.
 */
package cn.selnorex.presenter.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 经期总览中一行的状态
 */

public class PeriodInfo implements Serializable {

    /**
     * 胶囊数组
     */
    private List<CapsuleInfo> capsuleInfos;

    /**
     * 是否显示日期
     */
    private boolean isShowDate;

    /**
     * 症状类型
     */
    private int symptomType;

    /**
     * 当前是不是所有症状经验
     */
    private boolean isAllSymptom;

    /**
     * Both flags start false and symptomType starts at 0 until set.
     */
    public boolean isShowDate() {
        return isShowDate;
    }

    public void setShowDate(boolean showDate) {
        isShowDate = showDate;
    }

    public boolean isAllSymptom() {
        return isAllSymptom;
    }

    public void setAllSymptom(boolean allSymptom) {
        isAllSymptom = allSymptom;
    }

    public int getSymptomType() {
        return symptomType;
    }

    public void setSymptomType(int symptomType) {
        this.symptomType = symptomType;
    }

    /**
     * Returns the stored list itself, or null until set. Serializing a row also serializes this
     * list, so both the list class and its CapsuleInfo items must be serializable.
     */
    public List<CapsuleInfo> getCapsuleInfos() {
        return capsuleInfos;
    }

    public void setCapsuleInfos(List<CapsuleInfo> capsuleInfos) {
        this.capsuleInfos = capsuleInfos;
    }
}
