/*
 * Lets the user fill in one reminder's title, date, time and repeat, then hands it to
 * ReminderEditPresenter to create, update or delete. initView reads an index and a reminder from
 * the activity's intent, and when no reminder is there it treats the screen as a new one. The date
 * and time are kept in mCalendar and the repeat in mItem. Each change from a picker or the repeat
 * dialog rebuilds the three list rows through updateItems. save writes the title and mCalendar's
 * time into mItem only after the title and Bluetooth checks pass.
 */
package cn.selnorex.iting.ui.fragment.setting.reminder;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.selnorex.architecture.view.BaseUI;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.commonsetting.data.ReminderItemModel;
import cn.selnorex.iting.R;
import cn.selnorex.iting.adapter.ListViewAdapter;
import cn.selnorex.iting.bean.ListViewItem;
import cn.selnorex.iting.data.ConstData;
import cn.selnorex.iting.listener.OnListViewItemClickCallBack;
import cn.selnorex.iting.mvp.base.MVPFragment;
import cn.selnorex.iting.mvp.setting.reminder.ReminderEditPresenter;
import cn.selnorex.iting.mvp.setting.reminder.ReminderPresenterHelper;
import cn.selnorex.iting.utils.BluetoothUtils;
import cn.selnorex.iting.utils.ViewUtils;
import cn.selnorex.iting.view.TabTitleView;
import cn.selnorex.util.time.TimeFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Creates a reminder or edits one (L42A protocol): title, date, time and repeat. Save sends it to
 * the watch; an existing reminder can also be deleted here.
 */
