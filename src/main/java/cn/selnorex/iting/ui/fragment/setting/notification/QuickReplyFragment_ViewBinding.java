/*
 * Wires the five quick-reply input fields of QuickReplyFragment to their views by id in the
 * constructor and sets them back to null in unbind.
 */
package cn.selnorex.iting.ui.fragment.setting.notification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.EditTextWithDelView;

public class QuickReplyFragment_ViewBinding implements Unbinder {
  private QuickReplyFragment target;

  public QuickReplyFragment_ViewBinding(QuickReplyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the layout lacks the id,
    // so each of these ids must exist in the fragment's layout.
    target.quickReplyFirst = Utils.findRequiredViewAsType(source, R.id.edit_reply_first, "field 'quickReplyFirst'", EditTextWithDelView.class);
    target.quickReplySecond = Utils.findRequiredViewAsType(source, R.id.edit_reply_second, "field 'quickReplySecond'", EditTextWithDelView.class);
    target.quickReplyThird = Utils.findRequiredViewAsType(source, R.id.edit_reply_third, "field 'quickReplyThird'", EditTextWithDelView.class);
    target.quickReplyFourth = Utils.findRequiredViewAsType(source, R.id.edit_reply_fourth, "field 'quickReplyFourth'", EditTextWithDelView.class);
    target.quickReplyFive = Utils.findRequiredViewAsType(source, R.id.edit_reply_five, "field 'quickReplyFive'", EditTextWithDelView.class);
  }

  @Override
  public void unbind() {
    QuickReplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the exception above instead of touching
    // the fragment again.
    this.target = null;

    target.quickReplyFirst = null;
    target.quickReplySecond = null;
    target.quickReplyThird = null;
    target.quickReplyFourth = null;
    target.quickReplyFive = null;
  }
}
