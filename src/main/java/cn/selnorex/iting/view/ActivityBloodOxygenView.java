/*
 * Compound view that shows minimum, maximum and average blood-oxygen readings from its inflated
 * tab layout; setData fills them.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;

public class ActivityBloodOxygenView extends LinearLayout
{

    public ActivityBloodOxygenView(Context context)
    {
        this(context, null);
    }

    public ActivityBloodOxygenView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ActivityBloodOxygenView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @BindView(R.id.tv_min)
    TextView mTvMin;
    @BindView(R.id.tv_max)
    TextView mTvMax;
    @BindView(R.id.tv_avg)
    TextView mTvAvg;

    private void init(Context context)
    {
        this.setOrientation(VERTICAL);
        inflate(context, R.layout.view_blood_oxygen_tab, this);
        // Runs after inflate so that tv_min, tv_max and tv_avg exist inside this view.
        ButterKnife.bind(this);
    }

    public void setData(int avg, int max, int min)
    {
        // Zero is treated as no reading and shown as "--"; other values get a percent sign, so 97
        // becomes "97%". Note the argument order is avg, max, min.
        mTvAvg.setText(avg == 0 ? "--" : avg  + "%");
        mTvMax.setText(max == 0 ? "--" : max  + "%");
        mTvMin.setText(min == 0 ? "--" : min  + "%");
    }
}
