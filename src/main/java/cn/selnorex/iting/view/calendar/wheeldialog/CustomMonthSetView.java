/*
 * Month wheel whose labels come from a string-array resource. The selected position is reported
 * unchanged, and CustomDatePickerView uses it directly as a Calendar.MONTH value, so the array
 * must list the months in Calendar's order starting with January at position 0.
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

public class CustomMonthSetView extends FrameLayout implements OnItemSelectedListener {

    private WheelView mWheelView;
    private OnMonthSelectedListener mListener;

    public CustomMonthSetView(Context context) {
        super(context);
        init();
    }

    public CustomMonthSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomMonthSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mWheelView = new WheelView(getContext());
        addView(mWheelView);

        // The list is set once here and never replaced, unlike the day and number wheels.
        mWheelView.setAdapter(new ArrayWheelAdapter<>(getArrayString()));
        mWheelView.setTextColorCenter(ContextCompat.getColor(getContext(), R.color.color_auto_start));
        mWheelView.setTextColorOut(ContextCompat.getColor(getContext(), R.color.ccccccc));
        mWheelView.setDividerColor(ContextCompat.getColor(getContext(), R.color.color_auto_start));
        mWheelView.setLineSpacingMultiplier(2.0F);
        mWheelView.setTextSize(24);

        mWheelView.setOnItemSelectedListener(this);
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener l) {
        this.mListener = l;
    }

    /**
     * Takes a 0-based month such as the value returned by Calendar.get(Calendar.MONTH).
     */
    public void setMonth(int month) {
        mWheelView.setCurrentItem(month);
    }

    public int getMonth() {
        return mWheelView.getCurrentItem();
    }

    private List<String> getArrayString() {
        String[] array = getContext().getResources().getStringArray(R.array.s_date_picker_month_array);
        return Arrays.asList(array);
    }

    @Override
    public void onItemSelected(int index) {
        // A selection made while no listener is set is dropped.
        if (mListener != null) {
            mListener.onMonthSelected(index);
        }
    }

    public interface OnMonthSelectedListener {
        void onMonthSelected(int month);
    }
}
