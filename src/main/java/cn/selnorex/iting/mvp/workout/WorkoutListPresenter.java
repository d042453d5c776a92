/*
 * Passes workout requests from a list screen to WorkoutRepository and sends each result back to
 * the WorkoutListShowView. Each public method starts one repository call. The asynchronous results
 * arrive in anonymous BaseDataListener subclasses, which run the base handling first and then call
 * the matching view method. The sync, detail and upload calls share the location manager taken
 * from the presenter context.
 */
package cn.selnorex.iting.mvp.workout;

import cn.selnorex.architecture.listener.BaseDataListener;
import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.commonmodel.model.TimeStampQueryMode;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.mvp.Presenter;
import cn.selnorex.presenter.AppContext;
import cn.selnorex.workout.data.RideDetailModel;
import cn.selnorex.workout.data.WorkoutViewModel;
import cn.selnorex.workout.model.WorkoutMapModel;
import cn.selnorex.workout.platform.WorkoutLocationManager;
import cn.selnorex.workout.repository.WorkoutRepository;

public class WorkoutListPresenter extends Presenter<WorkoutRepository, WorkoutListShowView> {
    /**
     * Field initializers run after the super constructor returns, so the presenter context has
     * already been set, whichever constructor was used.
     */
    private WorkoutLocationManager locationManager = getPresenterContext().getWorkoutLocationManager();

    public WorkoutListPresenter(AppContext appContext, WorkoutListShowView workoutListShowView) {
        super(appContext, workoutListShowView);
    }

    public WorkoutListPresenter(AppContext appContext, WorkoutListShowView workoutListShowView, WorkoutRepository workoutRepository) {
        super(appContext, workoutListShowView, workoutRepository);
    }

    /**
     * @param isReSync 重新拉去设备数据
     */
    public void syncWorkoutFromDevice(boolean isReSync, ProgressListener progressListener) {
        // The location manager and the re-sync flag go to the repository unchanged, and
        // progressListener is handed straight through. The result and the failure are handled by
        // the listener below.
        getRepository().syncWorkoutFromDevice(locationManager, isReSync, progressListener, new BaseDataListener<WorkoutMapModel>(getUI()) {
            @Override
            public void onNext(WorkoutMapModel workoutInfos) {
                super.onNext(workoutInfos);
                getUI().syncWorkoutFromDeviceSuccess(workoutInfos);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // On failure the loading dialog is dismissed first, and then the view is told the
                // sync failed. The success path makes no dismiss call here.
                getUI().dismissLoadingDialog();
                getUI().syncWorkoutFromDeviceFail();
            }
        });
    }


    /**
     * 获取运动数据
     */
    public void getWorkoutList(TimeStampQueryMode queryMode, boolean isMe) {
        // Only onNext is overridden, so errors get only the base listener's handling.
        getRepository().getWorkoutViewModel(queryMode, isMe, new BaseDataListener<WorkoutViewModel>(getUI()) {
            @Override
            public void onNext(WorkoutViewModel workoutViewModel) {
                super.onNext(workoutViewModel);
                getUI().updateWorkoutListView(workoutViewModel);
            }
        });
    }


    /**
     * 获取运动的其他信息
     */
    public void getWorkoutDetailInfoModel(long startTime, long endTime, WorkoutInfo workoutInfo) {
        // workoutInfo is not sent to the repository. It is captured here and handed to the view
        // together with the RideDetailModel fetched for the startTime to endTime window.
        getRepository().getWorkoutDetailInfo(locationManager, startTime, endTime, new BaseDataListener<RideDetailModel>(getUI()) {
            @Override
            public void onNext(RideDetailModel rideDetailModel) {
                super.onNext(rideDetailModel);
                getUI().gotoWorkoutMapDetailView(rideDetailModel,workoutInfo);
            }
        });
    }

    /**
     * 把本地的运动数据上传至服务器
     */
    public void uploadWorkoutData() {
        // No listener is passed, so the view is never told whether the upload finished or failed.
        getRepository().uploadAllWorkout(locationManager);
    }
}
