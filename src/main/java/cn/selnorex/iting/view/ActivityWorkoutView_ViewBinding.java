/*
 * Connects ActivityWorkoutView's @BindView fields and its share click to the views inside a given
 * source view, and disconnects them on unbind. The constructor resolves each id, casts it to the
 * field's type, then registers a debounced click listener that calls goShare. unbind clears those
 * fields and the listener, and it may run only once.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ActivityWorkoutView_ViewBinding implements Unbinder {
  private ActivityWorkoutView target;

  /**
   * Held apart from the target's field so unbind can still remove the click listener after the
   * target reference is cleared.
   */
  private View imgWorkoutShareView;

  @UiThread
  public ActivityWorkoutView_ViewBinding(ActivityWorkoutView target) {
    // A view binds itself, so the target also serves as the source searched for child ids.
    this(target, target);
  }

  @UiThread
  public ActivityWorkoutView_ViewBinding(final ActivityWorkoutView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.imgWorkout = Utils.findRequiredViewAsType(source, R.id.iv_workout, "field 'imgWorkout'", ImageView.class);
    target.tvWorkoutName = Utils.findRequiredViewAsType(source, R.id.tv_workout_des, "field 'tvWorkoutName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCalorie = Utils.findRequiredViewAsType(source, R.id.tv_calorie, "field 'tvCalorie'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvExerciseTime = Utils.findRequiredViewAsType(source, R.id.tv_exercise_time, "field 'tvExerciseTime'", TextView.class);
    target.tvDistxt = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDistxt'", TextView.class);
    target.layoutAvg = Utils.findRequiredViewAsType(source, R.id.layout_avg_heart, "field 'layoutAvg'", LinearLayout.class);
    target.layoutCal = Utils.findRequiredViewAsType(source, R.id.layout_calorie, "field 'layoutCal'", LinearLayout.class);
    target.layoutDistance = Utils.findRequiredViewAsType(source, R.id.layout_distance, "field 'layoutDistance'", LinearLayout.class);
    target.tvHeart = Utils.findRequiredViewAsType(source, R.id.tv_heart, "field 'tvHeart'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.img_workout_share, "field 'imgWorkoutShare' and method 'goShare'");
    target.imgWorkoutShare = Utils.castView(view, R.id.img_workout_share, "field 'imgWorkoutShare'", ImageView.class);
    imgWorkoutShareView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a burst of
    // taps calls goShare once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goShare(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWorkoutView target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWorkout = null;
    target.tvWorkoutName = null;
    target.tvDistance = null;
    target.tvCalorie = null;
    target.tvTime = null;
    target.tvExerciseTime = null;
    target.tvDistxt = null;
    target.layoutAvg = null;
    target.layoutCal = null;
    target.layoutDistance = null;
    target.tvHeart = null;
    target.imgWorkoutShare = null;

    // Removing the listener drops the anonymous class's hold on the target view.
    imgWorkoutShareView.setOnClickListener(null);
    imgWorkoutShareView = null;
  }
}
