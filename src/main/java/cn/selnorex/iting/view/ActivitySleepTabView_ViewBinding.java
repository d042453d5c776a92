/*
 * Assigns the six package-visible view fields of an ActivitySleepTabView from views found by id in
 * a source view, and nulls them on unbind. Each id must resolve to a view of the declared type, or
 * binding fails.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ActivitySleepTabView_ViewBinding implements Unbinder {
    private ActivitySleepTabView target;

    public ActivitySleepTabView_ViewBinding(ActivitySleepTabView target) {
        // Without a separate source, the target view itself is searched for its children.
        this(target, target);
    }

    public ActivitySleepTabView_ViewBinding(ActivitySleepTabView target, View source) {
        this.target = target;

        target.mTvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'mTvGoal'", TextView.class);
        target.mTvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'mTvSleep'", TextView.class);
        target.mTvLightSleep = Utils.findRequiredViewAsType(source, R.id.tv_light_sleep, "field 'mTvLightSleep'", TextView.class);
        target.mTvDeepSleep = Utils.findRequiredViewAsType(source, R.id.tv_deep_sleep, "field 'mTvDeepSleep'", TextView.class);
        target.mRpbSleep = Utils.findRequiredViewAsType(source, R.id.rpb_sleep, "field 'mRpbSleep'", RoundProgressBar.class);
        target.mLlDes = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'mLlDes'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActivitySleepTabView target = this.target;
        // The target is cleared before its fields, so unbind works once and any further call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGoal = null;
        target.mTvSleep = null;
        target.mTvLightSleep = null;
        target.mTvDeepSleep = null;
        target.mRpbSleep = null;
        target.mLlDes = null;
    }
}
