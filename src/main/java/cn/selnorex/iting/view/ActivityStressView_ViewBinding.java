/*
 * Binds the minimum, maximum and average labels of an ActivityStressView by id from a source view
 * and nulls them on unbind.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ActivityStressView_ViewBinding implements Unbinder {
    private ActivityStressView target;

    public ActivityStressView_ViewBinding(ActivityStressView target) {
        // The target doubles as the source when none is given.
        this(target, target);
    }

    public ActivityStressView_ViewBinding(ActivityStressView target, View source) {
        this.target = target;

        target.mTvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'mTvMin'", TextView.class);
        target.mTvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'mTvMax'", TextView.class);
        target.mTvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'mTvAvg'", TextView.class);
    }

    @Override
    public void unbind() {
        ActivityStressView target = this.target;
        // A missing target means unbind already ran, so a second call throws instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMin = null;
        target.mTvMax = null;
        target.mTvAvg = null;
    }
}
