/*
 * Drives the watch-face home screen. It selects built-in or custom faces, loads the local face
 * list, and installs, deletes or uninstalls faces. After success, install, delete and uninstall
 * each call initSystemWatchFace. The view's home data is therefore reloaded whole through
 * updateHomeData rather than patched in place.
 */
package cn.selnorex.iting.mvp.watchface;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.bluetooth.util.ParseUtil;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.watchface.repository.WatchFaceRepository;
import cn.selnorex.watchface.viewmode.WatchFaceHomeViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceThumbViewMode;

import java.util.ArrayList;
import java.util.List;

public class WatchFacePresenter extends Presenter<WatchFaceRepository, WatchFaceHomeView> {

    public WatchFacePresenter(AppContext presenterContext, WatchFaceHomeView ui) {
        super(presenterContext, ui);
    }

    public WatchFacePresenter(AppContext presenterContext, WatchFaceHomeView ui, WatchFaceRepository repository) {
        super(presenterContext, ui, repository);
    }

    /**
     * 选中一个系统自带表盘
     *
     * @param id 选中表盘的Id
     */
    public void selectSystemWatchFace(int id) {
        // Only the id goes to the repository; unlike custom selection, no watch-face manager is
        // passed.
        getRepository().selectSystemWatchFace(id, new BaseDataListener<>(getUI()));
    }

    /**
     * 1、从本地表盘列表中选择一个自定义表盘
     * 2、设置为当前表盘
     */
    public void selectCustomWatchFace(WatchFaceThumbViewMode viewMode) {
        getRepository().selectedWatchFace(getPresenterContext().getWatchFaceManager(), viewMode, new BaseDataListener<>(getUI()));
    }

    public void initSystemWatchFace() {
        getRepository().getLocalWatchFaceListData(getPresenterContext().getWatchFaceManager(),
                new BaseDataListener<>(getUI(), (BaseDataListener.DataConsumer<WatchFaceHomeViewMode>) viewMode -> {
                    getUI().updateHomeData(viewMode);
                }));
    }

    /**
     * 安装表盘
     *
     * @param id        待安装表盘的Id
     * @param viewMode  待安装的表盘可视化模型
     */
    public void installWatchFace(int id, WatchFaceThumbViewMode viewMode) {
        // Progress is reset to 0 before the transfer. The dial flag is the constant 243269632
        // converted with length 4, as in the other send paths.
        getUI().onOTAWatchFaceProgress(0);

        byte[] dialFlag = ParseUtil.intToByteArray(243269632, 4);
        getRepository().installWatchFace(getPresenterContext().getWatchFaceManager(),
                id,
                viewMode,
                dialFlag,
                AppUtils.getDfuName(),
                (progress) -> {
                    getUI().onOTAWatchFaceProgress(progress);
                },
                new BaseDataListener<>(() -> {
                            getUI().onOTAWatchFaceComplete();
                            initSystemWatchFace();//安装完成后重新设置表盘列表
                        },
                        (BaseDataListener.DataError) error -> {
                            // The error path reports failure and then the generic error, and
                            // unlike success it does not reload the list.
                            getUI().onOTAWatchFaceError();
                            getUI().handleError(error);
                        })
        );
    }

    /**
     * 删除本地表盘数据列表和本地图片资源
     *
     * @param viewMode 待删除的表盘可视化模型
     */
    public void deleteWatchFace(WatchFaceThumbViewMode viewMode) {
        getRepository().deleteWatchFace(getPresenterContext().getWatchFaceManager(), viewMode,
                new BaseDataListener<>(getUI(), () -> {
                    initSystemWatchFace();//删除成功后重新设置表盘列表
                }));
    }

    public void unInstallWatchFace(WatchFaceThumbViewMode viewMode) {
        getRepository().unInstallWatchFace(getPresenterContext().getWatchFaceManager(), viewMode,
                new BaseDataListener<>(getUI(), () -> {
                    initSystemWatchFace();//卸载成功后重新设置表盘列表
                }));
    }

    /**
     * Returns at most num items. The list itself is returned when it already fits; otherwise
     * subList(0, num) is returned, which is backed by the original list. A null list gives a new
     * empty ArrayList. Example: with 5 items, num 3 returns the first 3 and num 8 returns all 5.
     * For any non-null list, a negative num reaches subList and throws.
     */
    public List<WatchFaceThumbViewMode> subCustomThumbViewModeList(List<WatchFaceThumbViewMode> list, int num) {
        if (list != null) {
            if (list.size() <= num) {
                return list;
            } else {
                return list.subList(0, num);
            }
        } else {
            return new ArrayList<>();
        }
    }
}
