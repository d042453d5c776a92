/*
 * Holds data for saving a watch face: an image given as a file path and as a Base64 string, a list
 * of widget types, a second-hand type and a list of widget positions. Only the implicit
 * no-argument constructor exists, so every field starts null or 0 until its setter runs.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;
import java.util.List;

public class WatchFaceSaveInfo implements Serializable {

    private int ID;

    private String bitmapPath;

    /**
     * The path and Base64 fields are independent. Either, both or neither may be set, and nothing
     * keeps them describing the same image.
     */
    private String bitmapBase64;

    private List<Integer> widgetTypes;

    private int secondHandType;

    /**
     * Kept apart from widgetTypes. Nothing here holds the two lists to the same length or order.
     */
    private List<WidgetPositionInfo> widgetPositionInfos;

    public int getSecondHandType() {
        return secondHandType;
    }

    public void setSecondHandType(int secondHandType) {
        this.secondHandType = secondHandType;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }

    public List<Integer> getWidgetTypes() {
        return widgetTypes;
    }

    public void setWidgetTypes(List<Integer> widgetTypes) {
        this.widgetTypes = widgetTypes;
    }

    public List<WidgetPositionInfo> getWidgetPositionInfos() {
        return widgetPositionInfos;
    }

    public void setWidgetPositionInfos(List<WidgetPositionInfo> widgetPositionInfos) {
        this.widgetPositionInfos = widgetPositionInfos;
    }

    public String getBitmapBase64() {
        return bitmapBase64;
    }

    public void setBitmapBase64(String bitmapBase64) {
        this.bitmapBase64 = bitmapBase64;
    }
}
