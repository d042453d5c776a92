/*
 * Connects OTAReadyFragment's button field to its view in the inflated layout and clears it again
 * in unbind. findRequiredViewAsType throws if the id is missing or the view is not a Button.
 */
package cn.selnorex.iting.ui.fragment.ota;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class OTAReadyFragment_ViewBinding implements Unbinder {
  private OTAReadyFragment target;

  public OTAReadyFragment_ViewBinding(OTAReadyFragment target, View source) {
    this.target = target;

    target.mBtnOtaReady = Utils.findRequiredViewAsType(source, R.id.btn_ota_ready, "field 'mBtnOtaReady'", Button.class);
  }

  @Override
  public void unbind() {
    OTAReadyFragment target = this.target;
    // The first unbind nulls target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnOtaReady = null;
  }
}
