/*
 * Looks up WorkoutFragment's list, progress bar, date text and sticky header container by id and
 * assigns them to its fields, then nulls all four on unbind. Each lookup throws when the view is
 * absent or of the wrong type.
 */
package cn.selnorex.iting.ui.fragment.workout;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.StickyHeadContainer;

/**
 * Binds the views of WorkoutFragment and releases them again.
 */
public class WorkoutFragment_ViewBinding implements Unbinder {
    private WorkoutFragment target;

    public WorkoutFragment_ViewBinding(WorkoutFragment target, View source) {
        this.target = target;

        target.rvWorkout = Utils.findRequiredViewAsType(source, R.id.rv_workout, "field 'rvWorkout'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_workout, "field 'progressBar'", ProgressBar.class);
        target.tvWorkoutDate = Utils.findRequiredViewAsType(source, R.id.tv_workout_date, "field 'tvWorkoutDate'", TextView.class);
        target.stickyView = Utils.findRequiredViewAsType(source, R.id.stick_container, "field 'stickyView'", StickyHeadContainer.class);
    }

    @Override
    public void unbind() {
        WorkoutFragment target = this.target;
        // The target is dropped first, so unbind works once and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment keeps no reference to these four views.
        target.rvWorkout = null;
        target.progressBar = null;
        target.tvWorkoutDate = null;
        target.stickyView = null;
    }
}
