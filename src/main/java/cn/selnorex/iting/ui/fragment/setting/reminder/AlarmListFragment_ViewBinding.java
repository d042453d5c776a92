/*
 * Wires the five views of an AlarmListFragment from its inflated root into the fragment's fields,
 * and clears them again on unbind. Each lookup throws if its id is missing or has the wrong view
 * type.
 */
package cn.selnorex.iting.ui.fragment.setting.reminder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class AlarmListFragment_ViewBinding implements Unbinder {
  private AlarmListFragment target;

  public AlarmListFragment_ViewBinding(AlarmListFragment target, View source) {
    this.target = target;

    target.mRvReminder = Utils.findRequiredViewAsType(source, R.id.rv_reminder, "field 'mRvReminder'", RecyclerView.class);
    target.mIvAddReminder = Utils.findRequiredViewAsType(source, R.id.iv_add_reminder, "field 'mIvAddReminder'", ImageView.class);
    target.mBtnAddReminder = Utils.findRequiredViewAsType(source, R.id.btn_add_reminder, "field 'mBtnAddReminder'", Button.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mIvEdit'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlarmListFragment target = this.target;
    // unbind may run once only; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvReminder = null;
    target.mIvAddReminder = null;
    target.mBtnAddReminder = null;
    target.mLlEmpty = null;
    target.mIvEdit = null;
  }
}
