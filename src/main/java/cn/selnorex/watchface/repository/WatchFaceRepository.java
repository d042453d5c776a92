/*
 * Runs the watch face operations as RxJava Observable chains: Bluetooth commands to the wearable,
 * network calls for remote faces, and reads and writes on a WatchFaceManager. Each public void
 * method builds its chain, passes it with the caller's BaseDataListener to the inherited
 * subscribe, and keeps the returned handle through addDisposeAble. Steps in a chain run in order,
 * and an exception in any step ends the chain with an error before the later steps run. Adapter
 * positions index one combined list: personal faces first, then cached custom faces. Install
 * records tie a face's type and id to a device install id, which uninstall, delete and select read
 * back.
 */
package cn.selnorex.watchface.repository;

import android.graphics.Bitmap;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.architecture.repository.BaseRepository;
import cn.selnorex.architecture.repository.ThreadScheduler;
import cn.selnorex.commonprotocol.bluetooth.model.send.WatchFaceOldBT;
import cn.selnorex.util.file.FileUtils;
import cn.selnorex.watchface.WatchFaceContext;
import cn.selnorex.watchface.WatchFaceManager;
import cn.selnorex.watchface.cache.data.RemoteWatchFaceMode;
import cn.selnorex.watchface.cache.data.WatchFaceInstallInfoMode;
import cn.selnorex.watchface.cache.data.WatchFaceMode;
import cn.selnorex.watchface.model.WatchFaceBluetoothStore;
import cn.selnorex.watchface.model.WatchFaceRemoteStore;
import cn.selnorex.watchface.model.remote.GetWatchFaceListSER;
import cn.selnorex.watchface.model.remote.GetWatchFaceTypesResponse;
import cn.selnorex.watchface.model.remote.GetWatchFaceTypesSER;
import cn.selnorex.watchface.model.remote.WatchFaceListSER;
import cn.selnorex.watchface.model.remote.WatchFaceTypeSER;
import cn.selnorex.watchface.repository.helper.WatchFaceRepositoryHelper;
import cn.selnorex.watchface.viewmode.WatchFaceHomeViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceThumbViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Repository for the watch face feature; it keeps no state of its own beyond what BaseRepository
 * holds, and each call takes the WatchFaceManager it works on as an argument.
 */
public class WatchFaceRepository extends BaseRepository
{
    public WatchFaceRepository(WatchFaceContext context)
    {
        super(context);
    }

    /**
     * Passes a caller-supplied disposable container and thread scheduler to the base, where the
     * one-argument constructor leaves them to the base.
     */
    public WatchFaceRepository(WatchFaceContext context, CompositeDisposable compositeDisposable, ThreadScheduler threadScheduler)
    {
        super(context, compositeDisposable, threadScheduler);
    }

    @Override
    public WatchFaceContext getPresenterContext()
    {
        // Narrows the inherited context to WatchFaceContext; the cast throws ClassCastException if
        // the base returns any other type.
        return (WatchFaceContext) super.getPresenterContext();
    }

    @Override
    protected WatchFaceBluetoothStore getBluetoothStore()
    {
        // Same narrowing for the Bluetooth store, so callers reach getWatchFaceBLEService without
        // casting.
        return (WatchFaceBluetoothStore) super.getBluetoothStore();
    }

    @Override
    protected WatchFaceRemoteStore getRemoteStore()
    {
        // Same narrowing for the remote store, which supplies getWatchFaceNetWorkService for the
        // list, type and file download calls.
        return (WatchFaceRemoteStore) super.getRemoteStore();
    }

    /**
     * 选择系统表盘
     *
     * @param id                    需要选择的系统表盘id
     */
    public void selectSystemWatchFace(int id, BaseDataListener<Object> baseDataLoadListener)
    {
        // The map reads the captured id rather than its argument (both hold the same value), wraps
        // it in WatchFaceOldBT for the select command, and then emits the id unchanged to the
        // listener.
        Observable<Object> observable = Observable
                .just(id)
                .map(integer -> {
                    getBluetoothStore().getWatchFaceBLEService().selectWatchFace(new WatchFaceOldBT(id));
                    return integer;
                });

        addDisposeAble(subscribe(observable, baseDataLoadListener));
    }

