/*
 * Records chart annotation data: the index and value of the lowest and highest points, plus the
 * second lowest and second highest values, each value paired with a float height fraction. All
 * fields are primitives, so the Serializable record needs no extra handling. The setters do no
 * checks, so nothing here keeps the minimum below the maximum or the fractions inside their stated
 * range. Whoever fills the record must ensure both.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

/**
 * @desc 记录图表标注的位置横和竖坐标 以及心率最高值和最低值
 */
public class ChartHRMoodInfo implements Serializable{

    // 最小值的索引记录
    private int minIndex;
    // 最大值的索引记录
    private int maxIndex;

    // 最小值的数值
    private int minValue;

    // 最大值的数值
    private int maxValue;

    // 次最小值的数值
    private int secondMinValue;

    // 次最大值的数值
    private int secondMaxValue;



    // 最低值的在坐标系所标识的高度程度[0,1]
    private float minAspect;

    // 最大值在坐标系所标识的高度程度[0,1]
    private float maxAspect;

    /**
     * The second-lowest counterpart of minAspect. The second values have only a value and a
     * height, with no index field.
     */
    private float secondMinAspect;

    /**
     * The second-highest counterpart of maxAspect, set through setSecondMaxAspect.
     */
    private float secondMaxAspect;

    public int getMinIndex() {
        return minIndex;
    }

    public void setMinIndex(int minIndex) {
        this.minIndex = minIndex;
    }

    public int getMaxIndex() {
        return maxIndex;
    }

    public void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }


    public float getMinAspect() {
        return minAspect;
    }

    public void setMinAspect(float minAspect) {
        this.minAspect = minAspect;
    }

    public float getMaxAspect() {
        return maxAspect;
    }

    public void setMaxAspect(float maxAspect) {
        this.maxAspect = maxAspect;
    }

    public int getSecondMinValue() {
        return secondMinValue;
    }

    public void setSecondMinValue(int secondMinValue) {
        this.secondMinValue = secondMinValue;
    }

    public int getSecondMaxValue() {
        return secondMaxValue;
    }

    public void setSecondMaxValue(int secondMaxValue) {
        this.secondMaxValue = secondMaxValue;
    }

    public float getSecondMinAspect() {
        return secondMinAspect;
    }

    public float getSecondMaxAspect() {
        return secondMaxAspect;
    }

    public void setSecondMaxAspect(float secondMaxAspect) {
        this.secondMaxAspect = secondMaxAspect;
    }

    public void setSecondMinAspect(float secondMinAspect) {
        this.secondMinAspect = secondMinAspect;
    }
}
