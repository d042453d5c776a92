/*
 * Lists alarm reminders stored as ReminderDB rows, each shown with an icon, label, time and repeat
 * days, plus either an on/off switch or, in edit mode, a delete button and a next arrow. bindView
 * converts each row to a ReminderInfo through ConfigUtils, passing the current edit flag, and
 * takes every visibility choice from that result. Switch and delete taps go through two shared
 * click listeners that recover the row from the tapped view's tag and hand it to one
 * OnReminderChangeListener.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.selnorex.baselib.service.SharedPreferenceService;
import cn.selnorex.db.mode.ReminderDB;
import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.listener.OnReminderChangeListener;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.utils.DateUtils;

import java.util.List;

public class AlarmListAdapter extends BaseRecyclerAdapter<ReminderDB>
{
	private Context mContext;
	private OnReminderChangeListener mSwitchChangeListener;
	/**
	 * Edit flag passed into ConfigUtils on every bind.
	 */
	private boolean mIsEdit = false;

	public AlarmListAdapter(Context context, List<ReminderDB> list)
	{
		super(context, list);
		this.mContext = context;
	}

	@Override
	protected int getLayoutRes(int position)
	{
		return R.layout.adapter_reminder_list;
	}

	@Override
	protected void bindView(View itemView, int position, ReminderDB item)
	{
		ImageView iv_icon = itemView.findViewById(R.id.iv_icon);
		TextView tv_title = itemView.findViewById(R.id.tv_title);
		TextView tv_time = itemView.findViewById(R.id.tv_time);
		Switch switch_reminder = itemView.findViewById(R.id.switch_reminder);
		TextView tv_week_days = itemView.findViewById(R.id.tv_week_days);
		LinearLayout ll_del = itemView.findViewById(R.id.ll_del);
		ImageView iv_next = itemView.findViewById(R.id.iv_next);

		// Edit state for the row is read from the returned ReminderInfo, not directly from
		// mIsEdit.
		ReminderInfo reminderInfo = ConfigUtils.getReminderInfo(item, mIsEdit);

		iv_icon.setImageResource(reminderInfo.getSelIcon());
		tv_title.setText(ConfigUtils.getAlarmLabel(mContext, item.getDeviceReminderId()));

		boolean is24Format = SharedPreferenceService.isUse24HourFormat();
		// With no time set, the time text view is left as it is.
		if (!TextUtils.isEmpty(reminderInfo.getTime()))
		{

			// In 12-hour mode the time is converted and suffixed with a localized am or pm word
			// chosen by DateUtils.isAmFormat on the original string.
			tv_time.setText(is24Format ? reminderInfo.getTime() : DateUtils.get12HoursFormat(reminderInfo.getTime()) + " "
					+ mContext.getString(DateUtils.isAmFormat(reminderInfo.getTime()) ? R.string.s_am_lower : R.string.s_pm_lower));
		}

		switch_reminder.setChecked(reminderInfo.isOpen());
		tv_week_days.setText(getReminderWeekDays(reminderInfo));
		// Tagging the switch and delete views with the row lets the single shared listeners know
		// which reminder was tapped.
		switch_reminder.setTag(item);
		switch_reminder.setOnClickListener(mCheckListener);
		ll_del.setVisibility(reminderInfo.isEdit() ? View.VISIBLE : View.GONE);
		ll_del.setTag(item);
		ll_del.setOnClickListener(mDelListener);
		switch_reminder.setVisibility(reminderInfo.isEdit() ? View.GONE : View.VISIBLE);
		iv_next.setVisibility(reminderInfo.isEdit() ? View.VISIBLE : View.GONE);
	}

	private View.OnClickListener mDelListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			ReminderDB reminderDB = (ReminderDB) v.getTag();
			if (mSwitchChangeListener != null)
			{
				mSwitchChangeListener.onReminderDelete(v, reminderDB);
			}
		}
	};

	private View.OnClickListener mCheckListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			ReminderDB reminderDB = (ReminderDB) v.getTag();
			if (mSwitchChangeListener != null)
			{
				mSwitchChangeListener.onReminderCheck(v, reminderDB);
			}
		}
	};

	public void changeEditMode()
	{
		// Flips the mode and rebinds every row so switches and delete buttons swap at once.
		this.mIsEdit = !mIsEdit;
		notifyDataSetChanged();
	}

	/**
	 * 设置是否是编辑模式
	 */
	public void setEditMode(boolean editMode)
	{
		// Unlike changeEditMode, this does not refresh the list; visible rows keep their current
		// layout until they are rebound.
		this.mIsEdit = editMode;
	}

	public boolean isEditMode()
	{
		return mIsEdit;
	}

	/**
	 * 获取提醒的重复周期
	 */
	public String getReminderWeekDays(ReminderInfo reminderInfo)
	{
		StringBuilder weekString = new StringBuilder();
		// The cycle is a bit mask, with bit 0 for Monday through bit 6 for Sunday.
		int Week = reminderInfo.getCycle();

		if (Week == 0)
		{
			// A zero cycle is shown as Monday only.
			Week = 1;
		}

		boolean IS_MO = (Week >> 0 & 1) > 0;
		boolean IS_TU = (Week >> 1 & 1) > 0;
		boolean IS_WE = (Week >> 2 & 1) > 0;
		boolean IS_TH = (Week >> 3 & 1) > 0;
		boolean IS_FR = (Week >> 4 & 1) > 0;
		boolean IS_SA = (Week >> 5 & 1) > 0;
		boolean IS_SU = (Week >> 6 & 1) > 0;

		// Example: cycle 33 has bits 0 and 5 set, so only the Monday and Saturday labels are
		// appended, each followed by a space.
		if (IS_MO)
		{
			weekString.append(mContext.getString(R.string.s_mon)).append(" ");
		}
		if (IS_TU)
		{
			weekString.append(mContext.getString(R.string.s_tues)).append(" ");
		}
		if (IS_WE)
		{
			weekString.append(mContext.getString(R.string.s_wed)).append(" ");
		}
		if (IS_TH)
		{
			weekString.append(mContext.getString(R.string.s_thu)).append(" ");
		}
		if (IS_FR)
		{
			weekString.append(mContext.getString(R.string.s_fri)).append(" ");
		}
		if (IS_SA)
		{
			weekString.append(mContext.getString(R.string.s_sat)).append(" ");
		}
		if (IS_SU)
		{
			weekString.append(mContext.getString(R.string.s_sun)).append(" ");
		}
		// Drops the space left after the last day name.
		weekString.deleteCharAt(weekString.length() - 1);

		return weekString.toString();
	}

	public void setOnReminderSwitchChangeListener(OnReminderChangeListener onReminderChangeListener)
	{
		this.mSwitchChangeListener = onReminderChangeListener;
	}
}
