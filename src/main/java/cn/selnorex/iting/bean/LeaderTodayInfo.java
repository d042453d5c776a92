package cn.selnorex.iting.bean;

/**
 * One of today's figures on a leader's detail page: icon, title, value text, unit, the progress
 * bar's drawable and its progress (0-100).
 */
public class LeaderTodayInfo {

    private int icon;
    private int title;
    /**
     * Text already formatted by the caller; the unit is kept apart as a resource id.
     */
    private String value;
    private int unit;
    private int progressDrawable;
    /**
     * Expected 0-100. For example, 6000 of 8000 steps gives 75.
     */
    private int progress;

    public LeaderTodayInfo(int icon, int title, String value, int unit, int progressDrawable, int progress) {
        this.icon = icon;
        this.title = title;
        this.value = value;
        this.unit = unit;
        this.progressDrawable = progressDrawable;
        this.progress = progress;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getUnit() {
        return unit;
    }

    public int getProgressDrawable() {
        return progressDrawable;
    }

    public int getProgress() {
        return progress;
    }
}
