/*
 * Binds the target's pd field to the view with id pd_ota_ing, which must be a TextProgressBar, and
 * sets the field back to null on unbind.
 */
package cn.selnorex.iting.ui.fragment.ota;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.TextProgressBar;

public class OTAUpdateingFragment_ViewBinding implements Unbinder {

  private OTAUpdateingFragment target;

  public OTAUpdateingFragment_ViewBinding(OTAUpdateingFragment target, View source) {
    this.target = target;

    target.pd = Utils.findRequiredViewAsType(source, R.id.pd_ota_ing, "field 'pd'", TextProgressBar.class);
  }

  @Override
  public void unbind() {
    OTAUpdateingFragment target = this.target;
    // Only one unbind is allowed; later calls throw because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pd = null;
  }
}
