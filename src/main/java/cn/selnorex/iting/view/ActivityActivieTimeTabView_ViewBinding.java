/*
 * Fills ActivityActivieTimeTabView's three package-visible view fields by id and clears them
 * again. The constructor resolves each id from the source view, and unbind releases the fields and
 * the target once.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ActivityActivieTimeTabView_ViewBinding implements Unbinder
{
    private ActivityActivieTimeTabView target;

    public ActivityActivieTimeTabView_ViewBinding(ActivityActivieTimeTabView target)
    {
        // The single-argument form searches the target's own hierarchy, into which init inflated
        // the layout.
        this(target, target);
    }

    public ActivityActivieTimeTabView_ViewBinding(ActivityActivieTimeTabView target, View source)
    {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is absent or the view has another type;
        // the quoted field name goes into that error message.
        target.mTvActiveTime = Utils.findRequiredViewAsType(source, R.id.tv_active_time, "field 'mTvActiveTime'", TextView.class);
        target.mTvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'mTvGoal'", TextView.class);
        target.mRpbActiveTime = Utils.findRequiredViewAsType(source, R.id.rpb_active_time, "field 'mRpbActiveTime'", RoundProgressBar.class);
    }

    @Override
    public void unbind()
    {
        ActivityActivieTimeTabView target = this.target;
        // A second unbind is rejected because the first call already set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvActiveTime = null;
        target.mTvGoal = null;
        target.mRpbActiveTime = null;
    }
}
