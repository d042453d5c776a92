/*
 * Connects WeatherFragment's eight view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind. Utils.findRequiredViewAsType throws an exception naming
 * the field when a view is missing or of another type, so the layout must contain every id listed
 * here.
 */
package cn.selnorex.iting.ui.fragment.setting.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.SelectTextView;
import cn.selnorex.iting.view.SettingSwitchView;

public class WeatherFragment_ViewBinding implements Unbinder {
  private WeatherFragment target;

  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    this.target = target;

    target.mTvManualCity = Utils.findRequiredViewAsType(source, R.id.tv_manual_city, "field 'mTvManualCity'", TextView.class);
    target.mTvAutoCity = Utils.findRequiredViewAsType(source, R.id.tv_auto_city, "field 'mTvAutoCity'", TextView.class);
    target.mRlManual = Utils.findRequiredViewAsType(source, R.id.rl_manual, "field 'mRlManual'", RelativeLayout.class);
    target.mLlAuto = Utils.findRequiredViewAsType(source, R.id.ll_auto, "field 'mLlAuto'", LinearLayout.class);
    target.mStvUnit = Utils.findRequiredViewAsType(source, R.id.stv_unit, "field 'mStvUnit'", SelectTextView.class);
    target.mSsvAutoTrack = Utils.findRequiredViewAsType(source, R.id.ssv_auto_track, "field 'mSsvAutoTrack'", SettingSwitchView.class);
    target.mSsvManual = Utils.findRequiredViewAsType(source, R.id.ssv_manual, "field 'mSsvManual'", SettingSwitchView.class);
    target.mImgSave = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mImgSave'", ImageView.class);
  }

  @Override
  public void unbind() {
    WeatherFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these view references means the fragment no longer holds on to the old view
    // hierarchy after unbind.
    target.mTvManualCity = null;
    target.mTvAutoCity = null;
    target.mRlManual = null;
    target.mLlAuto = null;
    target.mStvUnit = null;
    target.mSsvAutoTrack = null;
    target.mSsvManual = null;
    target.mImgSave = null;
  }
}
