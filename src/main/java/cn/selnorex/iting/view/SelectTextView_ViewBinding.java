/*
 * Fills and clears SelectTextView's two TextView fields for ButterKnife; the one-argument
 * constructor searches the target itself. A missing or mistyped id makes construction fail with an
 * exception that names the field. unbind nulls both fields and throws if it is called a second
 * time.
 */
package cn.selnorex.iting.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class SelectTextView_ViewBinding implements Unbinder {
  private SelectTextView target;

  @UiThread
  public SelectTextView_ViewBinding(SelectTextView target) {
    this(target, target);
  }

  @UiThread
  public SelectTextView_ViewBinding(SelectTextView target, View source) {
    this.target = target;

    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mTvSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFirst = null;
    target.mTvSecond = null;
  }
}
