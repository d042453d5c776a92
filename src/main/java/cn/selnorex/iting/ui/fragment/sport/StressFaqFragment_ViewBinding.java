/*
 * Binds a StressFaqFragment to one stress description view and six text views for stress-level
 * tips and proposals, taken from an inflated source view, and clears them again. The constructor
 * looks up each view by id with Butter Knife's Utils, and unbind later sets the same fields back
 * to null.
 */
package cn.selnorex.iting.ui.fragment.sport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.StressDesView;

public class StressFaqFragment_ViewBinding implements Unbinder {
  private StressFaqFragment target;

  public StressFaqFragment_ViewBinding(StressFaqFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing from the layout, or the view has the wrong
    // type, binding fails with an error that names the given field, so the layout must contain all
    // seven ids.
    target.mSdvStress = Utils.findRequiredViewAsType(source, R.id.sdv_stress, "field 'mSdvStress'", StressDesView.class);
    target.mTxRelaxTip = Utils.findRequiredViewAsType(source, R.id.tx_relax_stress_tip, "field 'mTxRelaxTip'", TextView.class);
    target.mTxNormalTip = Utils.findRequiredViewAsType(source, R.id.tx_normal_stress_tip, "field 'mTxNormalTip'", TextView.class);
    target.mTxMediumTip = Utils.findRequiredViewAsType(source, R.id.tx_medium_stress_tip, "field 'mTxMediumTip'", TextView.class);
    target.mTxHighTip = Utils.findRequiredViewAsType(source, R.id.tx_high_stress_tip, "field 'mTxHighTip'", TextView.class);
    target.mTxMediumProposal = Utils.findRequiredViewAsType(source, R.id.tx_medium_proposal, "field 'mTxMediumProposal'", TextView.class);
    target.mTxHighProposal = Utils.findRequiredViewAsType(source, R.id.tx_high_proposal, "field 'mTxHighProposal'", TextView.class);
  }

  @Override
  public void unbind() {
    StressFaqFragment target = this.target;
    // A second call finds target already null and throws, so each binding object can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSdvStress = null;
    target.mTxRelaxTip = null;
    target.mTxNormalTip = null;
    target.mTxMediumTip = null;
    target.mTxHighTip = null;
    target.mTxMediumProposal = null;
    target.mTxHighProposal = null;
  }
}
