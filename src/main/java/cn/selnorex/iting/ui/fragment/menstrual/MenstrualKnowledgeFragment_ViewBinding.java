/*
 * Binds a MenstrualKnowledgeFragment's SettingBarView and RecyclerView from its layout and clears
 * both fields on unbind; unbind may be called only once.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.SettingBarView;

public class MenstrualKnowledgeFragment_ViewBinding implements Unbinder {
  private MenstrualKnowledgeFragment target;

  public MenstrualKnowledgeFragment_ViewBinding(MenstrualKnowledgeFragment target, View source) {
    this.target = target;

    // The SettingBarView field is bound to the ID smv_calendar_legend, so that ID must exist in
    // the layout as a SettingBarView, or construction throws IllegalStateException.
    target.mSettingBarView = Utils.findRequiredViewAsType(source, R.id.smv_calendar_legend, "field 'mSettingBarView'", SettingBarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenstrualKnowledgeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mSettingBarView = null;
    target.mRecyclerView = null;
  }
}
