package cn.selnorex.iting.bean;

/**
 * One settings row: icon and title are resource ids, type tells the rows apart, and rows with
 * a switch carry its state.
 */
public class SettingInfo {

    private int icon;
    private int title;
    private int type;
    /**
     * False makes the row plain; switchState is then not used by these methods.
     */
    private boolean isShowSwitch;
    /**
     * Starts false on every row. No constructor takes it, so set it afterwards.
     */
    private boolean switchState;

    /**
     * A row without a switch.
     */
    public SettingInfo(int icon, int title, int type) {
        this(icon, title, type, false);
    }

    public SettingInfo(int icon, int title, int type, boolean isShowSwitch) {
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.isShowSwitch = isShowSwitch;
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

    public boolean isShowSwitch() {
        return isShowSwitch;
    }

    public boolean isSwitchState() {
        return switchState;
    }

    public void setSwitchState(boolean switchState) {
        this.switchState = switchState;
    }
}
