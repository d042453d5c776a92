/*
 * Shows a step count and a step goal, both comma-formatted, and sets a round progress bar to the
 * count as a percentage of the goal.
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
import cn.selnorex.iting.utils.FormatUtils;

public class ActivityStepsTabView extends LinearLayout {
    @BindView(R.id.tv_step_count)
    TextView mTvStepCount;
    @BindView(R.id.tv_goal)
    TextView mTvGoal;
    @BindView(R.id.rpb_step)
    RoundProgressBar mRpbStep;
    private Context mContext;

    public ActivityStepsTabView(Context context) {
        this(context, null);
    }

    public ActivityStepsTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityStepsTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        inflate(mContext, R.layout.view_activity_steps, this);
        // The layout must already be inflated into this view, or ButterKnife finds nothing to
        // bind.
        ButterKnife.bind(this);
    }

    public void setData(int stepCount, int stepsGoal){
        mTvStepCount.setText(FormatUtils.getCommaNumber(stepCount));
        mTvGoal.setText(mContext.getString(R.string.activity_tab_goal) + FormatUtils.getCommaNumber(stepsGoal));
        // The percentage is computed in double: 7500 of 10000 gives 75.0. It is not capped at 100,
        // and a goal of 0 yields infinity or NaN rather than an exception.
        mRpbStep.setCurrentProgress((stepCount * 1d * 100d) / stepsGoal);
    }
}
