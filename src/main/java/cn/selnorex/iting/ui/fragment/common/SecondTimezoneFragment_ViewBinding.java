/*
 * Assigns SecondTimezoneFragment's four view fields from the given root view by id and sets them
 * to null again on unbind. Each lookup is required, so a missing view or a view of another type
 * fails at bind time. Binding must happen before the fragment's initData, which already uses the
 * letter view.
 */
package cn.selnorex.iting.ui.fragment.common;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.CommonEditTextView;
import cn.selnorex.iting.view.LetterView;

public class SecondTimezoneFragment_ViewBinding implements Unbinder {
  private SecondTimezoneFragment target;

  public SecondTimezoneFragment_ViewBinding(SecondTimezoneFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_dialogCityTimeZone_list, "field 'rv_list'", RecyclerView.class);
    target.commonEditTextView = Utils.findRequiredViewAsType(source, R.id.country_search, "field 'commonEditTextView'", CommonEditTextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvCancel'", TextView.class);
    target.letterView = Utils.findRequiredViewAsType(source, R.id.letter_view, "field 'letterView'", LetterView.class);
  }

  @Override
  public void unbind() {
    SecondTimezoneFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call; afterwards the fragment's
    // view fields are null, so nothing that touches them may run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.commonEditTextView = null;
    target.tvCancel = null;
    target.letterView = null;
  }
}
