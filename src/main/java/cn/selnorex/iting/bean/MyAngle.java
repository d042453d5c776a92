/*
 * Keeps a list of integer angles and their mean; callers add to angleList and then call countAvg
 * to refresh avgAngle.
 */
package cn.selnorex.iting.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来存放角度平均值的类
 */
public class MyAngle {
    public float avgAngle;
    public List<Integer> angleList;

    /**
     * Starts with one entry, so avgAngle equals that angle until more are added.
     */
    public MyAngle(int angle){
        angleList = new ArrayList<>();
        avgAngle = angle;
        angleList.add(angle);
    }

    /**
     * The int sum is converted to float before the division, e.g. [10, 20, 45] gives 75 / 3 =
     * 25.0. An empty list would give 0/0, which is NaN.
     */
    public void countAvg(){
        int sum = 0;
        for (int i = 0; i < angleList.size(); i++){
            sum = sum + angleList.get(i);
        }
        avgAngle = sum * 1.0f / angleList.size();
    }

    @Override
    public String toString() {
        return "集合数量：" + angleList.size() + " 平均值：" + avgAngle;
    }
}
