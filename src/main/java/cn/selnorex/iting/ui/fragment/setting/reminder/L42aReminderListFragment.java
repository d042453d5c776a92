/*
 * Shows the watch's reminders in a RemindersListAdapter and routes its callbacks. A tap on a row
 * opens the editor activity for that reminder, a delete goes to ReminderPresenter, and the add
 * button opens the editor with no reminder. The presenter's data arrives in updatePageData.
 * Deleting and opening the editor both first pass BluetoothUtils.checkAllBluetoothState and do
 * nothing otherwise.
 */
package cn.selnorex.iting.ui.fragment.setting.reminder;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.selnorex.commonsetting.data.ReminderItemModel;
import cn.selnorex.commonsetting.data.ReminderListModel;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.RemindersListAdapter;
import cn.selnorex.iting.data.ConstData;
import cn.selnorex.iting.mvp.base.BasePageView;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.setting.reminder.ReminderPresenter;
import cn.selnorex.iting.ui.activity.L42aReminderEditActivity;
import cn.selnorex.iting.utils.ActivityUtils;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.view.TabTitleView;

/**
 * The watch's reminders (L42A protocol): cached list first, then the watch's. A row opens its
 * editor, "edit" shows the delete buttons, the add button opens an empty editor.
 */
public class L42aReminderListFragment extends MVPFragment<ReminderPresenter>
        implements BasePageView<ReminderListModel>, RemindersListAdapter.OnReminderChangeListener,
        TabTitleView.OnBackClickListener {

    @BindView(R.id.rv_settingReminders)
    RecyclerView mRvReminders;
    @BindView(R.id.btn_add_reminder)
    Button mBtnAddReminder;

    private RemindersListAdapter mAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_reminders_p03;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }

    @Override
    public void initView() {
        getActionBar()
                .showBackIcon()
                .setTitle(R.string.reminder)
                .setBackClickListener(this);
        getActionBar().setRightText(R.string.edit);
        ((TabTitleView) getActionBar()).setRightTextClickListener(view -> {
            mAdapter.changeEditMode();
            getActionBar().setRightText(mAdapter.isEditMode() ? R.string.done : R.string.edit);
        });
        mAdapter = new RemindersListAdapter(getContext());
        // This fragment receives the adapter's delete and row-tap callbacks.
        mAdapter.setOnReminderSwitchChangeListener(this);
        mRvReminders.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvReminders.setAdapter(mAdapter);
        // -1 and null are the values the editor reads as a new reminder.
        mBtnAddReminder.setOnClickListener(view -> openEditor(-1, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded on every return, so the list shows what the editor saved.
        getPresenter().loadPageData();
    }

    @Override
    public void updatePageData(ReminderListModel data) {
        // A null model passes null to the adapter rather than skipping the update.
        mAdapter.setData(data == null ? null : data.reminderModelList);
    }

    @Override
    public void onReminderDelete(int position, ReminderItemModel model) {
        if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
            getPresenter().deleteReminder(position, model);
        }
    }

    @Override
    public void onReminderCheck(int position, ReminderItemModel model) {
        openEditor(position, model);
    }

    /**
     * position -1 and no model create a reminder; otherwise that reminder is edited.
     */
    private void openEditor(int position, ReminderItemModel model) {
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        Intent intent = new Intent(getActivity(), L42aReminderEditActivity.class);
        // The editor reads these two extras. Its index defaults to -1, and a null object makes it
        // create a new reminder.
        intent.putExtra(ConstData.IntentKey.REMINDER_Index, position);
        intent.putExtra(ConstData.IntentKey.REMINDER_OBJECT, model);
        ActivityUtils.startActivity(getActivity(), intent);
    }

    @Override
    public void goBackClick(View view) {
        goBack();
    }
}
