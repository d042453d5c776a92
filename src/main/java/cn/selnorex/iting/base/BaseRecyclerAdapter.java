/*
 * Generic RecyclerView adapter over a list of items, where subclasses pick a layout for each view
 * type and bind each item's data into the inflated row. Each bound row stores its adapter position
 * in its view tag and sends its clicks to the adapter itself. The adapter reads that position back
 * and passes the matching item to the optional click listener. The list given to the constructor
 * is kept by reference, and add and setItems change it in place, each followed by a full refresh.
 */
package cn.selnorex.iting.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.listener.OnRecyclerItemClickListener;
import cn.selnorex.presenter.util.LogUtil;

import java.util.List;

@SuppressWarnings("unused")
public abstract class BaseRecyclerAdapter<T>
        extends RecyclerView.Adapter
        implements View.OnClickListener
{

    /**
     * Log tag used by setItems.
     */
    final String TAG = "BaseRecyclerAdapter";
    private Context mContext;
    /**
     * Backing list, held by reference: getItems returns this same object, and changes made through
     * it show up in the adapter.
     */
    private List<T> mObjects;
    private OnRecyclerItemClickListener<T> mItemClickListener;

    public BaseRecyclerAdapter(Context context, List<T> objects)
    {
        this(context, objects, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> objects, OnRecyclerItemClickListener<T> itemClickListener)
    {
        mContext = context;
        mObjects = objects;
        mItemClickListener = itemClickListener;
    }


    /**
     * Appends to the end of the list and then redraws every row, not just the new ones; if the
     * adapter was built with a null list, the call does nothing.
     */
    public void add(List<T> objects)
    {
        if(mObjects == null)
        {
            return;
        }
        mObjects.addAll(objects);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // inflate view
        View view = LayoutInflater.from(mContext).inflate(getLayoutRes(viewType), parent, false);
        // new ViewHolder
        return new BaseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // set position to view
        holder.itemView.setTag(position);
        // set click listener
        holder.itemView.setOnClickListener(this);
        // bindView
        bindView(holder.itemView, position, mObjects.get(position));
    }

    @Override
    public int getItemCount()
    {
        return mObjects.size();
    }

    /**
     * get items
     *
     * @return items
     */
    public List<T> getItems()
    {
        return mObjects;
    }

    /**
     * get context
     *
     * @return context
     */
    public Context getContext()
    {
        return mContext;
    }

    /**
     * reset set items
     *
     * @param items items
     */
    public void setItems(List<T> items)
    {
        LogUtil.i(TAG, "setItems");
        // The existing list object is emptied and refilled rather than replaced, so any reference
        // obtained from getItems sees the new content.
        mObjects.clear();
        mObjects.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener<T> itemClickListener)
    {
        mItemClickListener = itemClickListener;
    }

    /**
     * set view where you need to bind data
     *
     * @param view     view
     * @param position position
     * @param itemInfo itemInfo
     */
    protected abstract void bindView(View view, int position, T itemInfo);

    /**
     * Called from onCreateViewHolder with the view type of the row being created; the returned
     * layout is inflated without attaching it to the parent.
     */
    @LayoutRes
    protected abstract int getLayoutRes(int viewType);

    @Override
    public void onClick(View v)
    {
        if(null == mItemClickListener)
        {
            return;
        }
        // The tag holds the position stored at bind time; the range check drops clicks whose
        // stored position no longer fits, e.g. a row tagged 4 after the list shrank to 3 items.
        int position = (int)v.getTag();
        if(position >= 0 && position < mObjects.size())
        {
            mItemClickListener.onItemClickListener(v, position, mObjects.get(position));
        }
    }

    /**
     * Custom ViewHolder
     */
    public class BaseHolder
            extends RecyclerView.ViewHolder
    {
        /**
         * Adds nothing to the base holder, since bindView works directly on itemView.
         */
        public BaseHolder(View itemView)
        {
            super(itemView);
        }
    }

}
