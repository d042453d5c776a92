/*
 * Binds the fragment's seven annotated view fields. The constructor finds each view in source by
 * id and assigns it, and Butter Knife's findRequiredViewAsType throws if a view is missing or has
 * the wrong type. unbind clears the fields again.
 */
package cn.selnorex.iting.ui.fragment.setting.reminder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class ReminderEditFragment_ViewBinding implements Unbinder {
  private ReminderEditFragment target;

  /**
   * Fills the fragment's fields once the layout is inflated.
   */
  public ReminderEditFragment_ViewBinding(ReminderEditFragment target, View source) {
    this.target = target;

    target.mRvReminder = Utils.findRequiredViewAsType(source, R.id.rv_reminder, "field 'mRvReminder'", RecyclerView.class);
    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mLlWeekDay = Utils.findRequiredViewAsType(source, R.id.ll_week_day, "field 'mLlWeekDay'", LinearLayout.class);
    target.mTvAlertLabel = Utils.findRequiredViewAsType(source, R.id.tv_alert_label, "field 'mTvAlertLabel'", TextView.class);
    target.mTvAlertType = Utils.findRequiredViewAsType(source, R.id.tv_alert_type, "field 'mTvAlertType'", TextView.class);
    target.mEtReminderTitle = Utils.findRequiredViewAsType(source, R.id.et_reminder_title, "field 'mEtReminderTitle'", EditText.class);
    target.mTvReminderTime = Utils.findRequiredViewAsType(source, R.id.tv_reminder_time, "field 'mTvReminderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ReminderEditFragment target = this.target;
    // A second unbind call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after unbinding.
    target.mRvReminder = null;
    target.mBtnSave = null;
    target.mLlWeekDay = null;
    target.mTvAlertLabel = null;
    target.mTvAlertType = null;
    target.mEtReminderTitle = null;
    target.mTvReminderTime = null;
  }
}
