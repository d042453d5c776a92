/*
 * Butter Knife binding that finds the tip dialog's two buttons, title, description and divider by
 * id and stores them in its fields. With one argument it searches the window's decor view. unbind
 * nulls all five fields and throws if the binding was already cleared.
 */
package cn.selnorex.iting.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class CommonTipDialog_ViewBinding implements Unbinder {
  private CommonTipDialog target;

  public CommonTipDialog_ViewBinding(CommonTipDialog target) {
    // Looks up through the window's decor view, so the window must exist.
    this(target, target.getWindow().getDecorView());
  }

  public CommonTipDialog_ViewBinding(CommonTipDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'mTvDes'", TextView.class);
    // The divider is bound as a plain View with no type check, since only its visibility is used.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    CommonTipDialog target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvOk = null;
    target.mTvTitle = null;
    target.mTvDes = null;
    target.mViewLine = null;
  }
}
