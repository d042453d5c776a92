/*
 * ButterKnife binding for DeviceUnbindFragment. The constructor finds the unpair button by id in
 * the inflated view and stores it in the fragment's field, and unbind clears that field and this
 * binding's target.
 */
package cn.selnorex.iting.ui.fragment.setting.unbind;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class DeviceUnbindFragment_ViewBinding implements Unbinder {
  private DeviceUnbindFragment target;

  public DeviceUnbindFragment_ViewBinding(DeviceUnbindFragment target, View source) {
    this.target = target;

    target.mBtnUnpairDevice = Utils.findRequiredViewAsType(source, R.id.btn_unpair_device, "field 'mBtnUnpairDevice'", Button.class);
  }

  @Override
  public void unbind() {
    DeviceUnbindFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnUnpairDevice = null;
  }
}
