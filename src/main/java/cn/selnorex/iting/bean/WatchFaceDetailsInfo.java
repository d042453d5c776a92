/*
 * Bundles a watch-face setup: a custom watch id, a supported icon count and icon list, second-hand
 * and dial types, online and local background image paths, an online watch-face id, and lists of
 * widget positions, widgets and WatchFaceInfo entries. It is Serializable, so it can be written
 * whole only if the contents of its lists serialize as well. Both constructors set
 * onLineWatchFaceID to -1; every other field keeps its Java default until set.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;
import java.util.List;

public class WatchFaceDetailsInfo implements Serializable {

    private int customWatchID;

    /**
     * A plain count. Nothing here checks it against the size of widgetIcons.
     */
    private int supportIconNum;

    private List<Integer> widgetIcons;

    private int secondHandType;

    private int dialsType;

    private String onLineBgImgPath;

    private String localBgImgPath;

    /**
     * Starts at -1 from either constructor rather than the long default of 0, so a value of 0 here
     * means setOnLineWatchFaceID(0) was called.
     */
    private long onLineWatchFaceID;

    /**
     * A list of position lists, stored by reference. Nothing here ties its size to
     * watchfaceWidgetInfos, watchFaceInfos or supportIconNum.
     */
    private List<List<WidgetPositionInfo>> watchfaceWidgetPositionInfos;

    private List<WatchfaceWidgetInfo> watchfaceWidgetInfos;

    private List<WatchFaceInfo> watchFaceInfos;

    /**
     * Takes only the two image paths. Every list stays null and the int fields 0 until their
     * setters run.
     */
    public WatchFaceDetailsInfo(String onLineBgImgPath, String localBgImgPath) {
        this.onLineBgImgPath = onLineBgImgPath;
        this.localBgImgPath = localBgImgPath;
        this.onLineWatchFaceID = -1;
    }

    /**
     * Leaves both image paths and every list null.
     */
    public WatchFaceDetailsInfo() {
        this.onLineWatchFaceID = -1;
    }

    public int getCustomWatchID() {
        return customWatchID;
    }

    public void setCustomWatchID(int customWatchID) {
        this.customWatchID = customWatchID;
    }

    public int getSupportIconNum() {
        return supportIconNum;
    }

    public void setSupportIconNum(int supportIconNum) {
        this.supportIconNum = supportIconNum;
    }

    public List<Integer> getWidgetIcons() {
        return widgetIcons;
    }

    public void setWidgetIcons(List<Integer> widgetIcons) {
        this.widgetIcons = widgetIcons;
    }

    public int getSecondHandType() {
        return secondHandType;
    }

    public void setSecondHandType(int secondHandType) {
        this.secondHandType = secondHandType;
    }

    public int getDialsType() {
        return dialsType;
    }

    public void setDialsType(int dialsType) {
        this.dialsType = dialsType;
    }

    public String getOnLineBgImgPath() {
        return onLineBgImgPath;
    }

    public void setOnLineBgImgPath(String onLineBgImgPath) {
        this.onLineBgImgPath = onLineBgImgPath;
    }

    public String getLocalBgImgPath() {
        return localBgImgPath;
    }

    public void setLocalBgImgPath(String localBgImgPath) {
        this.localBgImgPath = localBgImgPath;
    }

    public long getOnLineWatchFaceID() {
        return onLineWatchFaceID;
    }

    public void setOnLineWatchFaceID(long onLineWatchFaceID) {
        this.onLineWatchFaceID = onLineWatchFaceID;
    }

    public List<List<WidgetPositionInfo>> getWatchfaceWidgetPositionInfos() {
        return watchfaceWidgetPositionInfos;
    }

    public void setWatchfaceWidgetPositionInfos(List<List<WidgetPositionInfo>> watchfaceWidgetPositionInfos) {
        this.watchfaceWidgetPositionInfos = watchfaceWidgetPositionInfos;
    }

    public List<WatchfaceWidgetInfo> getWatchfaceWidgetInfos() {
        return watchfaceWidgetInfos;
    }

    public void setWatchfaceWidgetInfos(List<WatchfaceWidgetInfo> watchfaceWidgetInfos) {
        this.watchfaceWidgetInfos = watchfaceWidgetInfos;
    }

    public List<WatchFaceInfo> getWatchFaceInfos() {
        return watchFaceInfos;
    }

    public void setWatchFaceInfos(List<WatchFaceInfo> watchFaceInfos) {
        this.watchFaceInfos = watchFaceInfos;
    }
}
