/*
 * Butter Knife binding for QRBindFragment: the constructor fills the scan box, camera surface,
 * right-hand label and scan line fields from the layout by id, and unbind sets all four back to
 * null.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CameraSurfaceView;

public class QRBindFragment_ViewBinding implements Unbinder {
  private QRBindFragment target;

  public QRBindFragment_ViewBinding(QRBindFragment target, View source) {
    this.target = target;

    target.mIvScanBox = Utils.findRequiredViewAsType(source, R.id.iv_scan_box, "field 'mIvScanBox'", ImageView.class);
    target.mCsvScan = Utils.findRequiredViewAsType(source, R.id.csv_scan, "field 'mCsvScan'", CameraSurfaceView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mIvScanLine = Utils.findRequiredViewAsType(source, R.id.iv_scan_line, "field 'mIvScanLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRBindFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScanBox = null;
    target.mCsvScan = null;
    target.mTvRight = null;
    target.mIvScanLine = null;
  }
}
