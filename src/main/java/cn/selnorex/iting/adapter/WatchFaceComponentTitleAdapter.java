/*
 * Shows the editable components of a watch face as a row of text titles and marks one as selected.
 * setData filters the face's components down to those flagged editable, stores the selected index
 * into that filtered list and redraws. Each bound title is accent-coloured when its position
 * equals that index and white otherwise. A tap only reports the position to the registered
 * OnTitleChangeListener; the highlight moves only after the caller passes a new index through
 * setData.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selnorex.iting.R;
import cn.selnorex.iting.utils.T51WatchFaceUtils;
import cn.selnorex.watchface.viewmode.WatchFaceComponentViewMode;
import cn.selnorex.watchface.viewmode.WatchFaceViewMode;

import java.util.ArrayList;
import java.util.List;

public class WatchFaceComponentTitleAdapter extends RecyclerView.Adapter<WatchFaceComponentTitleAdapter.ViewHolder> {

    private List<WatchFaceComponentViewMode> components;
    private Context mContext;

    /**
     * Position in the filtered, editable-only list, not in the face's full component list.
     */
    private int selectIndex = 0;

    private OnTitleChangeListener onTitleChangeListener;

    public WatchFaceComponentTitleAdapter(Context context) {
        mContext = context;
    }

    public interface OnTitleChangeListener {
        void OnComponentTitleChanged(int position);
    }

    public void setOnTitleChangeListener(OnTitleChangeListener listener) {
        onTitleChangeListener = listener;
    }

    /**
     * Needs setData to have run first and a selectIndex inside the filtered list; otherwise the
     * list lookup throws.
     */
    public WatchFaceComponentViewMode getSelectedComponentViewMode() {
        return components.get(selectIndex);
    }

    /**
     * For example, components [A editable, B not, C editable] become [A, C], so a selectIndex of 1
     * selects C.
     */
    public void setData(WatchFaceViewMode viewMode, int selectIndex) {
        components = getEditableWatchFace(viewMode.getComponentsList());
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Keeps the original order and drops every component whose isEdit is false; an empty input
     * gives an empty list.
     */
    private List<WatchFaceComponentViewMode> getEditableWatchFace(List<WatchFaceComponentViewMode> componentList) {
        List<WatchFaceComponentViewMode> list = new ArrayList<>();
        for (WatchFaceComponentViewMode viewMode : componentList) {
            if (viewMode.isEdit()) {
                list.add(viewMode);
            }
        }
        return list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_watch_face_component, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(components.get(position), position, mContext);
    }

    @Override
    public int getItemCount() {
        // Zero before the first setData, while the list is still null.
        return components == null ? 0 : components.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_component)
        TextView mTvComponent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mTvComponent = itemView.findViewById(R.id.tv_component);
        }

        void bindData(WatchFaceComponentViewMode viewMode, int position, Context context) {
            mTvComponent.setText(T51WatchFaceUtils.getComponentTitle(viewMode.getComponentType(), context));
            // The colour is set in both branches because holders are recycled and would otherwise
            // keep the previous item's colour.
            if (position == selectIndex) {
                mTvComponent.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            } else {
                mTvComponent.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
            mTvComponent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTitleChangeListener != null) {
                        onTitleChangeListener.OnComponentTitleChanged(position);
                    }
                }
            });
        }
    }

}
