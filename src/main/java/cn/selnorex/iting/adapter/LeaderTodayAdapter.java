/*
 * Binds each LeaderTodayInfo to a row of the adapter_leader_today layout: icon, title, value and
 * unit text, plus a progress bar whose drawable and level come from the item. The context passed
 * to the constructor is kept so the item's progress drawable resource can be resolved.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.LeaderTodayInfo;

import java.util.List;

/**
 * Leader今日数据列表适配器
 */
public class LeaderTodayAdapter extends BaseRecyclerAdapter<LeaderTodayInfo> {
    /**
     * Used to load each row's progress drawable by resource id.
     */
    private Context mContext;

    public LeaderTodayAdapter(Context context, List<LeaderTodayInfo> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    protected void bindView(View view, int position, LeaderTodayInfo item) {
        ImageView iconImageView = (ImageView) view.findViewById(R.id.iv_icon);
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_title);
        TextView valueTextView = (TextView) view.findViewById(R.id.tv_value);
        TextView unitTextView = (TextView) view.findViewById(R.id.tv_unit);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_today);

        iconImageView.setImageResource(item.getIcon());
        titleTextView.setText(item.getTitle());
        valueTextView.setText(item.getValue());
        unitTextView.setText(item.getUnit());

        // A drawable is loaded and set on every bind, before the progress value, so a reused row
        // shows its current item's bar style rather than the style of the item it held before.
        Drawable progressDrawable = ContextCompat.getDrawable(mContext, item.getProgressDrawable());
        progressBar.setProgressDrawable(progressDrawable);
        // The progress value is measured against the bar's max from the layout; a ProgressBar's
        // max is 100 unless set otherwise.
        progressBar.setProgress(item.getProgress());
    }

    @Override
    protected int getLayoutRes(int position) {
        return R.layout.adapter_leader_today;
    }
}
