/*
 * Looks up the add and skip buttons by id and assigns them to the fragment's fields, then nulls
 * both on unbind. A second unbind throws IllegalStateException because target is already null.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class DeviceBindFragment_ViewBinding implements Unbinder {
  private DeviceBindFragment target;

  public DeviceBindFragment_ViewBinding(DeviceBindFragment target, View source) {
    this.target = target;

    // A missing or mistyped view fails at lookup, and the message names the field.
    target.mBtnAddDevice = Utils.findRequiredViewAsType(source, R.id.btn_add_device, "field 'mBtnAddDevice'", Button.class);
    target.mBtnSkipDevice = Utils.findRequiredViewAsType(source, R.id.btn_skip_device, "field 'mBtnSkipDevice'", Button.class);
  }

  @Override
  public void unbind() {
    DeviceBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnAddDevice = null;
    target.mBtnSkipDevice = null;
  }
}
