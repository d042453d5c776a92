/*
 * Looks up the step count label, goal label and progress bar by id in a source view, stores them
 * in an ActivityStepsTabView, and clears them on unbind.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ActivityStepsTabView_ViewBinding implements Unbinder {
    private ActivityStepsTabView target;

    public ActivityStepsTabView_ViewBinding(ActivityStepsTabView target) {
        // The single-argument form searches the target view itself.
        this(target, target);
    }

    public ActivityStepsTabView_ViewBinding(ActivityStepsTabView target, View source) {
        this.target = target;

        target.mTvStepCount = Utils.findRequiredViewAsType(source, R.id.tv_step_count, "field 'mTvStepCount'", TextView.class);
        target.mTvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'mTvGoal'", TextView.class);
        target.mRpbStep = Utils.findRequiredViewAsType(source, R.id.rpb_step, "field 'mRpbStep'", RoundProgressBar.class);
    }

    @Override
    public void unbind() {
        ActivityStepsTabView target = this.target;
        // Clearing the target first makes unbind single-use, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvStepCount = null;
        target.mTvGoal = null;
        target.mRpbStep = null;
    }
}
