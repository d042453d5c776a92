/*
 * Binds ActivityBloodOxygenView's three TextView fields from the view hierarchy and nulls them in
 * unbind, which may run only once.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ActivityBloodOxygenView_ViewBinding implements Unbinder
{
    private ActivityBloodOxygenView target;

    public ActivityBloodOxygenView_ViewBinding(ActivityBloodOxygenView target)
    {
        this(target, target);
    }

    public ActivityBloodOxygenView_ViewBinding(ActivityBloodOxygenView target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView, so a layout that
        // drops one of these ids fails at bind time.
        target.mTvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'mTvMin'", TextView.class);
        target.mTvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'mTvMax'", TextView.class);
        target.mTvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'mTvAvg'", TextView.class);
    }

    @Override
    public void unbind()
    {
        ActivityBloodOxygenView target = this.target;
        // Guards against a double unbind; target is cleared before the fields, so the binding
        // stops holding the view.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMin = null;
        target.mTvMax = null;
        target.mTvAvg = null;
    }
}
