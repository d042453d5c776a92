package cn.selnorex.iting.bean;

import java.io.Serializable;

/**
 * One widget of a custom watch face: list icon, selected icon, the icon drawn on the face, its
 * title, the widget type (-1 for an empty slot), whether it is chosen and where it sits.
 */
public class WatchfaceWidgetInfo implements Serializable {

    private int icon;
    private int selIcon;
    private int detailsIcon;
    private int title;
    private int type;
    private boolean sel;
    /**
     * Serializing this info also serializes the position, so its class must be Serializable
     * whenever one is set.
     */
    private WidgetPositionInfo widgetPositionInfo;

    /**
     * Leaves every id and the type at 0 and no position set; callers fill in what they use.
     */
    public WatchfaceWidgetInfo() {
    }

    public WatchfaceWidgetInfo(int icon, int selIcon, int detailsIcon, int title, int type, boolean sel) {
        this.icon = icon;
        this.selIcon = selIcon;
        this.detailsIcon = detailsIcon;
        this.title = title;
        this.type = type;
        this.sel = sel;
    }

    public int getIcon() {
        return icon;
    }

    public int getSelIcon() {
        return selIcon;
    }

    /**
     * Only the selected icon, type, selection and position can change after construction.
     */
    public void setSelIcon(int selIcon) {
        this.selIcon = selIcon;
    }

    public int getDetailsIcon() {
        return detailsIcon;
    }

    public int getTitle() {
        return title;
    }

    /**
     * A type of -1 marks the slot as empty.
     */
    public void setType(int type) {
        this.type = type;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public void setWidgetPositionInfo(WidgetPositionInfo widgetPositionInfo) {
        this.widgetPositionInfo = widgetPositionInfo;
    }
}
