/*
 * Carries out reminder fetch, add, update and delete against the connected device and keeps the
 * page cache of the reminder list in step. Each public method builds a lazy Observable. Its first
 * map talks to the device through ReminderRepositoryHelper, and its second map edits and saves the
 * cached ReminderListModel. The stream is handed to the base class subscribe with the listener,
 * and the resulting disposable is registered. If a device step throws, the stream ends there and
 * the cache is not touched.
 */
package cn.selnorex.commonsetting.repository;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.model.cache.CacheLoader;
import cn.selnorex.architecture.model.cache.CacheResult;
import cn.selnorex.architecture.repository.BaseRepository;
import cn.selnorex.architecture.repository.ThreadScheduler;
import cn.selnorex.commonprotocol.bluetooth.service.ReminderService;
import cn.selnorex.commonsetting.SettingContext;
import cn.selnorex.commonsetting.data.ReminderItemModel;
import cn.selnorex.commonsetting.data.ReminderListModel;
import cn.selnorex.commonsetting.model.bt.SettingBluetoothDevice;
import cn.selnorex.commonsetting.model.bt.SettingBluetoothStore;
import cn.selnorex.commonsetting.repository.helper.ReminderRepositoryHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class ReminderRepository extends BaseRepository {
    private static final String TAG = "NewSettingReminderRepos";


    public ReminderRepository(SettingContext mContext) {
        super(mContext);
    }

    public ReminderRepository(SettingContext mContext, CompositeDisposable compositeDisposable, ThreadScheduler threadScheduler) {
        super(mContext, compositeDisposable, threadScheduler);
    }


    /**
     * Casts the base store, so the store given to the base class must implement
     * SettingBluetoothStore, or a ClassCastException is thrown at call time.
     */
    private ReminderService getReminderService() {
        return ((SettingBluetoothStore) getBluetoothStore()).getReminderService();
    }


    /**
     * The protocol code is read again on every call inside the stream, so each operation uses the
     * value the device reports at that moment.
     */
    private int getProtocolType() {
        return ((SettingBluetoothDevice) getBluetoothDevice()).getReminderProtocol();
    }


    public void getReminderList(final CacheLoader<ReminderListModel> cacheLoader, BaseDataListener<ReminderListModel> listener) {
        // just(new Object()) is only a trigger: the device query runs when the stream is
        // subscribed, not when this method returns.
        Observable<ReminderListModel> observable = Observable
                .just(new Object())
                .map(o -> ReminderRepositoryHelper.getReminderItemModeList(getReminderService(), getProtocolType()))
                .map(reminderItemModels -> {
                    ReminderListModel reminderListModel = new ReminderListModel(reminderItemModels);
                    // The fresh list replaces the cached one, so later add, update and delete
                    // positions refer to this order.
                    cacheLoader.savePageCache(this, reminderListModel);
                    return reminderListModel;
                });

        addDisposeAble(subscribe(observable, listener));
    }


    public void addReminder(ReminderItemModel reminderItemModel, CacheLoader<ReminderListModel> cacheLoader, BaseDataListener<Object> listener) {
        Observable<Object> observable = Observable
                .just(reminderItemModel)
                .map(addReminderItemModel -> {
                    // Passing -1 means no existing entry is skipped, since no index equals -1. A
                    // duplicate throws DataException before anything is sent to the device.
                    ReminderRepositoryHelper.checkCycle(getLocalStore(), addReminderItemModel, -1);
                    return ReminderRepositoryHelper.addReminder(getReminderService(), addReminderItemModel, getProtocolType());
                })
                .map(reminderModelAdd -> {
                    CacheResult<ReminderListModel> cacheResult = cacheLoader.getPageCache(this);
                    ReminderListModel reminderListBeans;

                    // With no cached list, a new one is started that holds only the added
                    // reminder.
                    if (cacheResult.hasData()) {
                        reminderListBeans = cacheResult.getData();
                    } else {
                        reminderListBeans = new ReminderListModel(new ArrayList<>());
                    }

                    reminderListBeans.addData(reminderModelAdd);
                    cacheLoader.savePageCache(this, reminderListBeans);
                    // Emits the model returned by the helper, which on the perfect protocol now
                    // carries the id assigned by the device.
                    return reminderModelAdd;
                });

        addDisposeAble(subscribe(observable, listener));
    }


    public void updateReminder(int position, ReminderItemModel oldReminderItemModel, ReminderItemModel newReminderItemModel, CacheLoader<ReminderListModel> cacheLoader, BaseDataListener<Object> listener) {
        Observable<Object> observable = Observable
                .just(new Object())
                .map(o -> {
                    // Skips the entry at position, so the reminder being edited is not reported as
                    // a clash with its own old values.
                    ReminderRepositoryHelper.checkCycle(getLocalStore(), newReminderItemModel, position);
                    return ReminderRepositoryHelper.updateReminder(getReminderService(), oldReminderItemModel, newReminderItemModel, getProtocolType());
                })
                .map(reminderModelUpdate -> {
                    CacheResult<ReminderListModel> cacheResult = cacheLoader.getPageCache(this);
                    ReminderListModel reminderListBeans;

                    // Without cached data the device is still updated, but no cache is created.
                    if (cacheResult.hasData()) {
                        reminderListBeans = cacheResult.getData();
                        reminderListBeans.updateData(position, reminderModelUpdate);
                        cacheLoader.savePageCache(this, reminderListBeans);
                    }

                    return reminderModelUpdate;
                });

        addDisposeAble(subscribe(observable, listener));
    }


    public void deleteReminder(int position, ReminderItemModel reminderModelDelete, CacheLoader<ReminderListModel> cacheLoader, BaseDataListener<ReminderListModel> listener) {
        Observable<ReminderListModel> observable = Observable
                .just(reminderModelDelete)
                .map(reminderItemModel -> {
                    ReminderRepositoryHelper.deleteReminder(getReminderService(), reminderItemModel, getProtocolType());
                    return reminderItemModel;
                })
                .map(reminderItemModel -> {
                    CacheResult<ReminderListModel> cacheResult = cacheLoader.getPageCache(this);
                    // Assumes the page cache holds data. deleteData removes the item at position
                    // from that same list object, and that object is also what is emitted.
                    ReminderListModel reminderItemModels = cacheResult.getData();
                    reminderItemModels.deleteData(position);
                    cacheLoader.savePageCache(this, reminderItemModels);
                    return cacheResult.getData();
                });

        addDisposeAble(subscribe(observable, listener));
    }

}
