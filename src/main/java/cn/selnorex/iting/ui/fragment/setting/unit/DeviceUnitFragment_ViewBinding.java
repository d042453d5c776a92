/*
 * ButterKnife binding for DeviceUnitFragment. The constructor finds the two check-mark images and
 * the two clickable rows by id in the inflated view and assigns them to the fragment's fields;
 * findRequiredViewAsType throws if any of them is absent. unbind nulls all four fields and this
 * binding's target.
 */
package cn.selnorex.iting.ui.fragment.setting.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class DeviceUnitFragment_ViewBinding implements Unbinder {
  private DeviceUnitFragment target;

  public DeviceUnitFragment_ViewBinding(DeviceUnitFragment target, View source) {
    this.target = target;

    target.mIvPoundMiles = Utils.findRequiredViewAsType(source, R.id.iv_pound_miles, "field 'mIvPoundMiles'", ImageView.class);
    target.mIvKmKg = Utils.findRequiredViewAsType(source, R.id.iv_km_Kg, "field 'mIvKmKg'", ImageView.class);
    target.mLlPoundMiles = Utils.findRequiredViewAsType(source, R.id.ll_pound_miles, "field 'mLlPoundMiles'", LinearLayout.class);
    target.mLlKgKm = Utils.findRequiredViewAsType(source, R.id.ll_kg_km, "field 'mLlKgKm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceUnitFragment target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPoundMiles = null;
    target.mIvKmKg = null;
    target.mLlPoundMiles = null;
    target.mLlKgKm = null;
  }
}
