/*
 * Number wheel with two modes chosen by setNumByType: a cycle interval of 17 to 90 days or a
 * duration of 1 to 15 days. Each mode remembers its last selected value in its own field, so
 * switching modes restores that value. When nothing has been chosen yet, it falls back to a
 * default of 30 or 7. Wheel positions are mapped back to numbers through currentIntArray, which is
 * rebuilt together with the labels.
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

public class CustomNumSetView extends FrameLayout implements OnItemSelectedListener {

    public static final int MENSTRUAL_PERIOD_INTERVAL_DEFAULT = 30;
    public static final int MENSTRUAL_PERIOD_DURATION_DEFAULT = 7;

    private static final int MENSTRUAL_PERIOD_INTERVAL_MAX = 90;
    private static final int MENSTRUAL_PERIOD_INTERVAL_MIN = 17;
    private static final int MENSTRUAL_PERIOD_DURATION_MAX = 15;
    private static final int MENSTRUAL_PERIOD_DURATION_MIN = 1;

    public static final int MENSTRUAL_PERIOD_TYPE_OF_INTERVAL = 1;
    public static final int MENSTRUAL_PERIOD_TYPE_OF_DURATION = 2;

    private WheelView mWheelView;
    private OnNumSelectedListener mListener;

    /**
     * Zero means no value has been chosen yet for that mode; no real value can be 0 because both
     * minimums are at least 1.
     */
    private int curSelInterval = 0;
    private int curSelDuration = 0;

    /**
     * Runs parallel to the labels: position i holds the number shown at position i.
     */
    private int[] currentIntArray ;
    private List<String> currentStringList;
    /**
     * Decides which remembered field onItemSelected writes to.
     */
    private int currentType = MENSTRUAL_PERIOD_TYPE_OF_INTERVAL;

    public CustomNumSetView(Context context) {
        super(context);
        init();
    }

    public CustomNumSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomNumSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Any type other than MENSTRUAL_PERIOD_TYPE_OF_INTERVAL selects the duration mode.
     */
    public void setNumByType(int type){
        int count,max,min,current;

        if (MENSTRUAL_PERIOD_TYPE_OF_INTERVAL == type){
            // 90 - 17 + 1 = 74 positions; the duration branch gives 15 - 1 + 1 = 15.
            count = MENSTRUAL_PERIOD_INTERVAL_MAX - MENSTRUAL_PERIOD_INTERVAL_MIN + 1;
            max = MENSTRUAL_PERIOD_INTERVAL_MAX;
            min = MENSTRUAL_PERIOD_INTERVAL_MIN;
            current = curSelInterval == 0 ? MENSTRUAL_PERIOD_INTERVAL_DEFAULT : curSelInterval;
            currentType = MENSTRUAL_PERIOD_TYPE_OF_INTERVAL;
        }else {
            count = MENSTRUAL_PERIOD_DURATION_MAX - MENSTRUAL_PERIOD_DURATION_MIN + 1;
            max = MENSTRUAL_PERIOD_DURATION_MAX;
            min = MENSTRUAL_PERIOD_DURATION_MIN;
            current = curSelDuration == 0 ? MENSTRUAL_PERIOD_DURATION_DEFAULT : curSelDuration;
            currentType = MENSTRUAL_PERIOD_TYPE_OF_DURATION;
        }
        // Labels are rebuilt only when the count differs. The two modes have 74 and 15 items, so
        // every switch of mode rebuilds them.
        boolean isNeedUpdate = mWheelView.getAdapter() == null
            || mWheelView.getAdapter().getItemsCount() != count;

        if (isNeedUpdate) {
            currentStringList = getArrayString(min,max);
            mWheelView.setAdapter(new ArrayWheelAdapter<>(currentStringList));
        }
        // The position is the value minus the minimum, so the default interval 30 sits at 30 - 17
        // = 13.
        mWheelView.setCurrentItem(current - min);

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

    public void setOnNumSelectedListener(OnNumSelectedListener l) {
        this.mListener = l;
    }

    public void setNum(int num) {
        mWheelView.setCurrentItem(num);
    }

    public int getNumIndex() {
        return mWheelView.getCurrentItem();
    }

    private List<String> getArrayString(int min,int max) {
        // Returns null for an empty range, which the constants here never produce.
        if (max < min){
            return null;
        }
        String[] stringArray = new String[max-min + 1];
        currentIntArray = new int[max-min + 1];
        for(int i = min; i <= max; ++i) {
            // Each label is the number followed by the dialog_day string resource.
            stringArray[i-min] = i + getContext().getString(R.string.dialog_day);
            currentIntArray[i-min] = i;
        }

        return Arrays.asList(stringArray);
    }

    @Override
    public void onItemSelected(int index) {
        if (mListener != null) {
            // The value is recorded for the current mode only inside this check, so selections
            // made while no listener is set are not remembered.
            mListener.onNumSelected(currentIntArray[index]);
            if (currentType == MENSTRUAL_PERIOD_TYPE_OF_INTERVAL){
                curSelInterval = currentIntArray[index];
            }else {
                curSelDuration = currentIntArray[index];
            }
        }
    }

    public interface OnNumSelectedListener {
        void onNumSelected(int num);
    }
}
