/*
 * Wires ActivityHeartRateView's three TextView fields from the view hierarchy and releases them in
 * unbind, which may be called once.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ActivityHeartRateView_ViewBinding implements Unbinder
{
    private ActivityHeartRateView target;

    public ActivityHeartRateView_ViewBinding(ActivityHeartRateView target)
    {
        this(target, target);
    }

    public ActivityHeartRateView_ViewBinding(ActivityHeartRateView target, View source)
    {
        this.target = target;

        // A missing id or a view that is not a TextView throws, with the field name in the
        // message.
        target.mTvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'mTvMin'", TextView.class);
        target.mTvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'mTvMax'", TextView.class);
        target.mTvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'mTvAvg'", TextView.class);
    }

    @Override
    public void unbind()
    {
        ActivityHeartRateView target = this.target;
        // Target is set to null first, so a repeated unbind hits this check and throws
        // IllegalStateException.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvMin = null;
        target.mTvMax = null;
        target.mTvAvg = null;
    }
}
