/*
 * Presenter for the knowledge screen that forwards each request to MenstrualPeriodRepository and
 * reports results through MenstrualKnowledgeView. Every call hands the repository a
 * BaseDataListener built from the view and a consumer lambda, and the lambda looks the view up
 * through getUI() only when it runs. Fetched knowledge is pushed into the view before the success
 * toast, while the update and language-flag calls show a toast alone.
 */
package cn.selnorex.iting.mvp.menstrual;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.presenter.repository.MenstrualPeriodRepository;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeDataList;
import cn.selnorex.server.mode.menstrual.MenstrualKnowledgeLanguageFlag;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodKnowledge;

public class MenstrualKnowledgePresenter extends Presenter<MenstrualPeriodRepository, MenstrualKnowledgeView> {
    public MenstrualKnowledgePresenter(AppContext appContext, MenstrualKnowledgeView ui) {
        super(appContext, ui);
    }

    public void getMenstrualPeriodKnowledge() {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualPeriodKnowledge(new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<MenstrualKnowledgeDataList>) (data) -> {
            ((MenstrualKnowledgeView) this.getUI()).updateKnowledge(data);
            ((MenstrualKnowledgeView) this.getUI()).showSuccessToast();
        }));
    }

    /**
     * Only a toast follows a successful update; the view's knowledge list is not refreshed by this
     * call, so the screen shows the change only after getMenstrualPeriodKnowledge runs again.
     */
    public void updateMenstrualPeriodKnowledge(MenstrualPeriodKnowledge knowledge) {
        ((MenstrualPeriodRepository) this.getRepository()).updateMenstrualPeriodKnowledge(knowledge, new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<Boolean>) (data) -> {
            ((MenstrualKnowledgeView) this.getUI()).showSuccessToast();
        }));
    }

    public void getMenstrualKnowledgeLanguageFlag() {
        ((MenstrualPeriodRepository) this.getRepository()).getMenstrualKnowledgeLanguageFlag(new BaseDataListener<>(this.getUI(), (BaseDataListener.DataConsumer<MenstrualKnowledgeLanguageFlag>) (data) -> {
            ((MenstrualKnowledgeView) this.getUI()).showSuccessToast();
        }));
    }
}