    /**
     * 获取远程的各个表盘的类型
     *
     * @param version    类型版本号
     */
    public void getRemoteWatchFaceListTypes(long version, BaseDataListener<List<WatchFaceTypeSER>> baseDataLoadListener)
    {
        // The request carries the caller's version plus the inherited device type, so the server's
        // answer is specific to the connected device.
        GetWatchFaceTypesSER requestBodyDataSer = new GetWatchFaceTypesSER(version, getDeviceType());
        Observable<GetWatchFaceTypesResponse> observable = getRemoteStore()
                .getWatchFaceNetWorkService()
                .getWatchFaceTypes(requestBodyDataSer);
        // Only the details list of the response goes on to the listener; the rest of the response
        // is dropped.
        Observable<List<WatchFaceTypeSER>> dataObservable = observable.map(getWatchFaceTypesResponse -> getWatchFaceTypesResponse.details);

        addDisposeAble(subscribe(dataObservable, baseDataLoadListener));
    }

    /**
     * 获取远程服务器上的各个类型的表盘列表的数据
     *
     * @param watchFaceManager 表盘管理者
     */
    public void getRemoteWatchFaceListData(WatchFaceManager watchFaceManager, BaseDataListener<List<WatchFaceThumbViewMode>> baseDataLoadListener)
    {
        // Unlike the types request, this one sends only the device type, with no version.
        GetWatchFaceListSER requestBodyDataSer = new GetWatchFaceListSER(getDeviceType());
        Observable<WatchFaceListSER> observable = getRemoteStore()
                .getWatchFaceNetWorkService()
                .getWatchFaceList(requestBodyDataSer);
        Observable<List<WatchFaceThumbViewMode>> dataObservable = observable.map(getWatchFaceListResponse -> {
            // The server data is merged into the manager's remote cache before conversion, so
            // later reads of getRemoteWatchFaceCache in getLocalWatchFaceListData and
            // updateRemoteWatchFaceViewMode see this fetch.
            List<RemoteWatchFaceMode> list = WatchFaceRepositoryHelper.updateLocalCacheAndReturn(watchFaceManager, getWatchFaceListResponse.data);
            // The list is converted with flag false, the same flag updateRemoteWatchFaceViewMode
            // uses and the opposite of the true passed in getLocalWatchFaceListData.
            return list;
        }).map(list -> WatchFaceRepositoryHelper.remoteModeListToThumbViewModeList(watchFaceManager, list, false));

        addDisposeAble(subscribe(dataObservable, baseDataLoadListener));
    }

