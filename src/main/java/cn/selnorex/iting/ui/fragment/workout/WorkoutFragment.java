/*
 * Lists the workouts of one week under sticky date headers and opens a map detail screen for the
 * workout the user taps. initView builds the title, calendar state and adapter, then
 * syncWorkoutData either syncs from the watch through the presenter or loads at once. Both sync
 * callbacks end in loadWorkoutList, which resets the shared container to that week's headers and
 * asks the presenter for the week; updateWorkoutListView then appends the results and hands the
 * whole container to the adapter. The calendar icon opens CalendarActivity with request 1006, and
 * its result replaces the calendar and reloads the list.
 */
package cn.selnorex.iting.ui.fragment.workout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.architecture.listener.ProgressListener;
import cn.selnorex.baselib.bean.OptionDateInfo;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.ExerciseAdapter;
import cn.selnorex.iting.bean.SportChartInfo;
import cn.selnorex.iting.bean.StickyHeadEntity;
import cn.selnorex.iting.bean.WorkoutInfo;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.workout.WorkoutListPresenter;
import cn.selnorex.iting.mvp.workout.WorkoutListShowView;
import cn.selnorex.iting.mvp.workout.WorkoutModuleHelper;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.CalendarActivity;
import cn.selnorex.iting.ui.activity.workout.WorkoutMapActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.StickyHeadContainer;
import cn.selnorex.iting.view.StickyItemDecoration;
import cn.selnorex.iting.view.TabTitleView;
import cn.selnorex.presenter.helper.WorkoutPresenterHelper;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.TimeUtil;
import cn.selnorex.workout.data.RideDetailModel;
import cn.selnorex.workout.data.WorkoutDetailModel;
import cn.selnorex.workout.data.WorkoutViewModel;
import cn.selnorex.workout.model.WorkoutMapModel;
import cn.selnorex.workout.model.db.IRealTimeSportDB;
import cn.selnorex.workout.repository.WorkoutRepositoryHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 运动条目界面
 */
