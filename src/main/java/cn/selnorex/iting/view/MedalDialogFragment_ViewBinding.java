/*
 * Binds the five view fields of MedalDialogFragment to views in the inflated dialog layout and
 * clears them again on unbind. ButterKnife.bind creates it with the fragment and its root view,
 * and unbind can succeed only once.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class MedalDialogFragment_ViewBinding implements Unbinder {
  private MedalDialogFragment target;

  public MedalDialogFragment_ViewBinding(MedalDialogFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class, failing with an exception
    // that names the field if the view is missing or of another type.
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'mIvLight'", ImageView.class);
    target.mIvMedal = Utils.findRequiredViewAsType(source, R.id.iv_medal, "field 'mIvMedal'", ImageView.class);
    target.mTvMedalRankTips = Utils.findRequiredViewAsType(source, R.id.tv_medal_rank_tips, "field 'mTvMedalRankTips'", TextView.class);
    target.mTvLastTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_last_time_tips, "field 'mTvLastTimeTips'", TextView.class);
    target.mBtnOpenMedalCenter = Utils.findRequiredViewAsType(source, R.id.btn_open_medal_center, "field 'mBtnOpenMedalCenter'", Button.class);
  }

  @Override
  public void unbind() {
    MedalDialogFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the fragment be released even though this binder object
    // may still be held.
    this.target = null;

    target.mIvLight = null;
    target.mIvMedal = null;
    target.mTvMedalRankTips = null;
    target.mTvLastTimeTips = null;
    target.mBtnOpenMedalCenter = null;
  }
}
