/*
 * Binds the five views of the wristband pair tip layout to the fragment's fields, and sets each
 * field back to null on unbind so the fragment keeps no view references.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ConnectWristBandPairTipFragment_ViewBinding implements Unbinder {
  private ConnectWristBandPairTipFragment target;

  public ConnectWristBandPairTipFragment_ViewBinding(ConnectWristBandPairTipFragment target,
      View source) {
    this.target = target;

    // tv_right is bound as mTvQRCode, the QR code text that the fragment sets up and listens to.
    // Each required lookup fails if its id is missing or has another view type.
    target.mTvQRCode = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvQRCode'", TextView.class);
    target.mBtnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'mBtnNext'", Button.class);
    target.mTvOpenBleTitle = Utils.findRequiredViewAsType(source, R.id.tv_open_ble_title, "field 'mTvOpenBleTitle'", TextView.class);
    target.mTvOpenBleDes = Utils.findRequiredViewAsType(source, R.id.tv_open_ble_des, "field 'mTvOpenBleDes'", TextView.class);
    target.mIvBindWatch = Utils.findRequiredViewAsType(source, R.id.iv_bind_watch, "field 'mIvBindWatch'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConnectWristBandPairTipFragment target = this.target;
    // Unbind works once; a second call throws IllegalStateException because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQRCode = null;
    target.mBtnNext = null;
    target.mTvOpenBleTitle = null;
    target.mTvOpenBleDes = null;
    target.mIvBindWatch = null;
  }
}
