/*
 * Shows the reminders kept in local storage as a list and keeps them in step with the bound watch
 * over Bluetooth. initData picks the device and asks the watch for its reminder count. The count
 * reply either fetches the reminders or clears local storage, and each path ends by rebuilding the
 * list through loadDataToView. Toggling, deleting and editing a reminder send commands, and each
 * success or failure callback refills the shared mReminderDBS list and refreshes the adapter. The
 * edit screen is opened for result, and a RESULT_OK return reloads the list and syncs again.
 */
package cn.selnorex.iting.ui.fragment.setting.reminder;

import android.app.Activity;
import android.content.Intent;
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
import cn.selnorex.iting.adapter.ReminderListAdapter;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnRecyclerItemClickListener;
import cn.selnorex.iting.listener.OnReminderChangeListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.ui.activity.ReminderEditActivity;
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

public class ReminderListFragment extends AppBaseFragment implements OnReminderChangeListener, OnRecyclerItemClickListener<ReminderDB>
{
    final String TAG = "ReminderListFragment";

    @BindView(R.id.ll_empty)            LinearLayout mLlEmpty;
    @BindView(R.id.iv_title_right_first) ImageView mIvEdit;
    @BindView(R.id.rv_reminder)         RecyclerView mRvReminder;
    @BindView(R.id.iv_add_reminder)     ImageView mIvAddReminder;
    @BindView(R.id.btn_add_reminder)    Button mBtnAddReminder;

    /**
     * Created once, on the first non-empty load, and bound to mReminderDBS, so later code
     * refreshes it by refilling that list and calling notifyDataSetChanged.
     */
    private ReminderListAdapter mAdapter;
    /**
     * Holds the new state of a reminder whose switch was toggled on a device without perfect
     * remind support; it is only written in onReminderCheck.
     */
    private ReminderBT mChangeReminder;
    /**
     * One list instance backs the adapter; the code clears and refills it rather than replacing
     * it.
     */
    private List<ReminderDB> mReminderDBS;
    /**
     * Resolved in initData from the stored bound device type; every branch that depends on perfect
     * remind support reads it.
     */
    private IWatchDevice mWatchDevice;

    @Override public int getLayoutRes()
    {
        return R.layout.fragment_reminder_list;
    }

    @Override public void initView()
    {
        showBackIcon();
        setTitle(R.string.reminder, false);
        loadDataToView();
    }

    @Override public void initData()
    {
        mWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        // Chooses the reminder protocol value from the device generation: 0 for an old device, 3
        // otherwise.
        PSP.INSTANCE.setReminderProtocol(mWatchDevice.isOldLemovtDevice() ? 0 : 3);
        getDataFromWatch();
    }

    @Override public void initEvent()
    {
        setOnclickListener(mIvAddReminder, mBtnAddReminder, mIvEdit);
    }

    @Override public void onResume()
    {
        super.onResume();
    }

