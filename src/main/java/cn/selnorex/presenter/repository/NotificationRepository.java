/*
 * Manages per-device notification settings for a watch. Clock notification containers are kept in
 * a NotificationCache keyed by getDeviceId(). App, contact and everyone lists are built for
 * selection, and push switch values are written through the Bluetooth store. Device type strings
 * choose the command set: "W04D" uses the LX switch commands, "S21" and "S22" also carry an
 * expanded social switch, and other types use the standard commands. Social switch bits are kept
 * in preferences through SettingRepositoryHelper and getPVSPCall(), so device writes and stored
 * values are updated together. getAllNotificationMap is the path that creates a missing container;
 * the other cache readers expect one to exist.
 */
package cn.selnorex.presenter.repository;

import android.app.Activity;
import android.util.ArrayMap;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.baselib.bean.ClockAssignCollection;
import cn.selnorex.baselib.bean.ClockNotification;
import cn.selnorex.baselib.bean.ClockNotificationContainer;
import cn.selnorex.messagepush.PackageTypeData;
import cn.selnorex.presenter.LemovtRepository;
import cn.selnorex.presenter.PowerContext;
import cn.selnorex.presenter.helper.NotificationPresenterHelper;
import cn.selnorex.presenter.helper.SettingRepositoryHelper;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.mode.CLockMessageModel;
import cn.selnorex.presenter.store.NotificationCache;
import cn.selnorex.presenter.store.bluetooth.BluetoothStore;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

public class NotificationRepository extends LemovtRepository {
    /**
     * Built from the Android context in the constructor and passed to the helper when the list of
     * supported apps is built.
     */
    private PackageTypeData packageTypeData;
    /**
     * Local-store cache holding one clock notification container per device id.
     */
    private NotificationCache notificationCache;

    public NotificationRepository(PowerContext presenterContext) {
        super(presenterContext);
        packageTypeData = new PackageTypeData(presenterContext.getContext());
        notificationCache = new NotificationCache(presenterContext.getLocalStore());
    }

    /**
     * Returns the presenter context's Bluetooth store instead of the inherited lookup.
     */
    @Override
    protected BluetoothStore getBluetoothStore() {
        return getPresenterContext().getBlueToothStore();
    }


    /**
     * Creates the default container for this device on first use, then maps the container's
     * assigned clock list through noticeNumberMap into an ArrayMap keyed by integer.
     */
    public void getAllNotificationMap(Map<String, Integer> noticeNumberMap, BaseDataListener<ArrayMap<Integer, List<ClockNotification>>> responseListener) {
        subscribe(Observable.just(noticeNumberMap)
                .map(map -> {
                    if (!notificationCache.hasClockNotificationContainer(getDeviceId())) {
                        NotificationPresenterHelper.createEveryOneList(getPresenterContext().getContext(), getDeviceId(), notificationCache);
                    }
                    return NotificationPresenterHelper.getNotificationArrayMap(map, notificationCache.getClockNotificationContainer(getDeviceId()).getData().getAssignClockList());
                }), responseListener);
    }

