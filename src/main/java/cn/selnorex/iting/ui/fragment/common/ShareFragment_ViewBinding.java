/*
 * Connects ShareFragment's view fields to the views in its inflated layout, and disconnects them
 * again. The constructor looks up each id in source, checks the view's type and stores it on the
 * target. unbind clears the same fields, so the fragment no longer holds its views.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  /**
   * Each lookup throws an IllegalStateException naming the field when the id is missing from
   * source or the view has a different type, so a layout mismatch fails here at bind time rather
   * than later.
   */
  public ShareFragment_ViewBinding(ShareFragment target, View source) {
    this.target = target;

    target.mVpBg = Utils.findRequiredViewAsType(source, R.id.vp_bg, "field 'mVpBg'", ViewPager.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'mTvStep'", TextView.class);
    target.mIvCamera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    target.mIvFacebookShare = Utils.findRequiredViewAsType(source, R.id.iv_facebook_share, "field 'mIvFacebookShare'", ImageView.class);
    target.mIvTwitterShare = Utils.findRequiredViewAsType(source, R.id.iv_twitter_share, "field 'mIvTwitterShare'", ImageView.class);
    target.mIvWechatShare = Utils.findRequiredViewAsType(source, R.id.iv_wechat_share, "field 'mIvWechatShare'", ImageView.class);
    target.mIvMomentsShare = Utils.findRequiredViewAsType(source, R.id.iv_moments_share, "field 'mIvMomentsShare'", ImageView.class);
    target.mIvQQShare = Utils.findRequiredViewAsType(source, R.id.iv_qq_share, "field 'mIvQQShare'", ImageView.class);
    target.mIvQzoneShare = Utils.findRequiredViewAsType(source, R.id.iv_qzone_share, "field 'mIvQzoneShare'", ImageView.class);
    target.mLlShareContent = Utils.findRequiredViewAsType(source, R.id.ll_share_content, "field 'mLlShareContent'", RelativeLayout.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mLlShareContainer = Utils.findRequiredViewAsType(source, R.id.ll_share_container, "field 'mLlShareContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShareFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws; each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor filled; any new binding added there needs a
    // matching null here.
    target.mVpBg = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mTvStep = null;
    target.mIvCamera = null;
    target.mIvFacebookShare = null;
    target.mIvTwitterShare = null;
    target.mIvWechatShare = null;
    target.mIvMomentsShare = null;
    target.mIvQQShare = null;
    target.mIvQzoneShare = null;
    target.mLlShareContent = null;
    target.mTvChange = null;
    target.mLlShareContainer = null;
  }
}