    @Override public void clickView(View v)
    {
        int id = v.getId();

        if (id == R.id.btn_add_reminder || id == R.id.iv_add_reminder) {

            if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                // Both add controls open the edit screen with request code 1003, the same code the
                // item click uses; onActivityResult ignores the code and acts only on RESULT_OK.
                ActivityUtils.startActivityForResult(this, ReminderEditActivity.class, 1003);
            }
        } else if (id == R.id.iv_title_right_first) {

            // Edit mode is toggled only when there is at least one item, and the header icon then
            // shows save while editing and edit otherwise.
            if (mAdapter != null && mAdapter.getItems().size() > 0) {
                mAdapter.changeEditMode();
                showRightFirstIcon(mAdapter.isEditMode() ? R.mipmap.icon_save_head : R.mipmap.icon_edit_head);
            }
        }
    }

    private void loadDataToView()
    {
        // The list is refilled in place instead of being replaced, so the adapter built with it
        // sees the new contents.
        if (mReminderDBS == null) {
            mReminderDBS = new ArrayList<ReminderDB>();
        } else {
            mReminderDBS.clear();
        }
        mReminderDBS.addAll(ConfigUtils.getRemindDBs(mWatchDevice.isSupportPerfectRemind()));

        LogUtil.i(TAG, "提醒列表： " + new Gson().toJson(mReminderDBS));

        if (mReminderDBS != null && mReminderDBS.size() != 0) {
            mLlEmpty.setVisibility(View.GONE);
            mRvReminder.setVisibility(View.VISIBLE);

            // The layout manager and adapter are set up only on the first non-empty load; later
            // loads only notify the adapter.
            if (mAdapter == null) {
                mRvReminder.setLayoutManager(new LinearLayoutManager(getActivity()));
                mAdapter = new ReminderListAdapter(getActivity(), mReminderDBS);
                mAdapter.setOnReminderSwitchChangeListener(this);
                mAdapter.setOnItemClickListener(this);
                mRvReminder.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            showRightFirstIcon(mAdapter.isEditMode() ? R.mipmap.icon_save_head : R.mipmap.icon_edit_head);
            // Exactly 10 reminders hides both add controls.
            if (mReminderDBS.size() == 10) {
                mBtnAddReminder.setVisibility(View.GONE);
                mIvAddReminder.setVisibility(View.GONE);
            } else {
                // item高度加上间距的高度
                int total_item_height = PixeUtils.dip2px(getActivity(), (mReminderDBS.size() - 1) * 15 + mReminderDBS.size() * 80);
                // If the content view has not been laid out yet its height is 0, and the add
                // controls keep their current visibility.
                if (mContentView.getHeight() > 0) {
                    // 底部按钮和标题高度
                    int totalButtonHeight = PixeUtils.dip2px(getActivity(), 90);
                    // When the items would not fit above the 90 dp reserved for the header and
                    // bottom button, the small add icon replaces the full-width button.
                    if (total_item_height > mContentView.getHeight() - totalButtonHeight) {
                        mBtnAddReminder.setVisibility(View.GONE);
                        mIvAddReminder.setVisibility(View.VISIBLE);
                    } else {
                        mBtnAddReminder.setVisibility(View.VISIBLE);
                        mIvAddReminder.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // With no reminders the header icon is given 0 instead of a resource, and only the
            // empty view and the add button are shown.
            showRightFirstIcon(0);
            mLlEmpty.setVisibility(View.VISIBLE);
            mBtnAddReminder.setVisibility(View.VISIBLE);
            mIvAddReminder.setVisibility(View.GONE);
            mRvReminder.setVisibility(View.GONE);
            // 无数据的话关闭编辑模式
            if (mAdapter != null) {
                mAdapter.setEditMode(false);
            }
        }
    }

    private void getDataFromWatch()
    {
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            // Devices with perfect remind support use the Ex variant of the count request; either
            // reply comes back in onBluetoothSuccess as GET_REMINDER_COUNT.
            if (mWatchDevice.isSupportPerfectRemind()) {
                showLoadingDialog();
                mBluetoothCall.getReminderCountEx(this);
            } else {
                // P03/P03B 不显示加载框
                if (!WatchDeviceFactory.CurrentDeviceType.isP03() && !WatchDeviceFactory.CurrentDeviceType.isP03B()) {
                    showLoadingDialog();
                }
                mBluetoothCall.getReminderCount(this);
            }
        }
    }


    @Override public void onBluetoothSuccess(String uuid, Object[] data, PVBluetoothCallback.BluetoothCommandType commandType)
    {
        super.onBluetoothSuccess(uuid, data, commandType);
        if (!checkIsActivite())
            return;
        if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_REMINDER_COUNT) {
            if (!checkIsActivite()) {
                return;
            }

            // The first element of the reply is taken as the number of reminders on the watch.
            int reminderCount = (int)data[0];
            LogUtil.i(TAG, "获取提醒条数成功 " + reminderCount);
            // A positive count starts the fetch of the reminders themselves; the older command is
            // given the count and the Ex command is not.
            if (reminderCount > 0) {
                if (mWatchDevice.isSupportPerfectRemind()) {
                    mBluetoothCall.getReminderEx(this);
                } else {
                    mBluetoothCall.getReminder(this, reminderCount);
                }
            } else {
                // A count of zero means the watch has no reminders, so matching local records are
                // deleted before the list is rebuilt to show the empty state.
                closeLoadingDialog();
                if (mWatchDevice.isSupportPerfectRemind()) {
                    PDB.INSTANCE.delAllReminderEx();
                } else {
                    PDB.INSTANCE.delAllReminder();
                }
                loadDataToView();
            }
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_REMINDER) {
            LogUtil.i(TAG, "获取提醒成功");
            if (!checkIsActivite())
                return;
            closeLoadingDialog();
            // The fetch is the last step of the sync started in getDataFromWatch, so the loading
            // dialog closes here and the list is rebuilt.
            loadDataToView();
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.CHANGE_REMINDER) {
            LogUtil.i(TAG, "修改提醒成功");
            closeLoadingDialog();
            ViewUtils.showToastSuccess();

            // Refreshes only the adapter, so the empty view and add control visibility are not
            // recomputed after a change.
            mReminderDBS.clear();
            mReminderDBS.addAll(ConfigUtils.getRemindDBs(mWatchDevice.isSupportPerfectRemind()));
            mAdapter.notifyDataSetChanged();
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.DELETE_A_REMINDER) {
            LogUtil.i(TAG, "删除提醒成功");

            mReminderDBS.clear();
            mReminderDBS.addAll(ConfigUtils.getRemindDBs(mWatchDevice.isSupportPerfectRemind()));
            mAdapter.notifyDataSetChanged();

            // The dialog closes here only for devices that need loading; for the rest,
            // onReminderDelete also sends a count request whose reply ends the sync and closes it.
            IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if(null != watchDevice && watchDevice.isNeedLoading()) {
              closeLoadingDialog();
              ViewUtils.showToastSuccess();
            }
        }
    }

    @Override public void onBluetoothFail(String uuid, PVBluetoothCallback.BluetoothCommandType commandType)
    {
        super.onBluetoothFail(uuid, commandType);
        if (!checkIsActivite()) {
            return;
        }
        // Every failure closes the dialog and shows the failure toast before the command type is
        // checked.
        closeLoadingDialog();
        ViewUtils.showToastFailed();

        if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_REMINDER_COUNT) {
            LogUtil.i(TAG, "获取提醒条数失败");
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.GET_REMINDER) {
            LogUtil.i(TAG, "获取提醒失败");
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.CHANGE_REMINDER) {
            LogUtil.i(TAG, "修改提醒失败");
            // 修改失败，显示没修改前
            mReminderDBS.clear();
            mReminderDBS.addAll(ConfigUtils.getRemindDBs(mWatchDevice.isSupportPerfectRemind()));
            mAdapter.notifyDataSetChanged();
        } else if (commandType == PVBluetoothCallback.BluetoothCommandType.DELETE_A_REMINDER) {
            LogUtil.i(TAG, "删除提醒失败");
        }
    }

    @Override public void onBluetoothDisconnect(boolean isDisconnect)
    {
        super.onBluetoothDisconnect(isDisconnect);
        if (!checkIsActivite()) {
            return;
        }
        closeLoadingDialog();

    }

    @Override public void onReminderDelete(View view, ReminderDB reminderDB)
    {
        LogUtil.i(TAG, "删除提醒");
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            if (mWatchDevice.isSupportPerfectRemind()) {
                // The Ex delete is always followed by a count request, so the list is synced again
                // from the watch afterwards.
                showLoadingDialog(false);
                LogUtil.e(TAG, "要删除的提醒： " + ModeConvertUtil.reminderDBToReminderExBT(reminderDB).toString());
                mBluetoothCall.deleteReminderEx(this, ModeConvertUtil.reminderDBToReminderExBT(reminderDB));
                mBluetoothCall.getReminderCountEx(this);
            } else {
                // P03/P03B 不显示加载框
                if (!WatchDeviceFactory.CurrentDeviceType.isP03() && !WatchDeviceFactory.CurrentDeviceType.isP03B())
                    showLoadingDialog(false);

                // Devices that need loading get only the delete command and finish in the
                // DELETE_A_REMINDER callback; the rest also request the count so that the
                // following fetch rebuilds the list.
                IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                if(null != watchDevice && watchDevice.isNeedLoading()) {

                    mBluetoothCall.deleteReminder(this, ModeConvertUtil.reminderDBToReminderBT(reminderDB));
                } else {

                    mBluetoothCall.deleteReminder(this, ModeConvertUtil.reminderDBToReminderBT(reminderDB));
                    mBluetoothCall.getReminderCount(this);
                }
            }
        }
    }

    @Override public void onReminderCheck(View view, ReminderDB reminderDB)
    {

        // The clicked view is the row's Switch, and its checked state is already the value the
        // user chose.
        Switch mSwitch = (Switch) view;
        boolean isCheck = mSwitch.isChecked();
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            if (mWatchDevice.isSupportPerfectRemind()) {
                showLoadingDialog(false);
                // For perfect remind devices the stored object is changed in place before being
                // converted and sent.
                reminderDB.setCheck(isCheck);
                mBluetoothCall.changeReminderEx(this, ModeConvertUtil.reminderDBToReminderExBT(reminderDB));
            } else {

                // In this branch reminderDB still holds the old state, so the command gets the old
                // reminder from reminderDB and the new one, differing only in the check flag, from
                // mChangeReminder.
                mChangeReminder = new ReminderBT(reminderDB.getId(), reminderDB.getType(), 0, 0, 0, reminderDB.getHour(), reminderDB.getMin(), reminderDB.getShock(), (byte)reminderDB.getCycle(),isCheck,
                    reminderDB.getContent());
                // 常规设备切换的时候需要Loading
                IWatchDevice watchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
                if(null != watchDevice && watchDevice.isNeedLoading())
                    showLoadingDialog(false);
                mBluetoothCall.changeReminder(this, ModeConvertUtil.reminderDBToReminderBT(reminderDB), mChangeReminder);
            }
        } else {
            // Without a usable Bluetooth connection the switch is flipped back, so the row keeps
            // matching the watch.
            mSwitch.setChecked(!mSwitch.isChecked());
        }


    }

    @Override public void onItemClickListener(View view, int position, ReminderDB item)
    {
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            // The selected reminder is packed into a ReminderInfo and passed to the edit screen
            // with change type 1, using the same request code as adding.
            ReminderInfo changeReminderInfo = ConfigUtils.getReminderInfo(item, false);
            Intent intent = new Intent(getActivity(), ReminderEditActivity.class);
            intent.putExtra("reminder_info", changeReminderInfo);
            intent.putExtra("reminder_change_type", 1);
            ActivityUtils.startActivityForResult(this, intent, 1003);
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK return reloads the list from local storage straight away and then starts a
        // full sync with the watch.
        if (resultCode == Activity.RESULT_OK) {
            LogUtil.i(TAG, "onActivityResult->resultOK");
            loadDataToView();
            getDataFromWatch();
        }
    }
}
