/*
 * Binds the display settings RecyclerView into DisplayFragment.mRvDisplay when constructed and
 * clears it in unbind. The layout must hold rv_display as a RecyclerView, and a second unbind
 * throws.
 */
package cn.selnorex.iting.ui.fragment.setting.display;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class DisplayFragment_ViewBinding implements Unbinder {
  private DisplayFragment target;

  public DisplayFragment_ViewBinding(DisplayFragment target, View source) {
    this.target = target;

    target.mRvDisplay = Utils.findRequiredViewAsType(source, R.id.rv_display, "field 'mRvDisplay'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DisplayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDisplay = null;
  }
}
