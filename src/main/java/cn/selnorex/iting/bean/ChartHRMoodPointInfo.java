package cn.selnorex.iting.bean;

import java.io.Serializable;

/**
 * One point of a heart-rate or HRV chart slot: the value and its height as a share of the chart.
 * Points with the same value are equal, so a slot keeps each value once.
 */
public class ChartHRMoodPointInfo implements Serializable {

    private int value;
    private float aspect;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public float getAspect() {
        return aspect;
    }

    public void setAspect(float aspect) {
        this.aspect = aspect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChartHRMoodPointInfo)) return false;
        // aspect is ignored, so points with the same value but different heights are equal.
        return value == ((ChartHRMoodPointInfo) o).value;
    }

    @Override
    public int hashCode() {
        // Value alone, consistent with equals.
        return value;
    }
}