    /**
     * assignId selects the source list. 0 lists supported apps, 1 lists contacts, and any other
     * value lists everyone. Each list is marked against the previous selection, then sorted by
     * letter. Unlike getAllNotificationMap, this method does not create a missing container.
     */
    public void getApplicationsOrContactList(Activity activity, int assignId, final List<ClockNotification> oldSelectedList, final Map<String, Integer> noticeNumberMap, BaseDataListener<List<ClockNotification>> responseListener) {
        subscribe(Observable.just(assignId)
                .map(assignId1 -> {
                    List<String> selectedPackageList;
                    selectedPackageList = NotificationPresenterHelper.adjustSelectedInfo(oldSelectedList, assignId1);
                    //基础数据
                    ClockNotificationContainer container = notificationCache.getClockNotificationContainer(getDeviceId()).getData();

                    List<ClockNotification> clockNotifications;
                    if (assignId1 == 0) {
                        // The support list is handed to filterAssignApp with the selection and
                        // counts, and that same list object is what gets returned.
                        List<ClockNotification> supportList = NotificationPresenterHelper.getAllSupportNotificationApps(activity, packageTypeData);
                        NotificationPresenterHelper.filterAssignApp(selectedPackageList, noticeNumberMap, container.getAllNotificationList(), supportList);
                        clockNotifications = supportList;
                    } else if (assignId1 == 1) {
                        clockNotifications = NotificationPresenterHelper.getContactNotifications(activity, selectedPackageList, container.getAllNotificationList());
                    } else {
                        clockNotifications = NotificationPresenterHelper.getEveryOneNotifications(activity, selectedPackageList, container.getAllNotificationList());
                    }
                    return clockNotifications;
                })
                .map(NotificationPresenterHelper::sortByLetter), responseListener);
    }


    /**
     * 先发送到设备，再保存到缓存
     */
    public void saveClockNotification(ClockAssignCollection clockAssignCollection, BaseDataListener<Object> responseListener) {
        // If the Bluetooth write in the first map throws, the second map never runs, so the cache
        // is not changed.
        subscribe(Observable.just(clockAssignCollection)
                .map(clockAssignCollection1 -> {
                    CLockMessageModel blueClockMessageModel = NotificationPresenterHelper
                            .getBlueClockMessageModel(clockAssignCollection1.getClockNotificationInfos());
                    getBluetoothStore().setCustomizeScaleAction(clockAssignCollection1.getClockIndex(), blueClockMessageModel.isAllCall(),
                            blueClockMessageModel.isAllMessage(), blueClockMessageModel.getContactsList(), blueClockMessageModel.getAppsList());
                    return clockAssignCollection1;
                })
                .map(clockAssignCollection1 -> {
                    ClockNotificationContainer clock = notificationCache.getClockNotificationContainer(getDeviceId()).getData();
                    // The return value is ignored. The helper is given the cached container, and
                    // that same container is saved back under this device id.
                    NotificationPresenterHelper.getWantSaveNotificationList(clockAssignCollection1, clock);
                    notificationCache.saveClockNotificationContainer(getDeviceId(), clock);
                    return new Object();
                }), responseListener);
    }

    /**
     * 读取消息推送开关状态
     */
    public void getNotificationSwitchState(BaseDataListener<Object> responseListener) {
        // W04D reads the LX switch setting. Other types read the standard setting, and S21 and S22
        // also read the expanded switch value and store its social bits in preferences.
        final boolean isLeMovt = "W04D".equals(getDeviceType());
        final boolean hasExpandSwitch = "S21".equals(getDeviceType()) || "S22".equals(getDeviceType());
        subscribe(Observable.just(isLeMovt)
                .map(aBoolean -> {
                    if (aBoolean) {
                        getBluetoothStore().getLXSwitchSetting();
                    } else {
                        getBluetoothStore().getSwitchSetting();

                        if (hasExpandSwitch) {
                            long switchExpandSetting = getBluetoothStore().getSwitchExpandSetting();
                            /**
                             * 保存开关状态
                             */
                            SettingRepositoryHelper.updateSocialSwitch(getPVSPCall(), switchExpandSetting);
                        }
                    }

                    return new Object();
                }), responseListener);
    }

    /**
     * Turns one social detail flag on or off, writing the new bitmask to the device and then to
     * preferences.
     */
    public void setSocialDetailNotification(int flag, boolean open, BaseDataListener<Object> responseListener) {
        subscribe(Observable.just(flag)
                .map(new Function<Integer, Object>() {
                    @Override
                    public Object apply(Integer flag) throws Exception {
                        long switchExpandSetting;
                        // When the stored social switch is off and a detail is being opened,
                        // device switch 7 is enabled first so the detail bit is not set while its
                        // parent switch is off.
                        if (false == getPVSPCall().getSocialSwitch() && open) {
                            getBluetoothStore().setSwitchSetting(7, true);
                        }
                        //保存对应的状态
                        switchExpandSetting = SettingRepositoryHelper.getBitSocialSwitch(flag, open, getPVSPCall());
                        getBluetoothStore().setSwitchExpandSetting(switchExpandSetting);
                        SettingRepositoryHelper.updateSocialSwitch(getPVSPCall(), switchExpandSetting);
                        return new Object();
                    }
                }), responseListener);
    }

