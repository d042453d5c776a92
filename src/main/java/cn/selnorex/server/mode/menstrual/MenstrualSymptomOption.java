/*
 * Display option holding an image, a description, a selection state that starts false, and type
 * ids.
 */
package cn.selnorex.server.mode.menstrual;

public class MenstrualSymptomOption  {
    public int imgResId;
    public String des;
    public boolean isSelect = false;
    public int[] imgResIdArray;
    public int indicatorId; //一共有四张图，选中不同的指示图，用这个来设置索引
    public int typeId;
}
