/*
 * Shows MenstrualPeriodKnowledge entries in a RecyclerView, one item_setting_bar row each, where a
 * FAqView displays the entry's title as its group and its content as its item text. The list
 * starts out null, which gives zero rows, and is set through setData.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.view.FAqView;
import cn.selnorex.server.mode.menstrual.MenstrualPeriodKnowledge;

import java.util.List;

public class ListSettingBarAdapter extends  RecyclerView.Adapter<ListSettingBarAdapter.ViewHolder> {

    private List<MenstrualPeriodKnowledge> knowledges;
    private SettingBarItemClickListener mListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_setting_bar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(knowledges.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return knowledges== null ? 0 : knowledges.size();
    }

    public void setData(List<MenstrualPeriodKnowledge> datas) {
        // A null list is ignored, and the previous list, if any, stays shown.
        if(datas == null) return;
        // Keeps the caller's list itself, so later changes to it appear only after another notify.
        this.knowledges = datas;
        notifyDataSetChanged();
    }



    public void setSettingBarItemClickListener(SettingBarItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callback type held by setSettingBarItemClickListener.
     */
    public interface SettingBarItemClickListener {
        void onItemClick(MenstrualPeriodKnowledge knowledge);
    }

    class  ViewHolder extends RecyclerView.ViewHolder {

        FAqView faqView;
        Context context;

        public ViewHolder(View itemView) {
            super(itemView);

            faqView = itemView.findViewById(R.id.faq_health);
            context = itemView.getContext();
        }

        public void bindData(MenstrualPeriodKnowledge knowledge, int position) {
            faqView.setGroup(knowledge.title);
            faqView.setItemContent(knowledge.content);
        }
    }
}
