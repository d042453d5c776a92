/*
 * Backs the watch-face edit screen. It loads an editable view model by id, saves a rendered bitmap
 * into the watch-face photo directory, builds a derived custom face from a base model, and sends a
 * face to the device. Progress and results of the send go to WatchFaceEditView. Loading and
 * sending are asynchronous through repository listeners, while saving and building return their
 * result directly.
 */
package cn.selnorex.iting.mvp.watchface;

import android.graphics.Bitmap;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.util.ImageUtil;
import cn.selnorex.watchface.repository.WatchFaceRepository;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

public class WatchFaceEditPresenter extends Presenter<WatchFaceRepository, WatchFaceEditView> {

    public WatchFaceEditPresenter(AppContext presenterContext, WatchFaceEditView ui) {
        super(presenterContext, ui);
    }

    public WatchFaceEditPresenter(AppContext presenterContext, WatchFaceEditView ui, WatchFaceRepository repository) {
        super(presenterContext, ui, repository);
    }

    public void getEditWatchFaceViewMode(int watchFaceId) {
        getRepository().getWatchFaceViewModeForEdit(getPresenterContext().getWatchFaceManager(),
                watchFaceId, new BaseDataListener<>((viewMode) -> {
                            getUI().onWatchFaceViewModeInit(viewMode);
                        }
                ));
    }

    public void saveAndOTA(WatchFaceViewMode viewMode, Bitmap imageBitmap) {
        // Progress starts at 0 before the repository begins the transfer. Completion and errors
        // come back through the listener's two lambdas.
        getUI().onOTAWatchFaceProgress(0);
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

    /**
     * Returns the path the bitmap was written to, built by getNewFilePath. The path is returned
     * whatever saveToBMP does, so the caller gets no separate sign of success.
     */
    public String saveBitmapToLocal(Bitmap imageBitmap) {
        String filePath = getNewFilePath();
        ImageUtil.saveToBMP(imageBitmap, filePath);
        return filePath;
    }

    private String getNewFilePath() {
        String dir = ITINGApplication.getPowerContext().getAppFileSystem().getWatchFacePhotoDir();
        // The name is the current time in milliseconds plus ".png". Two saves in the same
        // millisecond would therefore get the same path.
        String name = System.currentTimeMillis() + ".png";
        return dir + "/" + name;
    }


    /**
     * Copies the id, source id, width and height from the base model and sets the given type. The
     * thumbnail is rebuilt from the base thumbnail's resId, so only a resource-based image carries
     * over. The component list is set from whatever getComponentsList returns.
     */
    public WatchFaceViewMode createCustomWatchFace(WatchFaceViewMode baseViewMode, int type) {
        WatchFaceViewMode editViewMode = new WatchFaceViewMode();
        editViewMode.setWatchFaceId(baseViewMode.getWatchFaceId());
        editViewMode.setSourceId(baseViewMode.getSourceId());
        editViewMode.setType(type);
        editViewMode.setWidth(baseViewMode.getWidth());
        editViewMode.setHeight(baseViewMode.getHeight());

        ImageUrl url = ImageUrl.fromResId(baseViewMode.getThumb().resId);
        editViewMode.setThumb(url);

        editViewMode.setComponentsList(baseViewMode.getComponentsList());

        return editViewMode;

    }

}
