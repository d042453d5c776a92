/*
 * Fills rows of the adapter_leader_medal layout from LeaderMedalInfo items: icon resource, title,
 * medal count and date. For each row, bindView looks up the four child views by id and copies the
 * item's values into them. Every position uses the same layout.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.LeaderMedalInfo;

import java.util.List;

/**
 * Leader奖牌列表适配器
 */
public class LeaderMedalAdapter extends BaseRecyclerAdapter<LeaderMedalInfo> {

    public LeaderMedalAdapter(Context context, List<LeaderMedalInfo> data) {
        super(context, data);
    }

    @Override
    protected void bindView(View view, int position, LeaderMedalInfo item) {
        ImageView iconImageView = (ImageView) view.findViewById(R.id.iv_icon);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_title);
        TextView countTextView = (TextView) view.findViewById(R.id.tv_count);
        TextView dateTextView = (TextView) view.findViewById(R.id.tv_date);

        iconImageView.setImageResource(item.getIcon());
        titleTextView.setText(item.getTitle());
        // Concatenating an empty string turns the count into text, so setText shows the number
        // itself instead of treating it as a string resource id.
        countTextView.setText(item.getMedalCount() + "");
        dateTextView.setText(item.getDate());
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.adapter_leader_medal;
    }
}
