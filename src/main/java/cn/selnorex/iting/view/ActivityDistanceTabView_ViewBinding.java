/*
 * Fills ActivityDistanceTabView's four bound fields from its hierarchy and nulls them in unbind;
 * the binding holds the target only until unbind runs.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ActivityDistanceTabView_ViewBinding implements Unbinder
{
    private ActivityDistanceTabView target;

    public ActivityDistanceTabView_ViewBinding(ActivityDistanceTabView target)
    {
        this(target, target);
    }

    public ActivityDistanceTabView_ViewBinding(ActivityDistanceTabView target, View source)
    {
        this.target = target;

        // Each lookup throws on a missing id or wrong type; rpb_distance must resolve to a
        // RoundProgressBar.
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        target.mTvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'mTvGoal'", TextView.class);
        target.mRpbDistance = Utils.findRequiredViewAsType(source, R.id.rpb_distance, "field 'mRpbDistance'", RoundProgressBar.class);
    }

    @Override
    public void unbind()
    {
        ActivityDistanceTabView target = this.target;
        // A second unbind is rejected because the first call cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDistance = null;
        target.mTvUnit = null;
        target.mTvGoal = null;
        target.mRpbDistance = null;
    }
}
