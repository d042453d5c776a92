/*
 * Fills the four package-visible view fields of an ActivityMenstrualTabView by looking each one up
 * by id in a source view, and clears them on unbind. Each id must exist in the source with the
 * declared type, or the lookup fails.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ActivityMenstrualTabView_ViewBinding implements Unbinder {
    private ActivityMenstrualTabView target;

    public ActivityMenstrualTabView_ViewBinding(ActivityMenstrualTabView target) {
        // With no separate source, the target itself is searched, which suits a view that inflated
        // its layout into itself.
        this(target, target);
    }

    public ActivityMenstrualTabView_ViewBinding(ActivityMenstrualTabView target, View source) {
        this.target = target;

        target.mCurrentMenstrualPeriodName = Utils.findRequiredViewAsType(source, R.id.tv_menstrual_period, "field 'mCurrentMenstrualPeriodName'", TextView.class);
        target.mNextMenstrualPeriodName = Utils.findRequiredViewAsType(source, R.id.tv_next_menstrual_period, "field 'mNextMenstrualPeriodName'", TextView.class);
        target.mNextPeriodDays = Utils.findRequiredViewAsType(source, R.id.tv_next_menstrual_period_days, "field 'mNextPeriodDays'", TextView.class);
        target.mRpbMenstrual = Utils.findRequiredViewAsType(source, R.id.rpb_menstrual, "field 'mRpbMenstrual'", CustomPercentageProgressView.class);
    }

    @Override
    public void unbind() {
        ActivityMenstrualTabView target = this.target;
        // unbind may run only once: the target reference is cleared first, so a second call throws
        // instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCurrentMenstrualPeriodName = null;
        target.mNextMenstrualPeriodName = null;
        target.mNextPeriodDays = null;
        target.mRpbMenstrual = null;
    }
}
