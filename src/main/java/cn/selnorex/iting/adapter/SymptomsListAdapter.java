/*
 * Lists symptom groups vertically. Each row shows the group's name and a horizontal strip of that
 * group's options, driven by the row's own SymptomIndicatorListAdapter. Tapping an option icon
 * flips its isSelect flag and swaps its icon between imgResIdArray[0] (unselected) and
 * imgResIdArray[1] (selected). These changes are written straight into the MenstrualSymptomOption
 * objects from the caller's data, so selection state lives in that data and not in the views. In
 * groups without multi-select, selecting one option clears every other option.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.ui.fragment.menstrual.MenstrualSymptomHelper;
import cn.selnorex.iting.view.CustomTextView;
import cn.selnorex.server.mode.menstrual.MenstrualSymptomItem;
import cn.selnorex.server.mode.menstrual.MenstrualSymptomOption;

import java.util.List;

public class SymptomsListAdapter extends RecyclerView.Adapter<SymptomsListAdapter.IndicatorViewHolder> {
    private List<MenstrualSymptomItem> list;


    public void setData(List<MenstrualSymptomItem> listIndicator) {
        if (listIndicator == null) {
            return;
        }
        this.list = listIndicator;
        notifyDataSetChanged();
    }

    @Override
    public IndicatorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_symptom_properties, parent, false);
        return new IndicatorViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(IndicatorViewHolder holder, int position) {
        if (list == null) {
            return;
        }
        MenstrualSymptomItem item = list.get(position);
        holder.bindData(item);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class IndicatorViewHolder extends RecyclerView.ViewHolder {

        CustomTextView tvSymptomName;
        RecyclerView mRecyclerView;
        Context context;
        // bindData 中进行赋值
        SymptomIndicatorListAdapter mListAdapter; // 控制symptom状态图标的Adapter
        List<MenstrualSymptomOption> options;
        boolean isSupportMultiSel;

        /**
         * Each holder builds its horizontal inner list and adapter once, here. bindData later only
         * swaps the options, so scrolling the outer list never recreates inner adapters.
         */
        IndicatorViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            tvSymptomName = itemView.findViewById(R.id.tv_symptom_name);
            mRecyclerView = itemView.findViewById(R.id.rv_symptom_indicator_list);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            setAdapter(new SymptomIndicatorListAdapter());

        }

        void bindData(MenstrualSymptomItem group) {
            tvSymptomName.setText(MenstrualSymptomHelper.getSymptomNameByProId(group.getProId(), context));
            // The click handler reads options and isSupportMultiSel later, so they are kept per
            // holder and always describe the group most recently bound to it.
            options = group.getSymptomOptionList();
            isSupportMultiSel = group.isSupportMultiSelect();
            mListAdapter.setData(options);
        }

        public void setAdapter(SymptomIndicatorListAdapter adapter) {
            this.mListAdapter = adapter;
            mListAdapter.setOnItemClickListener(position -> onItemClick(position));
            mRecyclerView.setAdapter(mListAdapter);
        }


        /**
         * Example: in a single-select group where A is selected, tapping B selects B with icon
         * [1], then updateSelectState clears A back to icon [0] and redraws the strip. Tapping an
         * already selected option only deselects it and redraws that one item, so a single-select
         * group can end with nothing selected.
         */
        private void onItemClick(int position) {
            MenstrualSymptomOption click = options.get(position);
            click.isSelect = !click.isSelect;
            click.imgResId = click.isSelect ? click.imgResIdArray[1] : click.imgResIdArray[0];
            if (click.isSelect) { // 选中状态如果为 true 可以更新 list 状态列表
                updateSelectState(options, isSupportMultiSel, click, position);
            } else {
                mListAdapter.notifyItemChanged(position);
            }

        }

        private void updateSelectState(List<MenstrualSymptomOption> list, boolean isMultiSel, MenstrualSymptomOption click, int position) {
            if (isMultiSel) {
                mListAdapter.notifyItemChanged(position);
            } else {
                // Every option not equal to the tapped one is cleared, and the whole strip is
                // refreshed because any item may have changed.
                for (MenstrualSymptomOption item : list) {
                    if (!click.equals(item)) {
                        item.isSelect = false;
                        item.imgResId = item.imgResIdArray[0];
                    }

                }
                mListAdapter.notifyDataSetChanged();
            }

        }


    }


}
