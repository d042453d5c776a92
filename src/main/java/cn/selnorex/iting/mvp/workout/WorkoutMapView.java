/*
 * Screen callbacks for WorkoutMapPresenter: one shows a single workout's map detail, the other a
 * multi-sport detail.
 */
package cn.selnorex.iting.mvp.workout;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.workout.data.MultiSportModel;
import cn.selnorex.workout.data.WorkoutDetailModel;

public interface WorkoutMapView extends BaseUI {
    void showMapView(WorkoutDetailModel workoutDetailModel);

    void showMultiSportDetail(MultiSportModel multiSportModel);
}
