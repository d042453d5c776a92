/*
 * Lists stored reminder rows with icon, title, time and weekday repeat text, plus either an on/off
 * switch or, in edit mode, a delete area and a next arrow. Each ReminderDB row is turned into a
 * ReminderInfo through ConfigUtils together with the adapter's edit flag, and that info drives the
 * bound views. The row object is set as the tag of the switch and the delete area, so the two
 * shared click listeners can pass it to the OnReminderChangeListener.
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

public class ReminderListAdapter extends BaseRecyclerAdapter<ReminderDB> {

    private OnReminderChangeListener mSwitchChangeListener;
    private boolean mIsEdit = false;
    /**
     * Kept for string lookups in bindView and getReminderWeekDays.
     */
    private Context mContext;

    public ReminderListAdapter(Context mContext, List<ReminderDB> list) {
        super(mContext, list);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(View view, int i, ReminderDB d) {

        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        Switch switchReminder = (Switch) view.findViewById(R.id.switch_reminder);
        TextView tvWeekDays = (TextView) view.findViewById(R.id.tv_week_days);
        LinearLayout llDel = (LinearLayout) view.findViewById(R.id.ll_del);
        ImageView ivNext = (ImageView) view.findViewById(R.id.iv_next);
        ReminderInfo reminderInfo = ConfigUtils.getReminderInfo(d, mIsEdit);
        ivIcon.setImageResource(reminderInfo.getSelIcon());
        // Type 7 rows show the reminder content as their title; every other type shows the title.
        if (d.getType() == 7) {
            tvTitle.setText(reminderInfo.getContent());
        } else {
            tvTitle.setText(reminderInfo.getTitle());
        }
        boolean use24HourFormat = SharedPreferenceService.isUse24HourFormat();
        // Time is formatted only when present; in 12-hour mode the converted time gets a space and
        // the localized lower-case am or pm string chosen by DateUtils.isAmFormat.
        if (!TextUtils.isEmpty(reminderInfo.getTime())) {
            if (use24HourFormat) {
                tvTime.setText(reminderInfo.getTime());
            } else {
                tvTime.setText(DateUtils.get12HoursFormat(reminderInfo.getTime()) + " " +
                        (DateUtils.isAmFormat(reminderInfo.getTime()) ? mContext.getString(R.string.s_am_lower) : mContext.getString(R.string.s_pm_lower)));
            }
        }
        switchReminder.setChecked(reminderInfo.isOpen());
        tvWeekDays.setText(getReminderWeekDays(reminderInfo));
        // The row is tagged on the switch so mCheckListener knows which reminder was tapped; a
        // click listener is used, so the setChecked call above does not trigger it.
        switchReminder.setTag(d);
        switchReminder.setOnClickListener(mCheckListener);

        // Edit mode shows the delete area and next arrow and hides the switch; normal mode does
        // the reverse.
        llDel.setVisibility(reminderInfo.isEdit() ? View.VISIBLE : View.GONE);
        llDel.setTag(d);
        llDel.setOnClickListener(mDelListener);
        switchReminder.setVisibility(reminderInfo.isEdit() ? View.GONE : View.VISIBLE);
        ivNext.setVisibility(reminderInfo.isEdit() ? View.VISIBLE : View.GONE);
    }

    /**
     * Toggling rebinds every row so the edit layout changes at once.
     */
    public void changeEditMode(){
        mIsEdit = !mIsEdit;
        notifyDataSetChanged();
    }

    /**
     * Unlike changeEditMode this does not refresh; rows keep their old layout until the caller
     * notifies the adapter.
     */
    public void setEditMode(boolean isEdit){
        this.mIsEdit = isEdit ;
    }

    public boolean isEditMode(){
        return mIsEdit;
    }

    @Override
    protected int getLayoutRes(int i) {
        return R.layout.adapter_reminder_list;
    }

    /**
     * Builds a space-separated list of weekday names from the low seven bits of the cycle, with
     * bit 0 as Monday and bit 6 as Sunday. For cycle 5 (binary 101), bits 0 and 2 are set, giving
     * the Monday and Wednesday strings joined by a space.
     */
    public String getReminderWeekDays(ReminderInfo reminderInfo) {
        StringBuilder sb = new StringBuilder();
        int cycle = reminderInfo.getCycle();
        if (cycle == 0) {
            cycle = 1;// 未设置重复日时默认显示周一
        }
        int weeks[] = new int[]{R.string.s_mon, R.string.s_tues, R.string.s_wed, R.string.s_thu, R.string.s_fri, R.string.s_sat, R.string.s_sun};
        for (int i = 0; i < 7; i++) {
            if ((cycle >> i & 0x1) > 0) {
                sb.append(mContext.getString(weeks[i]));
                sb.append(" ");
            }
        }
        // Drops the trailing space appended after the last day name.
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    public void setOnReminderSwitchChangeListener(OnReminderChangeListener mSwitchChangeListener) {
        this.mSwitchChangeListener = mSwitchChangeListener;
    }


    /**
     * One instance is shared by all rows; it reads the ReminderDB tagged on the delete area in
     * bindView.
     */
    private View.OnClickListener mDelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ReminderDB d = (ReminderDB) v.getTag();
            if (mSwitchChangeListener != null) {
                mSwitchChangeListener.onReminderDelete(v, d);
            }
        }
    };


    private View.OnClickListener mCheckListener = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            ReminderDB d = (ReminderDB) v.getTag();
            if(mSwitchChangeListener != null){
                mSwitchChangeListener.onReminderCheck(v, d);
            }
        }
    };

}
