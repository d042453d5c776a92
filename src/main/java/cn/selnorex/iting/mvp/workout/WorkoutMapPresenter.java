/*
 * Loads data for a workout map screen by id from WorkoutRepository and hands each result to
 * WorkoutMapView. The single-workout request also passes the location manager taken from the
 * presenter context; the multi-sport request does not.
 */
package cn.selnorex.iting.mvp.workout;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.workout.data.MultiSportModel;
import cn.selnorex.workout.data.WorkoutDetailModel;
import cn.selnorex.workout.platform.WorkoutLocationManager;
import cn.selnorex.workout.repository.WorkoutRepository;

public class WorkoutMapPresenter extends Presenter<WorkoutRepository, WorkoutMapView> {
    private WorkoutLocationManager mLocationManager = getPresenterContext().getWorkoutLocationManager();

    public WorkoutMapPresenter(AppContext appContext, WorkoutMapView workoutMapView) {
        super(appContext, workoutMapView);
    }

    public WorkoutMapPresenter(AppContext appContext, WorkoutMapView workoutMapView, WorkoutRepository workoutRepository) {
        super(appContext, workoutMapView, workoutRepository);
    }

    public void getWorkoutDetailModel(long id) {
        // super.onNext runs before the view is updated.
        getRepository().getWorkoutDetailModel(mLocationManager, id, new BaseDataListener<WorkoutDetailModel>(getUI()) {
            @Override
            public void onNext(WorkoutDetailModel workoutDetailModel) {
                super.onNext(workoutDetailModel);
                getUI().showMapView(workoutDetailModel);
            }
        });
    }

    public void getMultiSportDetail(long id) {
        // This listener is built with the no-argument constructor, so unlike getWorkoutDetailModel
        // the UI is not given to the base listener. The view is reached only through getUI() in
        // onNext.
        getRepository().getMultiSportDetail(id, new BaseDataListener<MultiSportModel>() {
            @Override
            public void onNext(MultiSportModel multiSportModel) {
                super.onNext(multiSportModel);
                getUI().showMultiSportDetail(multiSportModel);
            }
        });
    }

}
