/*
 * Attaches OTAResultFragment's four view fields to views found by id in the inflated layout: the
 * title icon, the result GIF view, the result text and the action button. unbind releases them
 * again. Each lookup throws if its id is missing or the view has a different type, so the layout
 * must contain all four.
 */
package cn.selnorex.iting.ui.fragment.ota;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

import pl.droidsonroids.gif.GifImageView;

public class OTAResultFragment_ViewBinding implements Unbinder {
  private OTAResultFragment target;

  public OTAResultFragment_ViewBinding(OTAResultFragment target, View source) {
    this.target = target;

    target.mIvTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'mIvTitleLeft'", ImageView.class);
    target.mGivOtaResult = Utils.findRequiredViewAsType(source, R.id.giv_ota_result, "field 'mGivOtaResult'", GifImageView.class);
    target.mTvOtaResult = Utils.findRequiredViewAsType(source, R.id.tv_ota_result, "field 'mTvOtaResult'", TextView.class);
    target.mBtnOtaResult = Utils.findRequiredViewAsType(source, R.id.btn_ota_result, "field 'mBtnOtaResult'", Button.class);
  }

  @Override
  public void unbind() {
    OTAResultFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleLeft = null;
    target.mGivOtaResult = null;
    target.mTvOtaResult = null;
    target.mBtnOtaResult = null;
  }
}
