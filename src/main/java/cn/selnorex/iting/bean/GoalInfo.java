/*
 * Holds one goal row's values, fixed at construction and only read afterwards; GoalAdapter shows
 * the icon, the title and the target comma-grouped next to the unit's string.
 */
package cn.selnorex.iting.bean;

/**
 * One goal row: icon, title, goal type, the current target, its unit and the wheel's range
 * (min, max and step).
 */
public class GoalInfo {

    /**
     * icon, title and unit are resource ids, since the adapter passes them to setImageResource and
     * getString.
     */
    private int icon;
    private int title;
    private int type;
    private int target;
    private int unit;
    /**
     * Stored as given; the constructor checks no value against another.
     */
    private int minGoal;
    private int maxGoal;
    private int interval;

    public GoalInfo(int icon, int title, int type, int target, int unit, int minGoal, int maxGoal, int interval) {
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.target = target;
        this.unit = unit;
        this.minGoal = minGoal;
        this.maxGoal = maxGoal;
        this.interval = interval;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getTarget() {
        return target;
    }

    public int getUnit() {
        return unit;
    }

    public int getMinGoal() {
        return minGoal;
    }

    public int getMaxGoal() {
        return maxGoal;
    }

    public int getInterval() {
        return interval;
    }
}
