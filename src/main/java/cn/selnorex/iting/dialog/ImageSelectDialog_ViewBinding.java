/*
 * Attaches the cancel, camera and album labels of ImageSelectDialog to its fields and detaches
 * them on unbind.
 */
package cn.selnorex.iting.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ImageSelectDialog_ViewBinding implements Unbinder {
  private ImageSelectDialog target;

  @UiThread
  public ImageSelectDialog_ViewBinding(ImageSelectDialog target) {
    // Uses the window's decor view as the search root, so the dialog's window must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageSelectDialog_ViewBinding(ImageSelectDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or is not a TextView.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvCamera = Utils.findRequiredViewAsType(source, R.id.tv_dialog_camera, "field 'mTvCamera'", TextView.class);
    target.mTvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_dialog_album, "field 'mTvAlbum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectDialog target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvCamera = null;
    target.mTvAlbum = null;
  }
}
