/*
 * Supplies the reminder list page with its cache loader and its remote load, and deletes reminders
 * from the list. Both the load and the delete pass getCacheLoader() to ReminderRepository and push
 * the returned ReminderListModel into the page with updatePageData.
 */
package cn.selnorex.iting.mvp.setting.reminder;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheLoader;
import cn.selnorex.commonsetting.data.ReminderItemModel;
import cn.selnorex.commonsetting.data.ReminderListModel;
import cn.selnorex.commonsetting.repository.ReminderRepository;
import cn.selnorex.iting.mvp.base.BasePageView;
import cn.selnorex.iting.mvp.base.PagePresenter;
import cn.selnorex.presenter.AppContext;

public class ReminderPresenter extends PagePresenter<ReminderRepository, ReminderListModel> {

    public ReminderPresenter(AppContext appContext, BasePageView<ReminderListModel> page) {
        super(appContext, page);
    }

    public ReminderPresenter(AppContext appContext, BasePageView<ReminderListModel> page, ReminderRepository repository) {
        super(appContext, page, repository);
    }


    @Override
    protected CacheLoader<ReminderListModel> initCacheLoader() {
        return new CacheLoader<>(new CacheInfo<ReminderListModel>() {
        }, true);
    }

    /**
     * 同步远程数据，从手环获取新数据之后，刷新Activity数据源展现在界面上，同时刷新缓存数据
     *
     * @param needLoading 是否需要请求显示菊花
     */
    @Override
    protected void loadRemotePageData(boolean needLoading) {
        // When needLoading is false the listener gets null instead of the view, so it is given no
        // view to drive. The DataConsumer cast picks which BaseDataListener constructor the lambda
        // targets and types its argument as ReminderListModel.
        getRepository().getReminderList(getCacheLoader(), new BaseDataListener<>(
                needLoading ? getUI() : null,
                (BaseDataListener.DataConsumer<ReminderListModel>) t ->
                        ((BasePageView<ReminderListModel>) getUI()).updatePageData(t)));
    }


    /**
     * 删除数据，刷新列表界面
     */
    public void deleteReminder(int pos, ReminderItemModel item) {
        // Unlike the edit page's delete, this stays on the list and redraws it from the returned
        // model.
        getRepository().deleteReminder(pos, item, getCacheLoader(), new BaseDataListener<>(getUI(), (BaseDataListener.DataConsumer<ReminderListModel>) t -> {
            getUI().showSuccessToast();
            // 删除成功，刷新列表数据
            ((BasePageView<ReminderListModel>) getUI()).updatePageData(t);
        }));
    }

}
