/*
 * Shows notification sources, each an app, a named user, or an everyone-calls or everyone-contacts
 * entry, with a check icon and an optional assigned label. Binding reads the item at the holder's
 * adapter position and picks its title and head image from the notification type. Taps on the
 * check area hand the item to the click listener; the adapter does not change the check state
 * itself, so the caller must update the data and refresh the adapter for the icon to change.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.baselib.bean.ClockNotification;
import cn.selnorex.iting.R;
import cn.selnorex.iting.listener.OnClickListener;
import cn.selnorex.iting.view.NotificationDetailsHeadView;

import java.util.List;

public class ClockNotificationAdapter extends RecyclerView.Adapter<ClockNotificationAdapter.ViewHolder> {

    /**
     * setData swaps this reference, while clearData and addData change whichever list it points to
     * in place.
     */
    private List<ClockNotification> clockNotificationInfos;
    private Context mContext;

    public ClockNotificationAdapter(Context context,List<ClockNotification> clockNotificationInfos) {
        mContext = context;
        this.clockNotificationInfos = clockNotificationInfos;
    }


    /**
     * 点击
     */
    private OnClickListener listener;

    /**
     * Keeps the given list itself, so later changes to it by the caller show after the next
     * notify.
     */
    public void setData(List<ClockNotification> set) {
        clockNotificationInfos = set;
        notifyDataSetChanged();
    }

    public ClockNotificationAdapter setItemClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.clock_notification_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.init();
    }

    @Override
    public int getItemCount() {
        return clockNotificationInfos == null ? 0 : clockNotificationInfos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_check;
        ImageView iv_check_state;
        NotificationDetailsHeadView ndhv_head;
        TextView tv_app_name;
        TextView tv_assigned;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_check = itemView.findViewById(R.id.rl_notification_check);
            iv_check_state = itemView.findViewById(R.id.iv_check_state);
            ndhv_head = itemView.findViewById(R.id.ndhv_head);
            tv_app_name = itemView.findViewById(R.id.tv_app_name);
            tv_assigned = itemView.findViewById(R.id.tv_assigned);
        }

        private void init() {
            // Read through getAdapterPosition rather than the position argument passed to
            // onBindViewHolder.
            final ClockNotification clockNotificationInfo = clockNotificationInfos.get(getAdapterPosition());

            // The icon follows isCheck only: selected when true, unchecked otherwise.
            iv_check_state.setImageResource(clockNotificationInfo.isCheck()?R.mipmap.icon_set_notification_selected:R.mipmap.icon_set_notification_uncheck);


            //  Assigned to
            if(clockNotificationInfo.getAssigned() != 0){
                // A non-zero assigned value is formatted into assigned_to; 0 makes the label
                // INVISIBLE, keeping its space so the row layout does not shift.
                tv_assigned.setText(mContext.getString(R.string.assigned_to,clockNotificationInfo.getAssigned()));
                tv_assigned.setVisibility(View.VISIBLE);
            }else {
                tv_assigned.setVisibility(View.INVISIBLE);
            }

            // 应用名称
            if(clockNotificationInfo.getNotificationType() == 0){
                // Type 0 shows the app name with its icon resource, 1 the user name as both title
                // and head, 2 the everyone-calls entry, and any other value the everyone-contacts
                // entry.
                tv_app_name.setText(clockNotificationInfo.getAppName());
                ndhv_head.updateHeadView(clockNotificationInfo.getIconRes());
            }else if(clockNotificationInfo.getNotificationType() == 1){
                tv_app_name.setText(clockNotificationInfo.getUserName());
                // Here the head view gets the name text rather than a resource id.
                ndhv_head.updateHeadView(clockNotificationInfo.getUserName());
            }else if(clockNotificationInfo.getNotificationType() == 2){
                tv_app_name.setText(R.string.calls_from_everyone);
                ndhv_head.updateHeadView(R.mipmap.icon_set_notification_everyone_calls);
            }else {
                tv_app_name.setText(R.string.contacts_from_everyone);
                ndhv_head.updateHeadView(R.mipmap.icon_set_notification_everyone_messager);
            }

            // Only the check area is clickable; the item goes out as the sole element of an Object
            // array.
            rl_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onClick(new Object[]{clockNotificationInfo});
                    }
                }
            });

        }

    }

    private void updateSelect(int position) {

        for (int index = 0; index < clockNotificationInfos.size(); index++) {

        }
        notifyDataSetChanged();
    }

    public void clearData() {
        // Empties the list in place, which also empties the caller's list if that list was passed
        // in.
        clockNotificationInfos.clear();
        notifyDataSetChanged();
    }

    public void addData(List<ClockNotification> list) {
        // Refills the current list from list in place; list must be a different object, or it is
        // cleared before copying.
        clockNotificationInfos.clear();
        clockNotificationInfos.addAll(list);
        notifyDataSetChanged();
    }
}
