/*
 * Assigns WorkoutHeartDetailFragment's heart-rate RecyclerView from the layout and nulls it on
 * unbind. The lookup throws if the id is missing or the view is not a RecyclerView.
 */
package cn.selnorex.iting.ui.fragment.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

/**
 * Binds the views of WorkoutHeartDetailFragment and releases them again.
 */
public class WorkoutHeartDetailFragment_ViewBinding implements Unbinder {
    private WorkoutHeartDetailFragment target;

    public WorkoutHeartDetailFragment_ViewBinding(WorkoutHeartDetailFragment target, View source) {
        this.target = target;

        target.mRvHeartRate = Utils.findRequiredViewAsType(source, R.id.rv_heart_rate_detail, "field 'mRvHeartRate'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WorkoutHeartDetailFragment target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHeartRate = null;
    }
}
