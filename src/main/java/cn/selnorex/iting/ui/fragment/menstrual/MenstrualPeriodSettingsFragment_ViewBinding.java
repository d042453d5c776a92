/*
 * Binds the settings fragment's single row container from its inflated layout and nulls it on
 * unbind. The lookup throws if the container id is absent or of another type, and unbind() may run
 * only once.
 */
package cn.selnorex.iting.ui.fragment.menstrual;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class MenstrualPeriodSettingsFragment_ViewBinding implements Unbinder {
  private MenstrualPeriodSettingsFragment target;

  public MenstrualPeriodSettingsFragment_ViewBinding(MenstrualPeriodSettingsFragment target,
      View source) {
    this.target = target;

    target.mSettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_setting_container, "field 'mSettingContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenstrualPeriodSettingsFragment target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingContainer = null;
  }
}
