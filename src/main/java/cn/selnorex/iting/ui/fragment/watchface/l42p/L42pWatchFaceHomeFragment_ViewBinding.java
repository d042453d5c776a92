/*
 * Binds the home fragment's two tab layouts and two labels. It attaches click listeners that call
 * localTitleOnClick and onLineTitleOnClick, and keeps the clicked views so unbind can detach those
 * listeners and release every reference.
 */
package cn.selnorex.iting.ui.fragment.watchface.l42p;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class L42pWatchFaceHomeFragment_ViewBinding implements Unbinder {
  private L42pWatchFaceHomeFragment target;

  /**
   * Local tab layout, kept so unbind can clear its click listener.
   */
  private View view7f090258;

  /**
   * Online tab layout, kept for the same purpose.
   */
  private View view7f090259;

  public L42pWatchFaceHomeFragment_ViewBinding(final L42pWatchFaceHomeFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_title_local, "field 'mLlTitleLocal' and method 'localTitleOnClick'");
    target.mLlTitleLocal = Utils.castView(view, R.id.ll_title_local, "field 'mLlTitleLocal'", LinearLayout.class);
    view7f090258 = view;
    // ButterKnife's debouncing listener ignores a second click that follows too closely, so a
    // double tap triggers one tab switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.localTitleOnClick(p0);
      }
    });
    target.mTvWatchfaceLocal = Utils.findRequiredViewAsType(source, R.id.tv_watchface_local, "field 'mTvWatchfaceLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_online, "field 'mLlTitleOnline' and method 'onLineTitleOnClick'");
    target.mLlTitleOnline = Utils.castView(view, R.id.ll_title_online, "field 'mLlTitleOnline'", LinearLayout.class);
    view7f090259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLineTitleOnClick(p0);
      }
    });
    target.mTvWatchfaceOnline = Utils.findRequiredViewAsType(source, R.id.tv_watchface_online, "field 'mTvWatchfaceOnline'", TextView.class);
  }

  @Override
  public void unbind() {
    L42pWatchFaceHomeFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTitleLocal = null;
    target.mTvWatchfaceLocal = null;
    target.mLlTitleOnline = null;
    target.mTvWatchfaceOnline = null;

    // Removing the listeners stops them from calling into the fragment after unbind.
    view7f090258.setOnClickListener(null);
    view7f090258 = null;
    view7f090259.setOnClickListener(null);
    view7f090259 = null;
  }
}
