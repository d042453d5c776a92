/*
 * Compound view for the distance tab. setData converts a raw distance through UnitUtils, shows it
 * with a unit label and a goal line, and sets the ring progress as a percentage of goal. Views are
 * inflated and bound in init, which every constructor reaches.
 */
package cn.selnorex.iting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.UnitUtils;

public class ActivityDistanceTabView extends LinearLayout
{
    private Context mContext;

    public ActivityDistanceTabView(Context context)
    {
        this(context, null);
    }

    public ActivityDistanceTabView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ActivityDistanceTabView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_unit)
    TextView mTvUnit;
    @BindView(R.id.tv_goal)
    TextView mTvGoal;
    @BindView(R.id.rpb_distance)
    RoundProgressBar mRpbDistance;

    private void init(Context context)
    {
        mContext = context;
        this.setOrientation(VERTICAL);
        inflate(mContext, R.layout.view_activity_distance_tab, this);
        ButterKnife.bind(this);
    }

    public void setData(int distance, int goal)
    {
        // The float from UnitUtils.getDistanceValue is both printed and used for progress, so
        // progress divides this converted value by goal, not the raw argument.
        float distanceM = UnitUtils.getDistanceValue(distance);
        mTvDistance.setText(distanceM + "");
        int unit = UnitUtils.getDistanceUnit();
        // getDistanceUnit returns an int, so this setText overload treats it as a string resource
        // id.
        mTvUnit.setText(unit);
        mTvGoal.setText(mContext.getString(R.string.activity_tab_goal) + goal);
        // Uses float math, so 2.5 against a goal of 5 gives 50.0; a goal of 0 gives Infinity or
        // NaN instead of throwing.
        mRpbDistance.setCurrentProgress(distanceM / goal * 100);
    }
}
