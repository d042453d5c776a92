/*
 * Two public doubles; the class enforces no unit or range on them.
 */
package cn.selnorex.mode;

/**
 * <p/>
 * description :一次识别结果，时针与分针的角度
 */
public class TimeAnalysisResult {
    public double hourAngle;
    public double minuteAngle;
}
