/*
 * Static steps for watch faces, with all shared state kept in WatchFaceManager, whose remote cache
 * these methods read and write back. They merge the server list into the cached remote list, turn
 * remote, template and saved faces into thumbnail items, and build an editable face from a
 * template. To install a face, its OTA data is built either from the edited components or from a
 * downloaded remote layout. It is then given an install id, announced to the device with its
 * lengths and streamed over Bluetooth. refreshLocalWatchFace stores an edited face together with
 * its thumbnail file.
 */
package cn.selnorex.watchface.repository.helper;

import android.graphics.Bitmap;

import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.bluetoothannotation.exception.BluetoothProtocolException;
import cn.selnorex.commonmodel.exception.PresenterException;
import cn.selnorex.commonprotocol.bluetooth.model.send.WatchFaceAddBT;
import cn.selnorex.util.file.FileUtils;
import cn.selnorex.watchface.WatchFaceManager;
import cn.selnorex.watchface.cache.data.RemoteWatchFaceMode;
import cn.selnorex.watchface.cache.data.WatchFaceComponentMode;
import cn.selnorex.watchface.cache.data.WatchFaceMode;
import cn.selnorex.watchface.model.WatchFaceBluetoothStore;
import cn.selnorex.watchface.model.remote.WatchFaceModeSER;
import cn.selnorex.watchface.pb.WatchFaceOTAData;
import cn.selnorex.watchface.pb.WatchFaceOTADataBuilder;
import cn.selnorex.watchface.pb.widget.Pointer;
import cn.selnorex.watchface.pb.widget.WatchFaceWidget;
import cn.selnorex.watchface.type.WatchFaceType;
import cn.selnorex.watchface.viewmode.ImageUrl;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceThumbViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 表盘仓库的数据转换与表盘数据构建、发送过程
 */
public class WatchFaceRepositoryHelper {

    /**
     * 用服务器表盘列表更新本地远程表盘缓存：未变化的表盘保留下载状态，资源变化或新增的表盘为未下载
     */
    public static List<RemoteWatchFaceMode> updateLocalCacheAndReturn(WatchFaceManager watchFaceManager, List<WatchFaceModeSER> remoteDataList) throws Exception {
        // Each server entry becomes a fresh mode; only the download flag and last MD5 are carried
        // over, and only from a cache entry with the same id that isExpired judges unchanged.
        List<RemoteWatchFaceMode> cacheList = watchFaceManager.getRemoteWatchFaceCache();
        List<RemoteWatchFaceMode> newList = new ArrayList<>();
        // A null server list yields an empty list, which still replaces the whole cache.
        if (remoteDataList != null) {
            for (WatchFaceModeSER remoteData : remoteDataList) {
                RemoteWatchFaceMode remoteWatchFaceMode = new RemoteWatchFaceMode(remoteData);
                // The first matching cache entry wins; cached faces absent from the server list do
                // not appear in the new list and so leave the cache.
                for (RemoteWatchFaceMode cache : cacheList) {
                    if (cache.getId() == remoteData.id && !cache.isExpired(remoteData)) {
                        remoteWatchFaceMode.hasDownloaded = cache.hasDownloaded();
                        remoteWatchFaceMode.lastDownloadMD5 = cache.lastDownloadMD5;
                        break;
                    }
                }
                newList.add(remoteWatchFaceMode);
            }
        }
        watchFaceManager.updateRemoteWatchFaceCache(newList);
        return newList;
    }