    /**
     * Clears every social switch in PSP.INSTANCE, then recomputes the mask with flag -1 and sends
     * it to the device. The mask is not written back through updateSocialSwitch here.
     */
    public void closeSocialNotificationDetail(BaseDataListener<Object> responseListener) {
        subscribe(Observable.just(new Object())
                .map(new Function<Object, Object>() {
                    @Override
                    public Object apply(Object aBoolean) throws Exception {
                        SettingRepositoryHelper.setAllSocialPVSwitch(PSP.INSTANCE, false);
                        long switchExpandSetting = SettingRepositoryHelper.getBitSocialSwitch(-1, false, getPVSPCall());
                        getBluetoothStore().setSwitchExpandSetting(switchExpandSetting);
                        return new Object();
                    }
                }), responseListener);
    }

    /**
     * 设置推送开关状态，按位或按字节写入设备
     */
    public void setNotificationState(boolean isPushNotification, int pushState, boolean socialSwitchState, boolean socialSwitchOpen, BaseDataListener<Boolean> responseListener) {
        // isPushNotification chooses the bit path, which recomputes the whole value from
        // preferences. Otherwise the byte path writes the pushState directly.
        final boolean isLeMovt = "W04D".equals(getDeviceType());
        subscribe(
                isPushNotification ? getNotificationStateByBit(isLeMovt, socialSwitchState, socialSwitchOpen)
                        : getNotificationStateByByte(isLeMovt, pushState, socialSwitchState), responseListener);
    }

    /**
     * Builds the full switch value from stored preferences plus the social state, then writes it
     * with the LX or standard command. Emits true.
     */
    private Observable<Boolean> getNotificationStateByBit(boolean isLx, boolean socialSwitchState, boolean socialSwitchOpen) {
        return Observable.just(isLx)
                .map(aBoolean -> {
                    if (aBoolean) {
                        int lXSwitchSetting = SettingRepositoryHelper.getLxSwitchValue(getPVSPCall(), socialSwitchState, socialSwitchOpen);
                        getBluetoothStore().setLXSwitchSetting(lXSwitchSetting);
                    } else {
                        int switchSetting = SettingRepositoryHelper.getSwitchValue(getPVSPCall(), socialSwitchState, socialSwitchOpen);
                        getBluetoothStore().setSwitchSetting(switchSetting);
                    }
                    return true;
                });
    }

    /**
     * Writes pushState and the social state as given, without reading preferences. Emits false
     * where the bit path emits true.
     */
    private Observable<Boolean> getNotificationStateByByte(boolean isLx, int pushState, boolean socialSwitchState) {
        return Observable.just(isLx)
                .map(aBoolean -> {
                    if (aBoolean) {
                        getBluetoothStore().setLXSwitchSetting(pushState, socialSwitchState);
                    } else {
                        getBluetoothStore().setSwitchSetting(pushState, socialSwitchState);
                    }
                    return false;
                });
    }

    /**
     * Removes this device's cached container and swallows any exception, so a failed clear is only
     * printed.
     */
    public void clearCache() {
        try {
            notificationCache.clearClockNotificationContainer(getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //t51单独使用的缓存
    public void clearCacheT51() {
        // Uses the fixed key "T51_LEMOVT" instead of the current device id, so it clears the same
        // entry whichever device is connected.
        try {
            notificationCache.clearClockNotificationContainerT51("T51_LEMOVT");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
