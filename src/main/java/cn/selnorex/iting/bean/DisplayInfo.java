package cn.selnorex.iting.bean;

/**
 * One item of the home screen's display list: icon and title resources, the display type and
 * whether the item is shown.
 */
public class DisplayInfo {

    /**
     * Icon and title are resource ids.
     */
    private int icon;
    private int title;
    private int type;
    /**
     * True shows the item. It is the only field that can change after construction.
     */
    private boolean state;

    public DisplayInfo(int icon, int title, int type, boolean state) {
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.state = state;
    }

    public int getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
