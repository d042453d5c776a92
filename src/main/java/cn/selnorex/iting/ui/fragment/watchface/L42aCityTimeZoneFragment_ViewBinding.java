/*
 * Connects L42aCityTimeZoneFragment's two view fields to views under a root view and clears them
 * again in unbind. The view under tv_settingsWatchFaceL42APEdit_img must be of the custom view
 * class, or the constructor throws; unbind throws if it is called a second time.
 */
package cn.selnorex.iting.ui.fragment.watchface;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.l42a.CustomWatchFaceL42APCityTimeZoneView;

public class L42aCityTimeZoneFragment_ViewBinding implements Unbinder {
  private L42aCityTimeZoneFragment target;

  public L42aCityTimeZoneFragment_ViewBinding(L42aCityTimeZoneFragment target, View source) {
    this.target = target;

    target.mIvTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_settingsWatchFaceL42APEdit_img, "field 'mIvTimeZone'", CustomWatchFaceL42APCityTimeZoneView.class);
    target.mTvSaveTimeZone = Utils.findRequiredViewAsType(source, R.id.tv_save_time_zone, "field 'mTvSaveTimeZone'", TextView.class);
  }

  @Override
  public void unbind() {
    L42aCityTimeZoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTimeZone = null;
    target.mTvSaveTimeZone = null;
  }
}
