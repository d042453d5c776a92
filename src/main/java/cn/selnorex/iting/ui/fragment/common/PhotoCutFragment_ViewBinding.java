/*
 * Wires PhotoCutFragment's three view fields to views found by id under the given root view, and
 * clears them again on unbind. Each lookup is required, so a missing view or one of another type
 * fails at bind time.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

import com.yalantis.ucrop.view.UCropView;

public class PhotoCutFragment_ViewBinding implements Unbinder {
  private PhotoCutFragment target;

  public PhotoCutFragment_ViewBinding(PhotoCutFragment target, View source) {
    this.target = target;

    target.mUcropView = Utils.findRequiredViewAsType(source, R.id.ucrop, "field 'mUcropView'", UCropView.class);
    target.mImgSave = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mImgSave'", ImageView.class);
    target.mTvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'mTvDone'", TextView.class);
  }

  @Override
  public void unbind() {
    PhotoCutFragment target = this.target;
    // A second unbind throws, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUcropView = null;
    target.mImgSave = null;
    target.mTvDone = null;
  }
}
