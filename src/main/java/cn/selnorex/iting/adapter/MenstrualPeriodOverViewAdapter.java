/*
 * Binds each PeriodOverViewInfo row of a BaseRecyclerAdapter. Each row shows the period's
 * start–end dates, three day totals from string resources, and a PeriodItem drawn from the
 * period's capsules. Tapping either the row or its ll_period section passes that row's PeriodItem,
 * data and position to onItemClickListener. The adapter registers itself as each PeriodItem's
 * scroll listener, but its scroll handler is empty.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.listener.OnItemClickListener;
import cn.selnorex.iting.listener.OnRecyclerItemScrollListener;
import cn.selnorex.iting.view.PeriodItem;
import cn.selnorex.presenter.mode.PeriodOverViewInfo;
import cn.selnorex.presenter.util.LanguageUtil;
import cn.selnorex.presenter.util.TimeUtil;

import java.util.List;

public class MenstrualPeriodOverViewAdapter extends BaseRecyclerAdapter<PeriodOverViewInfo> implements OnRecyclerItemScrollListener {

    private Context mContext;
    /**
     * This is the same list object passed to the base constructor; setData clears and refills it
     * in place rather than replacing it.
     */
    private List<PeriodOverViewInfo> periodInfoOverViews;
    /**
     * Overwritten on every bind, so it only refers to the last bound row's PeriodItem.
     */
    private PeriodItem periodItem;
    private OnItemClickListener onItemClickListener;
    /**
     * Date format code for TimeUtil, chosen once at construction from LanguageUtil.isChina().
     */
    private int timeStyle;
    private OnRecyclerItemScrollListener scrollListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Copies the new entries into the existing list and then redraws every row.
     */
    public void setData(List<PeriodOverViewInfo> periodInfoOverViews) {
        this.periodInfoOverViews.clear();
        this.periodInfoOverViews.addAll(periodInfoOverViews);
        notifyDataSetChanged();
    }

    public MenstrualPeriodOverViewAdapter(Context context, List<PeriodOverViewInfo> periodInfoOverViews) {
        super(context, periodInfoOverViews);
        this.mContext = context;
        this.periodInfoOverViews = periodInfoOverViews;
        timeStyle = LanguageUtil.isChina() ? 31 : 32;
    }

    @Override
    protected void bindView(View view, final int position, final PeriodOverViewInfo data) {
        LinearLayout llPeriod = view.findViewById(R.id.ll_period);
        TextView tvPeriod = view.findViewById(R.id.tv_period);
        TextView tvMenstrualPeriod = view.findViewById(R.id.tv_menstrual_period);
        TextView tvFertilePeriod = view.findViewById(R.id.tv_fertile_period);
        TextView tvPeriodTotal = view.findViewById(R.id.tv_total_period);
        // Both ends of the range use the same timeStyle, joined by " - ".
        tvPeriod.setText(TimeUtil.timeStampToString(data.getPeriodStartTimeStamp(), timeStyle) + " - " + TimeUtil.timeStampToString(data.getPeriodEndTimeStamp(), timeStyle));
        tvMenstrualPeriod.setText(mContext.getString(R.string.s_menstrual_period_total, data.getMenstrualTotalDay()));
        tvFertilePeriod.setText(mContext.getString(R.string.s_fertile_period_total, data.getFertileTotalDay()));
        tvPeriodTotal.setText(mContext.getString(R.string.s_period_overview_total, data.getPeriodTotalDay()));
        // Field holds the most recently bound row's item; click handlers use a local copy
        // holding the one for their own row.
        periodItem = view.findViewById(R.id.ci_cycle);
        periodItem.setTag(data);
        periodItem.hideDividingLine();
        // Draws the capsules with display type 1; the final false is a second display option
        // handed to PeriodItem.
        periodItem.updateView(data.getPeriodInfo().getCapsuleInfos(), 1, false);
        periodItem.setScrollListener(this);
        // Freezes this row's PeriodItem for the click handlers; reading the field instead would
        // give whichever row was bound last.
        final PeriodItem rowPeriodItem = periodItem;
        llPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(rowPeriodItem, data, position);
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(rowPeriodItem, data, position);
                }
            }
        });
    }

    @Override
    protected int getLayoutRes(int itemPosition) {
        return R.layout.item_period_overview;
    }

    /**
     * Does nothing when PeriodItem reports a scroll.
     */
    @Override
    public void scroll(int index, int lastItem, int itemCount) {
    }


    /**
     * Gives each position its own view type, so RecyclerView only reuses a row view at the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
