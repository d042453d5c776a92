/*
 * Shows the wearable's five activity goals (steps, active time, distance, calories, sleep) as a
 * list, lets the user pick a new value on a wheel dialog, and sends that value to the watch over
 * Bluetooth. initData loads the cached DeviceGoalInfo, and initView draws the list from it and
 * then asks the watch for its current goals. Tapping a row opens a wheel dialog tagged with a
 * wheel type. onEndSelect uses that tag to update mDeviceGoalInfo, send the matching set command,
 * persist the info and redraw the list. The Bluetooth callbacks close the loading dialog, refresh
 * the list after a goal read, and toast the result of each set command.
 */
package cn.selnorex.iting.ui.fragment.setting.goal;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.bean.DeviceGoalInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.baselib.utils.CommonUtils;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.GoalAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.GoalInfo;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnRecyclerItemClickListener;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.iting.utils.UnitUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GoalFragment extends AppBaseFragment implements OnRecyclerItemClickListener<GoalInfo>, OnWheelSelectListener {

    /**
     * Log tag for the success and failure messages in the Bluetooth callbacks.
     */
    final String TAG = "GoalFragment";
    @BindView(R.id.rv_goal)
    RecyclerView  mRvGoal;
    /**
     * Working copy of the goals, shared by the list, the wheel result and the Bluetooth read;
     * initData makes sure it is not null.
     */
    private DeviceGoalInfo mDeviceGoalInfo;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_goal;
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.goals, false);

        loadDataToView();
        loadGoalFromWatch();
    }

    @Override
    public void initData() {
        mDeviceGoalInfo = SharedPreferenceService.getDeviceGoalInfo();
        // When nothing is stored yet, a fresh DeviceGoalInfo keeps the later setters and
        // ConfigUtils.getGoalInfos from receiving null.
        if (mDeviceGoalInfo == null) {
            mDeviceGoalInfo = new DeviceGoalInfo();
        }
    }

    @Override
    public void clickView(View view) {

    }

    private void loadDataToView(){
        // Each call installs a new layout manager and adapter, and that is how the list refreshes
        // after a selection or a watch read.
        mRvGoal.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each GoalInfo carries the type, min, max, interval and target that showGoalSelectDialog
        // turns into wheel entries.
        List<GoalInfo> mData = ConfigUtils.getGoalInfos(mDeviceGoalInfo);
        GoalAdapter mGoalAdapter = new GoalAdapter(getActivity(), mData);
        mGoalAdapter.setOnItemClickListener(this);
        mRvGoal.setAdapter(mGoalAdapter);
    }

    @Override
    public void onItemClickListener(View view, int position, GoalInfo data) {
        showGoalSelectDialog(data);
    }

    private void showGoalSelectDialog(GoalInfo goalInfo){
        List<String> mWheelData;
        List<String> mUnitData;
        int min = goalInfo.getMinGoal();
        int max = goalInfo.getMaxGoal();
        int interva = goalInfo.getInterval();

        // goal type -> wheel type: step 5, active time 6, distance 7, calorie 8, sleep 9
        switch (goalInfo.getType()){
            case 0:
                mWheelData = new ArrayList<>(100);
                // Fills the wheel from min up to max inclusive in interval steps; for example, min
                // 2000, max 5000 and interval 1000 give four entries, 2000 through 5000, in comma
                // format.
                while (min <= max) {
                    mWheelData.add(FormatUtils.getCommaNumber(min));
                    min = min + interva;
                }
                // A single unit entry, so the unit wheel shows one fixed label.
                mUnitData = Collections.singletonList(getString(R.string.goal_unit_step));
                showWheelSelectDialog(mWheelData, mUnitData, null, this);
                // The wheel type is stored on the dialog so that onEndSelect can tell which goal
                // the picked value belongs to.
                mWheelSelectDialog.setWheelType(5);
                mWheelSelectDialog.setDesTitle(R.string.steps);
                break;
            case 1:
                mWheelData = new ArrayList<>(100);
                while (min <= max) {
                    mWheelData.add(FormatUtils.getCommaNumber(min));
                    min = min + interva;
                }
                mUnitData = Arrays.asList(getString(R.string.goal_unit_min));
                showWheelSelectDialog(mWheelData, mUnitData, null, this);
                mWheelSelectDialog.setWheelType(6);
                mWheelSelectDialog.setDesTitle(R.string.active_time);
                break;
            case 2:
                mWheelData = new ArrayList<>(100);
                while (min <= max) {
                    mWheelData.add(FormatUtils.getCommaNumber(min));
                    min = min + interva;
                }
                // Only the label follows UnitUtils.getDistanceUnit; the number stored later is the
                // raw wheel value.
                mUnitData = Arrays.asList(getString(UnitUtils.getDistanceUnit()));
                showWheelSelectDialog(mWheelData, mUnitData, null, this);
                mWheelSelectDialog.setWheelType(7);
                mWheelSelectDialog.setDesTitle(R.string.distance);
                break;
            case 3:
                mWheelData = new ArrayList<>(100);
                while (min <= max) {
                    mWheelData.add(FormatUtils.getCommaNumber(min));
                    min = min + interva;
                }
                mUnitData = Arrays.asList(getString(R.string.goal_unit_kcal));
                showWheelSelectDialog(mWheelData, mUnitData, null, this);
                mWheelSelectDialog.setWheelType(8);
                mWheelSelectDialog.setDesTitle(R.string.calorie);
                break;
            case 4:
                mWheelData = new ArrayList<>(100);
                while (min <= max) {
                    mWheelData.add(FormatUtils.getCommaNumber(min));
                    min = min + interva;
                }
                mUnitData = Arrays.asList(getString(R.string.goal_unit_hour));
                showWheelSelectDialog(mWheelData, mUnitData, null, this);
                mWheelSelectDialog.setWheelType(9);
                mWheelSelectDialog.setDesTitle(R.string.sleep);
                break;
            default:
                break;
        }

        // The current target is formatted the same way as the entries so that it can be matched as
        // the preselected string.
        mWheelSelectDialog.setSelectPosition(FormatUtils.getCommaNumber(goalInfo.getTarget()), 0);
    }

    /**
     * 点击条目中，点击了滚轮中的某个数据
     *
     * @param select1 第一个滚轮选中的数据
     * @param select2 第二个滚轮选中的数据
     * @param select3 第三个滚轮选中的数据
     */
    @Override
    public void onEndSelect(String select1, String select2, String select3) {
        // The wheel type set in showGoalSelectDialog chooses which field and which Bluetooth
        // command to use.
        int type = mWheelSelectDialog.getWheelType();
        // Commas from the comma formatting are removed so that parseInt succeeds; for example,
        // "10,000" becomes 10000.
        select1 = select1.replaceAll(",", "");
        switch (type) {
            case 5:
                // The field is changed and the command sent only when the Bluetooth checks pass;
                // the result comes back through onBluetoothSuccess or onBluetoothFail.
                if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    mDeviceGoalInfo.setStep(Integer.parseInt(select1));
                    mBluetoothCall.setStepGoal(this, mDeviceGoalInfo.getStep());
                }
                break;
            case 6:
                if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    mDeviceGoalInfo.setActiveTime(Integer.parseInt(select1));
                    mBluetoothCall.setSportTimeGoal(this, mDeviceGoalInfo.getActiveTime());
                }
                break;
            case 7:
                if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    mDeviceGoalInfo.setDistance(Integer.parseInt(select1));
                    mBluetoothCall.setDistanceGoal(this, mDeviceGoalInfo.getDistance());
                }
                break;
            case 8:
                if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    mDeviceGoalInfo.setCalorie(Integer.parseInt(select1));
                    mBluetoothCall.setCaloriesGoal(this, mDeviceGoalInfo.getCalorie());
                }
                break;
            case 9:
                if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    mDeviceGoalInfo.setSleep(Integer.parseInt(select1));
                    mBluetoothCall.setSleepGoal(this, mDeviceGoalInfo.getSleep());
                }
                break;
            default:
                break;

        }
        // Saving and redrawing run for every wheel type, even when the Bluetooth check failed, in
        // which case the unchanged info is stored again.
        SharedPreferenceService.saveDeviceGoalInfo(mDeviceGoalInfo);
        loadDataToView();
    }

    /**
     * 点击条目中，双选框的某个数据,这里用不到
     *
     * @param select1 选择的是谁
     */
    @Override
    public void onSelect(String select1, String select2, String select3) {
    }

    private void loadGoalFromWatch(){
        // Without Bluetooth the watch is not queried, and the list keeps the cached or default
        // goals.
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            // The loading dialog appears only for bound device types whose isNeedLoading is true;
            // the goal request is sent either way, even if no device object was found.
            if (watchDevice != null && watchDevice.isNeedLoading()) {
                showLoadingDialog();
            }
            // The reply arrives as GET_GOAL_SETTING in onBluetoothSuccess or onBluetoothFail, and
            // both close the loading dialog.
            mBluetoothCall.getGoal(this);
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isByTimeOut) {
        super.onBluetoothDisconnect(isByTimeOut);
        // The loading dialog is closed only while checkIsActivite reports the fragment as active.
        if (checkIsActivite()) {
            closeLoadingDialog();
        }
    }

    @Override
    public void onBluetoothSuccess(String command, Object[] obj, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothSuccess(command, obj, type);
        if (type == PVBluetoothCallback.BluetoothCommandType.GET_GOAL_SETTING) {
            LogUtil.i(TAG, "绑定:获取目标设置成功");
            // The first payload element is read as an int array of goal values; any other type
            // would throw ClassCastException here.
            int[] mGoal = (int[]) obj[0];
            // The goals are saved before the active check, so a reply that arrives after the
            // fragment is gone is still persisted.
            CommonUtils.saveDeviceGoalInfo(mGoal);
            if (checkIsActivite()) {
                closeLoadingDialog();
                // The goals are reread from SharedPreferenceService rather than taken from mGoal,
                // so the list shows what was stored.
                mDeviceGoalInfo = SharedPreferenceService.getDeviceGoalInfo();
                loadDataToView();
            }
        } else if (type == PVBluetoothCallback.BluetoothCommandType.SET_STEP_GOAL) {
            LogUtil.i(TAG, "设置步数目标成功");
            // A set command only logs and toasts here, because mDeviceGoalInfo was already updated
            // and saved in onEndSelect.
            ViewUtils.showToastSuccess();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.SET_CALORIES_GOAL) {
            LogUtil.i(TAG, "设置卡路里目标成功");
            ViewUtils.showToastSuccess();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.SET_DISTANCE_GOAL) {
            LogUtil.i(TAG, "设置距离目标成功");
            ViewUtils.showToastSuccess();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.SET_SLEEP_GOAL) {
            LogUtil.i(TAG, "设置睡眠目标成功");
            ViewUtils.showToastSuccess();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.SET_SPORT_TIME_GOAL) {
            LogUtil.i(TAG, "设置运动时间目标成功");
            ViewUtils.showToastSuccess();
        }
    }

    @Override
    public void onBluetoothFail(String command, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothFail(command, type);
        // For an inactive fragment the loading dialog is still closed, but no failure toast is
        // shown.
        if (!checkIsActivite()) {
            closeLoadingDialog();
            return;
        }
        // A failed read closes the loading dialog and logs; the list keeps showing the stored or
        // default goals.
        if (type == PVBluetoothCallback.BluetoothCommandType.GET_GOAL_SETTING) {
            closeLoadingDialog();
            LogUtil.i(TAG, "绑定:获取目标设置失败");
        } else if (type == PVBluetoothCallback.BluetoothCommandType.SET_STEP_GOAL) {
            // On a failed set the new value already written and saved in onEndSelect stays in
            // place; only a failure toast is shown.
            LogUtil.i(TAG, "设置步数目标失败");
            ViewUtils.showToastFailed();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.SET_CALORIES_GOAL) {
            LogUtil.i(TAG, "设置卡路里目标失败");
            ViewUtils.showToastFailed();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.SET_DISTANCE_GOAL) {
            LogUtil.i(TAG, "设置距离目标失败");
            ViewUtils.showToastFailed();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.SET_SLEEP_GOAL) {
            LogUtil.i(TAG, "设置睡眠目标失败");
            ViewUtils.showToastFailed();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.SET_SPORT_TIME_GOAL) {
            LogUtil.i(TAG, "设置运动时间目标失败");
            ViewUtils.showToastFailed();
        }
    }
}
