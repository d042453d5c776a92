/*
 * Lists city search results by showing each CitySER's path text; item clicks are handled by the
 * listener handed to the base adapter.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.listener.OnRecyclerItemClickListener;
import cn.selnorex.server.mode.device.CitySER;

import java.util.List;

public class SearchCityAdapter extends BaseRecyclerAdapter<CitySER>{

    public SearchCityAdapter(Context mContext, List<CitySER> list, OnRecyclerItemClickListener<CitySER> onItemClickListener) {
        super(mContext, list, onItemClickListener);
    }

    @Override
    protected void bindView(View view, int i, CitySER citySER) {
        TextView tvCity = (TextView) view.findViewById(R.id.tv_city);
        tvCity.setText(citySER.path);
    }

    @Override
    protected int getLayoutRes(int i) {
        return R.layout.adpater_search_city;
    }

}
