/*
 * Compound view that inflates the active-time tab layout into itself and shows an active-time
 * count, a goal line and a ring progress bar. setData fills all three views, which are bound
 * during init in the constructor, so setData works only on a constructed instance.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;

public class ActivityActivieTimeTabView extends LinearLayout
{
    private Context mContext;

    public ActivityActivieTimeTabView(Context context)
    {
        this(context, null);
    }

    public ActivityActivieTimeTabView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ActivityActivieTimeTabView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // All three constructors chain to this one, so inflation and binding happen once per
        // instance.
        init(context);
    }

    @BindView(R.id.tv_active_time)
    TextView mTvActiveTime;
    @BindView(R.id.tv_goal)
    TextView mTvGoal;
    @BindView(R.id.rpb_active_time)
    RoundProgressBar mRpbActiveTime;

    private void init(Context context)
    {
        mContext = context;
        this.setOrientation(VERTICAL);
        // Inflation has to come before ButterKnife.bind, which looks up the bound ids among the
        // children just attached.
        inflate(mContext, R.layout.view_activity_active_time_tab, this);
        ButterKnife.bind(this);
    }

    public void setData(int activeTime, int goal)
    {
        mTvActiveTime.setText(activeTime + "");
        mTvGoal.setText(mContext.getString(R.string.activity_tab_goal) + goal);
        // Computes the percentage of goal in double arithmetic, for example 30 of 60 gives 50.0. A
        // goal of 0 gives Infinity, or NaN when activeTime is also 0, rather than an exception.
        mRpbActiveTime.setCurrentProgress((double) (1.0 * activeTime * 100 / goal));
    }
}
