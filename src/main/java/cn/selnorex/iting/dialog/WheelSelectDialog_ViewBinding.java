/*
 * Connects the views of the wheel select dialog's layout to the dialog's fields, and later clears
 * them. The constructor looks up eleven views by id under a root view and assigns each one to a
 * field of the target. unbind releases the target and sets those same fields to null. A binding
 * must be built before unbind is called, and unbind can succeed only once.
 */
package cn.selnorex.iting.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.ListSelectView;

public class WheelSelectDialog_ViewBinding implements Unbinder {
  private WheelSelectDialog target;

  /**
   * Searches the whole window content, reached through the dialog's decor view, so the layout must
   * already be set on the window.
   */
  public WheelSelectDialog_ViewBinding(WheelSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing or its view has another type, the call throws.
   * The quoted field name appears in that error.
   */
  public WheelSelectDialog_ViewBinding(WheelSelectDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_save, "field 'mTvSave'", TextView.class);
    target.mRvFirst = Utils.findRequiredViewAsType(source, R.id.rv_dialog_select_first, "field 'mRvFirst'", RecyclerView.class);
    target.mRvSecond = Utils.findRequiredViewAsType(source, R.id.rv_dialog_select_second, "field 'mRvSecond'", RecyclerView.class);
    target.mRvThrid = Utils.findRequiredViewAsType(source, R.id.rv_dialog_select_thrid, "field 'mRvThrid'", RecyclerView.class);
    target.mLlRecyclerContainer = Utils.findRequiredViewAsType(source, R.id.ll_recycler_container, "field 'mLlRecyclerContainer'", LinearLayout.class);
    target.mListViewFirst = Utils.findRequiredViewAsType(source, R.id.list_first, "field 'mListViewFirst'", ListSelectView.class);
    target.mListViewSecond = Utils.findRequiredViewAsType(source, R.id.list_second, "field 'mListViewSecond'", ListSelectView.class);
    target.mListViewThird = Utils.findRequiredViewAsType(source, R.id.list_third, "field 'mListViewThird'", ListSelectView.class);
    target.mLlListContainer = Utils.findRequiredViewAsType(source, R.id.ll_list_container, "field 'mLlListContainer'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_select_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    WheelSelectDialog target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the dialog is dropped before the fields are cleared, so this binding no
    // longer holds the dialog.
    this.target = null;

    // Clears exactly the fields assigned in the constructor, so the dialog keeps none of the bound
    // views after unbind.
    target.mTvCancel = null;
    target.mTvSave = null;
    target.mRvFirst = null;
    target.mRvSecond = null;
    target.mRvThrid = null;
    target.mLlRecyclerContainer = null;
    target.mListViewFirst = null;
    target.mListViewSecond = null;
    target.mListViewThird = null;
    target.mLlListContainer = null;
    target.mTvTitle = null;
  }
}
