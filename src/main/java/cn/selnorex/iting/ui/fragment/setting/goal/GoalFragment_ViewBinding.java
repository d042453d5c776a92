/*
 * Butter Knife binder that looks up the rv_goal RecyclerView in the fragment's view, assigns it to
 * mRvGoal, and clears it on unbind.
 */
package cn.selnorex.iting.ui.fragment.setting.goal;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class GoalFragment_ViewBinding implements Unbinder {
  private GoalFragment target;

  public GoalFragment_ViewBinding(GoalFragment target, View source) {
    this.target = target;

    target.mRvGoal = Utils.findRequiredViewAsType(source, R.id.rv_goal, "field 'mRvGoal'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoalFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGoal = null;
  }
}
