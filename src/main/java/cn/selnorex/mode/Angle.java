/*
 * Holds a group of integer angles and their mean, which countAvg refreshes from the list.
 */
package cn.selnorex.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * description :对角度分类
 */
public class Angle {
    public List<Integer> angleList = new ArrayList<>();
    public float avgAngle;

    public Angle(int angle) {
        avgAngle = angle;
        angleList.add(angle);
    }

    public void countAvg() {
        int angleCount = 0;
        for (int i = 0; i < angleList.size(); i++) {
            angleCount += angleList.get(i).intValue();
        }
        // Float division keeps fractions: angles 10 and 21 give 15.5; an empty list gives NaN.
        avgAngle = angleCount * 1.0f / angleList.size();
    }

    @Override public String toString() {
        return "集合数量：" + angleList.size() + " 平均值：" + avgAngle;
    }
}
