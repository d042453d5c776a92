/*
 * A year picker built from a non-cyclic wheel listing years in descending order, from the current
 * year down to YEAR_MIN. The wheel is created and filled on construction. A wheel index and a year
 * convert through the current year: index = currentYear − year. Selections reach the
 * OnYearSelectedListener as years, not indices.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.CalendarUtilHelper;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Arrays;
import java.util.List;

public class CustomYearSetView extends FrameLayout implements OnItemSelectedListener {

    private OnYearSelectedListener mListener;
    public static final int YEAR_MIN = 1920;
    private WheelView mWheelView;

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
        mWheelView.setAdapter(new ArrayWheelAdapter<>(getArrayString()));//设置数据，是字符串。
        mWheelView.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.colorText));
        mWheelView.setTextColorOut(ContextCompat.getColor(getContext(), R.color.ccccccc));
        mWheelView.setDividerColor(ContextCompat.getColor(getContext(), android.R.color.black));
        mWheelView.setCyclic(false);
        mWheelView.setLineSpacingMultiplier(2f);
        mWheelView.setTextSize(24f);
        mWheelView.setOnItemSelectedListener(this);
    }

    public void setOnYearSelectedListener(OnYearSelectedListener listener) {
        mListener = listener;
    }

    public interface OnYearSelectedListener {
        void onYearSelected(int year);
    }

    public void setYear(int year) {
        // If the current year is Y, year Y−5 sits at index 5 and YEAR_MIN at the last index,
        // Y−1920.
        int index = getFirstYear() - year;
        mWheelView.setCurrentItem(index);
    }

    private List<String> getArrayString() {
        int firstYear = getFirstYear();
        // Inclusive range, so the list has Y−1920+1 entries, with index 0 holding the current
        // year.
        int len = firstYear - YEAR_MIN + 1;
        String[] days = new String[len];
        for (int i = 0; i < days.length; i++) {
            days[i] = String.valueOf(firstYear - i);
        }
        return Arrays.asList(days);
    }

    private int getFirstYear() {
        // The year comes from the system clock on every call rather than being stored.
        long time = System.currentTimeMillis();
        return CalendarUtilHelper.getYear(time);
    }

    @Override
    public void onItemSelected(int index) {
        if (mListener != null) {
            // Converts the wheel index back to a year with the same rule that setYear uses.
            mListener.onYearSelected(getFirstYear() - index);
        }
    }
}
