/*
 * Lists cities with their time zones, mixed with single-letter rows, and reports a chosen city
 * through the click listener. Each row's text, height, colour and text size come from the item's
 * fields at bind time, and a tap marks that row alone as selected across the whole list before
 * redrawing it.
 */
package cn.selnorex.iting.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.selnorex.iting.ITINGApplication;
import cn.selnorex.iting.R;
import cn.selnorex.iting.bean.CityTimeZoneItem;
import cn.selnorex.iting.listener.OnClickListener;
import cn.selnorex.iting.utils.PixeUtils;

import java.util.List;

public class CityTimeZoneAdapter extends RecyclerView.Adapter<CityTimeZoneAdapter.ViewHolder> {

    private List<CityTimeZoneItem> cityTimeZoneItemList;

    /**
     * Rows whose content equals one of these letters are never reported to the listener.
     */
    private String[] letters = {"A", "B", "C", "D", "E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
    /**
     * 数据选中回调
     */
    private OnClickListener listener;


    public CityTimeZoneAdapter(List<CityTimeZoneItem> cityTimeZoneItemList) {
        this.cityTimeZoneItemList = cityTimeZoneItemList;
    }

    public void setData(List<CityTimeZoneItem> cityTimeZoneItemList) {
        this.cityTimeZoneItemList = cityTimeZoneItemList;
        notifyDataSetChanged();
    }

    public CityTimeZoneAdapter setItemClickListener(OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_city_time_zone_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init();
    }

    @Override
    public int getItemCount() {
        return cityTimeZoneItemList == null ? 0 : cityTimeZoneItemList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_city;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_city = itemView.findViewById(R.id.tv_customCityTimeZone_city);
        }

        private void init() {

            final CityTimeZoneItem item = cityTimeZoneItemList.get(getAdapterPosition());
            //  时区的城市名称
            String name = TextUtils.isEmpty(item.iata) ? item.content : item.content + ","+ item.country;
            // An empty iata gives the bare content, otherwise content, a comma and the country.
            tv_city.setText(name);

            ViewGroup.LayoutParams layoutParams = tv_city.getLayoutParams();
            // City rows are 60 dp tall with 16 dp text; other rows get 20 dp and 12 dp.
            layoutParams.height = PixeUtils.dip2px(ITINGApplication.getPowerContext().getContext(),item.isCityCountry?60:20);
            tv_city.setLayoutParams(layoutParams);


            // Only city rows show selection: selected ones use colorUnitSelect, unselected ones
            // colorPrimaryDark, and all other rows white_10 whatever isSelect holds.
            int colorId = item.isCityCountry ? (item.isSelect ? R.color.colorUnitSelect:R.color.colorPrimaryDark): R.color.white_10;
            tv_city.setBackgroundColor(ContextCompat.getColor(ITINGApplication.getPowerContext().getContext(),colorId));
            tv_city.setTextSize(TypedValue.COMPLEX_UNIT_DIP,item.isCityCountry?16:12);

            tv_city.setOnClickListener(v -> {
                if (listener != null) {
                    // With a listener set, a letter row returns here, skipping both the callback
                    // and the selection update; without one, any tap selects the row.
                    for(String letter:letters){
                        if(item.content.equals(letter)){
                            return;
                        }
                    }
                    // 如果不是字母就回调
                    listener.onClick(new Object[]{item.content, item.timezone, item.country, item.iata});
                }
                // Position is read again at tap time, so it follows any shift since binding.
                updateSelect(getAdapterPosition());

            });

        }


    }

    /**
     * Sets isSelect true at position and false on every other item, then redraws all rows so
     * colours update.
     */
    private void updateSelect(int position) {

        for (int index = 0; index < cityTimeZoneItemList.size(); index++) {
            cityTimeZoneItemList.get(index).isSelect = index == position;
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        // Clears the list object last handed in, which the caller also holds.
        cityTimeZoneItemList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<CityTimeZoneItem> cityTimeZoneItemList) {
        // Replaces the list reference rather than appending, so it behaves like setData.
        this.cityTimeZoneItemList = cityTimeZoneItemList;
        notifyDataSetChanged();
    }
}
