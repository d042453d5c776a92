/*
 * Binds a list of layout and colour items to icon views and forwards icon clicks to a listener as
 * an Object[] of {isLayout, id}. Each holder looks up its item by adapter position at bind time,
 * and layout items are tinted by availability.
 */
package cn.selnorex.iting.view.l42a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.WatchFaceL42APLayoutColorItem;
import cn.selnorex.iting.listener.OnClickListener;

import java.util.List;

public class WatchFaceL42APLayoutColorAdapter extends RecyclerView.Adapter<WatchFaceL42APLayoutColorAdapter.ViewHolder> {

    private List<WatchFaceL42APLayoutColorItem> itemList;
    private OnClickListener callBack;

    public WatchFaceL42APLayoutColorAdapter(List<WatchFaceL42APLayoutColorItem> data) {
        itemList = data;
    }
    /**
     * Keeps the caller's list rather than a copy and redraws every row.
     */
    public void setData(List<WatchFaceL42APLayoutColorItem> data){
        itemList = data;
        notifyDataSetChanged();
    }

    public void setItemOnClick(OnClickListener callBack) {
        this.callBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_watch_face_l42ap_layout_item, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Binding is delegated to the holder, which looks its item up by adapter position rather
        // than the position argument.
        holder.init();
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;

        public ViewHolder(View view) {
            super(view);
            iv_icon = (ImageView) view.findViewById(R.id.iv_watchFaceL42APLayoutColor_icon);
        }

        private void init(){
            // The item is captured final here so the click listener reports the item bound on this
            // pass.
            final WatchFaceL42APLayoutColorItem item = itemList.get(getAdapterPosition());
            iv_icon.setImageResource(item.imgId);
            // Only layout items are tinted. The tint marks whether the layout is available.
            // Holders are recycled, so a filter set on a layout item is cleared when the holder is
            // rebound to a colour item.
            if(item.isLayout){
                iv_icon.setColorFilter(ContextCompat.getColor(ITINGApplication.getPowerContext().getContext(), item.isAvailable ? R.color.colorThumbChecked : R.color.colorBlack40));
            } else {
                iv_icon.clearColorFilter();
            }
            // A new listener replaces the previous one on each bind, so a recycled holder reports
            // its current item.
            iv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack != null){
                        // The payload is a Boolean then the item id; receivers check the first
                        // element to tell a layout from a colour.
                        callBack.onClick(new Object[]{item.isLayout, item.id});
                    }
                }
            });
        }

    }
}
