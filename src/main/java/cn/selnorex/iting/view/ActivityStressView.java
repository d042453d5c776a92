/*
 * Shows three stress numbers, the minimum, maximum and average, as plain text after inflating its
 * layout and binding the labels.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;

public class ActivityStressView extends LinearLayout {
    @BindView(R.id.tv_min)
    TextView mTvMin;
    @BindView(R.id.tv_max)
    TextView mTvMax;
    @BindView(R.id.tv_avg)
    TextView mTvAvg;

    public ActivityStressView(Context context) {
        this(context, null);
    }

    public ActivityStressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityStressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.view_stress_tab, this);
        // Binding must follow inflation so the three labels are found among this view's children.
        ButterKnife.bind(this);
    }

    /**
     * The values are written as unformatted integers, with the argument order avg, max, min.
     */
    public void setData(int avg, int max, int min){
        mTvAvg.setText(avg + "");
        mTvMax.setText(max + "");
        mTvMin.setText(min + "");
    }
}
