/*
 * Creates, updates and deletes a single reminder through ReminderRepository, giving each call the
 * same CacheLoader so the repository can keep the cached reminder list in step. Every success
 * leaves the edit page and then shows a success toast.
 */
package cn.selnorex.iting.mvp.setting.reminder;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheLoader;
import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.commonsetting.data.ReminderItemModel;
import cn.selnorex.commonsetting.data.ReminderListModel;
import cn.selnorex.commonsetting.repository.ReminderRepository;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.presenter.AppContext;

/**
 * 创建和编辑已经存在的提醒的逻辑
 */
public class ReminderEditPresenter extends Presenter<ReminderRepository, BaseUI> {


    /**
     * Set by both constructors through initCacheLoader, so it is never null when a public method
     * runs.
     */
    private CacheLoader<ReminderListModel> mCacheLoader;

    public ReminderEditPresenter(AppContext appContext, BaseUI page) {
        super(appContext, page);
        initCacheLoader();
    }

    public ReminderEditPresenter(AppContext appContext, BaseUI page, ReminderRepository repository) {
        super(appContext, page, repository);
        initCacheLoader();
    }

    private void initCacheLoader() {
        // The empty anonymous subclass keeps ReminderListModel as its generic superclass argument
        // at runtime, which a plain instance would lose to type erasure.
        mCacheLoader = new CacheLoader<>(new CacheInfo<ReminderListModel>() {
        }, true);
    }

    /**
     * 创建提醒
     */
    public void createReminder(ReminderItemModel newItem) {
        getRepository().addReminder(newItem, mCacheLoader, new BaseDataListener<>(getUI(), () -> {
            // 新增成功，返回列表界面
            getUI().goBack();
            getUI().showSuccessToast();
        }));
    }

    /**
     * 更新提醒，同时更新缓存
     */
    public void updateReminder(int pos, ReminderItemModel oldItem, ReminderItemModel newItem) {
        // pos and oldItem are passed to the repository unchanged, together with newItem.
        getRepository().updateReminder(pos, oldItem, newItem, mCacheLoader, new BaseDataListener<>(getUI(), () -> {
            // 更新成功，返回列表界面
            getUI().goBack();
            getUI().showSuccessToast();
        }));
    }

    /**
     * 删除提醒，同时更新缓存
     */
    public void deleteReminder(int pos, ReminderItemModel item) {
        getRepository().deleteReminder(pos, item, mCacheLoader, new BaseDataListener<>(getUI(), () -> {
            // 删除成功，返回列表界面
            getUI().goBack();
            getUI().showSuccessToast();
        }));
    }

}
