/*
 * Describes one sleep segment by start and end proportions and a type; each setter returns this so
 * a segment can be built in one chained expression.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;

public class WeekMonthSleepInfo implements Serializable {

    private float startAspect;//开始时间所占总剩余
    private float endAspect;//结束时间所占的总剩余
    private int type;

    public float getStartAspect() {
        return startAspect;
    }

    public WeekMonthSleepInfo setStartAspect(float startAspect) {
        this.startAspect = startAspect;
        return this;
    }

    public float getEndAspect() {
        return endAspect;
    }

    public WeekMonthSleepInfo setEndAspect(float endAspect) {
        this.endAspect = endAspect;
        return this;
    }

    public int getType() {
        return type;
    }

    public WeekMonthSleepInfo setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * True only when the end is strictly after the start. For example, 0.2 to 0.3 gives true,
     * while 0.3 to 0.3, or a new object with both at 0, gives false.
     */
    public boolean hasDuration() {
        return endAspect > startAspect;
    }
}
