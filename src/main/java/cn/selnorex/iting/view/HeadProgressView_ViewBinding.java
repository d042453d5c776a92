/*
 * Binds the four RoundProgressBar fields of a HeadProgressView to the views with matching ids
 * under a source view, and nulls them on unbind. The one-argument constructor uses the view itself
 * as the source. Construction fails if any of the four ids is missing or does not belong to a
 * RoundProgressBar. A second unbind throws IllegalStateException, because the first one cleared
 * the target.
 */
package cn.selnorex.iting.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class HeadProgressView_ViewBinding implements Unbinder {
    private HeadProgressView target;

    public HeadProgressView_ViewBinding(HeadProgressView target) {
        this(target, target);
    }

    public HeadProgressView_ViewBinding(HeadProgressView target, View source) {
        this.target = target;

        target.mRpbStep = Utils.findRequiredViewAsType(source, R.id.rpb_step, "field 'mRpbStep'", RoundProgressBar.class);
        target.mRpbDistance = Utils.findRequiredViewAsType(source, R.id.rpb_distance, "field 'mRpbDistance'", RoundProgressBar.class);
        target.mRpbActivetime = Utils.findRequiredViewAsType(source, R.id.rpb_activetime, "field 'mRpbActivetime'", RoundProgressBar.class);
        target.mRpbCalorie = Utils.findRequiredViewAsType(source, R.id.rpb_calorie, "field 'mRpbCalorie'", RoundProgressBar.class);
    }

    @Override
    public void unbind() {
        HeadProgressView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRpbStep = null;
        target.mRpbDistance = null;
        target.mRpbActivetime = null;
        target.mRpbCalorie = null;
    }
}
