/*
 * Page-style presenter for menstrual settings on top of PagePresenter: its loadRemotePageData
 * override fetches the spec through getCacheLoader(), and results reach
 * BasePageView.updatePageData. Saving pushes the submitted spec, not a re-read, into the page once
 * the repository reports back, then shows a toast. The reminder setters pass their int values
 * straight to the repository with empty listeners, so nothing returns to the view.
 */
package cn.selnorex.iting.mvp.menstrual;

import android.util.Log;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.model.cache.CacheInfo;
import cn.selnorex.architecture.model.cache.CacheLoader;
import cn.selnorex.iting.mvp.base.BasePageView;
import cn.selnorex.iting.mvp.base.PagePresenter;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.repository.MenstrualPeriodRepository;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodSpec;

public class MenstrualPeriodSettingsPresenter extends PagePresenter<MenstrualPeriodRepository, MenstrualPeriodSpec> {
    private static final String TAG = "MenstrualPeriodSettings";

    public MenstrualPeriodSettingsPresenter(AppContext appContext, BasePageView<MenstrualPeriodSpec> pageView) {
        super(appContext, pageView);
    }

    @Override
    protected void loadRemotePageData(boolean isLoadMore){
        // isLoadMore becomes showLoading, so the listener receives the view only for load-more
        // requests and a plain load passes null.
        this.getMenstrualPeriodSettings(isLoadMore);
    }

    @Override
    protected CacheLoader<MenstrualPeriodSpec> initCacheLoader() {
        // The anonymous CacheInfo subclass keeps MenstrualPeriodSpec as a type argument visible at
        // runtime.
        return new CacheLoader<MenstrualPeriodSpec>(new CacheInfo<MenstrualPeriodSpec>(){}, true);
    }

    public void getMenstrualPeriodSettings(boolean showLoading) {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualPeriodSettings(this.getCacheLoader(),new BaseDataListener<>(showLoading ? this.getUI() : null, (BaseDataListener.DataConsumer<MenstrualPeriodSpec>) (data) -> {
            Log.d("MenstrualPeriodSettings", "getMenstrualPeriodSettings: data -> " + data.toString());
            ((BasePageView) this.getUI()).updatePageData(data);
        }));
    }

    /**
     * Uses the same getCacheLoader() as the fetch; on success the page shows the spec that was
     * passed in, then a toast.
     */
    public void updateMenstrualPeriodSettings(MenstrualPeriodSpec spec) {
        ((MenstrualPeriodRepository) this.getRepository()).updateMenstrualPeriodSettings(spec, this.getCacheLoader(), new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<Boolean>) (data) -> {
            ((BasePageView) this.getUI()).updatePageData(spec);
            ((BasePageView) this.getUI()).showSuccessToast();
        }));
    }

    public void setMenstrualPeriodStartReminder(int date) {
        ((MenstrualPeriodRepository) this.getRepository()).setMenstrualPeriodStartReminder(date, new BaseDataListener<>());
    }

    public void setMenstrualPeriodEndReminder(int date) {
        ((MenstrualPeriodRepository) this.getRepository()).setMenstrualPeriodEndReminder(date, new BaseDataListener<>());
    }

    public void setFertileStartReminder(int date) {
        ((MenstrualPeriodRepository) this.getRepository()).setFertileStartReminder(date, new BaseDataListener<>());
    }

    public void setFertileEndReminder(int date) {
        ((MenstrualPeriodRepository) this.getRepository()).setFertileEndReminder(date, new BaseDataListener<>());
    }

    /**
     * The three values go to a single repository call in the given order; no result reaches the
     * view.
     */
    public void setAllReminders(int menstruationDate, int fertileDate, int menstruationForecastDate) {
        ((MenstrualPeriodRepository) this.getRepository()).setAllReminders(menstruationDate, fertileDate, menstruationForecastDate, new BaseDataListener<>());
    }
}
