/*
 * Butter Knife binding for CameraTimeFragment: the constructor looks up the scan box, the surface
 * view and the manual-time icon by id in source and assigns them to the fragment's fields, failing
 * if any is missing or of the wrong type. unbind nulls those fields and the target, so a second
 * unbind throws.
 */
package cn.selnorex.iting.ui.fragment.timeschool;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CameraSurfaceView;

public class CameraTimeFragment_ViewBinding implements Unbinder {
  private CameraTimeFragment target;

  public CameraTimeFragment_ViewBinding(CameraTimeFragment target, View source) {
    this.target = target;

    target.mImgScanBox = Utils.findRequiredViewAsType(source, R.id.img_scan_box, "field 'mImgScanBox'", ImageView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.capture_surfaceview, "field 'mSurfaceView'", CameraSurfaceView.class);
    target.mIvManualTime = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mIvManualTime'", ImageView.class);
  }

  @Override
  public void unbind() {
    CameraTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgScanBox = null;
    target.mSurfaceView = null;
    target.mIvManualTime = null;
  }
}
