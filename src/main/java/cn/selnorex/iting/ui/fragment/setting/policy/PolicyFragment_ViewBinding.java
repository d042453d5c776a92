/*
 * Binds PolicyFragment's three annotated views from its inflated layout and releases them again,
 * following the ButterKnife binder contract. The constructor fills each field by id and expected
 * class, and unbind nulls all three fields.
 */
package cn.selnorex.iting.ui.fragment.setting.policy;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class PolicyFragment_ViewBinding implements Unbinder {
  private PolicyFragment target;

  public PolicyFragment_ViewBinding(PolicyFragment target, View source) {
    this.target = target;

    target.btnAgree = Utils.findRequiredViewAsType(source, R.id.btn_agree, "field 'btnAgree'", Button.class);
    target.btnDisAgree = Utils.findRequiredViewAsType(source, R.id.btn_disagree, "field 'btnDisAgree'", Button.class);
    target.tvPolicyContent = Utils.findRequiredViewAsType(source, R.id.tv_policy_content, "field 'tvPolicyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PolicyFragment target = this.target;
    // A second unbind call ends here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAgree = null;
    target.btnDisAgree = null;
    target.tvPolicyContent = null;
  }
}
