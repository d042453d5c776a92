/*
 * Holds one notification toggle row: a resource id for the title, a type code, a bleType code and
 * an on/off state.
 */
package cn.selnorex.presenter.mode;

public class NotificationInfo {
    private int title;         //应用名称资源ID
    private int type;          // 生产信令
    private int bleType;
    private boolean state;    // 开启状态

    public NotificationInfo() {
    }

    /**
     * Leaves bleType at 0; use the four-argument form when a bleType is needed.
     */
    public NotificationInfo(int title, int type, boolean state) {
        this.title = title;
        this.type = type;
        this.state = state;
    }

    /**
     * Arguments arrive as title, type, bleType, state; swapping the two middle ints compiles
     * silently, so keep callers in this order.
     */
    public NotificationInfo(int title, int type, int bleType, boolean state) {
        this.title = title;
        this.type = type;
        this.state = state;
        this.bleType = bleType;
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

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public int getBleType() {
        return bleType;
    }

    public void setBleType(int bleType) {
        this.bleType = bleType;
    }

    /**
     * Prints the raw ints, so title shows the resource id, not its text.
     */
    @Override
    public String toString() {
        return "NotificationInfo{" +
                "title=" + title +
                ", type=" + type +
                ", bleType=" + bleType +
                ", state=" + state +
                '}';
    }
}
