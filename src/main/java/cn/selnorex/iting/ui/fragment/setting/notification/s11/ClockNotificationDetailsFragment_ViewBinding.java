/*
 * Connects ClockNotificationDetailsFragment to its list, letter index bar, search box and clean
 * button by view id, and drops those references in unbind.
 */
package cn.selnorex.iting.ui.fragment.setting.notification.s11;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.iting.view.LetterView;

public class ClockNotificationDetailsFragment_ViewBinding implements Unbinder {
  private ClockNotificationDetailsFragment target;

  public ClockNotificationDetailsFragment_ViewBinding(ClockNotificationDetailsFragment target,
                                                      View source) {
    // Each lookup must succeed for construction to finish; a missing id stops binding with an
    // exception naming the field.
    this.target = target;

    target.mRvAppsDetails = Utils.findRequiredViewAsType(source, R.id.rv_apps_details, "field 'mRvAppsDetails'", RecyclerView.class);
    target.letterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'letterView'", LetterView.class);
    target.commonEditTextView = Utils.findRequiredViewAsType(source, R.id.notification_search, "field 'commonEditTextView'", CommonEditTextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockNotificationDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind fails fast rather than clearing an
    // already released fragment.
    this.target = null;

    target.mRvAppsDetails = null;
    target.letterView = null;
    target.commonEditTextView = null;
    target.tvCancel = null;
  }
}
