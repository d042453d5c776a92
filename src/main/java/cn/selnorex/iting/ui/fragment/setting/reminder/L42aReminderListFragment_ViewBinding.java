/*
 * Assigns the list fragment's RecyclerView and add button from the layout, and nulls both on
 * unbind. A missing id or a view of another type makes the lookup throw.
 */
package cn.selnorex.iting.ui.fragment.setting.reminder;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

/**
 * Binds the views of L42aReminderListFragment and releases them again.
 */
public class L42aReminderListFragment_ViewBinding implements Unbinder {
    private L42aReminderListFragment target;

    public L42aReminderListFragment_ViewBinding(L42aReminderListFragment target, View source) {
        this.target = target;

        target.mRvReminders = Utils.findRequiredViewAsType(source, R.id.rv_settingReminders, "field 'mRvReminders'", RecyclerView.class);
        target.mBtnAddReminder = Utils.findRequiredViewAsType(source, R.id.btn_add_reminder, "field 'mBtnAddReminder'", Button.class);
    }

    @Override
    public void unbind() {
        L42aReminderListFragment target = this.target;
        // target is cleared before the fields, so calling unbind twice throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvReminders = null;
        target.mBtnAddReminder = null;
    }
}