public class L42aReminderEditFragment extends MVPFragment<ReminderEditPresenter>
        implements BaseUI, OnListViewItemClickCallBack, TabTitleView.OnBackClickListener {

    /**
     * Row ids given to each ListViewItem; onItemClick receives them back as its id argument and
     * switches on them.
     */
    private static final int ITEM_DATE = 1;
    private static final int ITEM_TIME = 2;
    private static final int ITEM_REPEAT = 3;
    /**
     * Repeat choices in ReminderPresenterHelper's order.
     */
    private static final int[] REPEAT_NAMES = {R.string.s_never, R.string.s_everyday, R.string.s_every_week,
            R.string.s_every_month, R.string.s_every_year};

    @BindView(R.id.et_settingsCreateReminder_title)
    EditText mEtTitle;
    @BindView(R.id.cl_listView)
    RecyclerView mRvItems;
    @BindView(R.id.btn_createReminder)
    Button mBtnDelete;

    /**
     * The index from the intent, or -1 when the extra is absent; it is passed to the presenter for
     * update and delete.
     */
    private int mPosition;
    /**
     * The reminder as received, or null for a new one. Null makes save create instead of update
     * and hides the delete button.
     */
    private ReminderItemModel mOldItem;
    /**
     * The copy being edited. The repeat dialog writes into it directly, while title and time are
     * written only in save.
     */
    private ReminderItemModel mItem;
    /**
     * Holds the chosen date and time; its millis become the reminder's time on save.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private ListViewAdapter mAdapter;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_settings_create_reminder_p03;
    }

    @Override
    public boolean isLoadShowTabTitleView() {
        return true;
    }

    @Override
    public void initView() {
        // the base class runs initView before initData: the reminder is read here first
        Intent intent = getActivity().getIntent();
        mPosition = intent.getIntExtra(ConstData.IntentKey.REMINDER_Index, -1);
        mOldItem = (ReminderItemModel) intent.getSerializableExtra(ConstData.IntentKey.REMINDER_OBJECT);
        if (mOldItem != null) {
            // Edits go to the object that clone returns, while mOldItem is passed next to it to
            // updateReminder and deleteReminder.
            mItem = (ReminderItemModel) mOldItem.clone();
            mCalendar.setTimeInMillis(mItem.getTime());
        } else {
            mItem = new ReminderItemModel();
            // A new reminder starts on the next full hour.
            mCalendar.add(Calendar.HOUR_OF_DAY, 1);
            mCalendar.set(Calendar.MINUTE, 0);
        }
        // Both branches drop seconds and milliseconds, so the saved time is a whole minute. For
        // example, at 14:37:52 a new reminder gets 15:00:52 after the two steps above and then
        // 15:00:00.000.
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        getActionBar()
                .showBackIcon()
                .setTitle(R.string.reminder)
                .setBackClickListener(this);
        // The right-hand text, Save, runs save() when tapped.
        getActionBar().setRightText(R.string.save);
        ((TabTitleView) getActionBar()).setRightTextClickListener(view -> save());
        mEtTitle.setText(mItem.getTitle());
        mBtnDelete.setVisibility(mOldItem == null ? View.GONE : View.VISIBLE);
        // Delete reaches the presenter only when the Bluetooth checks pass, and it sends the
        // original reminder, not the edits made since.
        mBtnDelete.setOnClickListener(view -> {
            if (BluetoothUtils.checkAllBluetoothState(getActivity())) {
                getPresenter().deleteReminder(mPosition, mOldItem);
            }
        });
        mAdapter = new ListViewAdapter();
        mAdapter.setItemClickListener(this);
        mRvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvItems.setAdapter(mAdapter);
        // The rows read mCalendar and mItem, so this must run after both are set above.
        updateItems();
    }

    /**
     * Rebuilds all three rows from the current state each time: the date, the time in the 12- or
     * 24-hour format the user prefers, and the repeat label from the item's repeat type and value.
     */
    private void updateItems() {
        String timeFormat = SharedPreferenceService.isUse24HourFormat() ? getString(R.string.s_time_format_HH_mm) : getString(R.string.s_time_format_hh_mm_a);
        long time = mCalendar.getTimeInMillis();
        List<ListViewItem> items = new ArrayList<>();
        items.add(new ListViewItem(ITEM_DATE, R.string.date).showNext(true)
                .rightText1(TimeFormatter.formatString(getString(R.string.regex_calendar_navigation_day_format), time)));
        items.add(new ListViewItem(ITEM_TIME, R.string.reminder_time).showNext(true)
                .rightText1(TimeFormatter.formatString(timeFormat, time)));
        items.add(new ListViewItem(ITEM_REPEAT, R.string.s_set_repeatedly).showNext(true)
                .rightTextResId1(ReminderPresenterHelper.getRepeatResId(mItem.getRepeatType(), mItem.getRepeatValue())));
        mAdapter.setData(items);
    }

    @Override
    public void onItemClick(View view, int id, int position) {
        switch (id) {
            case ITEM_DATE:
                // The picker opens on the current date. Its month is zero-based like Calendar's,
                // and set(year, month, day) leaves the hour and minute as they were.
                new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
                    mCalendar.set(year, month, day);
                    updateItems();
                }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case ITEM_TIME:
                // Only the hour and minute change; the picker uses the 24-hour style when the
                // user's preference says so.
                new TimePickerDialog(getActivity(), (picker, hour, minute) -> {
                    mCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    mCalendar.set(Calendar.MINUTE, minute);
                    updateItems();
                }, mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE),
                        SharedPreferenceService.isUse24HourFormat()).show();
                break;
            case ITEM_REPEAT:
                // The labels follow REPEAT_NAMES order. So the dialog index 'which' is what
                // setRepeat expects, and getPosition picks the checked row.
                String[] names = new String[REPEAT_NAMES.length];
                for (int i = 0; i < names.length; i++) {
                    names[i] = getString(REPEAT_NAMES[i]);
                }
                new AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(names, ReminderPresenterHelper.getPosition(mItem.getRepeatType(), mItem.getRepeatValue()), (dialog, which) -> {
                            ReminderPresenterHelper.setRepeat(mItem, which);
                            updateItems();
                            // The dialog closes on the first choice, after the row label has been
                            // refreshed.
                            dialog.dismiss();
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /**
     * Long presses do nothing on this screen.
     */
    @Override
    public void onItemLongClick(View view, int position, int TAG) {
    }

    private void save() {
        // The title is trimmed, so a title made only of spaces counts as empty and nothing is
        // saved.
        String title = mEtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ViewUtils.showToast(R.string.s_personal_reminder_content_empty);
            return;
        }
        // This is checked after the title, so an empty title still gets its toast without a
        // connection. mItem stays untouched unless both checks pass.
        if (!BluetoothUtils.checkAllBluetoothState(getActivity())) {
            return;
        }
        mItem.setTitle(title);
        mItem.setTime(mCalendar.getTimeInMillis());
        // With no reminder from the intent, a new one is created; otherwise the reminder at
        // mPosition is updated with its old and new versions.
        if (mOldItem == null) {
            getPresenter().createReminder(mItem);
        } else {
            getPresenter().updateReminder(mPosition, mOldItem, mItem);
        }
    }

    @Override
    public void goBackClick(View view) {
        goBack();
    }
}
