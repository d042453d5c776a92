/*
 * Callbacks for the watch-face home screen: refreshed list data, plus progress, completion and
 * failure of an install.
 */
package cn.selnorex.iting.mvp.watchface;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.watchface.viewmode.WatchFaceHomeViewMode;

public interface WatchFaceHomeView extends BaseUI {

    void updateHomeData(WatchFaceHomeViewMode viewMode);

    void onOTAWatchFaceComplete();

    void onOTAWatchFaceProgress(int progress);

    void onOTAWatchFaceError();

}
