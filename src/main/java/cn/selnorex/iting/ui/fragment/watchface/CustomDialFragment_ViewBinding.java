/*
 * Connects CustomDialFragment's view fields to the views under a laid-out root view and later
 * disconnects them. The constructor looks up nineteen ids under the given root view and stores
 * each cast result in the matching fragment field. unbind clears the same nineteen fields and
 * drops the reference to the fragment. The fragment's fields are usable only between the
 * constructor and unbind, and unbind may run only once per binding.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class CustomDialFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks a binding that has already been cleared.
   */
  private CustomDialFragment target;

  /**
   * Every lookup is required. If an id is absent under source, or the view found is not of the
   * stated class, Butter Knife throws with the description string, which names the field, in its
   * message, so the layout must contain all nineteen ids.
   */
  public CustomDialFragment_ViewBinding(CustomDialFragment target, View source) {
    this.target = target;

    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mRvWidgets = Utils.findRequiredViewAsType(source, R.id.rv_widgets, "field 'mRvWidgets'", RecyclerView.class);
    target.mRvCustomDial = Utils.findRequiredViewAsType(source, R.id.rv_custom_dial, "field 'mRvCustomDial'", RecyclerView.class);
    target.mLlWallpaper = Utils.findRequiredViewAsType(source, R.id.ll_wallpaper, "field 'mLlWallpaper'", LinearLayout.class);
    target.mLlDial = Utils.findRequiredViewAsType(source, R.id.ll_dial, "field 'mLlDial'", LinearLayout.class);
    target.mLlSecondHands = Utils.findRequiredViewAsType(source, R.id.ll_second_hands, "field 'mLlSecondHands'", LinearLayout.class);
    target.mLlWidgetNormal = Utils.findRequiredViewAsType(source, R.id.ll_widget_normal, "field 'mLlWidgetNormal'", LinearLayout.class);
    target.mLlWidgetSel = Utils.findRequiredViewAsType(source, R.id.ll_widget_sel, "field 'mLlWidgetSel'", LinearLayout.class);
    target.mIvSelClose = Utils.findRequiredViewAsType(source, R.id.iv_sel_close, "field 'mIvSelClose'", ImageView.class);
    target.mLlWallpaperSel = Utils.findRequiredViewAsType(source, R.id.ll_wallpaper_sel, "field 'mLlWallpaperSel'", LinearLayout.class);
    target.mRvSelDial = Utils.findRequiredViewAsType(source, R.id.rv_sel_dial, "field 'mRvSelDial'", RecyclerView.class);
    target.mRvSecondHands = Utils.findRequiredViewAsType(source, R.id.rv_second_hands, "field 'mRvSecondHands'", RecyclerView.class);
    target.mIvSelIcon = Utils.findRequiredViewAsType(source, R.id.iv_sel_icon, "field 'mIvSelIcon'", ImageView.class);
    target.mTvSelTitle = Utils.findRequiredViewAsType(source, R.id.tv_sel_title, "field 'mTvSelTitle'", TextView.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.imgtest = Utils.findRequiredViewAsType(source, R.id.imgtest, "field 'imgtest'", ImageView.class);
    // The field name does not follow the id here: mIvSync takes the view with id
    // iv_title_right_first, so that id must resolve to an ImageView in this layout.
    target.mIvSync = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mIvSync'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before nulling the field so the views can still be cleared
    // after the binding lets go of the fragment; a second call finds null and throws instead of
    // doing nothing.
    CustomDialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRvWidgets = null;
    target.mRvCustomDial = null;
    target.mLlWallpaper = null;
    target.mLlDial = null;
    target.mLlSecondHands = null;
    target.mLlWidgetNormal = null;
    target.mLlWidgetSel = null;
    target.mIvSelClose = null;
    target.mLlWallpaperSel = null;
    target.mRvSelDial = null;
    target.mRvSecondHands = null;
    target.mIvSelIcon = null;
    target.mTvSelTitle = null;
    target.mIvCamera = null;
    target.mIvPhoto = null;
    target.mBtnSave = null;
    target.imgtest = null;
    target.mIvSync = null;
  }
}
