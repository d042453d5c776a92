package cn.selnorex.iting.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.bean.RecyclerViewHolder;
import cn.selnorex.iting.bean.StickyHeadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over sticky-header rows: each row's item type is its view type, subclasses give the
 * layout per type and bind the row's data. A click on a row reports its data and position.
 */
public abstract class RecyclerViewAdapter<T, V extends StickyHeadEntity<T>> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    /**
     * A private copy, so later changes to the caller's list do not show here.
     */
    private final List<V> mData = new ArrayList<>();
    private OnItemClickListener<T> mItemClickListener;

    public RecyclerViewAdapter(Context context, List<V> data) {
        mContext = context;
        if (data != null) {
            mData.addAll(data);
        }
    }

    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int position, int viewType, T data);

    /**
     * Returns the live list. A change made to it shows only after the caller notifies the adapter.
     */
    public List<V> getData() {
        return mData;
    }

    /**
     * Replaces all rows with a copy of the given list.
     */
    public void setData(List<V> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // Redraws every row, because the new list may share nothing with the old one.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // getItemLayoutId must return a layout for every item type this can return.
        return mData.get(position).getItemType();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerViewHolder holder, int position) {
        final T data = mData.get(position).getData();
        // The view type comes from the holder, so it matches the type the view was created for.
        bindData(holder, position, holder.getItemViewType(), data);
        // A fresh listener on each bind replaces the one a recycled view held for its previous
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time, so rows moved since binding report
                // where they are now.
                int pos = holder.getAdapterPosition();
                // NO_POSITION appears while a row is being removed or right after the data is
                // replaced. Such clicks are dropped.
                if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(v, mData.get(pos).getData(), pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }
}
