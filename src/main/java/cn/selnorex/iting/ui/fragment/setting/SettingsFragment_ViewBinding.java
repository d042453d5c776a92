/*
 * Looks up eleven views of SettingsFragment by id and stores them in its fields. They are two
 * SettingTableView sections, the SettingScrollView, three LinearLayout containers, four TextViews
 * and a SimpleDraweeView for the head image. unbind sets the same eleven fields back to null.
 */
package cn.selnorex.iting.ui.fragment.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.SettingScrollView;
import cn.selnorex.iting.view.SettingTableView;

import com.facebook.drawee.view.SimpleDraweeView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws during construction,
    // and the fields after it stay unassigned.
    target.mStvSettingTop = Utils.findRequiredViewAsType(source, R.id.stv_setting_top, "field 'mStvSettingTop'", SettingTableView.class);
    target.mStvSettingBottom = Utils.findRequiredViewAsType(source, R.id.stv_setting_bottom, "field 'mStvSettingBottom'", SettingTableView.class);
    target.mLlUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'mLlUserInfo'", LinearLayout.class);
    target.mSettingScrollView = Utils.findRequiredViewAsType(source, R.id.sl_settings, "field 'mSettingScrollView'", SettingScrollView.class);
    target.mLlSettingContainer = Utils.findRequiredViewAsType(source, R.id.ll_setting_container, "field 'mLlSettingContainer'", LinearLayout.class);
    target.mLlAdvancedContainer = Utils.findRequiredViewAsType(source, R.id.ll_advanced_container, "field 'mLlAdvancedContainer'", LinearLayout.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.mTvAdvanced = Utils.findRequiredViewAsType(source, R.id.tv_advanced, "field 'mTvAdvanced'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'mTvMail'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws at the check above rather than clearing
    // the fields twice.
    this.target = null;

    // Clearing these fields drops the fragment's references to the old view hierarchy; they stay
    // null until a new binding is created.
    target.mStvSettingTop = null;
    target.mStvSettingBottom = null;
    target.mLlUserInfo = null;
    target.mSettingScrollView = null;
    target.mLlSettingContainer = null;
    target.mLlAdvancedContainer = null;
    target.mTvSetting = null;
    target.mTvAdvanced = null;
    target.mTvName = null;
    target.mTvMail = null;
    target.mIvHead = null;
  }
}
