/*
 * Shows reminder type icons, switching each between its selected and normal image, and lets one
 * type be picked. setSelectReminderInfo marks items by type on the list given to the constructor
 * and then rebinds, so bindView picks the matching icon. Clicks are forwarded with the view's
 * Integer tag as the position.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.ReminderInfo;
import cn.selnorex.iting.listener.OnRecyclerItemClickListener;

import java.util.List;

public class ReminderEditAdpater extends BaseRecyclerAdapter<ReminderInfo> {

    private List<ReminderInfo> mReminderInfos;
    private OnRecyclerItemClickListener onRecyclerItemClickListener = null;

    public ReminderEditAdpater(Context mContext, List<ReminderInfo> list) {
        super(mContext, list);
        mReminderInfos = list;
    }

    @Override
    protected void bindView(View view, int i, ReminderInfo d) {
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        // Selection is stored in the item itself, so a rebind after setSelect is needed before the
        // icon changes.
        if(d.isSelect()){
            ivIcon.setImageResource(d.getSelIcon());
        }else{
            ivIcon.setImageResource(d.getNormalIcon());
        }
    }

    public void setSelectReminderInfo(ReminderInfo d){
        // Every item whose type matches d's type is selected and all others are cleared; duplicate
        // types leave several items selected, and d need not be an element of the list.
        for (ReminderInfo reminderInfo : mReminderInfos) {
            if (reminderInfo.getType() != d.getType()) {
                reminderInfo.setSelect(false);
            } else {
                reminderInfo.setSelect(true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes(int i) {
        return R.layout.adapter_reminder_edit;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(onRecyclerItemClickListener != null){
            // Only the tagged position is passed; the data argument is null, so listeners look the
            // item up themselves.
            onRecyclerItemClickListener.onItemClickListener(v, (Integer)v.getTag(),null);
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
