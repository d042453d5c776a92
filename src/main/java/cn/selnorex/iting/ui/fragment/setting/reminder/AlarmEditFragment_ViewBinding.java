/*
 * Wires the six views of an AlarmEditFragment from its inflated root into the fragment's fields,
 * and clears them again on unbind. The constructor looks each view up by id and casts it. unbind
 * nulls the same fields and may run only once per binding.
 */
package cn.selnorex.iting.ui.fragment.setting.reminder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

public class AlarmEditFragment_ViewBinding implements Unbinder {
  private AlarmEditFragment target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, and the quoted field
   * name goes into the message.
   */
  public AlarmEditFragment_ViewBinding(AlarmEditFragment target, View source) {
    this.target = target;

    target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
    target.mLlWeekDay = Utils.findRequiredViewAsType(source, R.id.ll_week_day, "field 'mLlWeekDay'", LinearLayout.class);
    target.mLllaterType = Utils.findRequiredViewAsType(source, R.id.ll_later_type, "field 'mLllaterType'", LinearLayout.class);
    target.mTvAlertType = Utils.findRequiredViewAsType(source, R.id.tv_alert_type, "field 'mTvAlertType'", TextView.class);
    target.mEtReminderTitle = Utils.findRequiredViewAsType(source, R.id.et_reminder_title, "field 'mEtReminderTitle'", EditText.class);
    target.mTvReminderTime = Utils.findRequiredViewAsType(source, R.id.tv_reminder_time, "field 'mTvReminderTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AlarmEditFragment target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSave = null;
    target.mLlWeekDay = null;
    target.mLllaterType = null;
    target.mTvAlertType = null;
    target.mEtReminderTitle = null;
    target.mTvReminderTime = null;
  }
}
