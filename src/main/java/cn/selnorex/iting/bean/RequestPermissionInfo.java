package cn.selnorex.iting.bean;

/**
 * One permission on the permission screen: icon and the text saying what it is for.
 */
public class RequestPermissionInfo {

    private int icon;
    private int title;

    /**
     * Both arguments are resource ids, resolved where the row is shown.
     */
    public RequestPermissionInfo(int icon, int title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }
}
