/*
 * Finds the result fragment's button, two texts and image by id in the given root view and assigns
 * them to its fields; unbind clears those fields and the stored target.
 * Utils.findRequiredViewAsType fails when a required view is missing.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class WristBandPairResultFragment_ViewBinding implements Unbinder {
  private WristBandPairResultFragment target;

  public WristBandPairResultFragment_ViewBinding(WristBandPairResultFragment target, View source) {
    this.target = target;

    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
  }

  @Override
  public void unbind() {
    WristBandPairResultFragment target = this.target;
    // unbind may run once only: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a hierarchy that is being
    // torn down.
    target.mBtnNext = null;
    target.mTvResult = null;
    target.mTvDes = null;
    target.mIvResult = null;
  }
}