public class WorkoutFragment extends MVPFragment<WorkoutListPresenter> implements ProgressListener, WorkoutListShowView,
        TabTitleView.OnBackClickListener, TabTitleView.OnRightFirstClickListener
{
    private final String TAG = "WorkoutFragment";
    @BindView(R.id.rv_workout)
    RecyclerView rvWorkout;
    @BindView(R.id.pb_workout)
    ProgressBar progressBar;
    @BindView(R.id.tv_workout_date)
    TextView tvWorkoutDate;
    @BindView(R.id.stick_container)
    StickyHeadContainer stickyView;

    /**
     * Date whose week is listed; replaced by the CalendarActivity result.
     */
    private Calendar calendar;
    private ExerciseAdapter exerciseAdapter;
    private SportChartInfo mSelChartInfo;
    private OptionDateInfo mSelDateInfo;

    /**
     * Holds the current week's header rows followed by loaded workout rows, and is what the
     * adapter is given.
     */
    private List<StickyHeadEntity<WorkoutInfo>> container = new ArrayList<>();

    public WorkoutFragment()
    {

    }

    @Override
    public void initData()
    {
        // While the list scrolls, the sticky header shows the date of the workout at the given
        // adapter position, formatted from its end timestamp.
        stickyView.setDataCallback(pos ->
        {
            WorkoutInfo infoTime = exerciseAdapter.getData().get(pos).getData();
            LogUtil.i(TAG, "infoTime" + infoTime.getTime());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(infoTime.getEndTimeStamp());
            tvWorkoutDate.setText(WorkoutModuleHelper.getTimeStampDate(getContext(), calendar));
        });
    }

    @Override
    public void initView()
    {
        // Order matters: the calendar must exist before initAdapter builds headers from it, and
        // the adapter before syncing, because loadWorkoutList clears it.
        initTitle();
        initCalendarParams();
        initAdapter();
        syncWorkoutData();
    }

    private void initTitle()
    {
        getActionBar()
                .showBackIcon()
                .setTitle(R.string.workout)
                .showRightFirstIcon(R.mipmap.exercise_calendar)
                .setBackClickListener(this)
                .setRightFirstClickListener(this);
    }

    private void initCalendarParams()
    {
        calendar = Calendar.getInstance();
        mSelDateInfo = new OptionDateInfo();
        mSelChartInfo = new SportChartInfo();
        // These values are sent to CalendarActivity as the "chart_info" extra.
        mSelChartInfo.setChartType(1);
        mSelChartInfo.setDataType(5);

        // Element 0 of the returned pair is used as the selected time, the start of the week
        // containing calendar.
        mSelDateInfo.setSelTime(TimeUtil.returnWeekStartAndEndTime(calendar)[0]);
    }

    /**
     * 加载运动数据
     */
    private void loadWorkoutList()
    {
        // The reset runs first so the presenter's results are appended after fresh headers rather
        // than after the old list.
        resetUIData();
        getPresenter().getWorkoutList(WorkoutPresenterHelper.getStartEndOfWeekTime(calendar), true);
    }

    private void resetUIData()
    {
        container.clear();
        // Headers are rebuilt for the current week and the adapter is cleared; data returns to the
        // adapter only in updateWorkoutListView.
        container.addAll(WorkoutModuleHelper.loadWorkoutListHeader(calendar));
        exerciseAdapter.clearData();
    }

    private void initAdapter()
    {
        // Guarded so that repeated initView calls do not add a second decoration or adapter.
        if (exerciseAdapter == null)
        {
            exerciseAdapter = new ExerciseAdapter(getContext(), WorkoutModuleHelper.loadWorkoutListHeader(calendar));
            rvWorkout.setLayoutManager(new LinearLayoutManager(getContext()));
            StickyItemDecoration itemDecoration = new StickyItemDecoration(stickyView, 2);
            // Shows the sticky container scrolled to the header position while a header is pinned,
            // and resets and hides it otherwise.
            StickyItemDecoration.OnStickyChangeListener listener = new StickyItemDecoration.OnStickyChangeListener()
            {
                @Override
                public void onScrollable(int toPosition)
                {
                    stickyView.scrollChild(toPosition);
                    stickyView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onInVisible()
                {
                    stickyView.reset();
                    stickyView.setVisibility(View.GONE);
                }
            };
            itemDecoration.setOnStickyChangeListener(listener);
            rvWorkout.addItemDecoration(itemDecoration);
            rvWorkout.setAdapter(exerciseAdapter);
            exerciseAdapter.setItemClickListener((view, workoutInfo, position) ->
            {
                // The presenter looks up the workout's detail by its start and end timestamps and
                // replies through gotoWorkoutMapDetailView.
                getPresenter().getWorkoutDetailInfoModel(workoutInfo.getStartTimeStamp(), workoutInfo.getEndTimeStamp(), workoutInfo);
            });
        }
    }

    /**
     * 同步运动数据到手机
     */
    private void syncWorkoutData()
    {
        // A sync runs only when the Bluetooth check passes, and this fragment receives its
        // progress through onDataProgress; otherwise the progress UI is hidden and stored data is
        // loaded directly.
        if (BluetoothUtils.checkAllBluetoothState(getActivity()))
        {
            getPresenter().syncWorkoutFromDevice(WatchDeviceFactory.getDevice().isSupportGps(), this);
        } else
        {
            hideProgress();
            loadWorkoutList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        LogUtil.i(TAG, "onActivityResult");
        // Request code and extra keys match those sent in rightFirstIconClick; the selected time
        // is recomputed from the returned calendar before reloading.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK)
        {
            LogUtil.i(TAG, "resultOK，mSelDateInfo" + mSelChartInfo.getValue());
            mSelDateInfo = (OptionDateInfo) data.getSerializableExtra("sel_date_info");
            calendar = (Calendar) data.getSerializableExtra("sel_calendar_date");
            mSelDateInfo.setSelTime(TimeUtil.returnWeekStartAndEndTime(calendar)[0]);
            loadWorkoutList();
        }
    }

    @Override
    public int getLayoutRes()
    {
        return R.layout.fragment_workout;
    }

    @Override
    public boolean isLoadShowTabTitleView()
    {
        return true;
    }

    private void hideProgress()
    {
        // Hides both the loading dialog and the inline progress bar.
        closeLoadingDialog();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDataProgress(int progress)
    {
        LogUtil.i(TAG, "onWorkoutGpsSyncProgress--------" + progress);
    }

    @Override
    public void syncWorkoutFromDeviceSuccess(WorkoutMapModel model)
    {
        List<IRealTimeSportDB> workoutModelList = model.getWorkoutModelList();
        // A count event is posted for each synced record, then the list is reloaded and the data
        // is uploaded.
        for (IRealTimeSportDB workoutModel : workoutModelList)
        {
            postCountEvent(WorkoutModuleHelper.getCountEvent(workoutModel));
        }
        hideProgress();
        loadWorkoutList();
        getPresenter().uploadWorkoutData();
    }

    @Override
    public void syncWorkoutFromDeviceFail()
    {
        // A failed sync still shows whatever workouts are already stored.
        hideProgress();
        loadWorkoutList();
    }

    @Override
    public void updateWorkoutListView(WorkoutViewModel model)
    {
        List<WorkoutDetailModel> allWorkoutList = model.getAllWorkoutList();
        List<StickyHeadEntity<WorkoutInfo>> stickyHeadEntities = WorkoutModuleHelper.realtimeListConvertStickList(allWorkoutList);
        // Results are appended to the headers that resetUIData put in container, and the adapter's
        // progress row is hidden before the full list is set.
        container.addAll(stickyHeadEntities);
        exerciseAdapter.hideProgress();
        exerciseAdapter.setData(container);
    }


    /**
     * 跳转到运动地图详情界面
     */
    @Override
    public void gotoWorkoutMapDetailView(RideDetailModel rideDetailModel, WorkoutInfo workoutInfo)
    {
        // Without track points a toast is shown and nothing opens, unless the current device is a
        // T51 or a 42PP, in which case the map screen opens anyway.
        if (!WorkoutRepositoryHelper.hasPointsOnLine(rideDetailModel) && !WatchDeviceFactory.CurrentDeviceType.isT51()
                && !WatchDeviceFactory.CurrentDeviceType.is42PP())
        {
            ViewUtils.showToast(R.string.workout_trace_no_data);
            return;
        }
        ActivityUtils.startActivity(getContext(), WorkoutMapActivity.launch(getContext(), workoutInfo,
                false, false,
                1, false));
    }

    @Override
    public void goBackClick(View view)
    {
        goBack();
    }

    @Override
    public void rightFirstIconClick(View view)
    {
        // The current selections are passed so the calendar can show them; the result comes back
        // to onActivityResult under request code 1006.
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        intent.putExtra("sel_date_info", mSelDateInfo);
        intent.putExtra("chart_info", mSelChartInfo);
        CalendarActivity.startActivityForResult(this, intent, 1006);
    }

}
