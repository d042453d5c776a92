/*
 * Drives the custom watch-face screen. It asks the repository for an editable view model, then
 * sends the edited face and an image to the device, passing progress, completion and errors back
 * to WatchFaceCustomView. Both methods go through the watch-face manager held by the presenter
 * context. Results arrive only through callbacks, so nothing is returned to the caller.
 */
package cn.selnorex.iting.mvp.watchface;

import android.graphics.Bitmap;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.watchface.repository.WatchFaceRepository;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

public class WatchFaceCustomPresenter extends Presenter<WatchFaceRepository, WatchFaceCustomView> {

    public WatchFaceCustomPresenter(AppContext presenterContext, WatchFaceCustomView ui) {
        super(presenterContext, ui);
    }

    public WatchFaceCustomPresenter(AppContext presenterContext, WatchFaceCustomView ui, WatchFaceRepository repository) {
        super(presenterContext, ui, repository);
    }

    /**
     * firstEdit and watchFaceId go to the repository unchanged, and the view receives the model in
     * onWatchFaceViewModeInit when the listener fires.
     */
    public void getCustomWatchFaceViewMode(boolean firstEdit, int watchFaceId) {
        getRepository().getWatchFaceViewModeForCustom(getPresenterContext().getWatchFaceManager(),
                firstEdit, watchFaceId, new BaseDataListener<>((viewMode) -> {
                    getUI().onWatchFaceViewModeInit(viewMode);
                }
        ));
    }

    public void saveAndOTA(WatchFaceViewMode viewMode, Bitmap imageBitmap) {
        // Progress is reset to 0 before the transfer starts, so the view can show an empty bar
        // before the repository's first progress callback.
        getUI().onOTAWatchFaceProgress(0);
        // The dial flag is the constant 243269632 converted by ParseUtil with length 4, the same
        // value used by the other send and install paths.
        byte[] dialFlag = ParseUtil.intToByteArray(243269632, 4);
        getRepository().sendWatchFaceToDevice(getPresenterContext().getWatchFaceManager(),
                dialFlag, AppUtils.getDfuName(), viewMode, imageBitmap,
                (progress) -> {
                    getUI().onOTAWatchFaceProgress(progress);
                },
                new BaseDataListener<>(() -> {
                    getUI().onOTAWatchFaceComplete();
                }, (BaseDataListener.DataError) error -> {
                    getUI().handleError(error);
                })
        );
    }
}
