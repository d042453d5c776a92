/*
 * Starts a group of TimeAnalysisResult entries from one result, whose angle seeds both the mean
 * and the total, with count set to 1.
 */
package cn.selnorex.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * description :对角度分类
 */
public class AngleClassification {
    public double avgAngle;
    public int count;
    public double totalAngle;
    public List<TimeAnalysisResult> resultList = new ArrayList<>();

    public AngleClassification(double avgAngle, TimeAnalysisResult result) {
        this.avgAngle = avgAngle;
        this.count = 1;
        this.totalAngle = avgAngle;
        resultList.add(result);
    }
}
