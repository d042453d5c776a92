/*
 * Fills each row of the adapter_watch_type layout with the icon resource and description text of a
 * WatchTypeInfo item, relying on BaseRecyclerAdapter for the list, the holders and inflation by
 * layout id.
 */
package cn.selnorex.iting.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.selnorex.iting.R;
import cn.selnorex.iting.base.BaseRecyclerAdapter;
import cn.selnorex.iting.bean.WatchTypeInfo;

import java.util.List;

public class WatchTypeAdapter extends BaseRecyclerAdapter<WatchTypeInfo> {

    public WatchTypeAdapter(Context context, List<WatchTypeInfo> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindView(View viewHolder, int position, WatchTypeInfo itemInfo) {
        ImageView iv_icon = (ImageView) viewHolder.findViewById(R.id.iv_icon);
        TextView tv_des = (TextView) viewHolder.findViewById(R.id.tv_des);

        // getIcon is used directly as a drawable resource id.
        iv_icon.setImageResource(itemInfo.getIcon());
        tv_des.setText(itemInfo.getDes());
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.adapter_watch_type;
    }

}
