/*
 * Pairs a watch id and a supported widget count with a list of widget entries, all held exactly as
 * given; nothing checks that the list size matches supportWidgetNum.
 */
package cn.selnorex.iting.bean;

import java.io.Serializable;
import java.util.List;

public class WatchFaceInfo implements Serializable {

    private int watchID;

    private int supportWidgetNum;

    private List<WatchfaceWidgetInfo> watchfaceWidgetInfos;

    public WatchFaceInfo(int watchID, int supportWidgetNum, List<WatchfaceWidgetInfo> watchfaceWidgetInfos) {
        this.watchID = watchID;
        this.supportWidgetNum = supportWidgetNum;
        this.watchfaceWidgetInfos = watchfaceWidgetInfos;
    }

    /**
     * Leaves watchfaceWidgetInfos null, so it must be set before the list is iterated.
     */
    public WatchFaceInfo() {

    }

    public int getWatchID() {
        return watchID;
    }

    public void setWatchID(int watchID) {
        this.watchID = watchID;
    }

    public int getSupportWidgetNum() {
        return supportWidgetNum;
    }

    public void setSupportWidgetNum(int supportWidgetNum) {
        this.supportWidgetNum = supportWidgetNum;
    }

    public List<WatchfaceWidgetInfo> getWatchfaceWidgetInfos() {
        return watchfaceWidgetInfos;
    }

    public void setWatchfaceWidgetInfos(List<WatchfaceWidgetInfo> watchfaceWidgetInfos) {
        this.watchfaceWidgetInfos = watchfaceWidgetInfos;
    }
}
