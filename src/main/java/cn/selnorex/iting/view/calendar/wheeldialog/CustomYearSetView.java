/*
 * Year wheel running from YEAR_MIN up to a first year. The first year is the current year, or
 * YEAR_MAX after setIsExceedCurrentYear(true), and the list is newest first unless
 * isDescending(false) is called. Each change of option rebuilds the adapter. setYear turns a year
 * into a position for either order, and onItemSelected parses the selected label back into a year,
 * so callers work in years rather than positions.
 */
package cn.selnorex.iting.view.calendar.wheeldialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.util.calendar.CalendarUtilHelper;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Arrays;
import java.util.List;

public class CustomYearSetView extends FrameLayout implements OnItemSelectedListener {

    public static final int YEAR_MIN = 2016;
    /**
     * Fixed when the class loads, as the year at that moment plus 100.
     */
    public static final int YEAR_MAX = CalendarUtilHelper.getYear(System.currentTimeMillis()) + 100;

    private WheelView mWheelView;
    private OnYearSelectedListener mListener;
    /**
     * Kept so onItemSelected reads labels from the adapter currently shown.
     */
    private ArrayWheelAdapter<String> mStringArrayWheelAdapter;
    private boolean isExceed = false;
    private boolean isDescendingSort = true;

    public CustomYearSetView(Context context) {
        super(context);
        init();
    }

    public CustomYearSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomYearSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mWheelView = new WheelView(getContext());
        addView(mWheelView);
        mStringArrayWheelAdapter = new ArrayWheelAdapter<>(getArrayString());
        mWheelView.setAdapter(mStringArrayWheelAdapter);
        mWheelView.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.color_auto_start));
        mWheelView.setTextColorOut(ContextCompat.getColor(getContext(), R.color.ccccccc));
        mWheelView.setDividerColor(ContextCompat.getColor(getContext(), R.color.color_auto_start));
        mWheelView.setCyclic(false);
        mWheelView.setLineSpacingMultiplier(2.0F);
        mWheelView.setTextSize(24);

        mWheelView.setOnItemSelectedListener(this);
    }

    public void setOnYearSelectedListener(OnYearSelectedListener l) {
        this.mListener = l;
    }

    public void setYear(int year) {
        // With first year 2020 in descending order, 2018 sits at 2020 - 2018 = 2. Ascending order
        // mirrors this to (2020 - 2016) - 2 = 2. For 2019 the position is 1 descending and 4 - 1 =
        // 3 ascending.
        int selectedPosition = this.getFirstYear()  - year;
        if (!isDescendingSort) {
            selectedPosition = (this.getFirstYear() - YEAR_MIN) - selectedPosition;
        }
        mWheelView.setCurrentItem(selectedPosition);
    }

    private List<String> getArrayString() {
        int firstYear = getFirstYear();
        // The range is inclusive, so a first year of 2020 gives 2020 - 2016 + 1 = 5 labels.
        int length = firstYear - YEAR_MIN + 1;
        String[] arr = new String[length];
        for (int i = 0; i < length; ++i) {
            // Ascending order fills the array from its end, reversing the same sequence, so "2020"
            // lands at index 0 when descending and at index 4 when ascending.
            arr[isDescendingSort ? i : length - i - 1] = String.valueOf(firstYear - i);
        }
        return Arrays.asList(arr);
    }

    private int getFirstYear() {
        return isExceed ? YEAR_MAX : CalendarUtilHelper.getYear(System.currentTimeMillis());
    }

    @Override
    public void onItemSelected(int index) {
        if (mListener != null) {
            // Parsing the label keeps the result correct in either sort order.
            int year =  Integer.parseInt((String) mStringArrayWheelAdapter.getItem(index));
            mListener.onYearSelected(year);
        }
    }

    public void setIsExceedCurrentYear(boolean isExceed) {
        // The flag is set before the rebuild because getArrayString reads it. The selection is not
        // placed again here, so setYear positions it afterwards.
        this.isExceed = isExceed;
        mStringArrayWheelAdapter = new ArrayWheelAdapter<>(getArrayString());
        mWheelView.setAdapter(mStringArrayWheelAdapter);
    }

    public void isDescending(boolean isDescendingSort) {
        this.isDescendingSort = isDescendingSort;
        mStringArrayWheelAdapter = new ArrayWheelAdapter<>(getArrayString());
        mWheelView.setAdapter(mStringArrayWheelAdapter);
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int year);
    }
}
