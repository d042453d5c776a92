/*
 * Looks up the five views of SwitchTableView by id within a source view and stores them in its
 * package-private fields; unbind clears those fields again. The one-argument constructor uses the
 * target itself as the search root, as happens when SwitchTableView.init calls
 * ButterKnife.bind(this).
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class SwitchTableView_ViewBinding implements Unbinder {
  private SwitchTableView target;

  public SwitchTableView_ViewBinding(SwitchTableView target) {
    this(target, target);
  }

  public SwitchTableView_ViewBinding(SwitchTableView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if a view is missing or has the wrong type, and the quoted
    // field name goes into that error.
    target.mLlSettings = Utils.findRequiredViewAsType(source, R.id.ll_settings_table, "field 'mLlSettings'", LinearLayout.class);
    target.mLlAdvanced = Utils.findRequiredViewAsType(source, R.id.ll_advanced_table, "field 'mLlAdvanced'", LinearLayout.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mTvAdvanced = Utils.findRequiredViewAsType(source, R.id.tv_advanced, "field 'mTvAdvanced'", TextView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SwitchTableView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSettings = null;
    target.mLlAdvanced = null;
    target.mTvSetting = null;
    target.mTvAdvanced = null;
    target.layoutTab = null;
  }
}
