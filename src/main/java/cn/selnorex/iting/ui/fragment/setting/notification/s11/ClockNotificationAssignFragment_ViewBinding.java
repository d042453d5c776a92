/*
 * Binds the five views of ClockNotificationAssignFragment when constructed: the tip container, the
 * assigned-items RecyclerView, and the contacts, apps and everyone rows. unbind releases them
 * again.
 */
package cn.selnorex.iting.ui.fragment.setting.notification.s11;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ClockNotificationAssignFragment_ViewBinding implements Unbinder {
  private ClockNotificationAssignFragment target;

  public ClockNotificationAssignFragment_ViewBinding(ClockNotificationAssignFragment target,
                                                     View source) {
    // The target is kept so unbind can null exactly the fields set here; the quoted field names
    // appear only in the error raised when a view is missing.
    this.target = target;

    target.mLlAssignTip = Utils.findRequiredViewAsType(source, R.id.ll_assign_tip, "field 'mLlAssignTip'", LinearLayout.class);
    target.mRvAssignedInfos = Utils.findRequiredViewAsType(source, R.id.rv_assigned_details, "field 'mRvAssignedInfos'", RecyclerView.class);
    target.mRlOpenContacts = Utils.findRequiredViewAsType(source, R.id.rl_open_contacts, "field 'mRlOpenContacts'", RelativeLayout.class);
    target.mRlOpenApps = Utils.findRequiredViewAsType(source, R.id.rl_open_apps, "field 'mRlOpenApps'", RelativeLayout.class);
    target.mRlOpenEveryOne = Utils.findRequiredViewAsType(source, R.id.rl_open_everyone, "field 'mRlOpenEveryOne'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClockNotificationAssignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding is spent, and a later unbind throws.
    this.target = null;

    target.mLlAssignTip = null;
    target.mRvAssignedInfos = null;
    target.mRlOpenContacts = null;
    target.mRlOpenApps = null;
    target.mRlOpenEveryOne = null;
  }
}
