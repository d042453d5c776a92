/*
 * Edits a time of day, held as epoch milliseconds, through a clock face plus hour, minute and
 * AM/PM labels. setTime must run before the view is created, and getTimeStamp returns the edited
 * value. The hour and minute labels switch which part the clock edits. A clock pick or an AM/PM
 * click rewrites mTimeStamp, and updateView then redraws every label from mTimeStamp and
 * mIsHourType.
 */
package cn.selnorex.iting.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.listener.OnClickListener;
import cn.selnorex.iting.utils.CalendarUtilHelper;
import cn.selnorex.iting.utils.DateUtils;
import cn.selnorex.iting.view.CustomSetTimeView;

import java.util.Calendar;

public class DialogSetTime extends AppDialog {

    @BindView(R.id.csv_dialogSetTime_clock)
    CustomSetTimeView mClockView;
    @BindView(R.id.tv_dialogSetTime_point)
    TextView mPointView;

    @BindView(R.id.tv_dialogSetTime_hour)
    TextView mHourTextView;
    @BindView(R.id.tv_dialogSetTime_min)
    TextView mMinutesView;
    @BindView(R.id.tv_dialogSetTime_am)
    TextView mAmView;
    @BindView(R.id.tv_dialogSetTime_pm)
    TextView mPmView;
    /**
     * 0 until setTime runs; every clock pick or AM/PM click replaces it.
     */
    private long mTimeStamp;
    /**
     * True while the clock edits hours, false while it edits minutes.
     */
    private boolean mIsHourType = true;

    /**
     * 设置显示的时间，毫秒值
     *
     * @param millis
     */
    public void setTime(long millis) {
        mTimeStamp = millis;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_set_time, container, false);
        ButterKnife.bind(this, view);
        mHourTextView.setOnClickListener(this::setHourType);
        mMinutesView.setOnClickListener(this::setHourType);
        mAmView.setOnClickListener(this::setAm);
        mPmView.setOnClickListener(this::setAm);
        return view;
    }

    /**
     * The chosen part is drawn in colorText and the other in colorText70, and the separator
     * follows the minutes. For 13:05 the hour label shows 1 and PM is highlighted; hours 0 and 12
     * both show 0.
     */
    private void updateView(boolean isHourType, long timeStamp) {
        int hour = CalendarUtilHelper.getHour(timeStamp);
        int hourNo12 = hour % 12;
        int minutes = CalendarUtilHelper.getMin(timeStamp);

        int type = isHourType ? hourNo12 : minutes;
        mClockView.setTypeAndValue(isHourType, type);

        int colorPrimary = getResources().getColor(R.color.colorText);
        int colorUnselected = getResources().getColor(R.color.colorText70);
        mHourTextView.setTextColor(isHourType ? colorPrimary : colorUnselected);
        mMinutesView.setTextColor(isHourType ? colorUnselected : colorPrimary);
        mPointView.setTextColor(isHourType ? colorUnselected : colorPrimary);

        boolean isAm = hour < 12;
        mAmView.setTextColor(isAm ? colorPrimary : colorUnselected);
        mPmView.setTextColor(isAm ? colorUnselected : colorPrimary);

        mHourTextView.setText(String.valueOf(hourNo12));
        mMinutesView.setText(DateUtils.addZero(minutes));
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Draws the value from setTime before any input arrives.
        updateView(mIsHourType, mTimeStamp);
        mClockView.setTimeCallBack((isHourType, time) -> {
            // The clock's own mode flag decides whether the hour or the minute is updated.
            mTimeStamp = updateTimeValue(mTimeStamp, isHourType, time);
            updateView(mIsHourType, mTimeStamp);
        });
    }

    /**
     * 用时钟选中的值更新时间的小时或分钟，保持原来的上午/下午
     *
     * @param mTimeStamp 原来的时间，毫秒
     * @param isHoursany 设置的是否是小时
     * @param timeIndex  时钟选中的值
     * @return 更新后的时间，毫秒
     */
    private long updateTimeValue(long mTimeStamp, boolean isHoursany, int timeIndex) {
        // The parameter hides the field of the same name. An hour pick keeps the half of the day:
        // at 15:20 a pick of 4 gives 16:20, at 9:20 it gives 4:20, and an afternoon pick of 12
        // gives 24, which the modulo wraps to 0.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(mTimeStamp);

        if (isHoursany) {
            //说明当前设置的是小时
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            boolean isAm = hour < 12;
            if (!isAm) {
                timeIndex += 12;
            }
            timeIndex %= 24;
            calendar.set(Calendar.HOUR_OF_DAY, timeIndex);

        } else {
            calendar.set(Calendar.MINUTE, timeIndex);
        }
        return calendar.getTimeInMillis();
    }

    /**
     * Keeps the 12-hour value and the minutes: 15:30 with AM gives 3:30, and 9:00 with PM gives
     * 21:00.
     */
    private long updateTimeAM(long selTime, boolean openAm) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY) % 12;
        if (!openAm) {
            hour += 12;
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        return calendar.getTimeInMillis();
    }


    /**
     * Any view but the hour label selects minute mode; only the display changes.
     */
    public void setHourType(View view) {
        mIsHourType = view.getId() == R.id.tv_dialogSetTime_hour;
        updateView(mIsHourType, mTimeStamp);

    }

    /**
     * Any view but the AM label means PM.
     */
    public void setAm(View view) {
        boolean openAm = view.getId() == R.id.tv_dialogSetTime_am;
        mTimeStamp = updateTimeAM(mTimeStamp, openAm);
        updateView(mIsHourType, mTimeStamp);
    }

    public DialogSetTime setOkListener(OnClickListener okListener) {
        return this;
    }

    /**
     * 返回处理的结果，毫秒
     *
     * @return
     */
    public long getTimeStamp() {
        return mTimeStamp;
    }
}
