/*
 * Presenter for a page that shows cached data first and then decides whether to fetch remote data.
 * Each constructor calls the subclass's initCacheLoader before the subclass's own field
 * initialisers run, so that method must not depend on subclass fields. loadPageData asks the
 * repository for the cache that the loader describes and pushes any cached data to the view. It
 * then calls loadRemotePageData: with false after a cache hit, and with true when nothing was
 * cached or the read failed.
 */
package cn.selnorex.iting.mvp.base;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.model.cache.CacheLoader;
import cn.selnorex.architecture.repository.BaseRepository;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.presenter.AppContext;

public abstract class PagePresenter<R extends BaseRepository, T> extends Presenter<R, BasePageView<T>> {

    private CacheLoader<T> mCacheLoader;

    public PagePresenter(AppContext context, BasePageView<T> ui) {
        super(context, ui);
        mCacheLoader = initCacheLoader();
    }

    public PagePresenter(AppContext context, BasePageView<T> ui, R r) {
        super(context, ui, r);
        mCacheLoader = initCacheLoader();
    }

    public final void loadPageData() {
        getRepository().getCacheData(mCacheLoader.getCacheInfo(), mCacheLoader.isAccountCache(),
                new BaseDataListener<>(result -> {
                    if (result.hasData()) {
                        getUI().updatePageData(result.getData());
                    }
                    loadRemotePageData(!result.hasData());
                }, null, e -> {
                    loadRemotePageData(true);
                }));
    }

    protected CacheLoader<T> getCacheLoader() {
        return mCacheLoader;
    }

    protected abstract CacheLoader<T> initCacheLoader();


    protected abstract void loadRemotePageData(boolean needLoad);
}
