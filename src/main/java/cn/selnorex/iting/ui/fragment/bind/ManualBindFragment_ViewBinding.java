/*
 * Butter Knife binding for ManualBindFragment: the constructor looks up the QR-code label, device
 * list and the two loading views in the inflated layout by id and stores them in the fragment's
 * fields, and unbind sets those fields back to null.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ManualBindFragment_ViewBinding implements Unbinder {
  private ManualBindFragment target;

  public ManualBindFragment_ViewBinding(ManualBindFragment target, View source) {
    this.target = target;

    target.mTvQRCode = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvQRCode'", TextView.class);
    target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.rv_device, "field 'mRvDevice'", RecyclerView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    ManualBindFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQRCode = null;
    target.mRvDevice = null;
    target.mLlLoading = null;
    target.mIvLoading = null;
  }
}
