/*
 * Screen for viewing and editing the watch's inactivity alert: an on/off switch, a reminder
 * interval, a start and end time, and a set of weekdays held as a bit mask. One
 * InActivityAlertInfo, first read from shared preferences, is the working copy that every handler
 * edits and that loadDataToView redraws from. On open it asks the watch for its current setting
 * over Bluetooth, and the reply overwrites the copy, saves it and redraws. Wheel pickers and
 * weekday taps change only the copy. The save icon validates the copy and sends it to the watch,
 * and the watch's success callback saves it locally and closes the screen.
 */
package cn.selnorex.iting.ui.fragment.setting.inactivityalert;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.selnorex.baselib.bean.InActivityAlertInfo;
import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.AppBaseFragment;
import cn.selnorex.iting.device.IWatchDevice;
import cn.selnorex.iting.listener.OnWheelSelectListener;
import cn.selnorex.iting.service.WatchDeviceFactory;
import cn.selnorex.iting.utils.AppUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.utils.PixeUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.SettingSelectView;
import cn.selnorex.presenter.interfaces.PVBluetoothCallback;
import cn.selnorex.presenter.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class InActivityAlertFragment extends AppBaseFragment implements OnWheelSelectListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.ssv_after)
    SettingSelectView mSsvAfter;
    @BindView(R.id.ssv_start)
    SettingSelectView mSsvStart;
    @BindView(R.id.ssv_end)
    SettingSelectView mSsvEnd;
    @BindView(R.id.ll_week_day)
    LinearLayout mLlWeekDay;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.ll_week)
    LinearLayout mLlWeek;
    @BindView(R.id.switch_alert)
    Switch mSwitchAlert;
    @BindView(R.id.iv_title_right_first)
    ImageView mIvSave;

    final String TAG = "InActivityAlertFragment";
    /**
     * Tag set on each generated weekday cell so that clickView can tell those cells apart from the
     * views it matches by id.
     */
    final String WEEK_DAY = "week_day";

    /**
     * Working copy of the alert setting; the picker, switch and weekday handlers write here and
     * loadDataToView renders from it, so it must be set before initView runs.
     */
    private InActivityAlertInfo mAlertInfo;

    @Override
    public void initView() {
        showBackIcon();
        setTitle(R.string.inactivity_alert, false);
        if (AppUtils.isDeLanguage()) {
            setTitleSize(15);
        }
        showRightFirstIcon(R.mipmap.icon_save_head);
        // The view is filled from the stored copy first, so the screen shows values while the
        // watch request is pending or if it fails.
        loadDataToView();
        getDataFromWatch();
    }

    @Override
    public void initData() {
        // Falls back to a fresh object when nothing has been saved, so later code reads mAlertInfo
        // without null checks.
        mAlertInfo = SharedPreferenceService.getInActivityAlertInfo();
        if (mAlertInfo == null) {
            mAlertInfo = new InActivityAlertInfo();
        }
    }

    @Override
    public void initEvent() {
        mSwitchAlert.setOnCheckedChangeListener(this);
        setOnclickListener(mSsvAfter, mSsvEnd, mSsvStart, mIvSave);
    }

    @Override
    public void clickView(View v) {
        // Weekday cells have no id, so they are recognised by tag before the id switch below.
        if (WEEK_DAY.equals(v.getTag())) {
            LogUtil.i(TAG, "点击了星期");
            // The tapped view is the wrapper cell added by loadWeekDays, so its position in
            // mLlWeekDay is the weekday's bit index.
            int index = mLlWeekDay.indexOfChild(v);
            int cycle = 0;
            // toggle the bit of the tapped day, keep the others
            for (int i = 0; i < mLlWeekDay.getChildCount(); i++) {
                // A bit ends up set if it was set and not tapped, or if it was clear and tapped.
                // Example: with cycle 5 (bits 0 and 2), tapping index 1 gives 1+2+4 = 7, while
                // tapping index 0 gives 4. Only bits below the child count are carried over.
                if ((mAlertInfo.getCycle() >> i & 1) > 0 ? index != i : index == i) {
                    cycle += 1 << i;
                }
            }
            mAlertInfo.setCycle(cycle);
            loadDataToView();
            return;
        }
        switch (v.getId()) {
            case R.id.iv_title_right_first:
                sendDataToWatch();
                break;
            case R.id.ssv_after: {
                showWheelSelectDialog(
                        ConfigUtils.getInActivityIntervals(),
                        Arrays.asList(getString(R.string.unit_min)),
                        null,
                        this
                );
                // The wheel type is read back in onEndSelect to route the selection; 15 routes it
                // to the interval.
                mWheelSelectDialog.setWheelType(15);
                mWheelSelectDialog.setDesTitle(R.string.inactivity_after);
                mWheelSelectDialog.setSelectPosition("" + mAlertInfo.getInterval(), 0);
            }
            break;
            case R.id.ssv_end:
            case R.id.ssv_start: {
                showWheelSelectDialog(
                        ConfigUtils.getSleepHours(),
                        ConfigUtils.getSleepMinutes(),
                        null,
                        this
                );
                // Start and end share the same hour and minute wheels; types 16 and 17 tell
                // onEndSelect which time to write.
                mWheelSelectDialog.setWheelType(v.getId() == R.id.ssv_end ? 17 : 16);
                mWheelSelectDialog.setDesTitle(v.getId() == R.id.ssv_end ? R.string.inactivity_end : R.string.inactivity_start);
                if (v.getId() == R.id.ssv_end) {
                    updateSelectPosition(mAlertInfo.getEndTime());
                } else {
                    updateSelectPosition(mAlertInfo.getStartTime());
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 刷新星期
     */
    private void loadWeekDays() {
        // Cells are rebuilt on every refresh, so their styling always matches the current mask.
        mLlWeekDay.removeAllViews();
        String[] weeks = getResources().getStringArray(R.array.week_days);
        FragmentActivity context = getActivity();
        int i = 0;
        for (String str : weeks) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setGravity(Gravity.CENTER);
            // Zero width with weight 1 spreads the cells evenly across the row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, PixeUtils.dip2px(context, 30), 1.0f);
            mLlWeekDay.addView(linearLayout, layoutParams);
            setOnclickListener(linearLayout);
            linearLayout.setTag(WEEK_DAY);
            TextView textView = new TextView(context);
            textView.setText(str);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            textView.setGravity(Gravity.CENTER);
            // Cell i shows bit i of the cycle mask, in the order of the week_days string array.
            boolean isSel = (mAlertInfo.getCycle() >> i & 1) > 0;
            if (isSel) {
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                textView.setBackgroundResource(R.drawable.week_day_checked_bg);
            } else {
                textView.setTextColor(Color.WHITE);
                textView.setBackgroundResource(R.drawable.week_day_bg);
            }
            LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(PixeUtils.dip2px(context, 30), PixeUtils.dip2px(context, 30));
            linearLayout.addView(textView, layoutParam2);
            i++;
        }
    }

    /**
     * 加载数据显示到界面上
     */
    private void loadDataToView() {
        // If this changes the checked state, the switch listener fires and calls back into this
        // method; the second pass sets the same value, so no further change event follows.
        mSwitchAlert.setChecked(mAlertInfo.isOpen());
        if (mAlertInfo.isOpen()) {
            mLlTime.setVisibility(View.VISIBLE);
            mLlWeek.setVisibility(View.VISIBLE);
            mSsvAfter.setValue(mAlertInfo.getInterval() + " " + getString(R.string.unit_min));
            boolean is24Hour = SharedPreferenceService.isUse24HourFormat();
            // Times are stored as "HH:mm"; in 12-hour mode they are shown converted, with a
            // lowercase am/pm suffix picked by DateUtils.
            mSsvStart.setValue(is24Hour ? mAlertInfo.getStartTime() : DateUtils.get12HoursFormat(mAlertInfo.getStartTime()) + " " + getString(DateUtils.isAmFormat(mAlertInfo.getStartTime()) ? R.string.s_am_lower : R.string.s_pm_lower));
            mSsvEnd.setValue(is24Hour ? mAlertInfo.getEndTime() : DateUtils.get12HoursFormat(mAlertInfo.getEndTime()) + " " + getString(DateUtils.isAmFormat(mAlertInfo.getEndTime()) ? R.string.s_am_lower : R.string.s_pm_lower));
        } else {
            mLlTime.setVisibility(View.GONE);
            mLlWeek.setVisibility(View.GONE);
        }
        loadWeekDays();
    }

    private void getDataFromWatch() {
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            IWatchDevice iWatchDevice = WatchDeviceFactory.getDevice(SharedPreferenceService.getBindDeviceType());
            if (iWatchDevice != null) {
                // The loading dialog appears only for device types that ask for it, but the
                // request is sent regardless; the reply arrives in onBluetoothSuccess or
                // onBluetoothFail as GET_INACTIVITY_ALERT.
                if (iWatchDevice.isNeedLoading()) {
                    showLoadingDialog();
                }
            }
            mBluetoothCall.getInactivityAlert(this);
        }
    }

    /**
     * 更新下空闲时间选择
     *
     * @param time
     */
    private void updateSelectPosition(String time) {
        // Expects "HH:mm"; the hour and minute strings select the matching items on wheel 0 and
        // wheel 1.
        String[] itemTimes = time.split(":");
        mWheelSelectDialog.setSelectPosition(itemTimes[0], 0);
        mWheelSelectDialog.setSelectPosition(itemTimes[1], 1);
    }

    private void sendDataToWatch() {
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            String[] startAry = mAlertInfo.getStartTime().split(":");
            String[] endAry = mAlertInfo.getEndTime().split(":");
            // The time checks run even when the alert is off, so saving an off state still needs a
            // valid range.
            if (mAlertInfo.getStartTime().equals(mAlertInfo.getEndTime())) {
                ViewUtils.showToast(R.string.s_start_not_same_end);
                return;
            }
            if (!checkTimeInterval(mAlertInfo.getStartTime(), mAlertInfo.getEndTime(), mAlertInfo.getInterval())) return;
            // An empty weekday mask is refused only while the alert is on.
            if (mAlertInfo.getCycle() == 0 && mAlertInfo.isOpen()) {
                ViewUtils.showToast(R.string.sel_repeat_date_tip);
                return;
            }
            showLoadingDialog(false);
            // Sends the open flag as 1 or 0, the weekday mask and the interval in minutes, then
            // the start and end hour and minute as separate integers split from the "HH:mm"
            // strings.
            mBluetoothCall.setInactivityAlert(
                    this,
                    mAlertInfo.isOpen() ? 1 : 0,
                    mAlertInfo.getCycle(),
                    mAlertInfo.getInterval(),
                    Integer.parseInt(startAry[0]),
                    Integer.parseInt(startAry[1]),
                    Integer.parseInt(endAry[0]),
                    Integer.parseInt(endAry[1])
            );
        }
    }

    /**
     * 检查开始和结束的时间间隔
     *
     * @return
     */
    private boolean checkTimeInterval(String startTime, String endTime, int mInterval) {
        try {
            // Both times are parsed onto the same base day, so their difference is the gap in
            // milliseconds within one day.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            Date startDate = simpleDateFormat.parse(startTime);
            Date endDate = simpleDateFormat.parse(endTime);
            long startTimestamp = startDate.getTime();
            long endTimestamp = endDate.getTime();
            long interval = mInterval * 60 * 1000;

            // A same-day range must span at least the interval; otherwise the window wraps past
            // midnight and its length is one day minus the backwards gap. Example with a 60-minute
            // interval: 22:00 to 06:00 gives 86400000 − 57600000 = 28800000 ms (8 h) and passes,
            // while 09:00 to 09:30 gives 30 min and fails.
            boolean isCanSet1 = endTimestamp > startTimestamp && endTimestamp - startTimestamp >= interval; //结束时间比开始时间晚
            boolean isCanSet2 = startTimestamp > endTimestamp && ((86400000L - (startTimestamp - endTimestamp)) >= interval);//结束时间比开始时间早
            if (!isCanSet1 && !isCanSet2) {
                ViewUtils.showToast(R.string.time_setting_error_tip);
                return false;
            }
            return true;
        } catch (Exception e) {
            ViewUtils.showToast(R.string.failed);
            return false;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.switch_alert) {
            // Toggling changes only the working copy and the row visibility; nothing reaches the
            // watch until the save icon is used.
            mAlertInfo.setOpen(isChecked);
            loadDataToView();
        }
    }

    @Override
    public void onBluetoothDisconnect(boolean disconnected) {
        super.onBluetoothDisconnect(disconnected);
        if (checkIsActivite()) {
            closeLoadingDialog();
        }
    }

    @Override
    public void onBluetoothSuccess(String callId, Object[] objects, PVBluetoothCallback.BluetoothCommandType mode) {
        super.onBluetoothSuccess(callId, objects, mode);
        // Callbacks can arrive after the fragment is detached, and in that case no UI work is
        // done.
        if (!checkIsActivite()) {
            return;
        }
        if (mode == PVBluetoothCallback.BluetoothCommandType.GET_INACTIVITY_ALERT) {
            LogUtil.i(TAG, "获取久坐提醒成功");
            if (checkIsActivite()) {
                closeLoadingDialog();
                // Reply layout: [0] open flag (1 = on), [1] weekday mask, [2] interval in minutes,
                // [3] and [4] start hour and minute, [5] and [6] end hour and minute.
                int[] serverValues = (int[]) objects[0];
                mAlertInfo.setOpen(serverValues[0] == 1);
                mAlertInfo.setCycle(serverValues[1]);
                mAlertInfo.setInterval(serverValues[2]);
                String start = String.format(Locale.getDefault(), "%02d", serverValues[3]) + ":" + String.format(Locale.getDefault(), "%02d", serverValues[4]);
                // A start of 00:00 from the watch is not applied, so the locally stored start time
                // is kept; the end time below is handled the same way.
                if (!start.equals("00:00")) {
                    mAlertInfo.setStartTime(start);
                }
                String end = String.format(Locale.getDefault(), "%02d", serverValues[5]) + ":" + String.format(Locale.getDefault(), "%02d", serverValues[6]);
                if (!end.equals("00:00")) {
                    mAlertInfo.setEndTime(end);
                }
                // The watch values are saved before the redraw, so the next open starts from them.
                SharedPreferenceService.saveInActivityAlertInfo(mAlertInfo);
                loadDataToView();
            }
        } else if (mode == PVBluetoothCallback.BluetoothCommandType.SET_INACTIVITY_ALERT) {
            LogUtil.i(TAG, "设置久坐提醒成功");
            // The local copy is saved only after the watch confirms the write, and then the screen
            // closes.
            SharedPreferenceService.saveInActivityAlertInfo(mAlertInfo);
            closeLoadingDialog();
            ViewUtils.showToastSuccess();
            finishActivity();
        }
    }

    @Override
    public void onBluetoothFail(String callId, PVBluetoothCallback.BluetoothCommandType mode) {
        super.onBluetoothFail(callId, mode);
        if (!checkIsActivite()) {
            return;
        }
        if (mode == PVBluetoothCallback.BluetoothCommandType.GET_INACTIVITY_ALERT) {
            if (checkIsActivite()) {
                closeLoadingDialog();
                // After a failed read the screen keeps showing the locally stored values.
                loadDataToView();
            }
            LogUtil.i(TAG, "获取久坐提醒失败");
        } else if (mode == PVBluetoothCallback.BluetoothCommandType.SET_INACTIVITY_ALERT) {
            LogUtil.i(TAG, "设置久坐提醒失败");
            closeLoadingDialog();
            // A failed write leaves the screen open with the edits in place so the user can try
            // again.
            ViewUtils.showToastFailed();
        }
    }

    /**
     * Intermediate wheel movement is ignored; only the final choice, delivered to onEndSelect, is
     * applied.
     */
    @Override
    public void onSelect(String sector1, String sector2, String sector3) {

    }

    @Override
    public void onEndSelect(String sector1, String sector2, String sector3) {
        // Dispatches on the type set when the dialog was opened in clickView; any other type is
        // ignored.
        switch (mWheelSelectDialog.getWheelType()) {
            case 16: {
                // The hour and minute wheel texts are joined with a colon, the form that
                // updateSelectPosition and sendDataToWatch split on.
                String time = sector1 + ":" + sector2;
                mAlertInfo.setStartTime(time);
                loadDataToView();
            }
            break;
            case 17: {
                String time = sector1 + ":" + sector2;
                mAlertInfo.setEndTime(time);
                loadDataToView();
            }
            break;
            case 15: {
                // The interval wheel's item text must be a plain integer for this parse to
                // succeed.
                int interval = Integer.parseInt(sector1);
                mAlertInfo.setInterval(interval);
                loadDataToView();
            }
            break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_inactivity_alert;
    }
}
