/*
 * Fills the tab bar's bound fields from its view tree and clears them again. Each lookup throws an
 * exception naming the field if the id is absent or the view has another type. A layout change
 * that drops or retypes one of these ids therefore fails at bind time rather than later.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class SettingTableView_ViewBinding implements Unbinder {
  private SettingTableView target;

  @UiThread
  public SettingTableView_ViewBinding(SettingTableView target) {
    // The view itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public SettingTableView_ViewBinding(SettingTableView target, View source) {
    this.target = target;

    target.mLlSettings = Utils.findRequiredViewAsType(source, R.id.ll_settings_table, "field 'mLlSettings'", LinearLayout.class);
    target.mLlAdvanced = Utils.findRequiredViewAsType(source, R.id.ll_advanced_table, "field 'mLlAdvanced'", LinearLayout.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mTvAdvanced = Utils.findRequiredViewAsType(source, R.id.tv_advanced, "field 'mTvAdvanced'", TextView.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingTableView target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlSettings = null;
    target.mLlAdvanced = null;
    target.mTvSetting = null;
    target.mTvAdvanced = null;
    target.layoutTab = null;
  }
}
