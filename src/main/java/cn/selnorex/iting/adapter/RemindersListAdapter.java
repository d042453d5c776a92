/*
 * RecyclerView adapter for reminder items; each row shows a title, an optional date, the time in
 * the user's 12 or 24 hour setting and repeat text, plus a delete area shown only in edit mode.
 * setData replaces the list and refreshes. Rows bind through the inner ViewHolder, whose click
 * handlers report the current adapter position and item to OnReminderChangeListener. The
 * ViewHolder is an inner class, so it reads the adapter's context, edit flag, list and listener
 * directly.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.commonsetting.data.ReminderItemModel;
import cn.selnorex.iting.R;
import cn.selnorex.iting.mvp.setting.reminder.ReminderPresenterHelper;
import cn.selnorex.util.time.TimeFormatter;

import java.util.List;

public class RemindersListAdapter extends RecyclerView.Adapter<RemindersListAdapter.ViewHolder> {

    private Context context;
    private List<ReminderItemModel> reminderItemModelList;
    /**
     * Notified on row and delete clicks; clicks are ignored while it is null.
     */
    private OnReminderChangeListener onReminderChangeListener;
    private boolean isEdit = false;

    public RemindersListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is held by reference, so later changes to it show only after another setData or
     * notify call.
     */
    public void setData(List<ReminderItemModel> reminderItemModelList) {
        this.reminderItemModelList = reminderItemModelList;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return isEdit;
    }

    /**
     * Flips edit mode and rebinds all rows so the delete areas appear or vanish.
     */
    public void changeEditMode() {
        isEdit = !isEdit;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; visible rows update at their next bind.
     */
    public void setEditMode(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setOnReminderSwitchChangeListener(OnReminderChangeListener onReminderChangeListener) {
        this.onReminderChangeListener = onReminderChangeListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_reminders_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(reminderItemModelList.get(position));
    }

    @Override
    public int getItemCount() {
        // Before the first setData the list is null and the adapter reports no rows.
        return reminderItemModelList == null ? 0 : reminderItemModelList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_del)
        RelativeLayout deleteView;
        @BindView(R.id.tv_settingReminders_title)
        TextView titleView;
        @BindView(R.id.tv_settingReminders_date)
        TextView dateView;
        @BindView(R.id.tv_settingReminders_time)
        TextView timeView;
        @BindView(R.id.tv_settingReminders_repeat)
        TextView repeatView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            deleteView = itemView.findViewById(R.id.rl_del);
            titleView = itemView.findViewById(R.id.tv_settingReminders_title);
            dateView = itemView.findViewById(R.id.tv_settingReminders_date);
            timeView = itemView.findViewById(R.id.tv_settingReminders_time);
            repeatView = itemView.findViewById(R.id.tv_settingReminders_repeat);
        }

        @OnClick(R.id.cl_settingReminders)
        public void onItemViewClick(View view) {
            if (onReminderChangeListener != null) {
                // The position is read at click time; it can be NO_POSITION (-1) while the list is
                // changing, so such clicks are ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                onReminderChangeListener.onReminderCheck(position, reminderItemModelList.get(position));
            }
        }

        @OnClick(R.id.rl_del)
        public void onDeleteClick(View view) {
            if (onReminderChangeListener != null) {
                // Same NO_POSITION guard as the row click, so a delete during a list change is
                // dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                onReminderChangeListener.onReminderDelete(position, reminderItemModelList.get(position));
            }
        }

        void bindData(ReminderItemModel model) {
            titleView.setText(model.getTitle());
            String dateFormat = context.getString(R.string.regex_calendar_navigation_day_format);
            // A time of 0 means no date, and the date view is hidden.
            boolean hasDate = model.getTime() != 0;
            dateView.setVisibility(hasDate ? View.VISIBLE : View.GONE);
            if (hasDate) {
                String date = TimeFormatter.formatString(dateFormat, model.getTime());
                dateView.setText(date);
            } else {
                dateView.setText("00/00/00");
            }
            // 时间、24小时制
            String timeFormat = SharedPreferenceService.isUse24HourFormat() ? context.getString(R.string.s_time_format_HH_mm) : context.getString(R.string.s_time_format_hh_mm_a);
            // The pattern comes from string resources, so the 12-hour layout and its am/pm marker
            // follow the app's resource strings.
            timeView.setText(TimeFormatter.formatString(timeFormat, model.getTime()));
            // The model is tagged on the delete view, but the click handlers use the holder
            // position instead of this tag.
            deleteView.setTag(model);
            deleteView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            // A result of 0 or less leaves the repeat text untouched.
            int repeatResId = ReminderPresenterHelper.getRepeatResId(model.getRepeatType(), model.getRepeatValue());
            if (repeatResId > 0) {
                repeatView.setText(repeatResId);
            }
        }
    }

    public interface OnReminderChangeListener {
        // 点击删除按钮
        void onReminderDelete(int position, ReminderItemModel model);

        // 点击提醒条目
        void onReminderCheck(int position, ReminderItemModel model);
    }
}