    /**
     * 远程表盘转换为缩略图数据
     *
     * @param onlyDownloaded 只转换已下载的表盘
     */
    public static List<WatchFaceThumbViewMode> remoteModeListToThumbViewModeList(WatchFaceManager watchFaceManager, List<RemoteWatchFaceMode> remoteList, boolean onlyDownloaded) throws PresenterException {
        List<WatchFaceThumbViewMode> thumbViewModeList = new ArrayList<>();
        for (RemoteWatchFaceMode remote : remoteList) {
            if (onlyDownloaded && !remote.hasDownloaded()) {
                continue;
            }
            WatchFaceThumbViewMode thumbViewMode = new WatchFaceThumbViewMode();
            thumbViewMode.setId(remote.getId());
            thumbViewMode.setTypeId(remote.getTypeId());
            thumbViewMode.setWatchFaceType(WatchFaceType.TYPE_SERVER);
            thumbViewMode.setDownloaded(remote.hasDownloaded());
            // Downloaded faces show the local thumbnail file and their install state for
            // TYPE_SERVER and this id; others use the thumbnail URL and get no install flag set
            // here.
            if (remote.hasDownloaded()) {
                thumbViewMode.setThumb(ImageUrl.fromFile(watchFaceManager.getRemoteWatchFaceThumbDownloadPath(remote)));
                thumbViewMode.setInstall(watchFaceManager.hasInstall(WatchFaceType.TYPE_SERVER, remote.getId()));
            } else {
                thumbViewMode.setThumb(ImageUrl.fromNetWork(remote.getThumbURL()));
            }
            // A remote face can be installed only once it has been downloaded.
            thumbViewMode.setInstallable(remote.hasDownloaded());
            thumbViewModeList.add(thumbViewMode);
        }
        return thumbViewModeList;
    }

    /**
     * Linear search of the cache; an unknown id throws PresenterException instead of returning
     * null.
     */
    public static RemoteWatchFaceMode getRemoteWatchFaceModeFromId(WatchFaceManager watchFaceManager, long id) throws Exception {
        for (RemoteWatchFaceMode remote : watchFaceManager.getRemoteWatchFaceCache()) {
            if (remote.getId() == id) {
                return remote;
            }
        }
        throw new PresenterException("远程表盘不存在：" + id);
    }

    public static void setRemoteWatchFaceDownload(WatchFaceManager watchFaceManager, long id) throws Exception {
        List<RemoteWatchFaceMode> remoteList = watchFaceManager.getRemoteWatchFaceCache();
        // Every entry with this id is marked, not just the first, and the whole list is written
        // back even when none matched.
        for (RemoteWatchFaceMode remote : remoteList) {
            if (remote.getId() == id) {
                remote.setupDownloaded();
            }
        }
        watchFaceManager.updateRemoteWatchFaceCache(remoteList);
    }

    /**
     * 系统表盘或个性表盘模板转换为缩略图数据，模板不能直接安装
     */
    public static List<WatchFaceThumbViewMode> watchFaceModeListToThumbViewModeList(List<WatchFaceMode> watchFaceModeList, int watchFaceType) {
        List<WatchFaceThumbViewMode> thumbViewModeList = new ArrayList<>();
        // Null input gives an empty list; type id, install and installable flags are not set for
        // templates.
        if (watchFaceModeList == null) {
            return thumbViewModeList;
        }
        for (WatchFaceMode watchFaceMode : watchFaceModeList) {
            WatchFaceThumbViewMode thumbViewMode = new WatchFaceThumbViewMode();
            thumbViewMode.setId(watchFaceMode.getWatchFaceId());
            thumbViewMode.setWatchFaceType(watchFaceType);
            thumbViewMode.setThumb(watchFaceMode.getThumb());
            thumbViewModeList.add(thumbViewMode);
        }
        return thumbViewModeList;
    }

    /**
     * 本地保存的自定义表盘转换为缩略图数据
     */
    public static List<WatchFaceThumbViewMode> watchFaceViewModeListToThumbViewModeList(WatchFaceManager watchFaceManager, List<WatchFaceViewMode> viewModeList) throws PresenterException {
        List<WatchFaceThumbViewMode> thumbViewModeList = new ArrayList<>();
        // Every saved face is marked installable, and its install state is asked of the manager by
        // its type and id.
        for (WatchFaceViewMode viewMode : viewModeList) {
            WatchFaceThumbViewMode thumbViewMode = new WatchFaceThumbViewMode();
            thumbViewMode.setId(viewMode.getWatchFaceId());
            thumbViewMode.setWatchFaceType(viewMode.getType());
            thumbViewMode.setThumb(viewMode.getThumb());
            thumbViewMode.setInstall(watchFaceManager.hasInstall(viewMode.getType(), viewMode.getWatchFaceId()));
            thumbViewMode.setInstallable(true);
            thumbViewModeList.add(thumbViewMode);
        }
        return thumbViewModeList;
    }

