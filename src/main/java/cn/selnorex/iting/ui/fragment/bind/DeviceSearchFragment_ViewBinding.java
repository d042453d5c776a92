/*
 * Looks up the fragment's four views by id, assigns them to its fields, and nulls those fields
 * again on unbind. The constructor fails if a required view is missing or has the wrong type.
 * unbind may run only once, because it clears target and a second call throws
 * IllegalStateException.
 */
package cn.selnorex.iting.ui.fragment.bind;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class DeviceSearchFragment_ViewBinding implements Unbinder {
  private DeviceSearchFragment target;

  public DeviceSearchFragment_ViewBinding(DeviceSearchFragment target, View source) {
    this.target = target;

    target.mBtnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'mBtnRefresh'", Button.class);
    target.mViewPagerDeviceType = Utils.findRequiredViewAsType(source, R.id.vp_device_type, "field 'mViewPagerDeviceType'", ViewPager.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'mIvLoading'", ImageView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRefresh = null;
    target.mViewPagerDeviceType = null;
    target.mIvLoading = null;
    target.mLlLoading = null;
  }
}
