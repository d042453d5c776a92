/*
 * Butter Knife binding that finds the dialog's three buttons by id inside a root view and stores
 * them in the dialog's package-visible fields. unbind clears them and may run only once per
 * binding.
 */
package cn.selnorex.iting.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class AlbumCameraSelectDialog_ViewBinding implements Unbinder {
  private AlbumCameraSelectDialog target;

  public AlbumCameraSelectDialog_ViewBinding(AlbumCameraSelectDialog target) {
    // Uses the window's decor view as the lookup root, which needs the dialog's window to exist
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public AlbumCameraSelectDialog_ViewBinding(AlbumCameraSelectDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvCamera = Utils.findRequiredViewAsType(source, R.id.tv_dialog_camera, "field 'mTvCamera'", TextView.class);
    target.mTvAlbum = Utils.findRequiredViewAsType(source, R.id.tv_dialog_album, "field 'mTvAlbum'", TextView.class);
  }

  @Override
  public void unbind() {
    AlbumCameraSelectDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvCamera = null;
    target.mTvAlbum = null;
  }
}
