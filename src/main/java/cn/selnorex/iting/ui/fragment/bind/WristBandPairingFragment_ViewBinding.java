/*
 * Looks up the tip TextView by id in the given root view and assigns it to the pairing fragment's
 * mTvTip; unbind clears both that field and the stored target.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class WristBandPairingFragment_ViewBinding implements Unbinder {
  private WristBandPairingFragment target;

  public WristBandPairingFragment_ViewBinding(WristBandPairingFragment target, View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    WristBandPairingFragment target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
  }
}
