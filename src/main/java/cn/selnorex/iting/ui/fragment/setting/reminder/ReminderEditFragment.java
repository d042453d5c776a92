/*
 * Lets the user create or edit one watch reminder and sends it to the bound watch over Bluetooth.
 * initData reads the mode (0 create, 1 edit) and any existing ReminderInfo from the host
 * activity's intent. initView then builds the weekday toggles and the type grid, shows the time
 * and alert type, and syncs the title field; it relies on mReminderInfo, which initData sets.
 * Clicks and wheel-dialog results update the shared fields mReminderInfo, mRemindTime and
 * mIsSelectWakeup, which sendDataToWatch reads to build a weekday bitmask, validate, check for
 * clashes with stored reminders and issue an add or change command. The Bluetooth callbacks close
 * the loading dialog and, on success, finish the activity with RESULT_OK.
 */
package cn.selnorex.iting.ui.fragment.setting.reminder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.mode.ReminderExBT;
import cn.selnorex.db.mode.ReminderDB;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.ReminderEditAdpater;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnRecyclerItemClickListener;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.implement.PDB;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;

import com.vdurmont.emoji.EmojiParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Description:　编辑提醒
 */
public class ReminderEditFragment extends AppBaseFragment implements OnRecyclerItemClickListener<ReminderInfo>, OnWheelSelectListener {
    final String TAG = "ReminderEditFragment";
    /**
     * Tag value that marks the weekday TextViews built in loadWeekDays, so clickView can tell them
     * apart from the id-based click targets.
     */
    final String WEEK_DAY = "week_day";
    @BindView(R.id.rv_reminder)
    RecyclerView mRvReminder;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.ll_week_day)
    LinearLayout mLlWeekDay;
    @BindView(R.id.tv_alert_label)
    TextView mTvAlertLabel;
    @BindView(R.id.tv_alert_type)
    TextView mTvAlertType;
    @BindView(R.id.et_reminder_title)
    EditText mEtReminderTitle;
    @BindView(R.id.tv_reminder_time)
    TextView mTvReminderTime;
    /**
     * Items for the type grid: the device's list when a device is found, else the list from
     * ConfigUtils.
     */
    private List<ReminderInfo> mReminderInfos;
    /**
     * Working reminder that every screen action edits. In edit mode it starts as a copy of
     * mEditReminderInfo, and a type change in the grid replaces it with the clicked item.
     */
    private ReminderInfo mReminderInfo;
    /**
     * Reminder as received from the intent, set only in edit mode; its id is reused on save and it
     * is sent as the old value to changeReminder.
     */
    private ReminderInfo mEditReminderInfo;
    /**
     * 0 creates a new reminder, 1 edits one; the intent extra defaults to 0.
     */
    private int mChangeType;
    private ReminderEditAdpater mEditAdapter;
    private String mRemindTime = "";
    /**
     * True while type 2 is chosen; it switches the alert-type list to its wakeup variant and
     * forces shock type 7 on save.
     */
    private boolean mIsSelectWakeup = false;
    /**
     * Text typed for a type-8 reminder, kept when the user switches to another type so it comes
     * back if type 8 is picked again.
     */
    private String mCustomContent = "";
    private String mLastTitle;
    private IWatchDevice mWatchDevice;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_reminder;
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.reminder, false);
        // loadDataToView must run before updateReminder, which calls setSelectReminderInfo on the
        // adapter it creates; initEvent also needs that adapter.
        loadDataToView();
        initReminderShow();
        updateReminder();
        ViewUtils.setFocusLostHideKeyboard(Objects.requireNonNull(getActivity()), mEtReminderTitle);
    }

    @Override
    public void initData() {
        // Kept for sendDataToWatch, which branches on isSupportPerfectRemind.
        mWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        Activity activity = getActivity();
        if (null != activity) {
            Intent intent = activity.getIntent();
            mChangeType = intent.getIntExtra("reminder_change_type", 0);
            if (mChangeType == 1) {
                mEditReminderInfo = (ReminderInfo) intent.getSerializableExtra("reminder_info");
                // Edits go to this copy, so mEditReminderInfo keeps the values the watch holds
                // until save.
                mReminderInfo = new ReminderInfo(mEditReminderInfo);
                if (mReminderInfo.getType() == 2) {
                    mIsSelectWakeup = true;
                }
            } else {
                mReminderInfo = new ReminderInfo();
                // On devices with isSupport255WorkMethod, a new reminder starts as type 9 with
                // that type's title.
                if (WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType()).isSupport255WorkMethod()) {
                    mReminderInfo.setType(9);
                    mReminderInfo.setTitle(R.string.reminder_255_work);
                }
            }
            // mRemindTime is what gets saved; in create mode initReminderShow later sets both
            // this field and mReminderInfo's time to now, and a time picked on the wheel
            // replaces it.
            mRemindTime = mReminderInfo.getTime();
        }
        if (WatchDeviceFactory.CurrentDeviceType.isW04D()) {
            // INVISIBLE rather than GONE, so the hidden row still takes its space in the layout.
            mTvAlertLabel.setVisibility(View.INVISIBLE);
            mTvAlertType.setVisibility(View.INVISIBLE);
        }

    }

    private void initReminderShow() {
        boolean isAnd24 = SharedPreferenceService.isUse24HourFormat();
        // In create mode the time starts at the current minute, e.g. 14:05, and the alert type
        // text starts as vibration. In edit mode the stored time is shown, and the alert text
        // comes from the stored shock value, or from type 2's description when wakeup is selected.
        if (mChangeType == 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String time = formatter.format(curDate);
            mReminderInfo.setTime(time);
            mRemindTime = time;

            // By operator precedence, 24-hour mode shows only the time; the 12-hour text plus the
            // am/pm word is the whole false branch.
            mTvReminderTime.setText(isAnd24 ? mReminderInfo.getTime() : DateUtils.get12HoursFormat(mReminderInfo.getTime()) + " " + getString(DateUtils.isAmFormat(mReminderInfo.getTime()) ? R.string.s_am_lower : R.string.s_pm_lower));
            mTvAlertType.setText(R.string.s_vibration);//默认震动提醒
        } else {
            mTvReminderTime.setText(isAnd24 ? mReminderInfo.getTime() : DateUtils.get12HoursFormat(mReminderInfo.getTime()) + " " + getString(DateUtils.isAmFormat(mReminderInfo.getTime()) ? R.string.s_am_lower : R.string.s_pm_lower));
            if (mIsSelectWakeup) {
                mTvAlertType.setText(AppUtils.getReminderAlertTypeDes(2));
            } else {
                mTvAlertType.setText(AppUtils.getReminderAlertTypeDes(mReminderInfo.getShock()));
            }
        }
    }

    @Override
    public void initEvent() {
        setOnclickListener(mBtnSave, mTvAlertType, mTvReminderTime);
        // Registers the fragment's typed listener, which swaps the reminder type; the listener set
        // in loadDataToView separately tracks the wakeup flag.
        mEditAdapter.setOnItemClickListener(this);
    }

    @Override
    public void clickView(View v) {
        // 星期点击切换
        if (WEEK_DAY.equals(v.getTag(R.id.view_type))) {
            LogUtil.i(TAG, "提醒日期");
            // Each weekday view's checked state lives in its R.id.week_day_state tag, which
            // loadWeekDays always sets to a Boolean. Toggling flips the tag, background and text
            // colour, and sendDataToWatch later reads only the tag.
            if (!(Boolean) v.getTag(R.id.week_day_state)) {
                v.setBackgroundResource(R.drawable.week_day_checked_bg);
                v.setTag(R.id.week_day_state, true);

                ((TextView) v).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            } else {
                v.setBackgroundResource(R.drawable.week_day_bg);
                v.setTag(R.id.week_day_state, false);

                ((TextView) v).setTextColor(Color.WHITE);
            }

            ToolUtils.INSTANCE.closeInputMethod(getActivity(), mEtReminderTitle);
            // Weekday views are done here and must not reach the id switch below.
            return;
        }

        switch (v.getId()) {
            case R.id.btn_save:
                // 保存到蓝牙

                sendDataToWatch();
                break;
            case R.id.tv_alert_type:
                // Options depend on mIsSelectWakeup; wheel type 19 tells onEndSelect to write the
                // choice into mTvAlertType.
                showWheelSelectDialog(ConfigUtils.getReminderAlertTypes(getActivity(), mIsSelectWakeup), null, null, this);
                mWheelSelectDialog.setDesTitle(R.string.reminder_alert_type);// 设置下第一行标题
                mWheelSelectDialog.setWheelType(19);

                // Preselects the wheel item whose text matches the alert type now shown.
                mWheelSelectDialog.setSelectPosition(mTvAlertType.getText().toString(), 0);
                ToolUtils.INSTANCE.closeInputMethod(getActivity(), mEtReminderTitle);
                break;
            case R.id.tv_reminder_time: {
                showWheelSelectDialog(ConfigUtils.getSleepHours(), ConfigUtils.getSleepMinutes(), null, this);
                mWheelSelectDialog.setDesTitle(R.string.reminder_time);// 设置下第一行标题

                // Wheel type 18 makes onEndSelect treat the two wheel values as hour and minute.
                mWheelSelectDialog.setWheelType(18);
                updateSelectTimePosition(mReminderInfo.getTime());
                ToolUtils.INSTANCE.closeInputMethod(getActivity(), mEtReminderTitle);
                break;
            }
        }
    }

    private void loadDataToView() {
        // 填充星期
        loadWeekDays();

        // 填充图标
        mRvReminder.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mReminderInfos = ConfigUtils.getReminderInfos();
        IWatchDevice device = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (null != device) {
            // The device list replaces the default only when getDevice returns non-null.
            mReminderInfos = device.getReminderInfos();
        }
        mEditAdapter = new ReminderEditAdpater(getActivity(), mReminderInfos);
        mEditAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, Object item) {
                LogUtil.w(TAG, "点击的是： " + position);
                //取点击项的类型，列表中没有该位置时直接用position
                int clickType = mReminderInfos != null && mReminderInfos.size() > position ? mReminderInfos.get(position).getType() : position;
                // Type 2 sets the wakeup flag and changes the alert text; any other type clears
                // the flag but leaves the alert text unchanged.
                if (clickType == 2) {
                    mIsSelectWakeup = true;
                    mTvAlertType.setText(R.string.reminder_vibration);
                } else {
                    mIsSelectWakeup = false;
                }
                ToolUtils.INSTANCE.closeInputMethod(getActivity(), mEtReminderTitle);
            }
        });
        mRvReminder.setAdapter(mEditAdapter);
    }

    private void updateSelectTimePosition(String remindTime) {
        // Expects "HH:mm", e.g. "07:30" gives "07" for the hour wheel and "30" for the minute
        // wheel.
        String time[] = remindTime.split(":");// 因为格式化的时间固定

        mWheelSelectDialog.setSelectPosition(time[0], 0);// 当前选中小时
        mWheelSelectDialog.setSelectPosition(time[1], 1);// 当前选中分
    }

    private void loadWeekDays() {
        // Clears the row first, so building it again does not add a second set of days.
        mLlWeekDay.removeAllViews();
        String weeks[] = getResources().getStringArray(R.array.week_days);
        FragmentActivity fragmentActivity = getActivity();
        // 填充星期
        int i = 0;
        for (String weekDay : weeks) {
            LinearLayout llWeekDay = new LinearLayout(fragmentActivity);
            llWeekDay.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 gives each day an equal share of the row, 30dp high.
            LinearLayout.LayoutParams llWeekDayParams = new LinearLayout.LayoutParams(0, PixeUtils.dip2px(fragmentActivity, 30), 1f);
            mLlWeekDay.addView(llWeekDay, llWeekDayParams);

            TextView tvWeekDay = new TextView(fragmentActivity);
            tvWeekDay.setText(weekDay);
            tvWeekDay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvWeekDay.setGravity(Gravity.CENTER);
            setOnclickListener(tvWeekDay);
            tvWeekDay.setTag(R.id.view_type, WEEK_DAY);

            if (mChangeType == 0) {
                tvWeekDay.setTextColor(Color.WHITE);
                tvWeekDay.setBackgroundResource(R.drawable.week_day_bg);
                tvWeekDay.setTag(R.id.week_day_state, false);
            } else {
                // 初始化星期有哪些
                boolean isChecked = ((mReminderInfo.getCycle() >> i) & 1) == 1;
                if (isChecked) {
                    tvWeekDay.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    tvWeekDay.setBackgroundResource(R.drawable.week_day_checked_bg);
                    tvWeekDay.setTag(R.id.week_day_state, true);
                } else {
                    tvWeekDay.setTextColor(Color.WHITE);
                    tvWeekDay.setBackgroundResource(R.drawable.week_day_bg);
                    tvWeekDay.setTag(R.id.week_day_state, false);

                }
            }

            llWeekDay.addView(tvWeekDay, new LinearLayout.LayoutParams(PixeUtils.dip2px(fragmentActivity, 30), PixeUtils.dip2px(fragmentActivity, 30)));
            i++;
        }
    }

    private void sendDataToWatch() {
        // 保存到蓝牙
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        // Builds the same bit mapping that loadWeekDays reads: a checked child at index i adds 1
        // << i. With the first and third days checked, cycle is 1 + 4 = 5. Each child is a
        // LinearLayout that wraps the TextView at index 0.
        int cycle = 0;
        for (int i = 0; i < mLlWeekDay.getChildCount(); i++) {
            TextView tvChild = (TextView) ((ViewGroup) mLlWeekDay.getChildAt(i)).getChildAt(0);
            boolean isChecked = (Boolean) tvChild.getTag(R.id.week_day_state);
            if (isChecked) {
                cycle += 1 << i;
            }
        }
        // A reminder with no weekday set is rejected.
        if (cycle == 0) {
            ViewUtils.showToast(R.string.s_time_must_be_set);
            return;
        }
        // The displayed alert text is looked up in the same list the wheel offers, and the shock
        // type is taken at the same index of getReminderShockTypes, so both lists must keep the
        // same order. A text not found in the list gives index -1 and stops the save.
        int index = ConfigUtils.getReminderAlertTypes(getActivity(), mIsSelectWakeup)
                .indexOf(mTvAlertType.getText().toString());

        if (index < 0) {
            ViewUtils.showToast(R.string.sel_reminder_alert_type);
            return;
        }
        int shockType = ConfigUtils.getReminderShockTypes().get(index);
        if (mIsSelectWakeup) {
            shockType = 7;
        }
        // Editing keeps the original id, so the clash check below skips the reminder's own stored
        // entry.
        if (mChangeType == 1 && null != mEditReminderInfo) {
            mReminderInfo.setId(mEditReminderInfo.getId());
        }
        mReminderInfo.setTime(mRemindTime);
        mReminderInfo.setOpen(true);
        mReminderInfo.setCycle(cycle);
        mReminderInfo.setShock(shockType);
        //个性化提醒
        if (mReminderInfo.getType() == 8) {
            String content = mEtReminderTitle.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ViewUtils.showToast(R.string.s_personal_reminder_content_empty);
                return;
            }
            if (!content.equals(EmojiParser.removeAllEmojis(content))) {
                ViewUtils.showToast(R.string.s_can_not_contain_emoji);
                return;
            }
            mReminderInfo.setContent(content);
        } else {
            mReminderInfo.setContent("");
        }
        // -1 means no clash. Otherwise another stored reminder has the same hour and minute and
        // shares a weekday. On perfect-remind devices, a clash with type 4 gets the alarm-clock
        // message.
        int repeatReminderType = getRepeatReminderType();
        if (repeatReminderType > -1) {
            if (mWatchDevice.isSupportPerfectRemind()) {
                if (repeatReminderType != 4) {
                    ViewUtils.showToast(R.string.s_set_repeatedly);//响铃设置重复
                } else {
                    ViewUtils.showToast(R.string.s_there_is_an_alarm_clock_at_the_same_time);//该时间已存在一个闹钟
                }
            } else {
                ViewUtils.showToast(R.string.s_set_repeatedly);//响铃设置重复
            }
            return;
        }
        // The dialog stays up until a Bluetooth callback closes it.
        showLoadingDialog(false);
        ReminderBT rd = ConfigUtils.getReminderBT(mReminderInfo);

        WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        // Create mode calls addReminderEx or addReminder, chosen by isSupportPerfectRemind. Edit
        // mode calls changeReminderEx with the new values only, or changeReminder with the old
        // reminder from mEditReminderInfo and the new one.
        if (mChangeType == 0) {
            if (mWatchDevice.isSupportPerfectRemind()) {
                ReminderExBT reminderExBT = ConfigUtils.getReminderExBT(mReminderInfo);
                LogUtil.i(TAG, "准备新建的提醒： " + reminderExBT.toString());
                mBluetoothCall.addReminderEx(this, reminderExBT);
            } else {
                mBluetoothCall.addReminder(this, rd);
            }
        } else {
            if (mWatchDevice.isSupportPerfectRemind()) {
                ReminderExBT reminderExBT = ConfigUtils.getReminderExBT(mReminderInfo);
                mBluetoothCall.changeReminderEx(this, reminderExBT);
            } else {
                mBluetoothCall.changeReminder(this, ConfigUtils.getReminderBT(mEditReminderInfo), rd);
            }
        }
    }

    //查找同一时间且星期有重叠的其他提醒，返回其周期
    private int getRepeatReminderCycle() {
        List<ReminderDB> reminders = PDB.INSTANCE.getReminderList();
        String time[] = mReminderInfo.getTime().split(":");// 因为格式化的时间固定
        // Integer.parseInt throws NumberFormatException unless the time is two numeric parts split
        // by a colon.
        int hour = Integer.parseInt(time[0]);
        int min = Integer.parseInt(time[1]);
        for (ReminderDB reminderDB : reminders) {
            // A non-zero checkCycle result means the two cycles share a day. The id check skips
            // the reminder being saved, and the first stored match wins.
            boolean IsRepeat = ToolUtils.INSTANCE.checkCycle(reminderDB.getCycle(), mReminderInfo.getCycle()) != 0;
            if (IsRepeat && (reminderDB.getHour() == hour) && (reminderDB.getMin() == min) && (mReminderInfo.getId() != reminderDB.getId())) {
                return reminderDB.getCycle();
            }
        }
        return -1;
    }

    //查找同一时间且星期有重叠的其他提醒，返回其类型
    private int getRepeatReminderType() {
        List<ReminderDB> reminders = PDB.INSTANCE.getReminderList();
        String time[] = mReminderInfo.getTime().split(":");// 因为格式化的时间固定
        int hour = Integer.parseInt(time[0]);
        int min = Integer.parseInt(time[1]);
        for (ReminderDB reminderDB : reminders) {
            boolean isRepeat = ToolUtils.INSTANCE.checkCycle(reminderDB.getCycle(), mReminderInfo.getCycle()) != 0;
            // Same match rule as getRepeatReminderCycle, but it returns the first match's type.
            if (isRepeat && (reminderDB.getHour() == hour) && (reminderDB.getMin() == min) && (mReminderInfo.getId() != reminderDB.getId())) {
                return reminderDB.getType();
            }
        }
        return -1;
    }

    private void updateReminder() {
        ToolUtils.INSTANCE.closeInputMethod(getActivity(), mEtReminderTitle);
        // Type 8 shows its custom content when there is any, else its title; other types show the
        // type title.
        if (mReminderInfo.getType() == 8 && !TextUtils.isEmpty(mReminderInfo.getContent())) {
            mEtReminderTitle.setText(mReminderInfo.getContent());
        } else {
            mEtReminderTitle.setText(mReminderInfo.getTitle());
        }
        mEditAdapter.setSelectReminderInfo(mReminderInfo);
        // Only type 8 lets the title be typed; for other types the field is read-only.
        if (mReminderInfo.getType() == 8) {
            mEtReminderTitle.setFocusable(true);
            mEtReminderTitle.setFocusableInTouchMode(true);
            mEtReminderTitle.setEnabled(true);
        } else {
            mEtReminderTitle.setFocusable(false);
            mEtReminderTitle.setFocusableInTouchMode(false);
            mEtReminderTitle.setEnabled(false);
        }
    }

    @Override
    public void onItemClickListener(View view, int position, ReminderInfo info) {
        // A click on the type already selected does nothing, so typed text stays as it is.
        if (mChangeType == 0 || mChangeType == 1) {
            if (info.getType() == mReminderInfo.getType()) {
                return;
            }
            // The device-side reminder id moves from the old object onto the newly chosen one.
            int deviceReminderId = mReminderInfo.getDeviceReminderId();
            if (mReminderInfo.getType() == 8) {
                mCustomContent = mEtReminderTitle.getText().toString().trim();
            }

            // The clicked item object itself, not a copy, becomes the working reminder.
            mReminderInfo = info;
            mReminderInfo.setDeviceReminderId(deviceReminderId);
            // Restores text typed earlier for type 8.
            if (mReminderInfo.getType() == 8 && !TextUtils.isEmpty(mCustomContent)) {
                mReminderInfo.setContent(mCustomContent);
            }
            updateReminder();
        }

    }

    @Override
    public void onBluetoothSuccess(String address, Object[] params, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothSuccess(address, params, type);
        // When checkIsActivite is false, no UI is touched.
        if (!checkIsActivite()) {
            return;
        }
        // NEW_REMINDER or CHANGE_REMINDER success closes the dialog, sets RESULT_OK for the
        // calling activity and finishes. GET_REMINDER_ID is only logged, so the dialog stays open.
        if (type == PVBluetoothCallback.BluetoothCommandType.NEW_REMINDER) {
            LogUtil.i(TAG, "新建提醒成功");
            closeLoadingDialog();
            ViewUtils.showToastSuccess();
            getActivity().setResult(Activity.RESULT_OK);
            finishActivity();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.CHANGE_REMINDER) {
            LogUtil.i(TAG, "改变提醒成功");
            closeLoadingDialog();
            ViewUtils.showToastSuccess();
            getActivity().setResult(Activity.RESULT_OK);
            finishActivity();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.GET_REMINDER_ID) {
            LogUtil.i(TAG, "获取设备空闲提醒ID成功");
        }
    }

    @Override
    public void onBluetoothFail(String address, PVBluetoothCallback.BluetoothCommandType type) {
        super.onBluetoothFail(address, type);
        if (!checkIsActivite()) {
            return;
        }
        // Each of the three failure types closes the dialog and shows a failure toast, leaving the
        // user on the screen.
        if (type == PVBluetoothCallback.BluetoothCommandType.NEW_REMINDER) {
            LogUtil.i(TAG, "新建提醒失败");
            closeLoadingDialog();
            ViewUtils.showToastFailed();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.CHANGE_REMINDER) {
            LogUtil.i(TAG, "改变提醒失败");
            closeLoadingDialog();
            ViewUtils.showToastFailed();
        } else if (type == PVBluetoothCallback.BluetoothCommandType.GET_REMINDER_ID) {
            LogUtil.i(TAG, "获取设备空闲提醒ID失败");
            closeLoadingDialog();
            ViewUtils.showToastFailed();
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isDisconnect) {
        super.onBluetoothDisconnect(isDisconnect);
        if (!checkIsActivite()) {
            return;
        }
        // A disconnect closes the dialog without a toast.
        closeLoadingDialog();
    }

    /**
     * Left empty: only the final wheel choice in onEndSelect is used.
     */
    @Override
    public void onSelect(String s, String s1, String s2) {

    }

    @Override
    public void onEndSelect(String content, String content2, String content3) {

        // Uses the wheel type set when the dialog was opened: 18 is the time, 19 the alert type.
        switch (mWheelSelectDialog.getWheelType()) {
            case 18:

                boolean isAnd24 = SharedPreferenceService.isUse24HourFormat();
                // Zero-pads both values, e.g. hour "7" and minute "5" give "07:05"; the wheel
                // values must parse as integers.
                String time = String.format(Locale.getDefault(), "%02d", Integer.parseInt(content)) + ":" + String.format(Locale.getDefault(), "%02d", Integer.parseInt(content2));
                mTvReminderTime.setText(isAnd24 ? time : DateUtils.get12HoursFormat(time) + " " + getString(DateUtils.isAmFormat(time) ? R.string.s_am_lower : R.string.s_pm_lower));
                mRemindTime = time;
                // Keeps both fields equal, so reopening the wheel preselects this time and the
                // clash check uses it.
                mReminderInfo.setTime(mRemindTime);
                break;
            case 19:
                mTvAlertType.setText(content);
                break;
        }
    }
}
