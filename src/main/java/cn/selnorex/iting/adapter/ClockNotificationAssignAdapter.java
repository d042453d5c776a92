/*
 * Binds a list of ClockNotification entries to rows inflated from clock_notification_assign_list,
 * choosing the head image, name and tip text from each entry's notification type. The delete icon
 * hands the row's entry back through the OnClickListener. isShowAllContactsTip is set from outside
 * and read only while a row is bound, so rows already on screen show a new value only after they
 * are bound again, for example through setData.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.baselib.bean.ClockNotification;
import cn.selnorex.iting.R;
import cn.selnorex.iting.listener.OnClickListener;
import cn.selnorex.iting.view.NotificationDetailsHeadView;

import java.util.List;

public class ClockNotificationAssignAdapter extends RecyclerView.Adapter<ClockNotificationAssignAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 and no row is bound; setData swaps this
     * reference for the caller's list.
     */
    private List<ClockNotification> clockNotificationInfos;
    private Context mContext;
    private OnClickListener listener;
    //是否显示everyone contacts assigned tips
    private boolean isShowAllContactsTip;

    public ClockNotificationAssignAdapter(Context context, List<ClockNotification> clockNotificationInfos) {
        mContext = context;
        this.clockNotificationInfos = clockNotificationInfos;
    }

    /**
     * Replaces the backing list and rebinds every visible row, which also applies the current
     * all-contacts tip flag.
     */
    public void setData(List<ClockNotification> clockNotificationInfos) {
        this.clockNotificationInfos = clockNotificationInfos;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter so the call can be chained straight after the constructor.
     */
    public ClockNotificationAssignAdapter setItemClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.clock_notification_assign_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding reads the holder's adapter position inside init instead of the position
        // argument.
        holder.init();
    }

    @Override
    public int getItemCount() {
        return clockNotificationInfos == null ? 0 : clockNotificationInfos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_del;
        NotificationDetailsHeadView ndhv_head;
        TextView tv_app_name;
        TextView tv_tip;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_del = (ImageView) itemView.findViewById(R.id.iv_del);
            ndhv_head = (NotificationDetailsHeadView) itemView.findViewById(R.id.ndhv_head);
            tv_app_name = (TextView) itemView.findViewById(R.id.tv_app_name);
            tv_tip = (TextView) itemView.findViewById(R.id.tv_tip);
        }

        /**
         * Type 0 is an app entry shown by icon resource; type 1 is a contact shown by user name
         * with a grey tip; type 2 and every other value fall into the two everyone branches, whose
         * tip depends on the flag.
         */
        private void init() {
            final ClockNotification clockNotificationInfo = clockNotificationInfos.get(getAdapterPosition());
            if (clockNotificationInfo.getNotificationType() == 0) {
                ndhv_head.updateHeadView(clockNotificationInfo.getIconRes());
                tv_app_name.setText(clockNotificationInfo.getAppName());
                // INVISIBLE keeps the tip's space in the row, unlike the GONE used when the
                // everyone tip is hidden.
                tv_tip.setVisibility(View.INVISIBLE);
            } else if (clockNotificationInfo.getNotificationType() == 1) {
                ndhv_head.updateHeadView(clockNotificationInfo.getUserName());
                tv_app_name.setText(clockNotificationInfo.getUserName());
                tv_tip.setText(R.string.calls_message);
                // The colour is reset on each bind because a recycled row may still carry the red
                // colour set by showAllContactsTip.
                tv_tip.setTextColor(ContextCompat.getColor(mContext, R.color.colorText50));
                tv_tip.setVisibility(View.VISIBLE);
            } else if (clockNotificationInfo.getNotificationType() == 2) {
                ndhv_head.updateHeadView(R.mipmap.icon_set_notification_everyone_calls);
                tv_app_name.setText(R.string.calls_from_everyone);
                showAllContactsTip(tv_tip, isShowAllContactsTip);
            } else {
                ndhv_head.updateHeadView(R.mipmap.icon_set_notification_everyone_messager);
                tv_app_name.setText(R.string.contacts_from_everyone);
                showAllContactsTip(tv_tip, isShowAllContactsTip);
            }

            // The click handler captures this row's entry but reads the listener field only at
            // click time, so a listener set later still applies.
            iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(clockNotificationInfo);
                    }
                }
            });
        }
    }

    /**
     * 显示更新未指派all contacts提醒
     *
     * @param isShow
     */
    private void showAllContactsTip(TextView tvTip, boolean isShow) {
        // Text, colour and visibility are set together because a recycled tip view may hold
        // another type's grey text; hiding uses GONE, so the row collapses the tip's space.
        if (isShow) {
            tvTip.setText(R.string.all_contacts_not_assigned);
            tvTip.setTextColor(ContextCompat.getColor(mContext, R.color.red));
            tvTip.setVisibility(View.VISIBLE);
        } else {
            tvTip.setVisibility(View.GONE);
        }
    }

    /**
     * 更新everyone contacts assigned 提醒
     *
     * @param isShow
     */
    public void isShowAllContactsTip(boolean isShow) {
        // Only stores the flag; nothing is rebound here.
        isShowAllContactsTip = isShow;
    }
}