    /**
     * 下载表盘
     *
     * @param watchFaceManager         保存下载的表盘数据
     * @param remoteWatchFaceId       要下载的表盘id
     * @param baseUrl             下载的基础路径
     */
    public void downloadWatchFace(WatchFaceManager watchFaceManager, long remoteWatchFaceId, String baseUrl, BaseDataListener<Object> baseDataLoadListener)
    {
        // Looks up the cached remote entry by id first, so the face must already be in the remote
        // cache, for example from getRemoteWatchFaceListData.
        Observable<Object> observable = Observable.just(remoteWatchFaceId)
                                                  .map(aLong -> WatchFaceRepositoryHelper.getRemoteWatchFaceModeFromId(watchFaceManager, remoteWatchFaceId))
                                                  .flatMap(remote -> {
                                                      // 判断是否已下载
                                                      if (remote.hasDownloaded())
                                                      {
                                                          // An entry that is already downloaded emits a
                                                          // placeholder object and makes no network call, so
                                                          // calling this twice for one face downloads it once.
                                                          return Observable.just(new Object());
                                                      }

                                                      // The URL is plain concatenation with no separator
                                                      // added, so baseUrl must end exactly where
                                                      // getDownloadURL's path begins.
                                                      return getRemoteStore().getWatchFaceNetWorkService()
                                                                             // 下载远程表盘压缩包
                                                                             .downloadFile(baseUrl + remote.getDownloadURL())
                                                                             // ZIP格式表盘压缩包存储
                                                                             .map(responseBody -> {
                                                                                 String path = watchFaceManager.getRemoteWatchFaceDownloadPath(remote);
                                                                                 // The ZIP stream is unpacked straight into the
                                                                                 // manager's download folder for this face, with no
                                                                                 // temporary copy.
                                                                                 FileUtils.unzip(responseBody.byteStream(), path);
                                                                                 return responseBody;
                                                                             })
                                                                             // 下载远程表盘预览图
                                                                             .flatMap(agoResponseBody -> getRemoteStore().getWatchFaceNetWorkService()
                                                                                                                         .downloadFile(baseUrl + remote.getRemoteData().preview))
                                                                             .map(responseBody -> {
                                                                                 String path = watchFaceManager.getRemoteWatchFaceThumbDownloadPath(remote);
                                                                                 // Saves the preview image as-is; the face's thumb
                                                                                 // path is kept apart from the unzipped folder.
                                                                                 FileUtils.saveToFile(responseBody.byteStream(), path);
                                                                                 return responseBody;
                                                                             })
                                                                             // 将远程表盘设置为已下载
                                                                             .map(agoResponseBody -> {
                                                                                 // The face is marked downloaded only after both
                                                                                 // files are saved, so a failed download, unzip or
                                                                                 // save leaves the flag unset and the next call tries
                                                                                 // again.
                                                                                 WatchFaceRepositoryHelper.setRemoteWatchFaceDownload(watchFaceManager, remote.getId());
                                                                                 return agoResponseBody;
                                                                             });
                                                  });
        addDisposeAble(subscribe(observable, baseDataLoadListener));
    }

    /**
     * 获取表盘首页数据
     *
     * @param watchFaceManager 表盘管理者
     */
    public void getLocalWatchFaceListData(WatchFaceManager watchFaceManager, BaseDataListener<WatchFaceHomeViewMode> baseDataLoadListener)
    {
        // One home view mode, made when this method is called, is filled in stages by three maps
        // and then emitted to the listener.
        Observable<WatchFaceHomeViewMode> observable = Observable
                .just(new WatchFaceHomeViewMode())      // 创建表盘首页数据
                .map(watchFaceHomeViewMode -> {
                    // 获得本地系统表盘数据
                    List<WatchFaceMode> systemWatchFaceModeList = watchFaceManager.getSystemWatchFaceModeList();
                    // 转换表盘类型
                    List<WatchFaceThumbViewMode> watchFaceThumbViewModeList = WatchFaceRepositoryHelper.watchFaceModeListToThumbViewModeList(systemWatchFaceModeList, 0);
                    // System faces go in with type tag 0.
                    watchFaceHomeViewMode.setSystemThumbViewModeList(watchFaceThumbViewModeList);
                    return watchFaceHomeViewMode;
                })
                .map(watchFaceHomeViewMode -> {
                    // 获得本地个人表盘
                    List<WatchFaceMode> personalWatchFaceModeList = watchFaceManager.getPersonalWatchFaceModeList();
                    // Personal faces use tag 1, the same tag getWatchFaceViewModeForEdit passes
                    // when it converts a personal face.
                    List<WatchFaceThumbViewMode> personalWatchFaceThumbViewModeList = WatchFaceRepositoryHelper.watchFaceModeListToThumbViewModeList(personalWatchFaceModeList, 1);
                    // 本地缓存自定义表盘
                    List<WatchFaceViewMode> customWatchFaceCacheList = watchFaceManager.getCachedWatchFaceModeList();
                    List<WatchFaceThumbViewMode> customWatchFaceThumbViewModeList = WatchFaceRepositoryHelper.watchFaceViewModeListToThumbViewModeList(watchFaceManager, customWatchFaceCacheList);
                    // 合并表盘
                    personalWatchFaceThumbViewModeList.addAll(customWatchFaceThumbViewModeList);
                    watchFaceHomeViewMode.setCustomThumbViewModeList(personalWatchFaceThumbViewModeList);
                    return watchFaceHomeViewMode;
                })
                .map(watchFaceHomeViewMode -> {
                    // 获取远程表盘缓存
                    List<RemoteWatchFaceMode> remoteWatchFaceCacheList = watchFaceManager.getRemoteWatchFaceCache();
                    // Cached remote faces are converted with flag true here, where the other
                    // remote conversions pass false.
                    List<WatchFaceThumbViewMode> remoteWatchFaceThumbViewModeList = WatchFaceRepositoryHelper.remoteModeListToThumbViewModeList(watchFaceManager, remoteWatchFaceCacheList, true);
                    watchFaceHomeViewMode.setDownloadThumbViewModeList(remoteWatchFaceThumbViewModeList);
                    return watchFaceHomeViewMode;
                });
        addDisposeAble(subscribe(observable, baseDataLoadListener));
    }

