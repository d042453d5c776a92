/*
 * Requests the multi-sport detail for a workout, identified by its start time, from the
 * repository. On each delivered model it passes that model's heart-rate sample list to the view.
 * One constructor supplies a repository; the other leaves that to the base class.
 */
package cn.selnorex.iting.mvp.workout;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.workout.data.MultiSportModel;
import cn.selnorex.workout.repository.WorkoutRepository;

public class WorkoutHeartRateDetailPresenter extends Presenter<WorkoutRepository, WorkoutHeartRateDetailView> {
    public WorkoutHeartRateDetailPresenter(AppContext context, WorkoutHeartRateDetailView workoutHeartRateDetailUI) {
        super(context, workoutHeartRateDetailUI);
    }

    public WorkoutHeartRateDetailPresenter(AppContext context, WorkoutHeartRateDetailView workoutHeartRateDetailUI, WorkoutRepository repository) {
        super(context, workoutHeartRateDetailUI, repository);
    }

    public void getMultiSportDetail(long startTime) {
        getRepository().getMultiSportDetail(startTime, new BaseDataListener<MultiSportModel>() {
            @Override
            public void onNext(MultiSportModel multiSportModel) {
                // Base handling runs first, then the view is updated.
                super.onNext(multiSportModel);
                getUI().showMultiSportDetail(multiSportModel.getHeartRateMultiList());
            }
        });
    }
}
