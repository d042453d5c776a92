/*
 * Shows the alarm reminders stored on the phone in a list and keeps them in step with the bound
 * watch over Bluetooth. loadDataToView rebuilds the list from ConfigUtils.getAlarmDBs and also
 * chooses between the empty view, the full-width add button and the small add icon. Bluetooth
 * requests go through mBluetoothCall with this fragment as the callback, and their results come
 * back in onBluetoothSuccess or onBluetoothFail, keyed by command type. Most request paths split
 * on whether the device supports the extended reminder format, and an OK result from
 * AlarmEditActivity triggers a reload and a fresh read from the watch.
 */
package cn.selnorex.iting.ui.fragment.setting.reminder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.db.mode.ReminderDB;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.AlarmListAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnRecyclerItemClickListener;
import cn.selnorex.iting.listener.OnReminderChangeListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.AlarmEditActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.implement.PDB;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;
import cn.selnorex.presenter.util.ModeConvertUtil;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AlarmListFragment extends AppBaseFragment implements OnReminderChangeListener, OnRecyclerItemClickListener<ReminderDB> {

    @BindView(R.id.rv_reminder)
    RecyclerView mRvReminder;

    @BindView(R.id.iv_add_reminder)
    ImageView mIvAddReminder;

    @BindView(R.id.btn_add_reminder)
    Button mBtnAddReminder;

    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @BindView(R.id.iv_title_right_first)
    ImageView mIvEdit;

    /**
     * Resolved from the bound device type in initData, and getDataFromWatch, called from initView,
     * dereferences it, so initData has to run first.
     */
    private IWatchDevice mWatchDevice;

    /**
     * Holds the reminder with the new on/off state that onReminderCheck sends to devices without
     * the extended format.
     */
    private ReminderBT mChangeReminder;

    /**
     * Backing list shared with AlarmListAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same object.
     */
    private List<ReminderDB> mReminderDBS;

    private AlarmListAdapter mAdapter;

    final String TAG = "AlarmListFragment";
    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.reminder_wakeup, false);
        // The stored list is drawn first so the screen is filled before the watch answers, and
        // getDataFromWatch then starts the Bluetooth read that refreshes it.
        loadDataToView();
        getDataFromWatch();
    }

    @Override
    public void initData() {
        PSP.INSTANCE.setReminderProtocol(3);
        mWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
    }

    @Override
    public void initEvent() {
        setOnclickListener(mIvAddReminder, mBtnAddReminder, mIvEdit);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void clickView(View v) {
        switch (v.getId()) {
            // Both add controls share one path: nothing opens unless every Bluetooth check passes,
            // and the editor's result returns to onActivityResult.
            case R.id.btn_add_reminder:
            case R.id.iv_add_reminder: {
                if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                    ActivityUtils.startActivityForResult(this, AlarmEditActivity.class, 1003);
                }
                break;
            }
            case R.id.iv_title_right_first: {
                // Edit mode is toggled only when the adapter exists and holds items; the title
                // icon then shows save while editing and edit otherwise.
                if (mAdapter != null && mAdapter.getItems().size() > 0) {
                    mAdapter.changeEditMode();
                    showRightFirstIcon(mAdapter.isEditMode() ? R.mipmap.icon_save_head : R.mipmap.icon_edit_head);
                }
                break;
            }
        }
    }

    /**
     * Refills mReminderDBS from stored config and sets visibility. With items, it creates the
     * adapter once and only notifies it on later calls, then refreshes the title icon and picks
     * the add control. With none, it shows the empty view and the add button and leaves edit mode.
     */
    private void loadDataToView() {
        if (mReminderDBS == null) {
            mReminderDBS = new ArrayList<>();
        } else {
            mReminderDBS.clear();
        }
        mReminderDBS.addAll(ConfigUtils.getAlarmDBs());
        LogUtil.i(TAG, "闹钟列表： " + new Gson().toJson(mReminderDBS));
        if (mReminderDBS != null && mReminderDBS.size() != 0) {
            showRightFirstIcon(R.mipmap.icon_edit_head);
            mLlEmpty.setVisibility(View.GONE);
            mRvReminder.setVisibility(View.VISIBLE);
            if (mAdapter == null) {
                mRvReminder.setLayoutManager(new LinearLayoutManager(getActivity()));
                mAdapter = new AlarmListAdapter(getActivity(), mReminderDBS);
                mAdapter.setOnReminderSwitchChangeListener(this);
                mAdapter.setOnItemClickListener(this);
                mRvReminder.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            showRightFirstIcon(mAdapter.isEditMode() ? R.mipmap.icon_save_head : R.mipmap.icon_edit_head);
            // At 10 alarms both add controls are hidden, so no more can be added from this screen.
            if (mReminderDBS.size() == 10) {
                mBtnAddReminder.setVisibility(View.GONE);
                mIvAddReminder.setVisibility(View.GONE);
            } else {
                // The sizing check is skipped until the content view has a height, which leaves
                // the add controls as they were.
                if (mContentView.getHeight() > 0) {
                    // list height in dp: 80 per item plus 15 between items
                    int currentHeight = PixeUtils.dip2px(getActivity(), 80 * mReminderDBS.size() + 15 * (mReminderDBS.size() - 1));
                    int toalHeight = mContentView.getHeight() - PixeUtils.dip2px(getActivity(), 90.0F);
                    if (currentHeight > toalHeight) {
                        mBtnAddReminder.setVisibility(View.GONE);
                        mIvAddReminder.setVisibility(View.VISIBLE);
                    } else {
                        mBtnAddReminder.setVisibility(View.VISIBLE);
                        mIvAddReminder.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            showRightFirstIcon(0);
            mLlEmpty.setVisibility(View.VISIBLE);
            mBtnAddReminder.setVisibility(View.VISIBLE);
            mIvAddReminder.setVisibility(View.GONE);
            mRvReminder.setVisibility(View.GONE);
            // Edit mode is switched off so the adapter does not come back in edit mode once alarms
            // exist again.
            if (mAdapter != null) {
                mAdapter.setEditMode(false);
            }
        }
    }

    private void getDataFromWatch() {
        // Extended-format devices always show the loading dialog and ask for the count with
        // getAlarmCountEx; others show it only if the device reports isNeedLoading and ask with
        // getReminderCount.
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            if (mWatchDevice.isSupportPerfectRemind()) { //如果支持完整版提醒
                showLoadingDialog();
                mBluetoothCall.getAlarmCountEx(this);
            } else {
                IWatchDevice dialDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                if (dialDevice != null && dialDevice.isNeedLoading()) {
                    showLoadingDialog();
                }
                mBluetoothCall.getReminderCount(this);
            }
        }
    }

    @Override
    public void onBluetoothSuccess(String action, Object[] results, PVBluetoothCallback.BluetoothCommandType cmdType) {
        super.onBluetoothSuccess(action, results, cmdType);
        // Callbacks that arrive after the fragment is no longer active are dropped, so no view or
        // dialog is touched.
        if (!checkIsActivite()){
            return;
        }
        if (cmdType == PVBluetoothCallback.BluetoothCommandType.GET_REMINDER_COUNT) {
            if (checkIsActivite()) {
                // A positive count requests the reminders themselves, via getAlarmEx or
                // getReminder with that count. A count of zero wipes the matching local table and
                // shows the empty list; for example, num = 0 on an extended-format device calls
                // delAllAlarmEx and then loadDataToView.
                int num = (int) results[0];
                LogUtil.i(TAG, "获取闹钟条数成功 " + num);
                if (num > 0) {
                    if (mWatchDevice.isSupportPerfectRemind()) {
                        mBluetoothCall.getAlarmEx(this);
                    } else {
                        mBluetoothCall.getReminder(this, num);
                    }
                } else {
                    closeLoadingDialog();
                    if (mWatchDevice.isSupportPerfectRemind()) {
                        PDB.INSTANCE.delAllAlarmEx();
                    } else {
                        PDB.INSTANCE.delAllReminder();
                    }
                    loadDataToView();
                }
            }
        } else if (cmdType == PVBluetoothCallback.BluetoothCommandType.GET_REMINDER) {
            LogUtil.i(TAG, "获取提醒成功");
            if (checkIsActivite()) {
                // Closing the dialog and reloading ends the read chain started in
                // getDataFromWatch.
                closeLoadingDialog();
                loadDataToView();
            }
        } else if (cmdType == PVBluetoothCallback.BluetoothCommandType.CHANGE_REMINDER) {
            LogUtil.i(TAG, "修改提醒成功");
            closeLoadingDialog();
            ViewUtils.showToastSuccess();
            // Only the list contents and the adapter are refreshed; the empty view, add controls
            // and title icon keep their state because loadDataToView is not called.
            mReminderDBS.clear();
            mReminderDBS.addAll(ConfigUtils.getAlarmDBs());
            mAdapter.notifyDataSetChanged();
        } else if (cmdType == PVBluetoothCallback.BluetoothCommandType.DELETE_A_REMINDER) {
            LogUtil.i(TAG, "删除提醒成功");
            // Extended-format deletes have already queued getAlarmCountEx, so the dialog stays
            // open for that read chain, whose count or reminder response closes it.
            if (!mWatchDevice.isSupportPerfectRemind()) {
                closeLoadingDialog();
            }
            loadDataToView();
        }
    }

    @Override
    public void onBluetoothFail(String action, PVBluetoothCallback.BluetoothCommandType cmdType) {
        super.onBluetoothFail(action, cmdType);
        if (!checkIsActivite()){
            return;
        }
        // Every failure closes the dialog and shows the failure toast before the per-command
        // handling.
        closeLoadingDialog();
        ViewUtils.showToastFailed();
        if (cmdType == PVBluetoothCallback.BluetoothCommandType.GET_REMINDER_COUNT) {
            LogUtil.i(TAG, "获取提醒条数失败");
        } else if (cmdType == PVBluetoothCallback.BluetoothCommandType.GET_REMINDER) {
            LogUtil.i(TAG, "获取提醒失败");
        } else if (cmdType == PVBluetoothCallback.BluetoothCommandType.CHANGE_REMINDER) {
            LogUtil.i(TAG, "修改提醒失败");
            // A failed change reloads the list from stored config, so the switches are redrawn
            // from that data rather than from the value the user toggled.
            mReminderDBS.clear();
            mReminderDBS.addAll(ConfigUtils.getAlarmDBs());
            mAdapter.notifyDataSetChanged();
        } else if (cmdType == PVBluetoothCallback.BluetoothCommandType.DELETE_A_REMINDER) {
            LogUtil.i(TAG, "删除提醒失败");
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isManual) {
        super.onBluetoothDisconnect(isManual);
        if (checkIsActivite()) {
            // Without this the loading dialog would stay up, since no success or fail callback
            // closes it after a disconnect.
            closeLoadingDialog();
        }
    }

    @Override
    public void onReminderDelete(View view, ReminderDB db) {
        LogUtil.i(TAG, "删除提醒");
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            if (mWatchDevice.isSupportPerfectRemind()) { //如果支持完整版提醒
                showLoadingDialog();
                LogUtil.e(TAG, "要删除的提醒： " + ModeConvertUtil.reminderDBToReminderExBT(db).toString());
                // The delete and a fresh count request are sent back to back, and the count's
                // callback then rereads or clears the list.
                mBluetoothCall.deleteReminderEx(this, ModeConvertUtil.reminderDBToReminderExBT(db));
                mBluetoothCall.getAlarmCountEx(this);
            } else {
                IWatchDevice dialDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                // When the device needs a loading dialog, only the delete is sent and the reload
                // comes from the DELETE_A_REMINDER callback; otherwise a count request follows to
                // start a full reread.
                if (dialDevice != null && dialDevice.isNeedLoading()) {
                    showLoadingDialog();
                    mBluetoothCall.deleteReminder(this, ModeConvertUtil.reminderDBToReminderBT(db));
                } else {
                    mBluetoothCall.deleteReminder(this, ModeConvertUtil.reminderDBToReminderBT(db));
                    mBluetoothCall.getReminderCount(this);
                }
            }
        }
    }

    @Override
    public void onReminderCheck(View view, ReminderDB db) {
        // view is the switch that was toggled, so isChecked already holds the new state.
        Switch mSw = (Switch) view;
        boolean isOn = mSw.isChecked();
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            if (mWatchDevice.isSupportPerfectRemind()) {
                showLoadingDialog();
                // The new state is written into db before conversion so that the sent reminder
                // carries it.
                db.setCheck(isOn);
                mBluetoothCall.changeReminderEx(this, ModeConvertUtil.reminderDBToReminderExBT(db));
            } else {
                // db is not changed on this path, so the first argument to changeReminder carries
                // the stored state, and mChangeReminder carries isOn with the same id, type, time,
                // shock and cycle.
                mChangeReminder = new ReminderBT(db.getId(), db.getType(), 0, 0, 0, db.getHour(), db.getMin(), db.getShock(), (byte) db.getCycle(), isOn, db.getContent());
                IWatchDevice dialDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                if (dialDevice != null && dialDevice.isNeedLoading()) {
                    showLoadingDialog();
                }
                mBluetoothCall.changeReminder(this, ModeConvertUtil.reminderDBToReminderBT(db), mChangeReminder);
            }
        } else {
            // With Bluetooth unavailable the toggle is reverted, so the switch still shows its
            // previous state.
            mSw.setChecked(!mSw.isChecked());
        }
    }

    @Override
    public void onItemClickListener(View v, int pos, ReminderDB item) {
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            // An empty content falls back to ConfigUtils.getAlarmLabel for the device reminder id,
            // and change type 1 is passed to the editor along with the ReminderInfo.
            ReminderInfo reminderInfo = ConfigUtils.getReminderInfo(item, false);
            String title = reminderInfo.getContent();
            if (TextUtils.isEmpty(title)) {
                title = ConfigUtils.getAlarmLabel(getActivity(), item.getDeviceReminderId());
            }

            Intent intent = new Intent(getActivity(), AlarmEditActivity.class);
            intent.putExtra("alarm_label", title);
            intent.putExtra("reminder_info", reminderInfo);
            intent.putExtra("reminder_change_type", 1);
            ActivityUtils.startActivityForResult(this, intent, 1003);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result, from adding or editing, redraws from
        // stored config and then rereads from the watch.
        if (resultCode == Activity.RESULT_OK) {
            LogUtil.i(TAG, "onActivityResult->resultOK");
            loadDataToView();
            getDataFromWatch();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_alarm_list;
    }
}
