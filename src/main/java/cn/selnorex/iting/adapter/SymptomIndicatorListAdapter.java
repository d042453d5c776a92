/*
 * Shows a row of symptom option entries, each an icon with its description text, and reports taps
 * on the icon to an optional listener by adapter position. setData keeps the caller's list by
 * reference and redraws everything, so a caller such as SymptomsListAdapter can change the options
 * in place and then notify.
 */
package cn.selnorex.iting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;
import cn.selnorex.server.mode.menstrual.MenstrualSymptomOption;

import java.util.List;

public class SymptomIndicatorListAdapter extends RecyclerView.Adapter<SymptomIndicatorListAdapter.IndicatorViewHolder> {
    private List<MenstrualSymptomOption> list;

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * A null list is ignored and the previous contents stay on screen, so this method cannot clear
     * the list.
     */
    public void setData(List<MenstrualSymptomOption> listIndicator) {
        if (listIndicator == null) {
            return;
        }
        this.list = listIndicator;
        notifyDataSetChanged();
    }

    @Override
    public IndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symptom_attr, parent, false);
        return new IndicatorViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(IndicatorViewHolder holder, int position) {
        if (list == null) {
            return;
        }
        MenstrualSymptomOption item = list.get(position);
        holder.bindData(item);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returning the position as the view type gives every position its own type, so a holder built
     * for one position is never rebound to another.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class IndicatorViewHolder extends RecyclerView.ViewHolder {
        ImageView ivSymptomIndicatorIcon;
        AppCompatTextView tvSymptomIndicator;

        IndicatorViewHolder(View itemView) {
            super(itemView);
            ivSymptomIndicatorIcon = itemView.findViewById(R.id.iv_symptom_option_icon);
            tvSymptomIndicator = itemView.findViewById(R.id.tv_symptom_indicator_name);
            ivSymptomIndicatorIcon.setOnClickListener(v -> {
                // getAdapterPosition is NO_POSITION (-1) while the item is being removed or its
                // layout is pending, so taps at that moment are dropped instead of passing a bad
                // index.
                if (mListener != null && getAdapterPosition() >= 0) {
                    mListener.onItemClick(getAdapterPosition());
                }
            });
        }

        void bindData(MenstrualSymptomOption indicator) {
            ivSymptomIndicatorIcon.setImageResource(indicator.imgResId);
            tvSymptomIndicator.setText(indicator.des);
        }


    }
}