    /**
     * 由表盘模板生成一个新的可编辑表盘，组件按表盘XML中的顺序排列
     */
    public static WatchFaceViewMode getWatchFaceViewModeForEdit(WatchFaceMode watchFaceMode, int watchFaceType) {
        WatchFaceViewMode viewMode = new WatchFaceViewMode();
        viewMode.setType(watchFaceType);
        viewMode.setSourceId(watchFaceMode.getWatchFaceId());
        // The new face's id is the current time in milliseconds, while sourceId keeps the template
        // id that getSourceWatchFaceMode later looks up.
        viewMode.setWatchFaceId(System.currentTimeMillis());
        viewMode.setWidth(watchFaceMode.getWidth());
        viewMode.setHeight(watchFaceMode.getHeight());
        viewMode.setThumb(watchFaceMode.getThumb());
        List<WatchFaceComponentViewMode> componentsList = new ArrayList<>();
        List<Integer> addedTypes = new ArrayList<>();
        // A repeated display type keeps only its first position: types [3, 1, 3, 2] give
        // components 3, 1, 2, each with that type's group list.
        for (Integer componentType : watchFaceMode.getDisplayTypeArray()) {
            if (addedTypes.contains(componentType)) {
                continue;
            }
            addedTypes.add(componentType);
            componentsList.add(new WatchFaceComponentViewMode(componentType, watchFaceMode.getGroupListMap().get(componentType)));
        }
        viewMode.setComponentsList(componentsList);
        return viewMode;
    }

    /**
     * 按表盘编辑结果构建表盘OTA数据：缩略图、每个已添加组件选中样式的控件，压缩后返回
     */
    public static WatchFaceOTAData getWatchFaceViewModeByteData(WatchFaceManager watchFaceManager, WatchFaceViewMode viewMode, Bitmap compressThumb) throws PresenterException {
        // Custom faces use the manager's custom template; all others are found by sourceId among
        // the personal templates.
        WatchFaceMode watchFaceMode = getSourceWatchFaceMode(watchFaceManager, viewMode);
        WatchFaceOTADataBuilder builder = watchFaceManager.getWatchFaceOTADataBuilder();
        builder.addThumbImage(compressThumb);
        for (WatchFaceComponentViewMode componentViewMode : viewMode.getComponentsList()) {
            // Components that are not attached are left out of the OTA data.
            if (!componentViewMode.isAttach()) {
                continue;
            }
            List<WatchFaceComponentMode> componentModeList = watchFaceMode.getGroupListMap().get(componentViewMode.getComponentType());
            // A custom picture leaves the choice at -1: the first choice carries it (WidgetAdjust swaps its image in)
            WatchFaceComponentMode componentMode = componentModeList.get(Math.max(componentViewMode.getSelectIndex(), 0));
            // Position and custom image are written onto the template's own component object, so
            // they remain on the template after this call.
            componentMode.setLocationX(componentViewMode.getLocationX());
            componentMode.setLocationY(componentViewMode.getLocationY());
            componentMode.setCustomImage(componentViewMode.getCustomImage());
            for (WatchFaceWidget widget : componentMode.getWatchFaceWidgetList()) {
                // 模板控件每次发送都重新构建，指针的图片地址在构建时追加，先清空上次的地址
                if (widget instanceof Pointer) {
                    ((Pointer) widget).getDataBuilder().clearAddress();
                }
                builder.addWidget(componentMode, widget);
            }
        }
        return builder.build(watchFaceManager.getLZ4Compressor());
    }

    private static WatchFaceMode getSourceWatchFaceMode(WatchFaceManager watchFaceManager, WatchFaceViewMode viewMode) throws PresenterException {
        if (viewMode.getType() == WatchFaceType.TYPE_CUSTOM) {
            return watchFaceManager.getCustomWatchFaceMode();
        }
        for (WatchFaceMode watchFaceMode : watchFaceManager.getPersonalWatchFaceModeList()) {
            if (watchFaceMode.getWatchFaceId() == viewMode.getSourceId()) {
                return watchFaceMode;
            }
        }
        // An unmatched sourceId throws instead of falling back to another template.
        throw new PresenterException("表盘模板不存在：" + viewMode.getSourceId());
    }

