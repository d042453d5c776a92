/*
 * Binds a list of NotificationInfo entries to one of three row layouts chosen by each entry's
 * type, each row showing a title, an on/off switch and a bottom divider. Switch taps and row taps
 * go to two optional listeners the host sets; a row tap reports only the entry's type.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.listener.OnCheckButtonChangeListener;
import cn.selnorex.iting.listener.OnListClickListener;
import cn.selnorex.presenter.mode.NotificationInfo;

import java.util.List;

/**
 * 通知列表Adapter
 */
public class NotificationAdapter extends BaseRecyclerAdapter<NotificationInfo> {
    private List<NotificationInfo> infoList;
    private OnCheckButtonChangeListener<NotificationInfo> mListener;
    private OnListClickListener<Integer> mOnClickListener;

    /**
     * Layout codes for the two special rows. getLayoutRes maps them back, and any other view type
     * selects the plain notification row.
     */
    private int SMS_REPLY_LAYOUT_TYPE = 1;
    private int SMS_SOCIAL_DETAIL_LAYOUT_TYPE = 2;

    public NotificationAdapter(Context context, List<NotificationInfo> infoList) {
        super(context, infoList);
        this.infoList = infoList;
    }

    @Override
    protected int getLayoutRes(int viewType) {
        if (viewType == SMS_REPLY_LAYOUT_TYPE) {
            return R.layout.adapter_sms_reply;
        } else if (viewType == SMS_SOCIAL_DETAIL_LAYOUT_TYPE) {
            return R.layout.adapter_social_detail;
        } else {
            return R.layout.adapter_notification;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Entries of type -4 and -5 get the dedicated layouts. infoList is the same list handed to
        // the base class, so positions agree.
        if (infoList.get(position).getType() == -4) {
            return SMS_REPLY_LAYOUT_TYPE;
        } else if (infoList.get(position).getType() == -5) {
            return SMS_SOCIAL_DETAIL_LAYOUT_TYPE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    protected void bindView(View itemView, int position, NotificationInfo data) {

        // Every layout is searched for the same ids, so each of the three must contain tv_title,
        // switch_setting and v_notification_bottom_line.
        TextView tvTitle = itemView.findViewById(R.id.tv_title);
        tvTitle.setText(data.getTitle());

        Switch switchView = itemView.findViewById(R.id.switch_setting);
        switchView.setTag(data);
        switchView.setChecked(data.isState());
        // By the time the click fires the switch has already toggled, so isChecked gives the new
        // state. The entry comes from the tag set in this bind.
        switchView.setOnClickListener(v -> {
            if (mListener != null) {
                NotificationInfo info = (NotificationInfo) v.getTag();
                mListener.onCheckCheckChanged(info, ((Switch) v).isChecked(),
                        switchView, position);
            }
        });
        // Passes the type of the entry at the bound position to the listener, not the entry
        // itself.
        itemView.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                mOnClickListener
                        .onClick(infoList.get(position).getType());
            }
        });
        View viewBottomLine = itemView.findViewById(R.id.v_notification_bottom_line);
        // Hides the divider under the last row only; every other row shows it again, since rows
        // are recycled.
        if (position == infoList.size() - 1) {
            viewBottomLine.setVisibility(View.GONE);
        } else {
            viewBottomLine.setVisibility(View.VISIBLE);
        }
    }

    public void setOnCheckListener(OnCheckButtonChangeListener<NotificationInfo> onCheckListener) {
        mListener = onCheckListener;
    }

    public void setOnListClickLister(OnListClickListener<Integer> onListClickLister) {
        mOnClickListener = onListClickLister;
    }
}
