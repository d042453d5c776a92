/*
 * Fills the three view fields of L42aReminderEditFragment from the inflated layout and clears them
 * again on unbind. Each lookup throws when its id is missing or the view has another type.
 */
package cn.selnorex.iting.ui.fragment.setting.reminder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selnorex.iting.R;

/**
 * Binds the views of L42aReminderEditFragment and releases them again.
 */
public class L42aReminderEditFragment_ViewBinding implements Unbinder {
    private L42aReminderEditFragment target;

    public L42aReminderEditFragment_ViewBinding(L42aReminderEditFragment target, View source) {
        this.target = target;

        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_settingsCreateReminder_title, "field 'mEtTitle'", EditText.class);
        target.mRvItems = Utils.findRequiredViewAsType(source, R.id.cl_listView, "field 'mRvItems'", RecyclerView.class);
        target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_createReminder, "field 'mBtnDelete'", Button.class);
    }

    @Override
    public void unbind() {
        L42aReminderEditFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no reference to these views.
        target.mEtTitle = null;
        target.mRvItems = null;
        target.mBtnDelete = null;
    }
}
