/*
 * Attaches the single TextRoundProgressBar of RoundProgressBarDialog to its field and detaches it
 * on unbind.
 */
package cn.selnorex.iting.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.TextRoundProgressBar;

public class RoundProgressBarDialog_ViewBinding implements Unbinder {
  private RoundProgressBarDialog target;

  @UiThread
  public RoundProgressBarDialog_ViewBinding(RoundProgressBarDialog target) {
    // The decor view of the dialog's window is the search root, so the window must exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoundProgressBarDialog_ViewBinding(RoundProgressBarDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextRoundProgressBar.
    target.mRpbOta = Utils.findRequiredViewAsType(source, R.id.rpb_ota, "field 'mRpbOta'", TextRoundProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoundProgressBarDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRpbOta = null;
  }
}
