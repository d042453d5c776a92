/*
 * Connects the four ButterKnife-annotated views of QRBindQuicklyFragment to views in its inflated
 * layout, and sets those fields back to null on unbind.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CameraSurfaceView;

public class QRBindQuicklyFragment_ViewBinding implements Unbinder {
  private QRBindQuicklyFragment target;

  public QRBindQuicklyFragment_ViewBinding(QRBindQuicklyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field if the id is missing or the view has
    // another type.
    target.mIvScanBox = Utils.findRequiredViewAsType(source, R.id.iv_scan_box, "field 'mIvScanBox'", ImageView.class);
    target.mCsvScan = Utils.findRequiredViewAsType(source, R.id.csv_scan, "field 'mCsvScan'", CameraSurfaceView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mIvScanLine = Utils.findRequiredViewAsType(source, R.id.iv_scan_line, "field 'mIvScanLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    QRBindQuicklyFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvScanBox = null;
    target.mCsvScan = null;
    target.mTvRight = null;
    target.mIvScanLine = null;
  }
}
