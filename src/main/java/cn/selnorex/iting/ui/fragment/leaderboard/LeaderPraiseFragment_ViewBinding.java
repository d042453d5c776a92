/*
 * Butter Knife view binding for LeaderPraiseFragment. The constructor assigns the praise
 * RecyclerView to the fragment's field, and unbind clears it again.
 */
package cn.selnorex.iting.ui.fragment.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class LeaderPraiseFragment_ViewBinding implements Unbinder {
  private LeaderPraiseFragment target;

  public LeaderPraiseFragment_ViewBinding(LeaderPraiseFragment target, View source) {
    this.target = target;

    // Throws if rv_praise is missing from the layout or is not a RecyclerView.
    target.mRvPraise = Utils.findRequiredViewAsType(source, R.id.rv_praise, "field 'mRvPraise'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LeaderPraiseFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPraise = null;
  }
}
