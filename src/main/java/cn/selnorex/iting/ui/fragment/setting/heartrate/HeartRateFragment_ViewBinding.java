/*
 * Binds and unbinds the heart-rate screen's ten view fields for ButterKnife. The constructor looks
 * up each view by id in source and assigns it, cast to the field's type. unbind drops the target
 * and nulls every field.
 */
package cn.selnorex.iting.ui.fragment.setting.heartrate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.SettingSelectView;
import cn.selnorex.iting.view.SettingSwitchView;

public class HeartRateFragment_ViewBinding implements Unbinder {
  private HeartRateFragment target;

  public HeartRateFragment_ViewBinding(HeartRateFragment target, View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the id is missing or
    // the view has another type.
    target.mSwitchAutoTrack = Utils.findRequiredViewAsType(source, R.id.switch_auto_track, "field 'mSwitchAutoTrack'", Switch.class);
    target.mSwitchAlert = Utils.findRequiredViewAsType(source, R.id.switch_alert, "field 'mSwitchAlert'", Switch.class);
    target.mLlFrequency = Utils.findRequiredViewAsType(source, R.id.ll_frequency, "field 'mLlFrequency'", LinearLayout.class);
    target.mSsvFrequency = Utils.findRequiredViewAsType(source, R.id.ssv_frequency, "field 'mSsvFrequency'", SettingSelectView.class);
    target.mSsvLowHr = Utils.findRequiredViewAsType(source, R.id.ssv_low_hr, "field 'mSsvLowHr'", SettingSelectView.class);
    target.mSsvHighHr = Utils.findRequiredViewAsType(source, R.id.ssv_high_hr, "field 'mSsvHighHr'", SettingSelectView.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mIvSave'", ImageView.class);
    target.mSsvHrv = Utils.findRequiredViewAsType(source, R.id.ssv_hrv, "field 'mSsvHrv'", SettingSwitchView.class);
    target.mSsvStress = Utils.findRequiredViewAsType(source, R.id.ssv_stress, "field 'mSsvStress'", SettingSwitchView.class);
    target.layoutHeartRange = Utils.findRequiredViewAsType(source, R.id.layout_heart_range, "field 'layoutHeartRange'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeartRateFragment target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later call hits the check above.
    this.target = null;

    // Nulling each field drops the fragment's references to the bound views.
    target.mSwitchAutoTrack = null;
    target.mSwitchAlert = null;
    target.mLlFrequency = null;
    target.mSsvFrequency = null;
    target.mSsvLowHr = null;
    target.mSsvHighHr = null;
    target.mIvSave = null;
    target.mSsvHrv = null;
    target.mSsvStress = null;
    target.layoutHeartRange = null;
  }
}
