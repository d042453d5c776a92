/*
 * Binds the six child views of ActivityCalorieTabView by id into its package-visible fields and
 * clears them in unbind, which is allowed only once.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ActivityCalorieTabView_ViewBinding implements Unbinder
{
    private ActivityCalorieTabView target;

    public ActivityCalorieTabView_ViewBinding(ActivityCalorieTabView target)
    {
        // Searches the target's own hierarchy, which works because init inflated the layout into
        // the view itself.
        this(target, target);
    }

    public ActivityCalorieTabView_ViewBinding(ActivityCalorieTabView target, View source)
    {
        this.target = target;

        // A missing id or wrong view type raises an exception naming the field, so all six ids
        // must stay present in the inflated calorie layout with these types.
        target.mTvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'mTvGoal'", TextView.class);
        target.mTvStaticCalorie = Utils.findRequiredViewAsType(source, R.id.tv_static_calorie, "field 'mTvStaticCalorie'", TextView.class);
        target.mTvDynamicCalorie = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_calorie, "field 'mTvDynamicCalorie'", TextView.class);
        target.mTvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'mTvCalorie'", TextView.class);
        target.mRpbCalorie = Utils.findRequiredViewAsType(source, R.id.rpb_calorie, "field 'mRpbCalorie'", RoundProgressBar.class);
        target.mLlDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'mLlDes'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        ActivityCalorieTabView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Target is dropped before the fields are nulled, so a later unbind sees null and throws.
        this.target = null;

        target.mTvGoal = null;
        target.mTvStaticCalorie = null;
        target.mTvDynamicCalorie = null;
        target.mTvCalorie = null;
        target.mRpbCalorie = null;
        target.mLlDes = null;
    }
}
