/*
 * ButterKnife binding for NewWatchFaceItem: the constructor fills the tile's six view fields from
 * the inflated layout, and unbind clears them again and may be called only once.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class NewWatchFaceItem_ViewBinding implements Unbinder {
  private NewWatchFaceItem target;

  public NewWatchFaceItem_ViewBinding(NewWatchFaceItem target) {
    // The tile is both target and lookup source because its layout is inflated into itself.
    this(target, target);
  }

  public NewWatchFaceItem_ViewBinding(NewWatchFaceItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, naming the field from
    // the quoted text.
    target.mCivWatchFace = Utils.findRequiredViewAsType(source, R.id.civ_watch_face, "field 'mCivWatchFace'", CircleImageView.class);
    target.mPbWatchFace = Utils.findRequiredViewAsType(source, R.id.pb_watch_face, "field 'mPbWatchFace'", TextRoundProgressBar.class);
    target.mIvWatchFaceUpload = Utils.findRequiredViewAsType(source, R.id.iv_watchface_upload, "field 'mIvWatchFaceUpload'", ImageView.class);
    target.mIvWatchFaceDel = Utils.findRequiredViewAsType(source, R.id.iv_watchface_del, "field 'mIvWatchFaceDel'", ImageView.class);
    target.mIvWatchFaceDownload = Utils.findRequiredViewAsType(source, R.id.iv_watchface_download, "field 'mIvWatchFaceDownload'", ImageView.class);
    target.mTvWatchFaceInstall = Utils.findRequiredViewAsType(source, R.id.tv_watchface_install, "field 'mTvWatchFaceInstall'", TextView.class);
  }

  @Override
  public void unbind() {
    NewWatchFaceItem target = this.target;
    // target is reset to null just below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivWatchFace = null;
    target.mPbWatchFace = null;
    target.mIvWatchFaceUpload = null;
    target.mIvWatchFaceDel = null;
    target.mIvWatchFaceDownload = null;
    target.mTvWatchFaceInstall = null;
  }
}