    /**
     * 更新远程表盘列表
     *
     * @param watchFaceManager 表盘管理者
     */
    public void updateRemoteWatchFaceViewMode(WatchFaceManager watchFaceManager, BaseDataListener<List<WatchFaceThumbViewMode>> baseDataLoadListener)
    {
        // The emitted thumb object is only a trigger and is ignored; the result comes from the
        // remote cache alone, with no network call.
        Observable<List<WatchFaceThumbViewMode>> observable = Observable
                .just(new WatchFaceThumbViewMode())
                .map(watchFaceThumbViewMode -> {
                    List<RemoteWatchFaceMode> remoteWatchFaceCacheList = watchFaceManager.getRemoteWatchFaceCache();
                    return WatchFaceRepositoryHelper.remoteModeListToThumbViewModeList(watchFaceManager, remoteWatchFaceCacheList, false);
                });

        addDisposeAble(subscribe(observable, baseDataLoadListener));
    }

    /**
     * 获取表盘进行编辑
     *
     * @param watchFaceManager 表盘管理者
     * @param adapterPos       适配器位置
     */
    public void getWatchFaceViewModeForEdit(final WatchFaceManager watchFaceManager, final int adapterPos, BaseDataListener<WatchFaceViewMode> baseDataLoadListener)
    {
        // Maps an adapter position onto the combined list. With three personal faces, position 2
        // edits personal face 2, while position 5 returns cached custom face 5 - 3 = 2.
        Observable<WatchFaceViewMode> observable = Observable
                .just(adapterPos)       // 传位置参数
                .map(new Function<Integer, WatchFaceViewMode>()
                {
                    @Override
                    public WatchFaceViewMode apply(Integer integer) throws Exception
                    {
                        // 本地个人表盘
                        List<WatchFaceMode> personalWatchFaceModeList = watchFaceManager.getPersonalWatchFaceModeList();
                        // 判断位置是否在个人表盘范围内
                        if (adapterPos < personalWatchFaceModeList.size())
                        {
                            // 数据类型转换
                            return WatchFaceRepositoryHelper.getWatchFaceViewModeForEdit(personalWatchFaceModeList.get(adapterPos), 1);
                        }
                        else
                        {
                            // 本地自定义表盘
                            return watchFaceManager.getCachedWatchFaceModeList().get(adapterPos - personalWatchFaceModeList.size());
                        }
                    }
                });

        addDisposeAble(subscribe(observable, baseDataLoadListener));
    }

    /**
     * 获取表盘变量以进行自定义
     *
     * @param watchFaceManager 表盘管理者
     * @param isCircle         是否圆表盘
     * @param adapterPos       适配器位置
     */
    public void getWatchFaceViewModeForCustom(WatchFaceManager watchFaceManager, boolean isCircle, int adapterPos, BaseDataListener<WatchFaceViewMode> baseDataLoadListener)
    {
        Observable<WatchFaceViewMode> observable = Observable
                .just(new Object())
                .map(o -> {
                    // In the circle branch the position must be at or past the personal count; it
                    // is offset into the cached list the same way as in
                    // getWatchFaceViewModeForEdit.
                    if (isCircle)
                    {
                        List<WatchFaceMode> personalWatchFaceModeList = watchFaceManager.getPersonalWatchFaceModeList();
                        return watchFaceManager.getCachedWatchFaceModeList().get(adapterPos - personalWatchFaceModeList.size());
                    }
                    else
                    {
                        // The other branch ignores adapterPos and builds a view mode from the
                        // manager's single custom face mode with tag 2.
                        return WatchFaceRepositoryHelper.getWatchFaceViewModeForEdit(watchFaceManager.getCustomWatchFaceMode(), 2);
                    }
                });

        addDisposeAble(subscribe(observable, baseDataLoadListener));
    }

