/*
 * Callbacks that WorkoutListPresenter makes on the list screen: the outcome of a device sync, a
 * new list model, and the data needed to open a workout's map detail.
 */
package cn.selnorex.iting.mvp.workout;

import cn.selnorex.architecture.view.BaseUI;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.workout.data.RideDetailModel;
import cn.selnorex.workout.data.WorkoutViewModel;
import cn.selnorex.workout.model.WorkoutMapModel;

public interface WorkoutListShowView extends BaseUI {

    /**
     * 同步成功
     */
    void syncWorkoutFromDeviceSuccess(WorkoutMapModel workoutInfos);

    /**
     * 同步失败
     */
    void syncWorkoutFromDeviceFail();

    /**
     * 更新列表UI
     */
    void updateWorkoutListView(WorkoutViewModel workoutViewModel);

    /**
     * 进入地图界面
     */
    void gotoWorkoutMapDetailView(RideDetailModel rideDetailModel, WorkoutInfo workoutInfo);
}
