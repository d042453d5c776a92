/*
 * Day-of-month wheel whose item count follows the year and month passed to setDate, labelled "1"
 * to N for 28 to 31 days, with February given 29 in leap years. Selections are reported as 0-based
 * positions, so the receiver adds 1 to get the day.
 */
package cn.selnorex.iting.view.calendar.wheeldialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Arrays;
import java.util.List;

public class CustomDaySetView extends FrameLayout implements OnItemSelectedListener {

    /**
     * Days per month indexed by 0-based month, the same numbering as Calendar.MONTH; setDate
     * overrides February's 28 in leap years.
     */
    private static final int[] DAY_ARRAY = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private static final int SPECIAL_MONTH_INDEX = 1;
    private static final int SPECIAL_DAY_NUM = 29;

    private WheelView mWheelView;
    private OnDaySelectedListener mListener;

    public CustomDaySetView(Context context) {
        super(context);
        init();
    }

    public CustomDaySetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomDaySetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The month is 0-based, for example 1 for February, and must be in 0..11 to index DAY_ARRAY.
     */
    public void setDate(int year, int month, int day) {
        int days;

        if (SPECIAL_MONTH_INDEX == month && has366Day(year)) {
            days = SPECIAL_DAY_NUM;
        } else {
            days = DAY_ARRAY[month];
        }

        // The adapter is replaced only when the length changes, so moving between two 31-day
        // months keeps the existing one.
        boolean isNeedUpdate = mWheelView.getAdapter() == null
            || mWheelView.getAdapter().getItemsCount() != days;

        if (isNeedUpdate) {
            mWheelView.setAdapter(new ArrayWheelAdapter<>(getArrayString(days)));
        }

        // Clamps a day past the month's end: day 31 in April (30 days) selects position 29, which
        // is day 30.
        int currentDay = Math.min(days, day);
        mWheelView.setCurrentItem(currentDay - 1);
    }

    /**
     * 是否为闰年
     * 是：返回true
     * 否：reutrn false
     * @param year
     */
    private boolean has366Day (int year) {
        // Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
        return 0 == year % 400 || (0 == year % 4 && 0 != year % 100);
    }

    private void init() {
        mWheelView = new WheelView(getContext());
        addView(mWheelView);
        mWheelView.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.color_auto_start));
        mWheelView.setTextColorOut(ContextCompat.getColor(getContext(), R.color.ccccccc));
        mWheelView.setDividerColor(ContextCompat.getColor(getContext(), R.color.color_auto_start));
        mWheelView.setLineSpacingMultiplier(2.0F);
        mWheelView.setTextSize(24);

        mWheelView.setOnItemSelectedListener(this);
    }

    public void setOnDaySelectedListener(OnDaySelectedListener l) {
        this.mListener = l;
    }

    /**
     * Takes a 0-based wheel position, not a day number.
     */
    public void setDay(int day) {
        mWheelView.setCurrentItem(day);
    }

    public int getDayIndex() {
        return mWheelView.getCurrentItem();
    }


    private List<String> getArrayString(int days) {
        String[] stringArray = new String[days];

        // Position i holds the label i + 1, so positions map straight to days.
        for(int i = 0; i < days; ++i) {
            stringArray[i] = String.valueOf(i + 1);
        }
        return Arrays.asList(stringArray);
    }

    @Override
    public void onItemSelected(int index) {
        if (mListener != null) {
            mListener.onDaySelected(index);
        }
    }

    public interface OnDaySelectedListener {
        void onDaySelected(int day);
    }
}
