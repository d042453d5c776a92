/*
 * Connects the profile-detail layout's views to a RegisterDetailFragment's fields and later
 * releases them. The constructor finds twelve views by id in the inflated root and casts each one
 * to its expected type, including the custom edit and select views and an image view for the head
 * icon. unbind() nulls the same twelve fields. It can run once per binding.
 */
package cn.selnorex.iting.ui.fragment.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CenterIconEditTextView;
import cn.selnorex.iting.view.SelectTextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class RegisterDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind() call; unbind() uses the null to
   * detect a repeated call.
   */
  private RegisterDetailFragment target;

  public RegisterDetailFragment_ViewBinding(RegisterDetailFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws here, with the quoted field name in the
    // message.
    target.mEctName = Utils.findRequiredViewAsType(source, R.id.cet_name, "field 'mEctName'", CenterIconEditTextView.class);
    target.mStvSex = Utils.findRequiredViewAsType(source, R.id.stv_sex, "field 'mStvSex'", SelectTextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvUnitSystem = Utils.findRequiredViewAsType(source, R.id.tv_unit_system, "field 'mTvUnitSystem'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'mTvHeight'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'mTvWeight'", TextView.class);
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", SimpleDraweeView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mLlbirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'mLlbirthday'", LinearLayout.class);
    target.mBtnEditUserInfo = Utils.findRequiredViewAsType(source, R.id.btn_edit_userinfo, "field 'mBtnEditUserInfo'", Button.class);
    // The edit/save icon is the title bar's iv_title_right_first view, so the layout must give
    // that icon this id.
    target.mIvEditSave = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mIvEditSave'", ImageView.class);
    target.mLlUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'mLlUserInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterDetailFragment target = this.target;
    // Repeated unbind() calls throw instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field keeps the fragment from holding views after its layout is gone.
    target.mEctName = null;
    target.mStvSex = null;
    target.mTvDate = null;
    target.mTvUnitSystem = null;
    target.mTvHeight = null;
    target.mTvWeight = null;
    target.mIvHeadIcon = null;
    target.mBtnSave = null;
    target.mLlbirthday = null;
    target.mBtnEditUserInfo = null;
    target.mIvEditSave = null;
    target.mLlUserInfo = null;
  }
}
