/*
 * Connects the fragment's five view fields to the views with matching ids in the inflated layout,
 * and clears them again on unbind. Each lookup is required, so a layout without one of these ids
 * fails when the binding is created.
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

public class ReminderListFragment_ViewBinding implements Unbinder
{
    private ReminderListFragment target;

    public ReminderListFragment_ViewBinding(ReminderListFragment target, View source)
    {
        this.target = target;

        target.mRvReminder = Utils.findRequiredViewAsType(source, R.id.rv_reminder, "field 'mRvReminder'", RecyclerView.class);
        target.mIvAddReminder = Utils.findRequiredViewAsType(source, R.id.iv_add_reminder, "field 'mIvAddReminder'", ImageView.class);
        target.mBtnAddReminder = Utils.findRequiredViewAsType(source, R.id.btn_add_reminder, "field 'mBtnAddReminder'", Button.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
        target.mIvEdit = Utils.findRequiredViewAsType(source, R.id.iv_title_right_first, "field 'mIvEdit'", ImageView.class);
    }

    @Override public void unbind()
    {
        ReminderListFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views from the old layout.
        target.mRvReminder = null;
        target.mIvAddReminder = null;
        target.mBtnAddReminder = null;
        target.mLlEmpty = null;
        target.mIvEdit = null;
    }
}