    /**
     * 安装表盘
     *
     * @param watchFaceManager    表盘管理者
     * @param adapterPos          适配器位置
     * @param watchFaceViewMode   表盘类型
     * @param address             要安装的智能穿戴设备mac地址
     * @param name                要安装的智能穿戴设备名字
     * @param onDeviceHandlerData 处理数据
     */
    public void installWatchFace(WatchFaceManager watchFaceManager, int adapterPos, WatchFaceThumbViewMode watchFaceViewMode,
                                 byte[] address, String name, ProgressListener onDeviceHandlerData, BaseDataListener<Object> baseDataLoadListener)
    {
        // 类型3为远程下载的表盘
        if (3 == watchFaceViewMode.getWatchFaceType())
        {
            // Remote faces are sent by id from the downloaded files, so adapterPos is not used on
            // this path.
            sendRemoteWatchFaceToDevice(watchFaceManager, watchFaceViewMode.getId(), address, name, onDeviceHandlerData, baseDataLoadListener);
        }
        else
        {
            // For every type other than 3, the face is found by position rather than from the
            // passed thumb, so adapterPos must fall in the cached custom section of the combined
            // list.
            Observable<Object> observable = Observable
                    .just(adapterPos)
                    // 获取表盘ViewModel
                    .map((Function<Integer, WatchFaceViewMode>) integer -> {
                        List<WatchFaceMode> personalWatchFaceModeList = watchFaceManager.getPersonalWatchFaceModeList();
                        // Offset as elsewhere: with two personal faces, position 4 picks cached
                        // face 2; a position inside the personal range gives a negative index and
                        // the chain errors.
                        return watchFaceManager.getCachedWatchFaceModeList().get(adapterPos - personalWatchFaceModeList.size());
                    })
                    .flatMap(new Function<WatchFaceViewMode, ObservableSource<Object>>()
                    {
                        // This parameter shadows the method's thumb argument and holds the view
                        // mode resolved by position.
                        @Override
                        public ObservableSource<Object> apply(WatchFaceViewMode watchFaceViewMode) throws Exception
                        {
                            // 从文件加载压缩预览图片
                            Bitmap compressThumb = FileUtils.getBitmapFromFile(watchFaceViewMode.getThumb().getImageUrl());
                            // flatMap subscribes the shared send chain inside this one, so its
                            // steps and errors flow into this method's listener.
                            return sendWatchFaceToDeviceAction(watchFaceManager, address, name, watchFaceViewMode, compressThumb, onDeviceHandlerData);
                        }
                    });
            addDisposeAble(subscribe(observable, baseDataLoadListener));
        }
    }

    /**
     * 卸载表盘
     *
     * @param watchFaceManager 表盘管理者
     * @param watchFaceViewMode 表盘信息
     */
    public void unInstallWatchFace(WatchFaceManager watchFaceManager, WatchFaceThumbViewMode watchFaceViewMode, BaseDataListener<Object> baseDataLoadListener)
    {
        // Needs an install record for the face's type and id; unlike deleteWatchFace, there is no
        // hasInstall check first.
        Observable<Object> observable = Observable
                .just(watchFaceViewMode)
                // 获取安装信息
                .map(new Function<WatchFaceThumbViewMode, WatchFaceInstallInfoMode>()
                {
                    @Override
                    public WatchFaceInstallInfoMode apply(WatchFaceThumbViewMode watchFaceThumbViewMode) throws Exception
                    {
                        // Reads the captured thumb rather than the map argument; both are the same
                        // object from just.
                        return watchFaceManager.getInstallInfo(watchFaceViewMode.getWatchFaceType(), watchFaceViewMode.getId());
                    }
                })
                // 卸载蓝牙表盘
                .map(new Function<WatchFaceInstallInfoMode, WatchFaceInstallInfoMode>()
                {
                    @Override
                    public WatchFaceInstallInfoMode apply(WatchFaceInstallInfoMode watchFaceInstallInfoMode) throws Exception
                    {
                        // 删除设备上的表盘
                        getBluetoothStore().getWatchFaceBLEService().deleteWatchFace(watchFaceInstallInfoMode.getInstallId());
                        // 清除本地安装记录
                        watchFaceManager.deleteInstallCache(watchFaceInstallInfoMode.getInstallId());
                        // The install info is emitted to the listener after both removals.
                        return watchFaceInstallInfoMode;
                    }
                });
        addDisposeAble(subscribe(observable, baseDataLoadListener));
    }