    /**
     * 按下载的远程表盘布局构建表盘OTA数据，图片从表盘下载目录读取
     */
    public static WatchFaceOTAData getRemoteWatchFaceModeByteData(WatchFaceManager watchFaceManager, RemoteWatchFaceMode remote) throws PresenterException {
        String path = watchFaceManager.getRemoteWatchFaceDownloadPath(remote);
        // The server's layout string is encoded as UTF-8 and parsed into widgets together with the
        // download path.
        byte[] layout = remote.getRemoteData().uiXmlLayout.getBytes(StandardCharsets.UTF_8);
        List<WatchFaceWidget> widgets = watchFaceManager.getRemoteWatchFaceParser(layout, path).parse();
        WatchFaceOTADataBuilder builder = watchFaceManager.getWatchFaceOTADataBuilder();
        // A failed thumbnail read becomes a PresenterException with the IOException as its cause.
        try {
            builder.addThumbImage(FileUtils.getBitmapFromFile(watchFaceManager.getRemoteWatchFaceThumbDownloadPath(remote)));
        } catch (IOException e) {
            throw new PresenterException("远程表盘预览图读取失败！", e);
        }
        // Remote widgets are added in parse order and without a component, unlike the edited path.
        for (WatchFaceWidget widget : widgets) {
            builder.addWidget(widget);
        }
        return builder.build(watchFaceManager.getLZ4Compressor());
    }

    /**
     * 为表盘分配设备上的安装号
     */
    public static WatchFaceOTAData allocatedWatchFaceToDevice(WatchFaceManager watchFaceManager, WatchFaceBluetoothStore bluetoothStore, WatchFaceOTAData watchFaceData) throws PresenterException {
        // The id is the manager's next install id and is written into the same data object that is
        // returned.
        watchFaceData.setInstallId(watchFaceManager.getNextWatchFaceInstallId());
        return watchFaceData;
    }

    /**
     * 先告知设备安装号与数据长度，再传输压缩的表盘数据
     */
    public static WatchFaceOTAData sendDataToDevice(WatchFaceBluetoothStore bluetoothStore, byte[] address, String name, WatchFaceOTAData watchFaceData, ProgressListener progressListener) throws PresenterException, BluetoothProtocolException {
        // This announcement, with install id, custom-image flag and both lengths, goes to the
        // device before any OTA bytes are sent.
        WatchFaceAddBT watchFaceAddBT = new WatchFaceAddBT();
        watchFaceAddBT.installId = watchFaceData.getInstallId();
        watchFaceAddBT.hasExtraImage = watchFaceData.isHasCustomImage();
        watchFaceAddBT.unCompressDataLength = watchFaceData.getUnCompressDataLength();
        watchFaceAddBT.compressedDataLength = watchFaceData.getCompressedDataLength();
        bluetoothStore.getWatchFaceBLEService().addWatchFace(watchFaceAddBT);
        int installId = watchFaceData.getInstallId();
        // Install id as four bytes, lowest byte first: id 0x01020304 gives {0x04, 0x03, 0x02,
        // 0x01}.
        byte[] installIdBytes = {(byte) installId, (byte) (installId >> 8), (byte) (installId >> 16), (byte) (installId >> 24)};
        // The compressed OTA data is streamed with the id bytes, and progress goes to the
        // listener.
        bluetoothStore.updateWatchFaceToDevice(name, address, watchFaceData.getOtaData(), installIdBytes, progressListener);
        return watchFaceData;
    }

    /**
     * 保存表盘预览图并把表盘存入本地表盘列表
     */
    public static WatchFaceViewMode refreshLocalWatchFace(WatchFaceManager watchFaceManager, Bitmap compressThumb, WatchFaceViewMode viewMode) throws PresenterException {
        String thumbPath = watchFaceManager.getLocalWatchFaceThumbPath();
        try {
            // The thumbnail is saved before the face; if the write fails, an exception is thrown
            // and the face is not saved.
            FileUtils.saveBitmapToLocal(compressThumb, thumbPath);
        } catch (IOException e) {
            throw new PresenterException("表盘预览图保存失败！", e);
        }
        // The view mode now points at the saved thumbnail file instead of its earlier thumbnail.
        viewMode.setThumb(ImageUrl.fromFile(thumbPath));
        watchFaceManager.saveWatchFace(viewMode);
        return viewMode;
    }
}
