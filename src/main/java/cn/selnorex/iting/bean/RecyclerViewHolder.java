/*
 * Caches each child view by id in a SparseArray, so findViewById runs once per id per holder.
 * Every setter returns the holder, so calls chain, as in holder.setText(id, s).setTextColor(id,
 * c).
 */
package cn.selnorex.iting.bean;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that finds a row's child views by id once and keeps them, with setters for the usual
 * text and image changes.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A null here means either not looked up yet or not found; an id with no view is stored as
        // null and so is searched for again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked: if the view is not of the caller's type, the ClassCastException comes where
        // the result is assigned, not here.
        return (V) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public RecyclerViewHolder setTextColor(int viewId, int color) {
        getTextView(viewId).setTextColor(color);
        return this;
    }

    /**
     * Size in sp.
     */
    public RecyclerViewHolder setTextSize(int viewId, float size) {
        getTextView(viewId).setTextSize(size);
        return this;
    }

    /**
     * The id must name an ImageView, or the cast throws.
     */
    public RecyclerViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }
}