    /**
     * 删除表盘数据
     *
     * @param watchFaceManager    表盘管理者
     * @param watchFaceViewMode   表盘数据
     */
    public void deleteWatchFace(WatchFaceManager watchFaceManager, WatchFaceThumbViewMode watchFaceViewMode, BaseDataListener<Object> baseDataLoadListener)
    {
        Observable<Object> observable = Observable
                .just(watchFaceViewMode)        // 获取ViewModel对象
                .map(new Function<WatchFaceThumbViewMode, WatchFaceThumbViewMode>()
                {           // 删除表盘相关数据
                    @Override
                    public WatchFaceThumbViewMode apply(WatchFaceThumbViewMode watchFaceThumbViewMode) throws Exception
                    {
                        // 判断表盘是否安装到设备上
                        if (watchFaceManager.hasInstall(watchFaceViewMode.getWatchFaceType(), watchFaceViewMode.getId()))
                        {
                            // 获取表盘安装Mode
                            WatchFaceInstallInfoMode watchFaceInstallInfoMode = watchFaceManager.getInstallInfo(watchFaceViewMode.getWatchFaceType(), watchFaceViewMode.getId());
                            // 移除蓝牙表盘数据
                            getBluetoothStore().getWatchFaceBLEService().deleteWatchFace(watchFaceInstallInfoMode.getInstallId());
                            // 清除本地安装记录
                            watchFaceManager.deleteInstallCache(watchFaceInstallInfoMode.getInstallId());
                        }
                        // 移除本地表盘数据
                        watchFaceManager.removeWatchFace(watchFaceViewMode.getWatchFaceType(), watchFaceViewMode.getId());
                        // 判断是否远程表盘数据
                        if (watchFaceViewMode.getWatchFaceType() == 3)
                        {
                            // For remote faces the remote cache entry is also updated by id;
                            // downloadWatchFace reads this entry's hasDownloaded before it fetches
                            // again.
                            watchFaceManager.updateRemoteWatchFaceCacheHasDownloadedToFalse(watchFaceViewMode.getId());
                        }
                        // The deleted thumb is emitted to the listener once all removals are done.
                        return watchFaceViewMode;
                    }
                });
        addDisposeAble(subscribe(observable, baseDataLoadListener));
    }

    /**
     * Selects an installed face on the device by its install id, unlike selectSystemWatchFace,
     * which sends a raw id wrapped in WatchFaceOldBT.
     */
    public void selectedWatchFace(WatchFaceManager watchFaceManager, WatchFaceThumbViewMode watchFaceViewMode, BaseDataListener<Object> baseDataLoadListener)
    {
        Observable<Object> observable = Observable.just(watchFaceViewMode).map(new Function<WatchFaceThumbViewMode, WatchFaceThumbViewMode>()
        {
            @Override
            public WatchFaceThumbViewMode apply(WatchFaceThumbViewMode watchFaceViewMode) throws Exception
            {
                // 获取安装ID
                WatchFaceInstallInfoMode watchFaceInstallInfoMode = watchFaceManager.getInstallInfo(watchFaceViewMode.getWatchFaceType(), watchFaceViewMode.getId());
                // 蓝牙选择表盘数据
                getBluetoothStore().getWatchFaceBLEService().selectWatchFace(watchFaceInstallInfoMode.installId);
                // The face must have an install record; the lookup result is used without a null
                // check.
                return watchFaceViewMode;
            }
        });

        addDisposeAble(subscribe(observable, baseDataLoadListener));
    }

