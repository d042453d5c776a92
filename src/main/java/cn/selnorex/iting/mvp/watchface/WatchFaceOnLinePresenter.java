/*
 * Serves the online watch-face store. It fetches category types and then the remote face list,
 * downloads a face, installs or uninstalls it on the device, and selects one as current. Each call
 * goes through WatchFaceRepository with the presenter context's watch-face manager, and results
 * reach WatchFaceOnLineView through listeners. Download, install and uninstall also change flags
 * on the passed WatchFaceThumbViewMode, so the list item reflects its new state.
 */
package cn.selnorex.iting.mvp.watchface;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.watchface.model.remote.WatchFaceTypeSER;
import cn.selnorex.watchface.repository.WatchFaceRepository;
import cn.selnorex.watchface.viewmode.WatchFaceThumbViewMode;

import java.util.List;

public class WatchFaceOnLinePresenter extends Presenter<WatchFaceRepository, WatchFaceOnLineView> {
    public WatchFaceOnLinePresenter(AppContext presenterContext, WatchFaceOnLineView ui) {
        super(presenterContext, ui);
    }

    public WatchFaceOnLinePresenter(AppContext presenterContext, WatchFaceOnLineView ui, WatchFaceRepository repository) {
        super(presenterContext, ui, repository);
    }

    /**
     * 获取网络表盘数据
     *
     * @param typeId 表盘分类ID
     */
    public void loadOnLineWatchFaceData(long typeId) {
        // The two requests are chained: the face list is requested only after the type list
        // arrives. The view then gets both together in onUpdateOnLineWatchFaces. typeId is passed
        // only to the type request.
        getRepository().getRemoteWatchFaceListTypes(typeId,
                new BaseDataListener<>(getUI(), new BaseDataListener.DataConsumer<List<WatchFaceTypeSER>>() {
                    @Override
                    public void onNext(List<WatchFaceTypeSER> watchFaceTypeSER) {
                        getRepository().getRemoteWatchFaceListData(
                                getPresenterContext().getWatchFaceManager(),
                                new BaseDataListener<List<WatchFaceThumbViewMode>>(getUI(),
                                        (list) -> getUI().onUpdateOnLineWatchFaces(watchFaceTypeSER, list)
                                ));
                    }
                }));
    }

    /**
     * 下载表盘，并检查是否需要安装
     */
    public void downloadWatchFace(WatchFaceThumbViewMode thumbViewMode, boolean isNeedInstall) {
        final long id = thumbViewMode.getId();
        getRepository().downloadWatchFace(
                getPresenterContext().getWatchFaceManager(),
                id,
                WatchFaceSource.FACE_HOST,
                new BaseDataListener<Object>(getUI(), new BaseDataListener.DataConsumer<Object>() {
                    @Override
                    public void onNext(Object o) {
                        // The downloaded flag is set on the caller's object before the view is
                        // told, so the view sees the new state. isNeedInstall is only passed
                        // through for the view to act on.
                        thumbViewMode.setDownloaded(true);
                        getUI().onDownWatchFaceComplete(thumbViewMode, isNeedInstall);
                    }
                }));
    }

    public void sendRemoteWatchFaceToDevice(WatchFaceThumbViewMode thumbViewMode) {
        final long id = thumbViewMode.getId();
        // Progress resets to 0 before the transfer, and the dial flag is built from 243269632 with
        // length 4, as in the other send paths.
        getUI().onOTAWatchFaceProgress(0);

        byte[] dialFlag = ParseUtil.intToByteArray(243269632, 4);

        getRepository().sendRemoteWatchFaceToDevice(
                getPresenterContext().getWatchFaceManager(),
                id,
                dialFlag,
                AppUtils.getDfuName(),
                progress -> getUI().onOTAWatchFaceProgress(progress),
                new BaseDataListener<>(() -> {
                        thumbViewMode.setInstall(true);
                    getUI().onOTAWatchFaceComplete();
                },
                        (BaseDataListener.DataError) error -> {
                            // On failure the view first gets the OTA-specific error callback, then
                            // the generic handleError.
                            getUI().onOTAWatchFaceError();
                            getUI().handleError(error);
                        })
        );

    }

    public void unInstallWatchFace(WatchFaceThumbViewMode viewMode) {
        getRepository().unInstallWatchFace(getPresenterContext().getWatchFaceManager(), viewMode,
                new BaseDataListener<>(getUI(), new BaseDataListener.DataComplete() {
                    @Override
                    public void onComplete() {
                        // The install flag is cleared before the view is signalled. Uninstall
                        // reports through the same onOTAWatchFaceComplete callback used for
                        // install.
                        viewMode.setInstall(false);
                        getUI().onOTAWatchFaceComplete();
                    }
                }));
    }

    /**
     * 从本地表盘列表中选择一个表盘设置为当前设备表盘
     */
    public void selectCustomWatchFace(WatchFaceThumbViewMode viewMode) {
        getRepository().selectedWatchFace(getPresenterContext().getWatchFaceManager(), viewMode, new BaseDataListener<>(getUI()));
    }

    /**
     * Rebuilds the face list for types the caller already holds, without requesting the type list
     * again. The result is reported the same way as in loadOnLineWatchFaceData.
     */
    public void updateRemoteWatchFaceViewMode(List<WatchFaceTypeSER> types) {
        getRepository().updateRemoteWatchFaceViewMode(
                getPresenterContext().getWatchFaceManager(),
                new BaseDataListener<List<WatchFaceThumbViewMode>>(getUI(),
                        (list) -> getUI().onUpdateOnLineWatchFaces(types, list)
                ));
    }
}
