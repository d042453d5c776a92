/*
 * Fills NotificationDetailsHeadView's two view fields by id from the source view and clears them
 * again on unbind. The one-argument constructor uses the target itself as the source. unbind
 * throws when called a second time, because target is already null by then.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class NotificationDetailsHeadView_ViewBinding implements Unbinder {
  private NotificationDetailsHeadView target;

  public NotificationDetailsHeadView_ViewBinding(NotificationDetailsHeadView target) {
    this(target, target);
  }

  public NotificationDetailsHeadView_ViewBinding(NotificationDetailsHeadView target, View source) {
    this.target = target;

    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationDetailsHeadView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivHead = null;
    target.mTvName = null;
  }
}
