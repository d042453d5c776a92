/*
 * Callbacks for the online store screen, which also gets paged lists through BasePageView:
 * download done, install progress, completion, failure, and category types paired with their
 * faces.
 */
package cn.selnorex.iting.mvp.watchface;

import cn.selnorex.iting.mvp.base.BasePageView;
import cn.selnorex.watchface.model.remote.WatchFaceTypeSER;
import cn.selnorex.watchface.viewmode.WatchFaceThumbViewMode;

import java.util.List;

public interface WatchFaceOnLineView extends BasePageView<List<WatchFaceThumbViewMode>> {

    void onDownWatchFaceComplete(WatchFaceThumbViewMode thumbViewMode, boolean isNeedInstall);

    void onOTAWatchFaceComplete();

    void onOTAWatchFaceProgress(int progress);

    void onOTAWatchFaceError();

    void onUpdateOnLineWatchFaces(List<WatchFaceTypeSER> types, List<WatchFaceThumbViewMode> list);
}
