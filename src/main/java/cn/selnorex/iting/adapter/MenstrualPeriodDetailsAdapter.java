/*
 * Lays out PeriodInfo entries as rows, with a title row inserted at position 1. Position 0 shows
 * entry 0, position 1 is the title, and position n ≥ 2 shows entry n−1. For example, three entries
 * give four rows: entry 0, title, entry 1, entry 2. getItemViewType writes the shared viewType
 * field, and bindData later reads it, so binding depends on getItemViewType having just run for
 * the same position.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.listener.OnRecyclerItemLongClickListener;
import cn.selnorex.iting.listener.OnRecyclerItemScrollListener;
import cn.selnorex.iting.utils.ConfigUtils;
import cn.selnorex.iting.view.PeriodItem;
import cn.selnorex.presenter.mode.PeriodInfo;

import java.util.List;

public class MenstrualPeriodDetailsAdapter extends RecyclerView.Adapter<MenstrualPeriodDetailsAdapter.ViewHolder> {
    private static final String TAG = MenstrualPeriodDetailsAdapter.class.getSimpleName();
    private List<PeriodInfo> periodInfos;
    /**
     * Holds the type most recently computed by getItemViewType: 1 for the first row, 0 for the
     * title, 2 for the rest. bindData reads it.
     */
    private int viewType;
    private OnRecyclerItemLongClickListener itemClickListener;
    private OnRecyclerItemScrollListener scrollListener;
    private Context mContext;

    public void setScrollListener(OnRecyclerItemScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void setItemClickListener(OnRecyclerItemLongClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setData(List<PeriodInfo> periodInfos) {
        this.periodInfos = periodInfos;
        notifyDataSetChanged();
    }

    public MenstrualPeriodDetailsAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 both use the symptom row layout; any other type gets the title layout.
        if (viewType == 1 || viewType == 2) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_period_symptom, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_period_symptom_title, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A type 0 title row has no data to bind and is skipped.
        if (getItemViewType(position) == 1) {
            holder.bindData(periodInfos.get(position), position);
        } else if (getItemViewType(position) == 2) {
            // Shifts back by one for the title row, so position 2 binds entry 1.
            holder.bindData(periodInfos.get(position - 1), position - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            viewType = 1;
        } else if (position == 1) {
            viewType = 0;
        } else {
            viewType = 2;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // A single entry gives one row and no title row. Two or more entries add one row for the
        // title.
        int count;
        if (periodInfos == null || periodInfos.isEmpty()) {
            count = 0;
        } else if (periodInfos.size() == 1) {
            count = 1;
        } else {
            count = periodInfos.size() + 1;
        }
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSymptomName;
        PeriodItem periodItem;

        ViewHolder(View itemView) {
            super(itemView);
            tvSymptomName = itemView.findViewById(R.id.tv_symptom_name);
            periodItem = itemView.findViewById(R.id.ci_cycle);
        }

        void bindData(PeriodInfo periodInfo, int position) {
            // The first row hides its symptom name, but the name text is still set below.
            if (viewType == 1) {
                tvSymptomName.setVisibility(View.GONE);
            }
            tvSymptomName.setText(ConfigUtils.getSymptomNameNew(periodInfo.getSymptomType()));
            periodItem.setTag(periodInfo);
            periodItem.setPosition(position);
            periodItem.setItemClickListener(itemClickListener);
            periodItem.setScrollListener(scrollListener);
            // Passes the current view type on to PeriodItem so it can draw the row to match.
            periodItem.updateView(periodInfo.getCapsuleInfos(), viewType, true);
        }
    }
}
