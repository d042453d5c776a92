/*
 * Mutable holder for one setting row: int icon and title values, an int type, whether a switch is
 * shown, its state, and an optional right-side String. The constructors fill icon, title and type
 * and differ only in how many of the remaining fields they set. None of them sets switchState, so
 * it starts false until setSwitchState is called.
 */
package cn.selnorex.iting.bean;

public class MenstrualSettingInfo {

    private int icon;
    private int title;
    /**
     * Plain int with no range check here; its meaning is left to whoever reads it.
     */
    private int type;
    private boolean isShowSwitch;
    private boolean switchState;
    private String rightContent;

    /**
     * Leaves every field at 0, false or null.
     */
    public MenstrualSettingInfo() {}

    /**
     * Delegates with isShowSwitch false, so rightContent stays null.
     */
    public MenstrualSettingInfo(int icon, int title, int type) {
        this(icon, title, type, false);
    }

    public MenstrualSettingInfo(int icon, int title, int type, boolean isShowSwitch) {
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.isShowSwitch = isShowSwitch;
    }

    /**
     * Assigns fields directly instead of delegating, so any change to the four-argument
     * constructor must be repeated here.
     */
    public MenstrualSettingInfo(int icon, int title, int type, boolean isShowSwitch, String rightContent) {
        this.icon = icon;
        this.title = title;
        this.type = type;
        this.isShowSwitch = isShowSwitch;
        this.rightContent = rightContent;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowSwitch() {
        return isShowSwitch;
    }

    public void setShowSwitch(boolean showSwitch) {
        isShowSwitch = showSwitch;
    }

    public boolean isSwitchState() {
        return switchState;
    }

    public void setSwitchState(boolean switchState) {
        this.switchState = switchState;
    }

    public String getRightContent() {
        return rightContent;
    }

    public void setRightContent(String rightContent) {
        this.rightContent = rightContent;
    }
}
