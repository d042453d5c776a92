/*
 * Callbacks for the edit screen: the loaded editable model and the progress and completion of
 * sending it to the device.
 */
package cn.selnorex.iting.mvp.watchface;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

public interface WatchFaceEditView extends BaseUI{

    void onWatchFaceViewModeInit(WatchFaceViewMode viewMode);

    void onOTAWatchFaceComplete();

    void onOTAWatchFaceProgress(int progress);

}
