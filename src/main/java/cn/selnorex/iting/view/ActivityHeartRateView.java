/*
 * Compound view that shows minimum, maximum and average heart rate from the inflated heart-rate
 * tab layout; setData fills it.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;

public class ActivityHeartRateView extends LinearLayout
{

    public ActivityHeartRateView(Context context)
    {
        this(context, null);
    }

    public ActivityHeartRateView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ActivityHeartRateView(Context context, AttributeSet attrs, int defStyleAttr)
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
        inflate(context, R.layout.view_heart_rate_tab, this);
        // Binding runs after inflate so that the three TextView ids resolve inside this view.
        ButterKnife.bind(this);
    }

    public void setData(int avg, int max, int min)
    {
        // Values are printed as plain integers, zero included; unlike the blood-oxygen view, there
        // is no placeholder or suffix.
        mTvAvg.setText(avg + "");
        mTvMax.setText(max + "");
        mTvMin.setText(min + "");
    }
}
