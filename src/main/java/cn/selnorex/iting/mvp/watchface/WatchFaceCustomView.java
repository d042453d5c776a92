/*
 * Callbacks the custom watch-face screen implements to receive its editable model and the progress
 * and outcome of sending it.
 */
package cn.selnorex.iting.mvp.watchface;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

public interface WatchFaceCustomView extends BaseUI {

    void onWatchFaceViewModeInit(WatchFaceViewMode viewMode);

    void onOTAWatchFaceComplete();

    void onOTAWatchFaceProgress(int progress);

}
