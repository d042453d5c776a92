/*
 * Adds a new wake-up alarm or edits an existing one, then sends it to the bound watch over
 * Bluetooth. initData reads the mode, the alarm and its label from the intent. initView then
 * builds the seven day toggles, the time and snooze texts and the title box from that state. Wheel
 * dialogs report back through onEndSelect into mRemindTime and the snooze text, while the day
 * toggles keep their checked state in view tags. On save, sendDataToWatch checks and fills
 * mReminderInfo and sends an add or change command, and the Bluetooth callbacks store the title
 * under the device reminder ID and finish with RESULT_OK.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.bluetooth.mode.ReminderBT;
import cn.selnorex.bluetooth.mode.ReminderExBT;
import cn.selnorex.db.mode.ReminderDB;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.FormatUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.ToolUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.presenter.implement.PDB;
import cn.selnorex.presenter.implement.PSP;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback.BluetoothCommandType;
import cn.selnorex.presenter.util.LogUtil;

import com.google.gson.Gson;
import com.vdurmont.emoji.EmojiParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 闹钟编辑 (根据“mChangeType”是否为1 区分 添加 或 编辑)
 */
public class AlarmEditFragment extends AppBaseFragment implements OnWheelSelectListener {
    final String TAG = "AlarmEditFragment";
    /**
     * Stored under R.id.view_type on every day view; clickView checks it first to tell the day
     * toggles apart from the other clickable views, since the day views have no fixed id.
     */
    final String WEEK_DAY = "week_day";

    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.ll_week_day)
    LinearLayout mLlWeekDay; //提醒日期
    @BindView(R.id.ll_later_type)
    LinearLayout mLllaterType; //稍后提醒 2~60分钟
    @BindView(R.id.tv_reminder_time)
    TextView mTvReminderTime;
    @BindView(R.id.et_reminder_title)
    EditText mEtReminderTitle; //标题
    @BindView(R.id.tv_alert_type)
    TextView mTvAlertType; //稍后提醒时间

    /**
     * Label passed in by the caller; when it is empty, initData uses the wake-up string as the
     * title.
     */
    private String mInitAlarmLabel;
    private int mChangeType; // 0 新增   1 改变
    private ReminderInfo mReminderInfo; //当前更改的提醒事件
    private ReminderInfo mEditReminderInfo; //初始化的提醒事件
    /**
     * Time sent on save, in "HH:mm" form; written by initData, initReminderShow and onEndSelect.
     */
    private String mRemindTime = "";
    /**
     * Key under which updateAlarmLabels stores the title. It comes from the edited alarm or, for a
     * new one, from the GET_REMINDER_ID reply, and stays 0 until one of them sets it.
     */
    private int mDeviceRemindId = 0; //设备空闲提醒ID

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_alarm_edit;
    }

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.reminder_wakeup, false);
        // These calls read mChangeType and mReminderInfo, so initData must already have filled
        // them.
        loadDataToView();
        initReminderShow();
        updateReminder();
        showTitleSoftInput(getActivity(), mEtReminderTitle);
        ViewUtils.setFocusLostHideKeyboard(Objects.requireNonNull(getActivity()), mEtReminderTitle);
    }

    @Override
    public void initData() {
        PSP.INSTANCE.setReminderProtocol(3);
        //获取 mEditReminderInfo
        Activity activity = getActivity();
        if (activity != null) {
            mChangeType = activity.getIntent().getIntExtra("reminder_change_type", 0);
            mInitAlarmLabel = activity.getIntent().getStringExtra("alarm_label");
            if (mChangeType == 1) {
                mEditReminderInfo = (ReminderInfo) activity.getIntent().getSerializableExtra("reminder_info");
                // Edits go into a separate ReminderInfo, so mEditReminderInfo keeps the values as
                // they were; changeReminder later receives those as the old alarm.
                mReminderInfo = new ReminderInfo(mEditReminderInfo);
                mDeviceRemindId = mReminderInfo.getDeviceReminderId();
                mReminderInfo.setSnoozeTime(mEditReminderInfo.getSnoozeTime());
            } else {
                mReminderInfo = new ReminderInfo();
                // 新闹钟的标签存在设备分给它的空闲ID下
                mBluetoothCall.getReminderID(this);
            }
            mReminderInfo.setContent(TextUtils.isEmpty(mInitAlarmLabel) ? getString(R.string.reminder_wakeup) : mInitAlarmLabel);
            // Taken before initReminderShow puts the current time into mReminderInfo for new
            // alarms; initReminderShow then sets this to that same current time.
            mRemindTime = mReminderInfo.getTime();
        }
    }

    /**
     * 标题获取焦点并且显示键盘
     */
    private void showTitleSoftInput(Activity activity, EditText edtText) {
        /*设置可获得焦点*/
        edtText.setFocusable(true);
        edtText.setFocusableInTouchMode(true);
        /*请求获得焦点*/
        edtText.requestFocus();
        /*调用系统输入法*/
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * 显示提醒时间
     */
    private void initReminderShow() {
        boolean isUse24HourFormat = SharedPreferenceService.isUse24HourFormat();
        // A new alarm starts at the current minute, formatted as "HH:mm", with a snooze of 2, the
        // lowest value the snooze wheel offers. In 12-hour mode the text is the get12HoursFormat
        // result followed by the am or pm string that isAmFormat selects.
        if (mChangeType == 0) {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String mNowTime = formatter.format(System.currentTimeMillis());
            mReminderInfo.setTime(mNowTime);
            mRemindTime = mNowTime;
            mTvReminderTime.setText(isUse24HourFormat ? mReminderInfo.getTime() :
                    DateUtils.get12HoursFormat(mReminderInfo.getTime()) + " " + getString(DateUtils.isAmFormat(mReminderInfo.getTime()) ? R.string.s_am_lower : R.string.s_pm_lower));
            mTvAlertType.setText("2");
        } else {
            mTvReminderTime.setText(isUse24HourFormat ? mReminderInfo.getTime() :
                    DateUtils.get12HoursFormat(mReminderInfo.getTime()) + " " + getString(DateUtils.isAmFormat(mReminderInfo.getTime()) ? R.string.s_am_lower : R.string.s_pm_lower));
            // Editing shows the stored snooze minutes instead of the default.
            mTvAlertType.setText(mReminderInfo.getSnoozeTime() + "");
        }
    }

    @Override
    public void initEvent() {
        // The day toggles get their listener in loadWeekDays, not here.
        setOnclickListener(mBtnSave, mLllaterType, mTvReminderTime);
    }

    @Override
    public void clickView(View v) {
        /** 选择一周的7天 */
        if (WEEK_DAY.equals(v.getTag(R.id.view_type))) {
            LogUtil.i(TAG, "提醒日期");
            // The tag always holds a Boolean because loadWeekDays sets it on every day view.
            // Flipping it here changes what sendDataToWatch counts into the cycle.
            boolean weedDayState = (boolean) v.getTag(R.id.week_day_state);
            if (!weedDayState) {
                v.setBackgroundResource(R.drawable.week_day_checked_bg);
                v.setTag(R.id.week_day_state, true);
                ((TextView) v).setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
            } else {
                v.setBackgroundResource(R.drawable.week_day_bg);
                v.setTag(R.id.week_day_state, false);
                ((TextView) v).setTextColor(Color.WHITE);
            }
            ToolUtils.INSTANCE.closeInputMethod(getActivity(),mEtReminderTitle);
            return;
        }
        switch (v.getId()) {
            /** 提醒时间 */
            case R.id.tv_reminder_time:
                // Wheel type 18 is what onEndSelect checks to treat the result as a time.
                showWheelSelectDialog(ConfigUtils.getSleepHours(), ConfigUtils.getSleepMinutes(), null, this);
                mWheelSelectDialog.setDesTitle(R.string.reminder_time);
                mWheelSelectDialog.setWheelType(18);
                // Preselects the wheels at the alarm's current time.
                updateSelectTimePosition(mReminderInfo.getTime());
                ToolUtils.INSTANCE.closeInputMethod(getActivity(),mEtReminderTitle);
                break;
            /** 稍后提醒 */
            case R.id.ll_later_type:
                // Offers 2 to 60 minutes, which is 59 entries. The current snooze text is
                // preselected in column 0, and onEndSelect copies the chosen item back into
                // mTvAlertType.
                List<String> changeMins = new ArrayList<>(60);
                for (int i = 2; i <= 60; i++) {
                    changeMins.add(FormatUtils.getCommaNumber(i));
                }
                List<String> minUnitList = Collections.singletonList(getString(R.string.alarm_min));
                showWheelSelectDialog(changeMins, minUnitList, null, this);
                mWheelSelectDialog.setDesTitle(R.string.alarm_remind_me_later);
                mWheelSelectDialog.setWheelType(19);
                mWheelSelectDialog.setSelectPosition(mTvAlertType.getText().toString(), 0);
                ToolUtils.INSTANCE.closeInputMethod(getActivity(),mEtReminderTitle);
                break;
            /** 保存 */
            case R.id.btn_save:
                sendDataToWatch();
                break;
        }
    }

    private void loadDataToView() {
        /** 提醒日期 */
        loadWeekDays();
        ConfigUtils.getReminderInfos();
        IWatchDevice mWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        // The device request is skipped when the factory returns no device for the bound type.
        if (mWatchDevice != null) {
            mWatchDevice.getReminderInfos();
        }
    }

    private void updateSelectTimePosition(String mCurTime) {
        // Expects "HH:mm": "07:30" selects "07" in column 0 and "30" in column 1, and a time
        // without a colon throws here.
        String[] split = mCurTime.split(":");
        mWheelSelectDialog.setSelectPosition(split[0], 0);
        mWheelSelectDialog.setSelectPosition(split[1], 1);
    }

    /**
     * 获取一周的7天
     */
    private void loadWeekDays() {
        // Cleared first so that a rebuild does not append a second row of days.
        mLlWeekDay.removeAllViews();
        String[] weekDays = getResources().getStringArray(R.array.week_days);
        FragmentActivity mAct = getActivity();
        int index = 0;
        for (String weekDay : weekDays) {
            LinearLayout parent = new LinearLayout(mAct);
            parent.setGravity(Gravity.CENTER);
            // Each day sits in its own equal-weight wrapper, which is why sendDataToWatch reads
            // each toggle as child 0 of a wrapper.
            LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(0, PixeUtils.dip2px(mAct, 30), 1);
            mLlWeekDay.addView(parent, llParams);
            TextView textView = new TextView(mAct);
            textView.setText(weekDay);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setGravity(Gravity.CENTER);
            setOnclickListener(textView);
            textView.setTag(R.id.view_type, WEEK_DAY);
            if (mChangeType == 0) {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.week_day_bg);
                textView.setTag(R.id.week_day_state, false);
            } else {
                // Bit i of the cycle marks the i-th entry of week_days. For example, a cycle of 5
                // (binary 101) checks the first and third days.
                int position = index++;
                if ((mReminderInfo.getCycle() >> position & 0x01) == 1) {
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                    textView.setBackgroundResource(R.drawable.week_day_checked_bg);
                    textView.setTag(R.id.week_day_state, true);
                } else {
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.week_day_bg);
                    textView.setTag(R.id.week_day_state, false);
                }
            }
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(PixeUtils.dip2px(mAct, 30), PixeUtils.dip2px(mAct, 30));
            parent.addView(textView, tvParams);
        }
    }

    /**
     * 发送到手环
     */
    private void sendDataToWatch() {
        // Nothing is built or sent when the Bluetooth check fails.
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }

        int cycle = 0;
        // Inverse of loadWeekDays: checking the first and third days gives 1 + 4 = 5.
        for (int i = 0; i < mLlWeekDay.getChildCount(); i++) {
            ViewGroup childAt = (ViewGroup) mLlWeekDay.getChildAt(i);
            boolean isCheck = (boolean) ((TextView) childAt.getChildAt(0)).getTag(R.id.week_day_state);
            if (isCheck) {
                cycle += (1 << i);
            }
        }

        // At least one day must be chosen before anything is sent.
        if (cycle == 0) {
            ViewUtils.showToast(R.string.s_time_must_be_set);
            return;
        }

        // Carrying over the stored id lets getRepeatReminderType skip this same alarm when it
        // looks for clashes.
        if (mChangeType == 1 && mEditReminderInfo != null) {
            mReminderInfo.setId(mEditReminderInfo.getId());
        }

        // Time, cycle and id are all set before getRepeatReminderType runs, because that method
        // reads them from mReminderInfo.
        mReminderInfo.setTime(mRemindTime);
        mReminderInfo.setOpen(true);//闹钟默认必须开启
        mReminderInfo.setCycle(cycle);
        mReminderInfo.setShock(7);
        // Reads the snooze minutes back from the displayed text, which holds either the initial
        // value or the wheel's choice.
        mReminderInfo.setSnoozeTime(Integer.parseInt(mTvAlertType.getText().toString().trim()));
        mReminderInfo.setType(2);
        if (mReminderInfo.getType() == 2) {
            String titleStr = mEtReminderTitle.getText().toString().trim();
            if (TextUtils.isEmpty(titleStr)) {
                ViewUtils.showToast(R.string.s_please_fill_in_a_label);
                return;
            }
            // A title that changes when emojis are stripped contained at least one emoji, so it is
            // refused.
            if (!titleStr.equals(EmojiParser.removeAllEmojis(titleStr))) {
                ViewUtils.showToast(R.string.s_can_not_contain_emoji);
                return;
            }
            mReminderInfo.setContent(titleStr);
        } else {
            mReminderInfo.setContent("");
        }

        // -1 means no clash. Otherwise the clashing reminder's type picks the message: 4 gives the
        // repeat message and any other type gives the same-time message.
        int isReminderRepeatType = getRepeatReminderType();
        if (isReminderRepeatType > -1) {
            if (isReminderRepeatType == 4) {
                ViewUtils.showToast(R.string.s_set_repeatedly);
            } else {
                ViewUtils.showToast(R.string.s_there_is_a_reminder_at_the_same_time);
            }
            return;
        }

        // From here the result arrives through onBluetoothSuccess or onBluetoothFail, and both of
        // them close this dialog.
        showLoadingDialog(false);
        ReminderBT info = ConfigUtils.getReminderBT(mReminderInfo);
        IWatchDevice mWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
        if (mChangeType == 0) {
            // Devices reporting isSupportPerfectRemind get the extended ReminderExBT commands; all
            // others get ReminderBT.
            if (mWatchDevice.isSupportPerfectRemind()) {
                ReminderExBT alarmExBT = ConfigUtils.getAlarmExBT(mReminderInfo);
                LogUtil.i(TAG, "准备新建的提醒： " + alarmExBT.toString());
                mBluetoothCall.addReminderEx(this, alarmExBT);
            } else {
                mBluetoothCall.addReminder(this, info);
            }
        } else {
            if (mWatchDevice.isSupportPerfectRemind()) {
                ReminderExBT alarmExBT = ConfigUtils.getAlarmExBT(mReminderInfo);
                mBluetoothCall.changeReminderEx(this, alarmExBT);
            } else {
                // The change command receives both the original alarm and the edited one.
                mBluetoothCall.changeReminder(this, ConfigUtils.getReminderBT(mEditReminderInfo), info);
            }
        }
    }

    /**
     * 获取闹钟列表
     */
    private List<ReminderDB> getAlarmDBs() {
        // Keeps only stored reminders of type 4, in list order.
        List<ReminderDB> reminderDBS = PDB.INSTANCE.getReminderList();
        List<ReminderDB> reminders = new ArrayList<ReminderDB>();
        for (ReminderDB reminderDB : reminderDBS) {
            if (reminderDB.getType() == 4) {
                reminders.add(reminderDB);
            }
        }
        return reminders;
    }

    /**
     * 判断是否和其他的提醒同时提醒
     */
    private int getRepeatReminderType() {
        // Returns the type of the first stored reminder whose checkCycle result with this alarm's
        // cycle is nonzero, that has the same hour and minute, and that has a different id. For
        // example, a stored reminder at hour 7, minute 30 matches "07:30", which parses to 7 and
        // 30.
        List<ReminderDB> reminderDBS = PDB.INSTANCE.getReminderList();
        String[] times = mReminderInfo.getTime().split(":");
        int hour = Integer.parseInt(times[0]);
        int mins = Integer.parseInt(times[1]);
        int reminderType = -1;//相同时间提醒事件的类型，-1表示没有相同时间的事件
        OUTLOOP:
        for (ReminderDB reminderDB : reminderDBS) {
            int isRepeat = ToolUtils.INSTANCE.checkCycle(reminderDB.getCycle(), mReminderInfo.getCycle());
            if (isRepeat != 0) {
                if (reminderDB.getHour() == hour && reminderDB.getMin() == mins && reminderDB.getId() != mReminderInfo.getId()) {
                    reminderType = reminderDB.getType();
                    break OUTLOOP;
                }
            }
        }
        return reminderType;
    }

    /**
     * 更新提醒事件
     */
    private void updateReminder() {
        // The keyboard is closed before the title box is refilled from mReminderInfo.
        ToolUtils.INSTANCE.closeInputMethod(getActivity(),mEtReminderTitle);
        mEtReminderTitle.setText(mReminderInfo.getContent());
    }

    /**
     * 更新本地存储的标签
     */
    private void updateAlarmLabels() {
        // Reads, changes and writes back the whole label map. An existing entry under the same ID
        // is replaced by the current title, and the map is then saved.
        HashMap<Integer, String> mAlarmLabels = SharedPreferenceService.getAlarmLabels();
        mAlarmLabels.put(mDeviceRemindId, mEtReminderTitle.getText().toString().trim());
        LogUtil.w(TAG, "存入闹钟标签列表： " + (new Gson().toJson(mAlarmLabels)));
        SharedPreferenceService.saveAlarmLabels(mAlarmLabels);
    }

    @Override
    public void onBluetoothSuccess(String response, Object[] resultList, BluetoothCommandType commandType) {
        super.onBluetoothSuccess(response, resultList, commandType);
        // Returns early when checkIsActivite fails, so that views, dialogs and the activity are
        // not touched.
        if (!checkIsActivite()) {
            return;
        }
        if (commandType == BluetoothCommandType.NEW_REMINDER) {
            LogUtil.i(TAG, "新建提醒成功");
            updateAlarmLabels();
            closeLoadingDialog();
            ViewUtils.showToastSuccess();
            // RESULT_OK tells the calling list that it should reload.
            getActivity().setResult(Activity.RESULT_OK);
            finishActivity(); //返回列表刷新数据
        } else if (commandType == BluetoothCommandType.CHANGE_REMINDER) {
            LogUtil.i(TAG, "改变提醒成功");
            updateAlarmLabels();
            closeLoadingDialog();
            ViewUtils.showToastSuccess();
            getActivity().setResult(Activity.RESULT_OK);
            finishActivity(); //返回列表刷新数据
        } else if (commandType == BluetoothCommandType.GET_REMINDER_ID) {
            // The reply's first result is the free ID. If a save succeeds before this reply
            // arrives, updateAlarmLabels uses whatever mDeviceRemindId holds at that time.
            mDeviceRemindId = (int) resultList[0];
            LogUtil.i(TAG, "获取设备空闲提醒ID成功" + mDeviceRemindId);
        }
    }

    @Override
    public void onBluetoothFail(String response, BluetoothCommandType commandType) {
        super.onBluetoothFail(response, commandType);
        if (!checkIsActivite()) {
            return;
        }
        if (commandType == BluetoothCommandType.NEW_REMINDER) {
            LogUtil.i(TAG, "新建提醒失败");
            // Failures only close the dialog and show a toast; the screen stays open so the user
            // can save again.
            closeLoadingDialog();
            ViewUtils.showToastFailed();
        } else if (commandType == BluetoothCommandType.CHANGE_REMINDER) {
            LogUtil.i(TAG, "改变提醒失败");
            closeLoadingDialog();
            ViewUtils.showToastFailed();
        } else if (commandType == BluetoothCommandType.GET_REMINDER_ID) {
            LogUtil.i(TAG, "获取设备空闲提醒ID失败");
            closeLoadingDialog();
            ViewUtils.showToastFailed();
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean isConnect) {
        super.onBluetoothDisconnect(isConnect);
        if (!checkIsActivite()) {
            return;
        }
        // Closes the loading dialog, which would otherwise stay up after a disconnect during a
        // save.
        closeLoadingDialog();
    }

    /**
     * Only the final selection is acted on; intermediate wheel movement is ignored.
     */
    @Override
    public void onSelect(String item1, String item2, String item3) {

    }

    @Override
    public void onEndSelect(String item1, String item2, String item3) {
        switch (mWheelSelectDialog.getWheelType()) {
            case 18:
                boolean isUse24HourFormat = SharedPreferenceService.isUse24HourFormat();
                // Pads the wheel values: "7" and "5" become "07:05", the form that the split(":")
                // calls elsewhere expect.
                int iHour = Integer.parseInt(item1);
                int iMins = Integer.parseInt(item2);
                item1 = String.format(Locale.getDefault(), "%02d", iHour);
                item2 = String.format(Locale.getDefault(), "%02d", iMins);
                String mFormatTime = item1 + ":" + item2;
                mTvReminderTime.setText(isUse24HourFormat ? mFormatTime :
                        DateUtils.get12HoursFormat(mFormatTime) + " " + getString(DateUtils.isAmFormat(mFormatTime) ? R.string.s_am_lower : R.string.s_pm_lower));
                // Both values are updated: mRemindTime is what a save sends, and mReminderInfo's
                // time preselects the wheel the next time it opens.
                mRemindTime = mFormatTime;
                mReminderInfo.setTime(mFormatTime);
                break;
            case 19:
                // The snooze choice is kept only as displayed text until a save parses it.
                mTvAlertType.setText(item1);
                break;
        }
    }
}