    /**
     * 发送表盘数据到设备
     *
     * @param watchFaceManager 表盘管理者
     * @param address          要安装的智能穿戴设备mac地址
     * @param name             要安装的智能穿戴设备名字
     * @param watchFaceViewMode   表盘ViewModel数据
     * @param compressThumb    表盘压缩预览图
     * @param onDeviceHandlerData  表盘数生成进度
     */
    public void sendWatchFaceToDevice(WatchFaceManager watchFaceManager, byte[] address, String name, WatchFaceViewMode watchFaceViewMode, Bitmap compressThumb, ProgressListener onDeviceHandlerData, BaseDataListener<Object> baseDataLoadListener)
    {
        // Same steps as installWatchFace's non-remote path, but with a view mode and bitmap the
        // caller has already prepared, and no position lookup.
        Observable<Object> observable = sendWatchFaceToDeviceAction(watchFaceManager, address, name, watchFaceViewMode, compressThumb, onDeviceHandlerData);
        addDisposeAble(subscribe(observable, baseDataLoadListener));
    }

    /**
     * 发送表盘数据过程
     */
    public Observable<Object> sendWatchFaceToDeviceAction(WatchFaceManager watchFaceManager, byte[] address, String name, WatchFaceViewMode watchFaceViewMode, Bitmap compressThumb, ProgressListener onDeviceHandlerData)
    {
        // Returns the chain without subscribing to it, so callers either subscribe it themselves
        // or nest it, as installWatchFace does with flatMap.
        return Observable
                .just(watchFaceViewMode)
                // 获取表盘ByteData
                .map(viewMode -> WatchFaceRepositoryHelper.getWatchFaceViewModeByteData(watchFaceManager, viewMode, compressThumb))
                // 分配表盘
                .map(watchFaceData -> WatchFaceRepositoryHelper.allocatedWatchFaceToDevice(watchFaceManager, getBluetoothStore(), watchFaceData))
                // 发送数据到设备
                .map(watchFaceData -> WatchFaceRepositoryHelper.sendDataToDevice(getBluetoothStore(), address, name, watchFaceData, onDeviceHandlerData))
                // 缓存表盘安装信息
                .map(watchFaceData -> watchFaceManager.updateInstallWatchFaceCache(watchFaceViewMode.getType(), watchFaceViewMode.getWatchFaceId(), watchFaceData.getInstallId()))
                // 刷新本地列表信息
                .map(o -> WatchFaceRepositoryHelper.refreshLocalWatchFace(watchFaceManager, compressThumb, watchFaceViewMode));
    }

    /**
     * 发送远程的表盘数据到设备
     *
     * @param watchFaceManager    表盘数据管理者
     * @param watchFaceId        远程的表盘ID
     * @param address             安装目标MAC
     * @param name                安装目标名
     * @param onDeviceHandlerData 远程表盘发送到设备的进度
     */
    public void sendRemoteWatchFaceToDevice(WatchFaceManager watchFaceManager, long watchFaceId, byte[] address, String name, ProgressListener onDeviceHandlerData, BaseDataListener<Object> baseDataLoadListener)
    {
        // Same allocate, send and record sequence as sendWatchFaceToDeviceAction, but the payload
        // comes from the downloaded remote files.
        Observable<Object> observable = Observable
                .just(watchFaceId)
                .map(aLong -> WatchFaceRepositoryHelper.getRemoteWatchFaceModeFromId(watchFaceManager, watchFaceId))
                .map(remote -> WatchFaceRepositoryHelper.getRemoteWatchFaceModeByteData(watchFaceManager, remote))
                .map(watchFaceData -> WatchFaceRepositoryHelper.allocatedWatchFaceToDevice(watchFaceManager, getBluetoothStore(), watchFaceData))
                .map(watchFaceData -> WatchFaceRepositoryHelper.sendDataToDevice(getBluetoothStore(), address, name, watchFaceData, onDeviceHandlerData))
                .map(watchFaceData -> watchFaceManager.updateInstallWatchFaceCache(3, watchFaceId, watchFaceData.getInstallId()));

        addDisposeAble(subscribe(observable, baseDataLoadListener));
    }
}
