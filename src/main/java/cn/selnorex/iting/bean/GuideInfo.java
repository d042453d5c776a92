package cn.selnorex.iting.bean;

/**
 * One page of the first-start guide: title, picture and the text of its next/done button.
 */
public class GuideInfo {

    private int title;
    private int icon;
    private int guideStep;

    /**
     * All three arguments are resource ids; guideStep gives the button text.
     */
    public GuideInfo(int title, int icon, int guideStep) {
        this.title = title;
        this.icon = icon;
        this.guideStep = guideStep;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getGuideStep() {
        return guideStep;
    }
}
